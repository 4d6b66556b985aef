/*
 * Supplies a ClickBusApi to Dagger by wrapping a BusTicketsApi. get() obtains the BusTicketsApi
 * from its provider, passes it to the module's provideServiceAdapter method and returns the
 * non-null result.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.ClickBusApi;

public final class AddressStoreFactory implements dagger.internal.Factory<ClickBusApi> {
  private final ServiceModule2 module;

  private final javax.inject.Provider<com.norvavik.amedigital.repository.api.BusTicketsApi> provider;

  public AddressStoreFactory(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.BusTicketsApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AddressStoreFactory create(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.BusTicketsApi> provider) {
    return new AddressStoreFactory(module, provider);
  }

  public static ClickBusApi provideAddressStore(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.BusTicketsApi service) {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideServiceAdapter(service), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClickBusApi get() {
    // Nothing is cached here: each get() asks the provider again and calls the module method
    // again, so whether an instance is reused depends on the provider passed in.
    return provideAddressStore(module, provider.get());
  }
}
