/*
 * Dagger factory for DocumentViewModel. Each get() builds a new view model and never returns a
 * shared one. It resolves the UserApi provider at that moment rather than when the factory is
 * created.
 */
package com.norvavik.amedigital.ui.signup.form6;

import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DocumentViewModelFactory implements Factory<DocumentViewModel> {
    private final Provider<UserApi> userRepositoryProvider;

    public DocumentViewModelFactory(Provider<UserApi> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static DocumentViewModelFactory create(Provider<UserApi> userRepositoryProvider) {
        return new DocumentViewModelFactory(userRepositoryProvider);
    }

    @Override
    public DocumentViewModel get() {
        return new DocumentViewModel(userRepositoryProvider.get());
    }
}
