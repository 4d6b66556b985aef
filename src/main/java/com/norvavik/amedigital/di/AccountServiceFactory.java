/*
 * Builds the QrCodePaymentApi binding for Dagger. get() pulls a Retrofit from the injected
 * provider and hands it to the module's paymentOrderService2 method, then returns that result
 * after a null check.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.QrCodePaymentApi;

public final class AccountServiceFactory implements dagger.internal.Factory<QrCodePaymentApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public AccountServiceFactory(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AccountServiceFactory create(ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new AccountServiceFactory(module, provider);
  }

  public static QrCodePaymentApi provideAccountService(ServiceModule module,
      retrofit2.Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers never receive null.
    return dagger.internal.Preconditions.checkNotNull(
        module.paymentOrderService2(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QrCodePaymentApi get() {
    return provideAccountService(module, provider.get());
  }
}
