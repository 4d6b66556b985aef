/*
 * Supplies AddressApi to the dependency graph. Each get() pulls a Retrofit from the injected
 * provider and hands it to ServiceModule.addressService, which builds the API proxy from it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.AddressApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AddressServiceProvider implements Factory<AddressApi> {
  private final ServiceModule serviceModule;

  private final Provider<Retrofit> retrofitProvider;

  public AddressServiceProvider(ServiceModule serviceModule, Provider<Retrofit> retrofitProvider) {
    this.serviceModule = serviceModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressApi get() {
    // Nothing is cached here, so every get() asks retrofitProvider again and ends in a new
    // retrofit.create call.
    return provideAddressService(serviceModule, retrofitProvider.get());
  }

  public static AddressServiceProvider create(
      ServiceModule serviceModule,
      Provider<Retrofit> retrofitProvider) {
    return new AddressServiceProvider(serviceModule, retrofitProvider);
  }

  public static AddressApi provideAddressService(ServiceModule instance, Retrofit retrofit) {
    // A null result fails fast with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.addressService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
