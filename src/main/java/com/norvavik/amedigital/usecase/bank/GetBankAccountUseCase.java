/*
 * Fetches the bank account. The build method uses its argument only for the cast, and
 * getBankAccount returns BankAccountApi.getBankAccount with no parameter passed. The raw
 * UseCaseExecutor base makes the build method take Object and return a raw Single.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.bank.BankAccount;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetBankAccountUseCase extends UseCaseExecutor {

    private final BankAccountApi bankRepository;

    public GetBankAccountUseCase(PostExecutionThread postExecutionThread, BankAccountApi bankRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(bankRepository, "bankRepository");
        this.bankRepository = bankRepository;
    }

    @Override
    public Single buildUseCaseObservable(Object arg) {
        // Only null survives the cast to Void; any other object throws ClassCastException.
        return getBankAccount((Void) arg);
    }

    public Single<BankAccount> getBankAccount(Void param) {
        return bankRepository.getBankAccount();
    }
}
