/*
 * Implements the coupon interface by forwarding to the injected coupon service. Listing maps to
 * getValidCoupons, and purchasing maps to validateCoupons, which returns a list of
 * CouponsByOrderResponse.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.CouponApi;
import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.model.CouponPurchaseRequest;
import com.norvavik.amedigital.model.CouponsByOrderResponse;

import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class CouponRepositoryImpl implements CouponApi {
   private com.norvavik.amedigital.repository.api.CouponApi service;

   @Override
   public Single<List<Coupon>> listCoupons() {
      return this.service.getValidCoupons();
   }

   @Override
   public Single<List<CouponsByOrderResponse>> purchaseCoupons(CouponPurchaseRequest compraRequestDto) {
      Intrinsics.checkParameterIsNotNull(compraRequestDto, "compraRequestDto");
      // The purchase request is passed on unchanged, with no local checks beyond the null guard.
      return this.service.validateCoupons(compraRequestDto);
   }

   public CouponRepositoryImpl(com.norvavik.amedigital.repository.api.CouponApi couponService) {
      Intrinsics.checkParameterIsNotNull(couponService, "couponService");
      this.service = couponService;
   }
}
