/*
 * Produces a BalanceTransactionApi from a WalletApi. get() resolves a WalletApi from its provider
 * and passes it to ServiceModule2.provideWalletService, whose result it returns.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.BalanceTransactionApi;
import com.norvavik.amedigital.repository.api.WalletApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletBridgeProvider implements Factory<BalanceTransactionApi> {
  private final ServiceModule2 bridgeModule;

  private final Provider<WalletApi> walletProvider;

  public WalletBridgeProvider(ServiceModule2 bridgeModule, Provider<WalletApi> walletProvider) {
    this.bridgeModule = bridgeModule;
    this.walletProvider = walletProvider;
  }

  @Override
  public BalanceTransactionApi get() {
    // The WalletApi is fetched on every get(), so each call passes provideWalletService whatever
    // that provider yields at that moment.
    return provideBridge(bridgeModule, walletProvider.get());
  }

  public static WalletBridgeProvider create(ServiceModule2 bridgeModule, Provider<WalletApi> walletProvider) {
    return new WalletBridgeProvider(bridgeModule, walletProvider);
  }

  public static BalanceTransactionApi provideBridge(ServiceModule2 instance, WalletApi wallet) {
    // A null from provideWalletService throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWalletService(wallet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
