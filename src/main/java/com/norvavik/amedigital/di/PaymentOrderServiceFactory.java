/*
 * Builds a QrCodePaymentApi by passing the Retrofit from retrofitProvider to
 * ServiceModule.paymentOrderService. Each get() resolves the Retrofit and calls the module again,
 * and the static providePaymentOrderService serves callers holding both.
 * ServiceModule2.providePaymentOrderService takes this type twice, once as its user argument and
 * once as its app argument.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.QrCodePaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentOrderServiceFactory implements Factory<QrCodePaymentApi> {
  private final ServiceModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public PaymentOrderServiceFactory(ServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QrCodePaymentApi get() {
    return providePaymentOrderService(module, retrofitProvider.get());
  }

  public static PaymentOrderServiceFactory create(ServiceModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new PaymentOrderServiceFactory(module, retrofitProvider);
  }

  public static QrCodePaymentApi providePaymentOrderService(ServiceModule instance,
      retrofit2.Retrofit retrofit) {
    // A null from paymentOrderService raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.paymentOrderService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
