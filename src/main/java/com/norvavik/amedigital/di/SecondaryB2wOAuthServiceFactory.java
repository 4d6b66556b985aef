/*
 * Builds a B2wTokenApi by passing an OAuthApi from the injected provider to
 * ServiceModule2.provideB2wOAuthServiceSecondary. get() resolves the OAuthApi first and then calls
 * the static proxyProvide, which can also be called directly with an existing instance. A null
 * from the module makes checkNotNull throw a NullPointerException carrying the message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.OAuthApi;
import com.norvavik.amedigital.api.B2wTokenApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryB2wOAuthServiceFactory implements Factory<B2wTokenApi> {
  private final ServiceModule2 module;
  private final Provider<OAuthApi> provider;

  public SecondaryB2wOAuthServiceFactory(ServiceModule2 module, Provider<OAuthApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public B2wTokenApi get() {
    // The OAuthApi is fetched anew from the provider on each call, so whether calls share one
    // depends on that provider's scope.
    return proxyProvide(module, provider.get());
  }

  public static SecondaryB2wOAuthServiceFactory create(
      ServiceModule2 module, Provider<OAuthApi> provider) {
    return new SecondaryB2wOAuthServiceFactory(module, provider);
  }

  /** Proxies {@link ServiceModule2#provideB2wOAuthServiceSecondary(OAuthApi)}. */
  public static B2wTokenApi proxyProvide(ServiceModule2 instance, OAuthApi provider) {
    return Preconditions.checkNotNull(
        instance.provideB2wOAuthServiceSecondary(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
