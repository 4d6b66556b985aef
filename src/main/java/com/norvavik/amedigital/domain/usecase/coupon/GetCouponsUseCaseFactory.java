/*
 * Dagger factory that builds a GetCouponsUseCase from a provider for the post-execution thread and
 * a provider for the coupon API.
 */
package com.norvavik.amedigital.domain.usecase.coupon;

import com.norvavik.amedigital.api.CouponApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCouponsUseCaseFactory implements Factory<GetCouponsUseCase> {
   private final Provider<PostExecutionThread> postExecutionThreadProvider;
   private final Provider<CouponApi> couponRepositoryProvider;

   @Override
   public GetCouponsUseCase get() {
      // Both providers are queried on every get call, the thread provider first, so each call
      // returns a new use case; whether its dependencies are shared depends on how the providers
      // are bound.
      PostExecutionThread postExecutionThread = this.postExecutionThreadProvider.get();
      CouponApi couponRepository = this.couponRepositoryProvider.get();
      return new GetCouponsUseCase(postExecutionThread, couponRepository);
   }

   /**
    * Static equivalent of the constructor; it holds the providers without calling them.
    */
   public static GetCouponsUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CouponApi> couponRepositoryProvider) {
      return new GetCouponsUseCaseFactory(postExecutionThreadProvider, couponRepositoryProvider);
   }

   public GetCouponsUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CouponApi> couponRepositoryProvider) {
      this.postExecutionThreadProvider = postExecutionThreadProvider;
      this.couponRepositoryProvider = couponRepositoryProvider;
   }
}
