/*
 * Provides a BioAccessService for Dagger injection. The BioAccessApi taken from the provider is
 * passed into the module's provideBioAccessService method, and that result is returned.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.BioAccessService;

public final class ApiClientFactory implements dagger.internal.Factory<BioAccessService> {
  private final ServiceModule2 module;

  private final javax.inject.Provider<com.norvavik.amedigital.repository.api.BioAccessApi> provider;

  public ApiClientFactory(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.BioAccessApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiClientFactory create(ServiceModule2 module,
      javax.inject.Provider<com.norvavik.amedigital.repository.api.BioAccessApi> provider) {
    return new ApiClientFactory(module, provider);
  }

  public static BioAccessService provideApiClient(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.BioAccessApi service) {
    // A null from the module fails fast here with a NullPointerException and this message, so null
    // never reaches injected fields.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideBioAccessService(service), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BioAccessService get() {
    return provideApiClient(module, provider.get());
  }
}
