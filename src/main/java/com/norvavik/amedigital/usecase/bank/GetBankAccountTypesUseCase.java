/*
 * Fetches the list of bank account types. buildUseCaseObservable forwards to getBankAccountTypes,
 * which returns BankAccountApi.listBankAccountTypes without changes. Extending the raw
 * UseCaseExecutor makes the build method take Object and return a raw Single.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.bank.BankAccountType;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetBankAccountTypesUseCase extends UseCaseExecutor {

    private final BankAccountApi bankRepository;

    public GetBankAccountTypesUseCase(PostExecutionThread postExecutionThread, BankAccountApi bankRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(bankRepository, "bankRepository");
        this.bankRepository = bankRepository;
    }

    @Override
    public Single buildUseCaseObservable(Object arg) {
        // Void has no instances, so only null gets through this cast; any other argument throws
        // ClassCastException.
        return getBankAccountTypes((Void) arg);
    }

    public Single<List<BankAccountType>> getBankAccountTypes(Void param) {
        return bankRepository.listBankAccountTypes();
    }

}
