package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.OAuthApi;
import com.norvavik.amedigital.api.B2wTokenApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() resolves the OAuthApi provider and calls the module anew; this class holds no cached
 * B2wTokenApi.
 */
public final class B2wOAuthServiceFactory implements Factory<B2wTokenApi> {
  private final ServiceModule2 module;
  private final Provider<OAuthApi> provider;

  public B2wOAuthServiceFactory(ServiceModule2 module, Provider<OAuthApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public B2wTokenApi get() {
    return proxyProvide(module, provider.get());
  }

  public static B2wOAuthServiceFactory create(
      ServiceModule2 module, Provider<OAuthApi> provider) {
    return new B2wOAuthServiceFactory(module, provider);
  }

  /** Proxies {@link ServiceModule2#provideB2wOAuthService(OAuthApi)}. */
  public static B2wTokenApi proxyProvide(ServiceModule2 instance, OAuthApi provider) {
    // A null B2wTokenApi from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideB2wOAuthService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
