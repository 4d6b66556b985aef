package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.BalanceTransactionApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds GetTransactionUseCase from two providers. Every get() makes a new use case, and nothing
 * is cached.
 */
public final class GetTransactionUseCaseFactory implements d_2<GetTransactionUseCase> {
    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<BalanceTransactionApi> walletRepositoryProvider;

    public GetTransactionUseCaseFactory(a_2<PostExecutionThread> postExecutionThreadProvider,
                                        a_2<BalanceTransactionApi> walletRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public GetTransactionUseCase get() {
        // The thread provider is called before the wallet provider, following the constructor's
        // parameter order.
        return new GetTransactionUseCase(postExecutionThreadProvider.get(), walletRepositoryProvider.get());
    }

    public static GetTransactionUseCaseFactory create(
            a_2<PostExecutionThread> postExecutionThreadProvider,
            a_2<BalanceTransactionApi> walletRepositoryProvider) {
        // Static shortcut, equivalent to calling the constructor.
        return new GetTransactionUseCaseFactory(postExecutionThreadProvider, walletRepositoryProvider);
    }
}
