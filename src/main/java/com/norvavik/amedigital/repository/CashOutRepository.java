/*
 * Implements TransferByIdApi by passing each call straight to the injected CashOutApi, with no
 * local checks or mapping. Transfers and bank-account cash-outs both come back as the server's
 * Transaction in an RxJava Single.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.TransferByIdApi;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.repository.api.CashOutApi;

import io.reactivex.Single;

public final class CashOutRepository implements TransferByIdApi {
    private final CashOutApi cashOutService;

    public CashOutRepository(CashOutApi cashOutService) {
        this.cashOutService = cashOutService;
    }

    /**
     * The owner id becomes the ownerId query parameter of the transfers POST, and the Transfer is
     * its JSON body.
     */
    @Override // com.norvavik.amedigital.api.TransferByIdApi
    public Single<Transaction> makeTransferById(String ownerId, Transfer transfer) {
        return this.cashOutService.transfer(ownerId, transfer);
    }

    /**
     * The id fills the path of the cash-out bank-account PUT, and the request carries only the
     * amount.
     */
    @Override // com.norvavik.amedigital.api.TransferByIdApi
    public Single<Transaction> makeAmountPaymentById(String id, OnlyAmountRequest onlyAmountRequest) {
        return this.cashOutService.cashOutBankAccount(id, onlyAmountRequest);
    }
}
