/*
 * Supplies a TransferByIdApi to Dagger by obtaining a CashOutApi from the provider and passing it
 * to the module's provideCashOutService method.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.TransferByIdApi;

public final class OrderStoreFactory implements dagger.internal.Factory<TransferByIdApi> {
  private final ServiceModule2 module;

  private final javax.inject.Provider<com.norvavik.amedigital.repository.api.CashOutApi> provider;

  public OrderStoreFactory(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.CashOutApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static OrderStoreFactory create(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.CashOutApi> provider) {
    return new OrderStoreFactory(module, provider);
  }

  public static TransferByIdApi provideOrderStore(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.CashOutApi service) {
    // A null from provideCashOutService raises NullPointerException with this message, so the
    // binding never resolves to null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCashOutService(service), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransferByIdApi get() {
    // Calls the provider and the module on each request; nothing is stored between calls.
    return provideOrderStore(module, provider.get());
  }
}
