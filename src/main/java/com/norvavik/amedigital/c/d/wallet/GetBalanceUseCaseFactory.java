/*
 * Dagger factory for GetBalanceUseCase that holds a PostExecutionThread provider and a
 * BalanceTransactionApi provider and builds a new use case on each get(). The static create helper
 * only forwards both providers to the constructor.
 */
package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.BalanceTransactionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBalanceUseCaseFactory implements Factory<GetBalanceUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Supplies the repository on which the built use case later calls getBalance.
     */
    private final Provider<BalanceTransactionApi> walletRepositoryProvider;

    public GetBalanceUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                    Provider<BalanceTransactionApi> walletRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public GetBalanceUseCase get() {
        // Both providers are queried at every call; the use case constructor then throws if either
        // returns null.
        return new GetBalanceUseCase(postExecutionThreadProvider.get(), walletRepositoryProvider.get());
    }

    public static GetBalanceUseCaseFactory create(
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<BalanceTransactionApi> walletRepositoryProvider) {
        return new GetBalanceUseCaseFactory(postExecutionThreadProvider, walletRepositoryProvider);
    }
}
