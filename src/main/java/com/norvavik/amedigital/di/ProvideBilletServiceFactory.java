/*
 * Each get() asks the provider for an OAuthApi, then hands it to the module and returns the
 * B2wTokenApi it builds. The static provideBilletService lets a caller that already has an
 * OAuthApi skip the provider. This class caches nothing, so whether the same instance comes back
 * depends on the Provider and on ServiceModule2, and a null from the module becomes a
 * NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.B2wTokenApi;
import com.norvavik.amedigital.repository.api.OAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides B2wTokenApi by passing the OAuthApi from the provider to
 * ServiceModule2.provideB2wOAuthServiceTertiary.
 */
public final class ProvideBilletServiceFactory implements Factory<B2wTokenApi> {
  private final ServiceModule2 module;

  private final Provider<OAuthApi> provider;

  public ProvideBilletServiceFactory(ServiceModule2 module, Provider<OAuthApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideBilletServiceFactory create(ServiceModule2 module,
      Provider<OAuthApi> provider) {
    return new ProvideBilletServiceFactory(module, provider);
  }

  public static B2wTokenApi provideBilletService(ServiceModule2 module, OAuthApi oAuthService) {
    return Preconditions.checkNotNull(module.provideB2wOAuthServiceTertiary(oAuthService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public B2wTokenApi get() {
    return provideBilletService(module, provider.get());
  }
}
