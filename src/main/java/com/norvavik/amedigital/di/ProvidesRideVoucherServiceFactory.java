/*
 * Builds a RideVoucherApi by passing a Retrofit to a ServiceModule method, the same method on both
 * the provider-based get() and the static provideRideVoucherService. A null return from the module
 * throws NullPointerException carrying the non-@Nullable message.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.RideVoucherApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesRideVoucherServiceFactory implements Factory<RideVoucherApi> {
  private final ServiceModule module;
  /**
   * Queried once per get() call; neither the Retrofit nor the resulting RideVoucherApi is kept.
   */
  private final Provider<Retrofit> provider;

  public ProvidesRideVoucherServiceFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RideVoucherApi get() {
    return Preconditions.checkNotNull(
        module.cabifyService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesRideVoucherServiceFactory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesRideVoucherServiceFactory(module, provider);
  }

  public static RideVoucherApi provideRideVoucherService(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.cabifyService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
