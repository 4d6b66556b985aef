/*
 * Lists the available banks. buildUseCaseObservable forwards to getBanks, which returns
 * BankAccountApi.listBanks unchanged. Because the class extends the raw UseCaseExecutor, the build
 * method takes Object and returns a raw Single.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.bank.Bank;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetBanksUseCase extends UseCaseExecutor {

    private final BankAccountApi bankRepository;

    public GetBanksUseCase(PostExecutionThread postExecutionThread, BankAccountApi bankRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(bankRepository, "bankRepository");
        this.bankRepository = bankRepository;
    }

    @Override
    public Single buildUseCaseObservable(Object arg) {
        // Void cannot be instantiated, so this cast lets only null through; other arguments throw
        // ClassCastException.
        return getBanks((Void) arg);
    }

    public Single<List<Bank>> getBanks(Void param) {
        return bankRepository.listBanks();
    }

}
