/*
 * Supplies the api-package CouponApi by taking the repository-package CouponApi from the injected
 * Provider and passing it to ServiceModule2.provideCouponService. The two CouponApi types are
 * distinct classes, which is why the repository one is written with its full package name
 * throughout.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.CouponApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSessionConfigFactory implements Factory<CouponApi> {
  private final ServiceModule2 module;

  private final Provider<com.norvavik.amedigital.repository.api.CouponApi> provider;

  public ProvideSessionConfigFactory(
      ServiceModule2 module, Provider<com.norvavik.amedigital.repository.api.CouponApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideSessionConfigFactory create(
      ServiceModule2 module, Provider<com.norvavik.amedigital.repository.api.CouponApi> provider) {
    return new ProvideSessionConfigFactory(module, provider);
  }

  /**
   * A null from provideCouponService becomes a NullPointerException with the message below, so
   * callers never get null.
   */
  public static CouponApi provideSessionConfig(
      ServiceModule2 instance, com.norvavik.amedigital.repository.api.CouponApi service) {
    return Preconditions.checkNotNull(instance.provideCouponService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so every call asks the provider again and reruns provideCouponService.
   */
  @Override
  public CouponApi get() {
    return provideSessionConfig(module, provider.get());
  }
}
