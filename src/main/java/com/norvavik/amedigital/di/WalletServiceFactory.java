/*
 * Supplies a WalletApi to Dagger. get() takes a Retrofit from the provider and passes it to the
 * module's walletService method through the static proxyProvide, which null-checks the result.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.WalletApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletServiceFactory implements Factory<WalletApi> {
  private final ServiceModule module;
  private final Provider<retrofit2.Retrofit> provider;

  public WalletServiceFactory(ServiceModule module, Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WalletApi get() {
    // Each call resolves Retrofit again and calls walletService again; no WalletApi is kept
    // between calls.
    return proxyProvide(module, provider.get());
  }

  public static WalletServiceFactory create(ServiceModule module, Provider<retrofit2.Retrofit> provider) {
    return new WalletServiceFactory(module, provider);
  }

  /** Proxies {@link ServiceModule#walletService(retrofit2.Retrofit)}. */
  public static WalletApi proxyProvide(ServiceModule instance, retrofit2.Retrofit provider) {
    // Throws NullPointerException with this message rather than returning a null WalletApi.
    return Preconditions.checkNotNull(
        instance.walletService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
