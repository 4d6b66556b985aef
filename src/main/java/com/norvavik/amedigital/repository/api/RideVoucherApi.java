/*
 * Retrofit interface for ride vouchers. It fetches the conditions per voucher type and the general
 * instructions as raw bodies, lists the voucher types, and orders a voucher that yields a
 * Transaction.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.CabifyPaymentRequest;
import com.norvavik.amedigital.model.response.CabifyVouchersResponse;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RideVoucherApi {

    /**
     * voucherType is put into the path, and the response is returned unparsed for the caller to
     * read.
     */
    @GET("/api/voucher/ride-voucher/conditions/{voucherType}")
    Single<ResponseBody> getConditions(@Path("voucherType") String voucherType);

    @GET("/api/voucher/ride-voucher/instructions")
    Single<ResponseBody> getInstructions();

    @GET("/api/voucher/cabify/cabifyType")
    Single<CabifyVouchersResponse> getCabifyVouchers();

    /**
     * Ordering returns the resulting Transaction, just as the other payment endpoints do.
     */
    @POST("/api/voucher/ride-voucher/order")
    Single<Transaction> orderVoucher(@Body CabifyPaymentRequest body);

}
