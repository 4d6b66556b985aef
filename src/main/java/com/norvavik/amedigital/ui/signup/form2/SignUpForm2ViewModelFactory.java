/*
 * Dagger factory for SignUpForm2ViewModel: each get() takes an AuthRepository from the provider at
 * that moment and builds a new view model with it, and create is a static shortcut to the
 * constructor.
 */
package com.norvavik.amedigital.ui.signup.form2;

import com.norvavik.amedigital.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpForm2ViewModelFactory implements Factory<SignUpForm2ViewModel> {
    private final Provider<AuthRepository> authenticationRepository;

    public SignUpForm2ViewModelFactory(Provider<AuthRepository> authRepository) {
        this.authenticationRepository = authRepository;
    }

    public static SignUpForm2ViewModelFactory create(Provider<AuthRepository> authRepository) {
        return new SignUpForm2ViewModelFactory(authRepository);
    }

    @Override
    public SignUpForm2ViewModel get() {
        return new SignUpForm2ViewModel(this.authenticationRepository.get());
    }
}
