/*
 * Supplies a BilletPaymentApi to Dagger. get() takes a BillPaymentApi from the provider, hands it
 * to the module's provideBarcodeService method and returns the result once it passes a null check.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.BilletPaymentApi;

public final class LocalCacheFactory implements dagger.internal.Factory<BilletPaymentApi> {
  private final ServiceModule2 module;

  private final javax.inject.Provider<com.norvavik.amedigital.repository.api.BillPaymentApi> provider;

  public LocalCacheFactory(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.BillPaymentApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocalCacheFactory create(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.BillPaymentApi> provider) {
    return new LocalCacheFactory(module, provider);
  }

  /**
   * Static entry point that get() also uses; calling it directly bypasses the provider, but a null
   * module result still throws NullPointerException.
   */
  public static BilletPaymentApi provideLocalCache(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.BillPaymentApi service) {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideBarcodeService(service), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BilletPaymentApi get() {
    return provideLocalCache(module, provider.get());
  }
}
