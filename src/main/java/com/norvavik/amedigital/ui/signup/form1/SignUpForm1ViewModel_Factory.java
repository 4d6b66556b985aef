/*
 * Dagger factory that builds a SignUpForm1ViewModel from an AuthRepository provider. Every get()
 * constructs a new view model and asks the provider for a repository again, so sharing an instance
 * is left to the ViewModelProvider that holds the result.
 */
package com.norvavik.amedigital.ui.signup.form1;

import dagger.internal.Factory;

import com.norvavik.amedigital.repository.AuthRepository;

import javax.inject.Provider;

public final class SignUpForm1ViewModel_Factory implements Factory<SignUpForm1ViewModel> {
    private final Provider<AuthRepository> repositoryProvider;

    public SignUpForm1ViewModel_Factory(Provider<AuthRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static creator matching the constructor; it stores the provider without calling it.
     */
    public static SignUpForm1ViewModel_Factory create(Provider<AuthRepository> repositoryProvider) {
        return new SignUpForm1ViewModel_Factory(repositoryProvider);
    }

    @Override
    public SignUpForm1ViewModel get() {
        return new SignUpForm1ViewModel(this.repositoryProvider.get());
    }
}
