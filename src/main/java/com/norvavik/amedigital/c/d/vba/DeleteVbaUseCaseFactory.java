package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.CardApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds DeleteVbaUseCase from two providers. Each get() makes a new use case, and nothing is
 * kept.
 */
public final class DeleteVbaUseCaseFactory implements d_2<DeleteVbaUseCase> {
    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<CardApi> vbaRepositoryProvider;

    public DeleteVbaUseCaseFactory(a_2<PostExecutionThread> postExecutionThreadProvider,
                                   a_2<CardApi> vbaRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vbaRepositoryProvider = vbaRepositoryProvider;
    }

    @Override
    public DeleteVbaUseCase get() {
        // The thread provider is called before the repository provider, matching the constructor
        // order.
        return new DeleteVbaUseCase(postExecutionThreadProvider.get(), vbaRepositoryProvider.get());
    }

    public static DeleteVbaUseCaseFactory create(
            a_2<PostExecutionThread> postExecutionThreadProvider,
            a_2<CardApi> vbaRepositoryProvider) {
        // Static shortcut, equivalent to the constructor.
        return new DeleteVbaUseCaseFactory(postExecutionThreadProvider, vbaRepositoryProvider);
    }
}
