/*
 * Creates the SmsValidationApi binding. Each get() takes a Retrofit from the provider, calls the
 * module's pinCodeService with it and returns the checked result.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.SmsValidationApi;

public final class CardServiceFactory implements dagger.internal.Factory<SmsValidationApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public CardServiceFactory(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CardServiceFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new CardServiceFactory(module, provider);
  }

  /**
   * Can be called directly with an explicit module and Retrofit, which skips the provider; a null
   * module result still triggers a NullPointerException with the message below.
   */
  public static SmsValidationApi provideCardService(ServiceModule module,
      retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(
        module.pinCodeService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SmsValidationApi get() {
    return provideCardService(module, provider.get());
  }
}
