/*
 * Builds a CardValidationApi by passing a Retrofit instance from the injected provider to
 * ServiceModule.vbaService. get() resolves the Retrofit and forwards to the static proxyProvide,
 * which also takes an existing Retrofit. A null module result makes checkNotNull throw a
 * NullPointerException with the message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.CardValidationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VbaServiceFactory implements Factory<CardValidationApi> {
  private final ServiceModule module;
  private final Provider<retrofit2.Retrofit> provider;

  public VbaServiceFactory(ServiceModule module, Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CardValidationApi get() {
    // A Retrofit is requested from the provider on every call, so sharing one depends on that
    // provider's scope.
    return proxyProvide(module, provider.get());
  }

  public static VbaServiceFactory create(
      ServiceModule module, Provider<retrofit2.Retrofit> provider) {
    return new VbaServiceFactory(module, provider);
  }

  /** Proxies {@link ServiceModule#vbaService(retrofit2.Retrofit)}. */
  public static CardValidationApi proxyProvide(ServiceModule instance, retrofit2.Retrofit provider) {
    return Preconditions.checkNotNull(
        instance.vbaService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
