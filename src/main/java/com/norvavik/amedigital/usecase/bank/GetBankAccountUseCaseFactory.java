package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetBankAccountUseCase. The constructor, or the static create shortcut, stores
 * a thread provider and a bank repository provider for later use by get.
 */
public final class GetBankAccountUseCaseFactory implements Factory<GetBankAccountUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<BankAccountApi> bankRepositoryProvider;

    public GetBankAccountUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
    }

    public static GetBankAccountUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        return new GetBankAccountUseCaseFactory(postExecutionThreadProvider, bankRepositoryProvider);
    }

    @Override
    public GetBankAccountUseCase get() {
        // Each call takes a fresh value from both providers and builds a new use case, thread
        // first and repository second to match the constructor. No instance is kept between calls.
        return new GetBankAccountUseCase(postExecutionThreadProvider.get(), bankRepositoryProvider.get());
    }
}
