/*
 * Dagger factory that combines two repository-level UserApi services and an AuthApi into the
 * UserApi from the api package by calling ServiceModule2.provideUserService. Two types share the
 * simple name UserApi, so the inputs are written with their full package name. get() queries
 * cartProvider, wishlistProvider and couponProvider in that order, once each, and passes the
 * results in the same positions. Nothing is cached, and a null from the module fails with a
 * NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.repository.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWalletFactory implements Factory<UserApi> {
  private final ServiceModule2 module;

  private final Provider<com.norvavik.amedigital.repository.api.UserApi> cartProvider;

  private final Provider<com.norvavik.amedigital.repository.api.UserApi> wishlistProvider;

  private final Provider<AuthApi> couponProvider;

  /**
   * cartProvider and wishlistProvider have the same type, so only their position tells them apart;
   * swapping them at a call site still compiles but hands each service to the other's parameter.
   */
  public ProvideWalletFactory(ServiceModule2 module,
      Provider<com.norvavik.amedigital.repository.api.UserApi> cartProvider,
      Provider<com.norvavik.amedigital.repository.api.UserApi> wishlistProvider,
      Provider<AuthApi> couponProvider) {
    this.module = module;
    this.cartProvider = cartProvider;
    this.wishlistProvider = wishlistProvider;
    this.couponProvider = couponProvider;
  }

  public static ProvideWalletFactory create(ServiceModule2 module,
      Provider<com.norvavik.amedigital.repository.api.UserApi> cartProvider,
      Provider<com.norvavik.amedigital.repository.api.UserApi> wishlistProvider,
      Provider<AuthApi> couponProvider) {
    return new ProvideWalletFactory(module, cartProvider, wishlistProvider, couponProvider);
  }

  public static UserApi provideWallet(ServiceModule2 module,
      com.norvavik.amedigital.repository.api.UserApi cartService,
      com.norvavik.amedigital.repository.api.UserApi wishlistService, AuthApi authService) {
    return Preconditions.checkNotNull(module.provideUserService(cartService, wishlistService, authService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserApi get() {
    // Argument order has to match provideUserService: the cart service first, the wishlist service
    // second and the AuthApi last.
    return provideWallet(module, cartProvider.get(), wishlistProvider.get(), couponProvider.get());
  }
}
