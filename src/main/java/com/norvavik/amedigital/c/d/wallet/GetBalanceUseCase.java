package com.norvavik.amedigital.c.d.wallet;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.api.BalanceTransactionApi;
import com.norvavik.amedigital.model.BalanceResponse;

import g.b.p;

import i.f.b.j_2;

/**
 * Reads the wallet balance. It takes no parameters, so the type argument is Void.
 */
public final class GetBalanceUseCase extends UseCaseExecutor<BalanceResponse, Void> {

    private final BalanceTransactionApi walletRepository;

    public GetBalanceUseCase(PostExecutionThread postExecutionThread, BalanceTransactionApi walletRepository) {
        super(postExecutionThread);
        j_2.b(postExecutionThread, "postExecutionThread");
        j_2.b(walletRepository, "walletRepository");
        this.walletRepository = walletRepository;
    }

    @Override
    public p<BalanceResponse> buildUseCaseObservable(Void unused) {
        return walletRepository.getBalance();
    }

}
