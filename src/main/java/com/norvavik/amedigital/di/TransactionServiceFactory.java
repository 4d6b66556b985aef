/*
 * Provides a SellerApi binding built by the module's sellerService method from a Retrofit that
 * get() obtains from the injected provider.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.SellerApi;

public final class TransactionServiceFactory implements dagger.internal.Factory<SellerApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public TransactionServiceFactory(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TransactionServiceFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new TransactionServiceFactory(module, provider);
  }

  /**
   * Static counterpart of get() for callers that already hold the module and a Retrofit; a null
   * result from sellerService throws NullPointerException.
   */
  public static SellerApi provideTransactionService(ServiceModule module,
      retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(
        module.sellerService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SellerApi get() {
    return provideTransactionService(module, provider.get());
  }
}
