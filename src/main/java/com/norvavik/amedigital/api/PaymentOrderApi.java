/*
 * Declares payment order calls: reading a TransactionOrder by orderId and paying it for a
 * Transaction.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.PaymentOrderRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionOrder;

public interface PaymentOrderApi {

    io.reactivex.Single<TransactionOrder> getPaymentOrder(String orderId);

    /**
     * The id parameter here is named payOrderId and is passed with a PaymentOrderRequest.
     */
    io.reactivex.Single<Transaction> payOrder(
        String payOrderId,
        PaymentOrderRequest request
    );
}
