/*
 * Returns the coupon repository's list of coupons as a Single and needs no input; the
 * PostExecutionThread is passed to the UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.domain.usecase.coupon;

import com.norvavik.amedigital.api.CouponApi;
import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import java.util.List;

public final class GetCouponsUseCase extends UseCaseExecutor<List<Coupon>, Void> {
   private final CouponApi couponRepository;

   @Override
   public Single<List<Coupon>> buildObservable(Void params) {
      // The Void argument is never read, so callers may pass null and no null check is made.
      return this.couponRepository.listCoupons();
   }

   public GetCouponsUseCase(PostExecutionThread postExecutionThread, CouponApi couponRepository) {
      super(postExecutionThread);
      this.couponRepository = couponRepository;
   }
}
