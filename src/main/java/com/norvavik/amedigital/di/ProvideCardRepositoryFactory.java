package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.TransportCardApi;
import com.norvavik.amedigital.repository.api.TransportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that turns a TransportApi into a TransportCardApi: get() first asks the provider
 * for a TransportApi, then passes it to ServiceModule2.provideTransportService. The static
 * provideCardRepository does the same step for a caller that already holds a TransportApi. Nothing
 * is cached here, and a null from the module fails Preconditions.checkNotNull with a
 * NullPointerException.
 */
public final class ProvideCardRepositoryFactory implements Factory<TransportCardApi> {
  private final ServiceModule2 module;

  private final Provider<TransportApi> provider;

  public ProvideCardRepositoryFactory(ServiceModule2 module,
      Provider<TransportApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideCardRepositoryFactory create(ServiceModule2 module,
      Provider<TransportApi> provider) {
    return new ProvideCardRepositoryFactory(module, provider);
  }

  public static TransportCardApi provideCardRepository(ServiceModule2 module,
      TransportApi transportApi) {
    return Preconditions.checkNotNull(module.provideTransportService(transportApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransportCardApi get() {
    return provideCardRepository(module, provider.get());
  }
}
