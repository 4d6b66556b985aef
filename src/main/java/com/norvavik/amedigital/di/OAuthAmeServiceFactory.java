/*
 * Supplies the app-level api.OAuthApi, which ServiceModule2.provideOAuthAmeService builds as an
 * OAuthRepositoryImpl around the OAuthApi2 from serviceProvider. The OAuthApi imported here is the
 * api-package type, whereas ServiceModule2 imports the repository.api OAuthApi. The same simple
 * name therefore means different types in the two files.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.repository.api.OAuthApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps OAuthApi2 into OAuthApi via ServiceModule2. Each get() reads serviceProvider and
 * builds a new repository.
 */
public final class OAuthAmeServiceFactory implements Factory<OAuthApi> {
  private final ServiceModule2 module;

  private final Provider<OAuthApi2> serviceProvider;

  public OAuthAmeServiceFactory(ServiceModule2 module, Provider<OAuthApi2> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OAuthApi get() {
    return provideOAuthAmeService(module, serviceProvider.get());
  }

  public static OAuthAmeServiceFactory create(ServiceModule2 module,
      Provider<OAuthApi2> serviceProvider) {
    return new OAuthAmeServiceFactory(module, serviceProvider);
  }

  public static OAuthApi provideOAuthAmeService(ServiceModule2 instance,
      OAuthApi2 oAuthAmeService) {
    // A null from the module raises a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideOAuthAmeService(oAuthAmeService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
