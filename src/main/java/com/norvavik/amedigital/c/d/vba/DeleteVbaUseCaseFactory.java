/*
 * Dagger factory producing DeleteVbaUseCase instances: every get() builds a fresh one from
 * whatever its thread and CardApi providers return at that call. create is a static shorthand for
 * the constructor, and the factory keeps no state beyond the two providers.
 */
package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.CardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteVbaUseCaseFactory implements Factory<DeleteVbaUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<CardApi> vbaRepositoryProvider;

    public DeleteVbaUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                   Provider<CardApi> vbaRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vbaRepositoryProvider = vbaRepositoryProvider;
    }

    @Override
    public DeleteVbaUseCase get() {
        // Nothing is cached here; calling get() twice yields two separate use cases.
        return new DeleteVbaUseCase(postExecutionThreadProvider.get(), vbaRepositoryProvider.get());
    }

    public static DeleteVbaUseCaseFactory create(
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CardApi> vbaRepositoryProvider) {
        return new DeleteVbaUseCaseFactory(postExecutionThreadProvider, vbaRepositoryProvider);
    }
}
