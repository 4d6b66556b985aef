/*
 * Supplies an AuthApi to Dagger by calling the module's sessionService with a Retrofit fetched
 * from the provider on each get().
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.AuthApi;

public final class SettingsServiceFactory implements dagger.internal.Factory<AuthApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public SettingsServiceFactory(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SettingsServiceFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new SettingsServiceFactory(module, provider);
  }

  public static AuthApi provideSettingsService(ServiceModule module,
      retrofit2.Retrofit retrofit) {
    // checkNotNull returns the module's result unchanged, or throws NullPointerException with this
    // message when sessionService gives null.
    return dagger.internal.Preconditions.checkNotNull(
        module.sessionService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthApi get() {
    // Keeps no cached AuthApi; each call repeats both the Retrofit lookup and the module call.
    return provideSettingsService(module, provider.get());
  }
}
