/*
 * Produces an OAuthApi2 by passing a Retrofit to ServiceModule.appOAuthService, the module method
 * behind this binding. get() draws the Retrofit from the provider, while provideOAuthService2
 * takes one directly. Both throw NullPointerException when the module returns null.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.OAuthApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesOAuthService2Factory implements Factory<OAuthApi2> {
  private final ServiceModule module;
  /**
   * Resolved on each get() call, with no Retrofit kept between calls.
   */
  private final Provider<Retrofit> provider;

  public ProvidesOAuthService2Factory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OAuthApi2 get() {
    return Preconditions.checkNotNull(
        module.appOAuthService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesOAuthService2Factory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesOAuthService2Factory(module, provider);
  }

  public static OAuthApi2 provideOAuthService2(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.appOAuthService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
