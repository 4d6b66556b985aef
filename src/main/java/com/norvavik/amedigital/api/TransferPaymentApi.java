package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.model.OnlyValueRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;

/**
 * getDownload takes a url String, not an id, unlike the payment methods here.
 */
public interface TransferPaymentApi {

    g.b.p<Transaction> makeTransactionByValue(OnlyValueRequest request);

    g.b.p<Transaction> makeTransfer(Transfer transfer);

    g.b.p<DownloadResponse> getDownload(String url);

    /**
     * account comes first as a String path value, and the amount travels only in the
     * OnlyAmountRequest.
     */
    g.b.p<Transaction> makeAmountPayment(
        String account,
        OnlyAmountRequest request
    );
}
