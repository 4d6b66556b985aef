/*
 * Adapts the Retrofit-facing repository.api.AddressApi into the app-level api.AddressApi by
 * handing the provider's value to ServiceModule2.provideAddressService. The constructor and
 * create() only store the module and the provider. The real work is in get() and in the static
 * provideAddressService, and a caller that already holds both a module and a service can use the
 * static one without a factory instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.AddressApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds AddressApi through ServiceModule2. Each get() reads serviceProvider again, so a
 * new AddressRepositoryImpl results every time.
 */
public final class AddressServiceFactory implements Factory<AddressApi> {
  private final ServiceModule2 module;

  /**
   * Written in full because the imported simple name AddressApi refers to the other, app-level
   * type that this factory returns.
   */
  private final Provider<com.norvavik.amedigital.repository.api.AddressApi> serviceProvider;

  public AddressServiceFactory(ServiceModule2 module,
      Provider<com.norvavik.amedigital.repository.api.AddressApi> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AddressApi get() {
    return provideAddressService(module, serviceProvider.get());
  }

  public static AddressServiceFactory create(ServiceModule2 module,
      Provider<com.norvavik.amedigital.repository.api.AddressApi> serviceProvider) {
    return new AddressServiceFactory(module, serviceProvider);
  }

  public static AddressApi provideAddressService(ServiceModule2 instance,
      com.norvavik.amedigital.repository.api.AddressApi service) {
    return Preconditions.checkNotNull(instance.provideAddressService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
