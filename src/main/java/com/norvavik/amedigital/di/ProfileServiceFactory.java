/*
 * Builds the MobileRechargeApi binding for Dagger by calling the module's mobileRechargeService
 * with a Retrofit taken from the provider.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.MobileRechargeApi;

public final class ProfileServiceFactory implements dagger.internal.Factory<MobileRechargeApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public ProfileServiceFactory(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProfileServiceFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new ProfileServiceFactory(module, provider);
  }

  /**
   * Shared by get() and by direct callers. It adds only a null check, throwing
   * NullPointerException with the message below when the module returns null.
   */
  public static MobileRechargeApi provideProfileService(ServiceModule module,
      retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(
        module.mobileRechargeService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MobileRechargeApi get() {
    return provideProfileService(module, provider.get());
  }
}
