/*
 * Supplies the api-package EgiftApi by taking the repository-package EgiftApi from the injected
 * Provider and passing it to ServiceModule2.provideEgiftService. The two EgiftApi types are
 * distinct classes, which is why the repository one is written with its full package.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.EgiftApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLoginConfigFactory implements Factory<EgiftApi> {
  private final ServiceModule2 module;

  private final Provider<com.norvavik.amedigital.repository.api.EgiftApi> provider;

  public ProvideLoginConfigFactory(
      ServiceModule2 module, Provider<com.norvavik.amedigital.repository.api.EgiftApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLoginConfigFactory create(
      ServiceModule2 module, Provider<com.norvavik.amedigital.repository.api.EgiftApi> provider) {
    return new ProvideLoginConfigFactory(module, provider);
  }

  /**
   * A null from provideEgiftService becomes a NullPointerException with the message below, so
   * callers never get null.
   */
  public static EgiftApi provideLoginConfig(
      ServiceModule2 instance, com.norvavik.amedigital.repository.api.EgiftApi service) {
    return Preconditions.checkNotNull(instance.provideEgiftService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so every call asks the provider again and reruns provideEgiftService.
   */
  @Override
  public EgiftApi get() {
    return provideLoginConfig(module, provider.get());
  }
}
