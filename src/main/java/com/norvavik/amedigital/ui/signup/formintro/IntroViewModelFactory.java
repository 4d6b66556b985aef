/*
 * Dagger factory for IntroViewModel. Each get call builds a new view model with an AuthRepository
 * taken from the provider at that moment; create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import com.norvavik.amedigital.repository.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntroViewModelFactory implements Factory<IntroViewModel> {
    private final Provider<AuthRepository> provider;

    @Override
    public IntroViewModel get() {
        return new IntroViewModel(this.provider.get());
    }

    public static IntroViewModelFactory create(Provider<AuthRepository> provider) {
        return new IntroViewModelFactory(provider);
    }

    public IntroViewModelFactory(Provider<AuthRepository> provider) {
        super();
        this.provider = provider;
    }
}
