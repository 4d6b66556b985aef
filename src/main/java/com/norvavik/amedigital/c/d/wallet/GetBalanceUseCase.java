/*
 * Reads the wallet balance by returning BalanceTransactionApi.getBalance() as a
 * Single<BalanceResponse>; it takes no input, so its parameter type is Void.
 */
package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.api.BalanceTransactionApi;
import com.norvavik.amedigital.model.BalanceResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetBalanceUseCase extends UseCaseExecutor<BalanceResponse, Void> {

    private final BalanceTransactionApi walletRepository;

    public GetBalanceUseCase(PostExecutionThread postExecutionThread, BalanceTransactionApi walletRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(walletRepository, "walletRepository");
        this.walletRepository = walletRepository;
    }

    @Override
    public Single<BalanceResponse> buildUseCaseObservable(Void unused) {
        return walletRepository.getBalance();
    }

}
