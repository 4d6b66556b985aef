/*
 * Dagger factory that builds a new SignUpViewModel on every get, asking the provider for the
 * AuthRepository at that moment rather than at construction.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import com.norvavik.amedigital.repository.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignUpViewModelFactory implements Factory<SignUpViewModel> {
    @Override
    public SignUpViewModel get() {
        return new SignUpViewModel(this.repositoryProvider.get());
    }

    public SignUpViewModelFactory(Provider<AuthRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static creation helper that does the same as calling the constructor.
     */
    public static SignUpViewModelFactory create(Provider<AuthRepository> repositoryProvider) {
        return new SignUpViewModelFactory(repositoryProvider);
    }

    private final Provider<AuthRepository> repositoryProvider;
}
