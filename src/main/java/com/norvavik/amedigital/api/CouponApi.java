/*
 * Declares coupon calls: listing available coupons and purchasing with a CouponPurchaseRequest.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.model.CouponPurchaseRequest;
import com.norvavik.amedigital.model.CouponsByOrderResponse;

import java.util.List;

public interface CouponApi {

    io.reactivex.Single<List<Coupon>> listCoupons();

    /**
     * One purchase request emits a List of CouponsByOrderResponse rather than a single object.
     */
    io.reactivex.Single<List<CouponsByOrderResponse>> purchaseCoupons(CouponPurchaseRequest request);
}
