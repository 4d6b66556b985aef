/*
 * Dagger factory that builds a SignUpForm4ViewModel with an AuthRepository taken from its
 * provider.
 */
package com.norvavik.amedigital.ui.signup.form4;

import com.norvavik.amedigital.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpForm4ViewModel_Factory implements Factory<SignUpForm4ViewModel> {
    private final Provider<AuthRepository> repositoryProvider;

    public SignUpForm4ViewModel_Factory(Provider<AuthRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static SignUpForm4ViewModel_Factory create(Provider<AuthRepository> provider) {
        return new SignUpForm4ViewModel_Factory(provider);
    }

    @Override
    public SignUpForm4ViewModel get() {
        // Each get() builds a new view model and fetches the repository from the provider at that
        // moment.
        return new SignUpForm4ViewModel(this.repositoryProvider.get());
    }
}
