package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.CardApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds GetVbaMethodDataUseCase from two providers. Every get() makes a new use case, and nothing
 * is cached here.
 */
public final class GetVbaMethodDataUseCaseFactory implements d_2<GetVbaMethodDataUseCase> {
    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<CardApi> vbaRepositoryProvider;

    public GetVbaMethodDataUseCaseFactory(a_2<PostExecutionThread> postExecutionThreadProvider,
                                          a_2<CardApi> vbaRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vbaRepositoryProvider = vbaRepositoryProvider;
    }

    @Override
    public GetVbaMethodDataUseCase get() {
        // The thread provider is called before the repository provider, matching the constructor's
        // parameter order.
        return new GetVbaMethodDataUseCase(postExecutionThreadProvider.get(), vbaRepositoryProvider.get());
    }

    public static GetVbaMethodDataUseCaseFactory create(
            a_2<PostExecutionThread> postExecutionThreadProvider,
            a_2<CardApi> vbaRepositoryProvider) {
        // Static shortcut, equivalent to calling the constructor.
        return new GetVbaMethodDataUseCaseFactory(postExecutionThreadProvider, vbaRepositoryProvider);
    }
}
