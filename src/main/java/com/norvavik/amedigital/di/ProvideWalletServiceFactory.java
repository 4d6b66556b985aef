/*
 * Turns the Retrofit from its provider into a SellerApi by calling ServiceModule's sellerService2.
 * get() resolves Retrofit and hands it to the static provideWalletService. That method calls the
 * module and throws NullPointerException with a fixed message when the module returns null.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.SellerApi;

/**
 * Dagger factory that produces a SellerApi from Retrofit through provideWalletService.
 */
public final class ProvideWalletServiceFactory implements dagger.internal.Factory<SellerApi> {
  private final ServiceModule module;

  /**
   * Resolved only inside get(), never when the factory is built.
   */
  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public ProvideWalletServiceFactory(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideWalletServiceFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new ProvideWalletServiceFactory(module, provider);
  }

  public static SellerApi provideWalletService(ServiceModule module,
      retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(
        module.sellerService2(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call fetches Retrofit from the provider and calls the module again, and nothing is cached
   * here.
   */
  @Override
  public SellerApi get() {
    return provideWalletService(module, provider.get());
  }
}
