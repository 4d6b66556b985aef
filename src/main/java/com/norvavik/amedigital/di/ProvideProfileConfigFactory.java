/*
 * Supplies the api-package NpsApi by taking the repository-package NpsApi from the injected
 * Provider and passing it to ServiceModule2.provideNpsService. The two NpsApi types are distinct
 * classes, which is why the repository one is written with its full package name.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.NpsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideProfileConfigFactory implements Factory<NpsApi> {
  private final ServiceModule2 module;

  private final Provider<com.norvavik.amedigital.repository.api.NpsApi> provider;

  public ProvideProfileConfigFactory(
      ServiceModule2 module, Provider<com.norvavik.amedigital.repository.api.NpsApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideProfileConfigFactory create(
      ServiceModule2 module, Provider<com.norvavik.amedigital.repository.api.NpsApi> provider) {
    return new ProvideProfileConfigFactory(module, provider);
  }

  /**
   * A null from provideNpsService becomes a NullPointerException with the message below, so
   * callers never get null.
   */
  public static NpsApi provideProfileConfig(
      ServiceModule2 instance, com.norvavik.amedigital.repository.api.NpsApi service) {
    return Preconditions.checkNotNull(instance.provideNpsService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so every call asks the provider again and reruns provideNpsService.
   */
  @Override
  public NpsApi get() {
    return provideProfileConfig(module, provider.get());
  }
}
