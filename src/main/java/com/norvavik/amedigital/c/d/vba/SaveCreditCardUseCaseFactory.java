/*
 * Dagger factory that returns a new SaveCreditCardUseCase from each get(), supplying the
 * PostExecutionThread and CardApi obtained from its providers at that moment. The static create
 * method and the constructor do the same thing: store the two providers.
 */
package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.CardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCreditCardUseCaseFactory implements Factory<SaveCreditCardUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<CardApi> vbaRepositoryProvider;

    public SaveCreditCardUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                        Provider<CardApi> vbaRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vbaRepositoryProvider = vbaRepositoryProvider;
    }

    @Override
    public SaveCreditCardUseCase get() {
        // Provider values are fetched per call, never cached, so each use case gets whatever the
        // providers currently supply.
        return new SaveCreditCardUseCase(postExecutionThreadProvider.get(), vbaRepositoryProvider.get());
    }

    public static SaveCreditCardUseCaseFactory create(
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CardApi> vbaRepositoryProvider) {
        return new SaveCreditCardUseCaseFactory(postExecutionThreadProvider, vbaRepositoryProvider);
    }
}
