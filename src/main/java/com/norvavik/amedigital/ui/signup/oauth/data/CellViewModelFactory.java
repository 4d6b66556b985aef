/*
 * Dagger factory that builds a new CellViewModel on each get call, passing in the repository the
 * provider yields at that time.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import com.norvavik.amedigital.repository.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CellViewModelFactory implements Factory<CellViewModel> {
    private final Provider<AuthRepository> repositoryProvider;

    @Override
    public CellViewModel get() {
        return new CellViewModel(this.repositoryProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor and keeps no cached factory.
     */
    public static CellViewModelFactory create(Provider<AuthRepository> repositoryProvider) {
        return new CellViewModelFactory(repositoryProvider);
    }

    public CellViewModelFactory(Provider<AuthRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
