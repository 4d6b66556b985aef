/*
 * Looks up a payment order from a scanned QR code string and pays an order by transaction id,
 * returning the resulting Transaction.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.PaymentOrderRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionOrder;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QrCodePaymentApi {

    /**
     * Same GET path as SellerApi.getQrCodeImage; the two differ only in the Accept header, JSON
     * here versus PNG there.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @GET("/api/qrcode")
    Single<TransactionOrder> getQrCodeOrder(@Query("qrcode") String qrcode);

    /**
     * The transaction id fills the path and the payment details go in the JSON body.
     */
    @POST("/api/order/user/payment/{transactionId}")
    Single<Transaction> payOrder(@Path("transactionId") String transactionId, @Body PaymentOrderRequest request);
}
