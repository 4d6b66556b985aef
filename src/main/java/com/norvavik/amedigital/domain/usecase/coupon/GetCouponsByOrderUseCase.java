/*
 * Sends a coupon purchase request to the coupon repository and returns a Single of order coupon
 * responses. buildObservable checks the Params, then passes its CouponPurchaseRequest to
 * purchaseCoupons. The constructor hands the PostExecutionThread to the UseCaseExecutor superclass
 * and keeps the repository for that call. Params wraps a single CouponPurchaseRequest, with
 * equality and hashing delegated to it.
 */
package com.norvavik.amedigital.domain.usecase.coupon;

import com.norvavik.amedigital.api.CouponApi;
import com.norvavik.amedigital.model.CouponPurchaseRequest;
import com.norvavik.amedigital.model.CouponsByOrderResponse;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetCouponsByOrderUseCase extends UseCaseExecutor<List<? extends CouponsByOrderResponse>, GetCouponsByOrderUseCase.Params> {
   private final CouponApi couponRepository;

   @Override
   public Single<List<? extends CouponsByOrderResponse>> buildObservable(GetCouponsByOrderUseCase.Params params) {
      if(params == null) {
         // A null Params fails fast with the superclass's message, before any repository call.
         throw new IllegalArgumentException(this.getParamsNullMessage());
      } else {
         // The raw Single cast lets the repository's result be returned under the declared
         // wildcard list type; as an unchecked conversion, it leaves the element type unverified
         // at this point.
         return (Single) this.couponRepository.purchaseCoupons(params.getPurchaseRequest());
      }
   }

   public GetCouponsByOrderUseCase(PostExecutionThread postExecutionThread, CouponApi couponRepository) {
      super(postExecutionThread);
      this.couponRepository = couponRepository;
   }

   public static final class Params {
      public static final GetCouponsByOrderUseCase.Params.Companion Companion = new GetCouponsByOrderUseCase.Params.Companion((DefaultConstructorMarker)null);
      private final CouponPurchaseRequest purchaseRequest;

      public final CouponPurchaseRequest getPurchaseRequest() {
         return this.purchaseRequest;
      }

      public Params(CouponPurchaseRequest compraRequestDto) {
         super();
         this.purchaseRequest = compraRequestDto;
      }

      @Override
      public boolean equals(Object o) {
         if(this != o) {
            if(o instanceof GetCouponsByOrderUseCase.Params) {
               GetCouponsByOrderUseCase.Params other = (GetCouponsByOrderUseCase.Params)o;
               // Comparison is null-safe: two Params that both hold null are equal; otherwise
               // CouponPurchaseRequest.equals decides.
               if(Intrinsics.areEqual(this.purchaseRequest, other.purchaseRequest)) {
                  return true;
               }
            }

            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         CouponPurchaseRequest purchaseRequest = this.purchaseRequest;
         // Uses the request's own hash, or 0 when it is null, which keeps hashCode consistent with
         // equals.
         return purchaseRequest != null?purchaseRequest.hashCode():0;
      }

      @Override
      public String toString() {
         // The printed label is compraRequestDto, the constructor parameter name, not the field or
         // getter name.
         return "Params(compraRequestDto=" + this.purchaseRequest + ")";
      }

      /**
       * This companion has no create method, so Params are built with the constructor directly.
       */
      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }
      }
   }
}
