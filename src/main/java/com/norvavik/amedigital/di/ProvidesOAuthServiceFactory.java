/*
 * Supplies an OAuthApi from ServiceModule.oAuthService applied to a Retrofit;
 * ProvidesOAuthService2Factory does the same for OAuthApi2 through a different module method. Both
 * the instance get() and the static provideOAuthService reject a null with NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.OAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesOAuthServiceFactory implements Factory<OAuthApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> provider;

  public ProvidesOAuthServiceFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OAuthApi get() {
    // Fetches the Retrofit first and then calls the module, so a failure in the provider stops
    // before oAuthService is reached.
    return Preconditions.checkNotNull(
        module.oAuthService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesOAuthServiceFactory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesOAuthServiceFactory(module, provider);
  }

  public static OAuthApi provideOAuthService(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.oAuthService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
