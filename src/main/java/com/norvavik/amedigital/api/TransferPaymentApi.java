/*
 * Declares payment calls. Payments by value, transfers and amount payments emit a Transaction, and
 * getDownload emits a DownloadResponse.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.model.OnlyValueRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;

public interface TransferPaymentApi {

    /**
     * Takes an OnlyValueRequest, a type distinct from the OnlyAmountRequest used by
     * makeAmountPayment.
     */
    io.reactivex.Single<Transaction> makeTransactionByValue(OnlyValueRequest request);

    io.reactivex.Single<Transaction> makeTransfer(Transfer transfer);

    /**
     * Takes a url String, and nothing here checks its form.
     */
    io.reactivex.Single<DownloadResponse> getDownload(String url);

    /**
     * account is a plain String passed with the amount request.
     */
    io.reactivex.Single<Transaction> makeAmountPayment(
        String account,
        OnlyAmountRequest request
    );
}
