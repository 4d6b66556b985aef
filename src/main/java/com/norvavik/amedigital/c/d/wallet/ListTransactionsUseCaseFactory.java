package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.BalanceTransactionApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds ListTransactionsUseCase from two providers. Each get() makes a new use case, and nothing
 * is kept.
 */
public final class ListTransactionsUseCaseFactory implements d_2<ListTransactionsUseCase> {
    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<BalanceTransactionApi> walletRepositoryProvider;

    public ListTransactionsUseCaseFactory(a_2<PostExecutionThread> postExecutionThreadProvider,
                                          a_2<BalanceTransactionApi> walletRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public ListTransactionsUseCase get() {
        // The thread provider is called before the wallet provider, matching the constructor's
        // parameter order.
        return new ListTransactionsUseCase(postExecutionThreadProvider.get(), walletRepositoryProvider.get());
    }

    public static ListTransactionsUseCaseFactory create(
            a_2<PostExecutionThread> postExecutionThreadProvider,
            a_2<BalanceTransactionApi> walletRepositoryProvider) {
        // Static shortcut, equivalent to calling the constructor directly.
        return new ListTransactionsUseCaseFactory(postExecutionThreadProvider, walletRepositoryProvider);
    }
}
