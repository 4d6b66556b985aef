package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetBanksUseCase. The constructor, or the static create shortcut, holds a
 * thread provider and a bank repository provider.
 */
public final class GetBanksUseCaseFactory implements Factory<GetBanksUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<BankAccountApi> bankRepositoryProvider;

    public GetBanksUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
    }

    public static GetBanksUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        return new GetBanksUseCaseFactory(postExecutionThreadProvider, bankRepositoryProvider);
    }

    @Override
    public GetBanksUseCase get() {
        // Asks both providers for a value on every call and builds a new use case, thread first
        // and repository second. Nothing is cached here.
        return new GetBanksUseCase(postExecutionThreadProvider.get(), bankRepositoryProvider.get());
    }

}
