/*
 * Supplies a BlackFridayAlert by delegating to ProvidersModule.provideBlackFridayAlert; get() and
 * the static proxyProvide share one path, and a null from the module makes checkNotNull throw a
 * NullPointerException with the message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.dialog.BlackFridayAlert;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackFridayAlertFactory implements Factory<BlackFridayAlert> {
  private final ProvidersModule module;

  public BlackFridayAlertFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public BlackFridayAlert get() {
    // Nothing is cached here, so each call returns whatever the module builds, which is a new
    // alert on every call.
    return proxyProvide(module);
  }

  public static BlackFridayAlertFactory create(ProvidersModule module) {
    return new BlackFridayAlertFactory(module);
  }

  /** Proxies {@link ProvidersModule#provideBlackFridayAlert()}. */
  public static BlackFridayAlert proxyProvide(ProvidersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBlackFridayAlert(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
