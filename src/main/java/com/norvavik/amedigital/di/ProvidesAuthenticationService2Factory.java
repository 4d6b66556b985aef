/*
 * Builds a CustomerApi for Dagger by handing a Retrofit to ServiceModule.authenticationService2.
 * The instance path, get(), pulls the Retrofit from a provider, while the static
 * provideAuthenticationService2 takes one directly. Both reject a null result from the module with
 * a NullPointerException carrying the non-@Nullable message.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.CustomerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesAuthenticationService2Factory implements Factory<CustomerApi> {
  private final ServiceModule module;
  /**
   * Queried on every get() call; this class keeps neither the Retrofit nor the CustomerApi between
   * calls.
   */
  private final Provider<Retrofit> provider;

  public ProvidesAuthenticationService2Factory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerApi get() {
    return Preconditions.checkNotNull(
        module.authenticationService2(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesAuthenticationService2Factory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesAuthenticationService2Factory(module, provider);
  }

  public static CustomerApi provideAuthenticationService2(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.authenticationService2(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
