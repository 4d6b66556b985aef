package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SaveBankAccountUseCase. The constructor, or the static create shortcut,
 * stores a thread provider and a bank repository provider, and get combines them.
 */
public final class SaveBankAccountUseCaseFactory implements Factory<SaveBankAccountUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<BankAccountApi> bankRepositoryProvider;

    public SaveBankAccountUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
    }

    public static SaveBankAccountUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BankAccountApi> bankRepositoryProvider) {
        return new SaveBankAccountUseCaseFactory(postExecutionThreadProvider, bankRepositoryProvider);
    }

    @Override
    public SaveBankAccountUseCase get() {
        // Pulls one value from each provider on every call and passes them thread first,
        // repository second, matching the constructor. Each call returns a new use case, and
        // nothing is cached.
        return new SaveBankAccountUseCase(postExecutionThreadProvider.get(), bankRepositoryProvider.get());
    }

}
