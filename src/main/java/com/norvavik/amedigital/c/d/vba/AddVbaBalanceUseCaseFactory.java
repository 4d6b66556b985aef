package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.CardApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds AddVbaBalanceUseCase from two providers. Every get() makes a new use case, and nothing is
 * cached here.
 */
public final class AddVbaBalanceUseCaseFactory implements d_2<AddVbaBalanceUseCase> {
    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<CardApi> vbaRepositoryProvider;

    public AddVbaBalanceUseCaseFactory(a_2<PostExecutionThread> postExecutionThreadProvider,
                                       a_2<CardApi> vbaRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vbaRepositoryProvider = vbaRepositoryProvider;
    }

    @Override
    public AddVbaBalanceUseCase get() {
        // The thread provider is called before the repository provider, following the
        // constructor's parameter order.
        return new AddVbaBalanceUseCase(postExecutionThreadProvider.get(), vbaRepositoryProvider.get());
    }

    public static AddVbaBalanceUseCaseFactory create(
            a_2<PostExecutionThread> postExecutionThreadProvider,
            a_2<CardApi> vbaRepositoryProvider) {
        // Static shortcut, equivalent to calling the constructor.
        return new AddVbaBalanceUseCaseFactory(postExecutionThreadProvider, vbaRepositoryProvider);
    }
}
