/*
 * Retrofit declarations for seller operations: fetching a QR code image, creating orders with or
 * without a value, refunding, creating a payment link and updating the nickname.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.NicknameSeller;
import com.norvavik.amedigital.model.QrCodeWithValueRequest;
import com.norvavik.amedigital.model.ShareLinkRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.model.response.RefundResponse;
import com.norvavik.amedigital.model.response.ShareLinkResponse;

import io.reactivex.Single;
import io.reactivex.Completable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SellerApi {

    /**
     * Returns the raw OkHttp ResponseBody so the caller can read the PNG bytes. The caller must
     * consume or close it.
     */
    @GET("/api/qrcode")
    @Headers({
            "Content-Type: application/json",
            "Accept: image/png"
    })
    Single<ResponseBody> getQrCodeImage(@Query("qrcode") String qrcode);

    @POST("/api/orders/payment/plus")
    Single<Transaction> createPlusPayment(@Body QrCodeWithValueRequest request);

    /**
     * Sends no body and no parameters, and the server's reply becomes the Transaction.
     */
    @POST("/api/orders/novalue")
    Single<Transaction> createNoValueOrder();

    /**
     * transactionId appears twice in the path, once bare and once after "APP-", and Retrofit fills
     * both from the same argument. For example, "123" gives /api/payments/123/refunds/APP-123.
     */
    @PUT("/api/payments/{transactionId}/refunds/APP-{transactionId}")
    Single<RefundResponse> refundPayment(
            @Path("transactionId") String transactionId,
            @Body OnlyAmountRequest onlyAmountRequest);

    /**
     * The body is a ShareLinkRequest and the path sits under /gateway/v1, not /api.
     */
    @POST("/gateway/v1/payment-url")
    Single<ShareLinkResponse> createPaymentLink(@Body ShareLinkRequest onlyAmountRequest);

    @PUT("/api/customer/user/nickname")
    Completable updateNickname(@Body NicknameSeller nicknameSeller);
}
