/*
 * Builds a StoreLocatorApi by handing a StoresApi from the injected provider to
 * ServiceModule2.provideStoreService. get() resolves the StoresApi and forwards to the static
 * proxyProvide, usable directly with an existing instance. A null module result makes checkNotNull
 * throw a NullPointerException carrying the message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.StoresApi;
import com.norvavik.amedigital.api.StoreLocatorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreServiceFactory implements Factory<StoreLocatorApi> {
  private final ServiceModule2 module;
  private final Provider<StoresApi> provider;

  public StoreServiceFactory(ServiceModule2 module, Provider<StoresApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoreLocatorApi get() {
    // The provider is asked for a StoresApi on every call, so whether instances are reused depends
    // on how that provider is scoped.
    return proxyProvide(module, provider.get());
  }

  public static StoreServiceFactory create(
      ServiceModule2 module, Provider<StoresApi> provider) {
    return new StoreServiceFactory(module, provider);
  }

  /** Proxies {@link ServiceModule2#provideStoreService(StoresApi)}. */
  public static StoreLocatorApi proxyProvide(ServiceModule2 instance, StoresApi provider) {
    return Preconditions.checkNotNull(
        instance.provideStoreService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
