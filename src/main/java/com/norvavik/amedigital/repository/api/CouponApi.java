package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.model.CouponPurchaseRequest;
import com.norvavik.amedigital.model.CouponsByOrderResponse;

import java.util.List;

import g.b.p;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CouponApi {

    /**
     * Both calls use the same path. Only the HTTP method and the body differ.
     */
    @GET("/api/coupon/valid")
    p<List<Coupon>> getValidCoupons();

    @POST("/api/coupon/valid")
    p<List<CouponsByOrderResponse>> validateCoupons(@Body CouponPurchaseRequest request);
}
