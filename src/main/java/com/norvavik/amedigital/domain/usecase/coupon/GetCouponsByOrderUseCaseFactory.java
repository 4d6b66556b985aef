/*
 * Dagger factory that builds a GetCouponsByOrderUseCase from a provider for the post-execution
 * thread and a provider for the coupon API.
 */
package com.norvavik.amedigital.domain.usecase.coupon;

import com.norvavik.amedigital.api.CouponApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCouponsByOrderUseCaseFactory implements Factory<GetCouponsByOrderUseCase> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<CouponApi> couponRepositoryProvider;

   @Override
   public GetCouponsByOrderUseCase get() {
      // Each get call asks both providers again, the thread provider first, and returns a new use
      // case; whether the thread and repository instances are shared depends on how the providers
      // are bound.
      PostExecutionThread postExecutionThread = this.postExecutionThreadProvider.get();
      CouponApi couponRepository = this.couponRepositoryProvider.get();
      return new GetCouponsByOrderUseCase(postExecutionThread, couponRepository);
   }

   /**
    * Static equivalent of the constructor; it holds the providers without calling them.
    */
   public static GetCouponsByOrderUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CouponApi> couponRepositoryProvider) {
      return new GetCouponsByOrderUseCaseFactory(postExecutionThreadProvider, couponRepositoryProvider);
   }

   public GetCouponsByOrderUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CouponApi> couponRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.couponRepositoryProvider = couponRepositoryProvider;
   }
}
