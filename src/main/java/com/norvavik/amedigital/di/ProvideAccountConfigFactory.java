/*
 * Supplies the api-package FaqApi by taking the repository-package FaqApi from the injected
 * Provider and passing it to ServiceModule2.provideEmailFaqService. The two FaqApi types are
 * distinct classes, which is why the repository one is spelled out in full.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.FaqApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAccountConfigFactory implements Factory<FaqApi> {
  private final ServiceModule2 module;

  private final Provider<com.norvavik.amedigital.repository.api.FaqApi> provider;

  public ProvideAccountConfigFactory(
      ServiceModule2 module, Provider<com.norvavik.amedigital.repository.api.FaqApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideAccountConfigFactory create(
      ServiceModule2 module, Provider<com.norvavik.amedigital.repository.api.FaqApi> provider) {
    return new ProvideAccountConfigFactory(module, provider);
  }

  /**
   * A null from the module method becomes a NullPointerException with the message below, so this
   * never returns null.
   */
  public static FaqApi provideAccountConfig(
      ServiceModule2 instance, com.norvavik.amedigital.repository.api.FaqApi service) {
    return Preconditions.checkNotNull(instance.provideEmailFaqService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached: each call asks the provider again and reruns provideEmailFaqService.
   */
  @Override
  public FaqApi get() {
    return provideAccountConfig(module, provider.get());
  }
}
