/*
 * Supplies a CustomerApi for Dagger through ServiceModule.authenticationService, with the same
 * shape as ProvidesAuthenticationService2Factory and differing only in which module method builds
 * the result. A null from the module ends in a NullPointerException on either the get() or the
 * static path.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.CustomerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesAuthenticationServiceFactory implements Factory<CustomerApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> provider;

  public ProvidesAuthenticationServiceFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerApi get() {
    // Each call asks the provider for a Retrofit and then calls the module again; nothing is
    // cached in this class.
    return Preconditions.checkNotNull(
        module.authenticationService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesAuthenticationServiceFactory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesAuthenticationServiceFactory(module, provider);
  }

  public static CustomerApi provideAuthenticationService(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.authenticationService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
