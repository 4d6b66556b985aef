/*
 * Supplies a TransferPaymentApi to Dagger. get() obtains a CashInApi from its provider, passes it
 * to the module's provideCashInService method and returns the result once it is checked for null.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.TransferPaymentApi;

public final class ReceiptStoreFactory implements dagger.internal.Factory<TransferPaymentApi> {
  private final ServiceModule2 module;

  private final javax.inject.Provider<com.norvavik.amedigital.repository.api.CashInApi> provider;

  public ReceiptStoreFactory(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.CashInApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReceiptStoreFactory create(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.CashInApi> provider) {
    return new ReceiptStoreFactory(module, provider);
  }

  public static TransferPaymentApi provideReceiptStore(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.CashInApi service) {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCashInService(service), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransferPaymentApi get() {
    // Resolves CashInApi anew on each call and keeps nothing, so whether an instance is reused
    // depends on how that provider is built.
    return provideReceiptStore(module, provider.get());
  }
}
