/*
 * Builds a PaymentOrderApi by handing two QrCodePaymentApi values to ServiceModule2's
 * providePaymentOrderService. get() resolves both stored providers and passes the results to the
 * static proxyProvide, which calls the module and throws if the result is null. create builds the
 * factory from the module and its two providers without resolving anything, so no QrCodePaymentApi
 * is fetched until get() runs.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.QrCodePaymentApi;
import com.norvavik.amedigital.api.PaymentOrderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() calls the module method again, so a new PaymentOrderApi results per call; this class
 * caches nothing.
 */
public final class ProvidePaymentOrderServiceFactory implements Factory<PaymentOrderApi> {
  private final ServiceModule2 module;
  private final Provider<QrCodePaymentApi> firstProvider;
  /**
   * Both providers yield the same type, so only position tells them apart: firstProvider feeds the
   * module's first parameter and secondProvider its second.
   */
  private final Provider<QrCodePaymentApi> secondProvider;

  public ProvidePaymentOrderServiceFactory(
      ServiceModule2 module,
      Provider<QrCodePaymentApi> firstProvider,
      Provider<QrCodePaymentApi> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PaymentOrderApi get() {
    // Java evaluates these arguments left to right, so the first provider always resolves before
    // the second; swapping them changes which QrCodePaymentApi fills each parameter.
    return proxyProvide(module, firstProvider.get(), secondProvider.get());
  }

  public static ProvidePaymentOrderServiceFactory create(
      ServiceModule2 module,
      Provider<QrCodePaymentApi> firstProvider,
      Provider<QrCodePaymentApi> secondProvider) {
    return new ProvidePaymentOrderServiceFactory(module, firstProvider, secondProvider);
  }

  /** Proxies {@link ServiceModule2#providePaymentOrderService(QrCodePaymentApi, QrCodePaymentApi)}. */
  public static PaymentOrderApi proxyProvide(
      ServiceModule2 instance,
      QrCodePaymentApi firstProvider,
      QrCodePaymentApi secondProvider) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        instance.providePaymentOrderService(firstProvider, secondProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
