/*
 * Declares id-addressed payments: a Transfer to a contact id and an amount payment to an account
 * id.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;

public interface TransferByIdApi {

    io.reactivex.Single<Transaction> makeTransferById(
        String contactId,
        Transfer transfer
    );

    /**
     * Uses the same OnlyAmountRequest as TransferPaymentApi.makeAmountPayment, but addressed by
     * accountId.
     */
    io.reactivex.Single<Transaction> makeAmountPaymentById(
        String accountId,
        OnlyAmountRequest request
    );
}
