package com.norvavik.amedigital.di;

import com.norvavik.amedigital.domain.api.TokenApi;
import com.norvavik.amedigital.repository.api.OAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides TokenApi by passing the OAuthApi from the provider to
 * ServiceModule2.provideOAuthServiceTertiary.
 */
public final class ProvideBilletServiceFactory implements Factory<TokenApi> {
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

  public static TokenApi provideBilletService(ServiceModule2 module, OAuthApi oAuthService) {
    return Preconditions.checkNotNull(module.provideOAuthServiceTertiary(oAuthService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TokenApi get() {
    // Takes a new value from the provider on every get() and caches nothing. A null module result
    // throws NullPointerException.
    return provideBilletService(module, provider.get());
  }
}
