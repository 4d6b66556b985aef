/*
 * Retrofit declarations for mobile phone credit. The calls list carriers, list recharge values for
 * a carrier and phone number, verify an amount, and create the recharge order. Both carrier id and
 * phone number travel as query parameters on the lookup and verify calls.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.MobileRechargeRequest;
import com.norvavik.amedigital.model.response.GetCarriersResponse;
import com.norvavik.amedigital.model.response.TransactionIdResponse;
import com.norvavik.amedigital.model.response.ValuesToRechargeResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MobileRechargeApi {

    // ==================== Carriers ====================

    @GET("/api/services/carriers")
    Single<GetCarriersResponse> getCarriers();

    /**
     * carrierId is an int and phoneNumber is a string, both sent as query parameters on a GET.
     */
    @GET("/api/services/carriers/values")
    Single<ValuesToRechargeResponse> getRechargeValues(
            @Query("carrierId") int carrierId,
            @Query("phoneNumber") String phoneNumber);

    // ==================== Recharge ====================

    @POST("/api/services/mobile-recharge/verify")
    Single<TransactionIdResponse> verifyRecharge(
            @Query("carrierId") int carrierId,
            @Query("phoneNumber") String phoneNumber,
            @Query("totalValueRechargeInCents") long totalValueRechargeInCents);

    /**
     * The path sits under /api/orders rather than /api/services, and the request data goes in the
     * JSON body. The result is the created Transaction.
     */
    @POST("/api/orders/recharge")
    Single<Transaction> createRecharge(@Body MobileRechargeRequest request);
}
