/*
 * Retrofit declarations for coupons: a GET lists valid coupons, and a POST to the same path
 * validates a purchase request, returning a list of per-order results.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.model.CouponPurchaseRequest;
import com.norvavik.amedigital.model.CouponsByOrderResponse;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CouponApi {

    @GET("/api/coupon/valid")
    Single<List<Coupon>> getValidCoupons();

    @POST("/api/coupon/valid")
    Single<List<CouponsByOrderResponse>> validateCoupons(@Body CouponPurchaseRequest request);
}
