/*
 * Builds a QrCodeApi from two SellerApi dependencies by passing them to
 * ServiceModule2.provideSellerService. get() resolves both providers and forwards to the static
 * proxyProvide, and a null module result makes checkNotNull throw a NullPointerException with the
 * message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.SellerApi;
import com.norvavik.amedigital.api.QrCodeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SellerServiceFactory implements Factory<QrCodeApi> {
  private final ServiceModule2 module;
  /**
   * Both providers have the same type, so only their position tells them apart: firstProvider
   * feeds the module's first SellerApi parameter and secondProvider its second.
   */
  private final Provider<SellerApi> firstProvider;
  private final Provider<SellerApi> secondProvider;

  public SellerServiceFactory(
      ServiceModule2 module,
      Provider<SellerApi> firstProvider,
      Provider<SellerApi> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public QrCodeApi get() {
    // Arguments are evaluated left to right, so firstProvider.get() runs before
    // secondProvider.get() on every call.
    return proxyProvide(module, firstProvider.get(), secondProvider.get());
  }

  public static SellerServiceFactory create(
      ServiceModule2 module,
      Provider<SellerApi> firstProvider,
      Provider<SellerApi> secondProvider) {
    // Swapping the two providers here would still compile, since both are Provider<SellerApi>, but
    // it would reverse which SellerApi the module receives in each position.
    return new SellerServiceFactory(module, firstProvider, secondProvider);
  }

  /** Proxies {@link ServiceModule2#provideSellerService(SellerApi, SellerApi)}. */
  public static QrCodeApi proxyProvide(
      ServiceModule2 instance, SellerApi firstProvider, SellerApi secondProvider) {
    return Preconditions.checkNotNull(
        instance.provideSellerService(firstProvider, secondProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
