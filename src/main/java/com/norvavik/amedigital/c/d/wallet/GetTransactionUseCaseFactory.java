/*
 * Dagger factory that creates a GetTransactionUseCase on each get(), pulling a PostExecutionThread
 * and a BalanceTransactionApi from the stored providers at that moment. create is a static helper
 * equivalent to calling the constructor.
 */
package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.BalanceTransactionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTransactionUseCaseFactory implements Factory<GetTransactionUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<BalanceTransactionApi> walletRepositoryProvider;

    public GetTransactionUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                        Provider<BalanceTransactionApi> walletRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public GetTransactionUseCase get() {
        // No instance is cached, so two get() calls return two distinct use cases, while the
        // providers decide whether their dependencies are shared.
        return new GetTransactionUseCase(postExecutionThreadProvider.get(), walletRepositoryProvider.get());
    }

    public static GetTransactionUseCaseFactory create(
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<BalanceTransactionApi> walletRepositoryProvider) {
        return new GetTransactionUseCaseFactory(postExecutionThreadProvider, walletRepositoryProvider);
    }
}
