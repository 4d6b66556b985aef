/*
 * Retrofit interface for paying a bank slip and for verifying one. Both calls send and accept
 * JSON.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionBilletVerification;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BillPaymentApi {
    @POST("/api/orders/billPayment")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<Transaction> payBillet(@Body BilletPaymentRequest body);

    /**
     * The slip code is sent as the bankSlip query parameter, not in the body, even though the call
     * is a POST.
     */
    @POST("/api/services/bill-payment/verify")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<TransactionBilletVerification> verifyBill(@Query("bankSlip") String bankSlip);
}
