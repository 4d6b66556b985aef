/*
 * Provides an OAuthApi binding built by the module's oAuthService2 method from a Retrofit supplied
 * by the injected provider.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.OAuthApi;

public final class NotificationServiceFactory implements dagger.internal.Factory<OAuthApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public NotificationServiceFactory(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NotificationServiceFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new NotificationServiceFactory(module, provider);
  }

  public static OAuthApi provideNotificationService(ServiceModule module,
      retrofit2.Retrofit retrofit) {
    // Preconditions.checkNotNull turns a null from oAuthService2 into an immediate
    // NullPointerException with this message instead of returning null.
    return dagger.internal.Preconditions.checkNotNull(
        module.oAuthService2(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OAuthApi get() {
    // Resolves Retrofit on every call; this factory keeps no result of its own.
    return provideNotificationService(module, provider.get());
  }
}
