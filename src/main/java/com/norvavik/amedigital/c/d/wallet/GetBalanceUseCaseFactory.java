package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.BalanceTransactionApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds GetBalanceUseCase from two providers. Each get() makes a new use case and keeps no
 * reference to it.
 */
public final class GetBalanceUseCaseFactory implements d_2<GetBalanceUseCase> {
    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<BalanceTransactionApi> walletRepositoryProvider;

    public GetBalanceUseCaseFactory(a_2<PostExecutionThread> postExecutionThreadProvider,
                                    a_2<BalanceTransactionApi> walletRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public GetBalanceUseCase get() {
        // The thread provider is called before the wallet provider, matching the constructor's
        // parameter order.
        return new GetBalanceUseCase(postExecutionThreadProvider.get(), walletRepositoryProvider.get());
    }

    public static GetBalanceUseCaseFactory create(
            a_2<PostExecutionThread> postExecutionThreadProvider,
            a_2<BalanceTransactionApi> walletRepositoryProvider) {
        // Static shortcut, equivalent to calling the constructor.
        return new GetBalanceUseCaseFactory(postExecutionThreadProvider, walletRepositoryProvider);
    }
}
