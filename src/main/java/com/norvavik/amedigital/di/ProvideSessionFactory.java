/*
 * Dagger factory that supplies a BalanceVisibilityStore by calling
 * ServiceModule2.provideServiceHolder on every get(). It takes no other dependency and keeps no
 * instance, so sharing depends on the module, and a null result fails Preconditions.checkNotNull
 * with a NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.BalanceVisibilityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionFactory implements Factory<BalanceVisibilityStore> {
  private final ServiceModule2 module;

  public ProvideSessionFactory(ServiceModule2 module) {
    this.module = module;
  }

  public static ProvideSessionFactory create(ServiceModule2 module) {
    return new ProvideSessionFactory(module);
  }

  public static BalanceVisibilityStore provideSession(ServiceModule2 module) {
    return Preconditions.checkNotNull(module.provideServiceHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BalanceVisibilityStore get() {
    return provideSession(module);
  }
}
