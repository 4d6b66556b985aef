/*
 * Dagger factory that produces a new ListTransactionsUseCase per get() call, built from the
 * PostExecutionThread and BalanceTransactionApi its providers hand back at that moment. The static
 * create method exists only to construct the factory from the two providers.
 */
package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.BalanceTransactionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListTransactionsUseCaseFactory implements Factory<ListTransactionsUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<BalanceTransactionApi> walletRepositoryProvider;

    public ListTransactionsUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                          Provider<BalanceTransactionApi> walletRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public ListTransactionsUseCase get() {
        // Providers are consulted per call rather than once, and a null from either makes the use
        // case constructor throw.
        return new ListTransactionsUseCase(postExecutionThreadProvider.get(), walletRepositoryProvider.get());
    }

    public static ListTransactionsUseCaseFactory create(
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<BalanceTransactionApi> walletRepositoryProvider) {
        return new ListTransactionsUseCaseFactory(postExecutionThreadProvider, walletRepositoryProvider);
    }
}
