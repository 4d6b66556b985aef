/*
 * Fetches the list of stored credit cards from the API as a Single. The use case needs no input,
 * so its params type is Void and the argument, which can only be null, is never read.
 */
package com.norvavik.amedigital.usecase.vault;

import com.norvavik.amedigital.api.CreditCardApi;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import java.util.List;

public final class GetCreditCards extends UseCaseExecutor<List<CreditCard>, Void> {

    private final CreditCardApi vaultRepository;

    public GetCreditCards(PostExecutionThread postExecutionThread, CreditCardApi vaultRepository) {
        super(postExecutionThread);
        this.vaultRepository = vaultRepository;
    }

    @Override
    public Single<List<CreditCard>> buildUseCaseObservable(Void params) {
        return this.vaultRepository.listCreditCards();
    }

}
