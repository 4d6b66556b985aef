/*
 * Looks up the payment order behind a QR code id and pays an order by transaction id. Each is a
 * direct pass-through to the user service after null checks.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.PaymentOrderApi;
import com.norvavik.amedigital.model.PaymentOrderRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionOrder;
import com.norvavik.amedigital.repository.api.QrCodePaymentApi;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOrderRepositoryImpl implements PaymentOrderApi {
    /**
     * Holds the constructor's first argument, which both order lookup and payment use.
     */
    private final QrCodePaymentApi userService;
    /**
     * Holds the constructor's second argument.
     */
    private final QrCodePaymentApi appService;

    @Override
    public Single<TransactionOrder> getPaymentOrder(String qrcodeId) {
        Intrinsics.checkParameterIsNotNull(qrcodeId, "qrcodeId");
        return this.userService.getQrCodeOrder(qrcodeId);
    }

    @Override
    public Single<Transaction> payOrder(String transactionId, PaymentOrderRequest payments) {
        Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
        Intrinsics.checkParameterIsNotNull(payments, "payments");
        // Both arguments are forwarded unchanged, so the returned Single emits the resulting
        // Transaction or the service's error.
        return this.userService.payOrder(transactionId, payments);
    }

    public PaymentOrderRepositoryImpl(QrCodePaymentApi paymentOrderServiceUser, QrCodePaymentApi paymentOrderServiceApp) {
        Intrinsics.checkParameterIsNotNull(paymentOrderServiceUser, "paymentOrderServiceUser");
        Intrinsics.checkParameterIsNotNull(paymentOrderServiceApp, "paymentOrderServiceApp");
        this.userService = paymentOrderServiceUser;
        this.appService = paymentOrderServiceApp;
    }
}
