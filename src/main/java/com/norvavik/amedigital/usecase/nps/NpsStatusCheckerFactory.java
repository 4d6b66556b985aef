/*
 * Dagger factory for NpsStatusChecker. create wraps the constructor, and each get() call resolves
 * the repository provider and builds a new checker around it.
 */
package com.norvavik.amedigital.usecase.nps;

import com.norvavik.amedigital.api.NpsApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NpsStatusCheckerFactory implements Factory<NpsStatusChecker> {

    private final Provider<NpsApi> repositoryProvider;

    public NpsStatusCheckerFactory(Provider<NpsApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static NpsStatusCheckerFactory create(Provider<NpsApi> repositoryProvider) {
        return new NpsStatusCheckerFactory(repositoryProvider);
    }

    @Override
    public NpsStatusChecker get() {
        return new NpsStatusChecker(repositoryProvider.get());
    }
}
