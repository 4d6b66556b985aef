/*
 * Declares billet calls: verification takes the billet as a raw String, and payment takes a
 * BilletPaymentRequest and emits a Transaction.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionBilletVerification;

public interface BilletPaymentApi {

    io.reactivex.Single<Transaction> payBillet(BilletPaymentRequest request);

    io.reactivex.Single<TransactionBilletVerification> verifyBillet(String billet);
}
