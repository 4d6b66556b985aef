/*
 * Dagger factory for DeleteBankAccountUseCase. The constructor, or the static create shortcut,
 * stores a thread provider and a bank repository provider, and get assembles a use case from them.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteBankAccountUseCaseFactory implements Factory<DeleteBankAccountUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<BankAccountApi> bankRepositoryProvider;

    public DeleteBankAccountUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
    }

    public static DeleteBankAccountUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        return new DeleteBankAccountUseCaseFactory(postExecutionThreadProvider, bankRepositoryProvider);
    }

    @Override
    public DeleteBankAccountUseCase get() {
        // Pulls one value from each provider per call, thread first and repository second as the
        // constructor expects. It never caches, so every call yields a new use case.
        return new DeleteBankAccountUseCase(postExecutionThreadProvider.get(), bankRepositoryProvider.get());
    }

}
