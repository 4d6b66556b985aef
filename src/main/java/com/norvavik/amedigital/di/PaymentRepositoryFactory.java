/*
 * Supplies a CabifyApi binding. get() pulls a RideVoucherApi from its provider, passes it to the
 * module's provideCabifyService method and returns that result after a null check.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.CabifyApi;

public final class PaymentRepositoryFactory implements dagger.internal.Factory<CabifyApi> {
  private final ServiceModule2 module;

  private final javax.inject.Provider<com.norvavik.amedigital.repository.api.RideVoucherApi> provider;

  public PaymentRepositoryFactory(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.RideVoucherApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PaymentRepositoryFactory create(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.RideVoucherApi> provider) {
    return new PaymentRepositoryFactory(module, provider);
  }

  /**
   * Static form of get() that takes the module and the RideVoucherApi explicitly; a null from
   * provideCabifyService throws NullPointerException with the message below.
   */
  public static CabifyApi providePaymentRepository(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.RideVoucherApi service) {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCabifyService(service), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CabifyApi get() {
    return providePaymentRepository(module, provider.get());
  }
}
