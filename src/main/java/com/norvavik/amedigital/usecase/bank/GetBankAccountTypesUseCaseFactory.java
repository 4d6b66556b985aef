/*
 * Dagger factory for GetBankAccountTypesUseCase. The constructor, or the static create shortcut,
 * stores a thread provider and a bank repository provider, and get turns them into a use case.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBankAccountTypesUseCaseFactory implements Factory<GetBankAccountTypesUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<BankAccountApi> bankRepositoryProvider;

    public GetBankAccountTypesUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
    }

    public static GetBankAccountTypesUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        return new GetBankAccountTypesUseCaseFactory(postExecutionThreadProvider, bankRepositoryProvider);
    }

    @Override
    public GetBankAccountTypesUseCase get() {
        // Reads both providers on each call and passes the thread first and the repository second.
        // Nothing is cached, so repeated calls give separate use case objects.
        return new GetBankAccountTypesUseCase(postExecutionThreadProvider.get(), bankRepositoryProvider.get());
    }

}
