/*
 * Supplies a CustomAlertDialog through ProvidersModule.provideCustomAlertDialog; both get() and
 * the static proxyProvide reach the module the same way, and a null result makes checkNotNull
 * throw a NullPointerException carrying the message shown.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomAlertDialogFactory implements Factory<CustomAlertDialog> {
  private final ProvidersModule module;

  public CustomAlertDialogFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public CustomAlertDialog get() {
    // No instance is kept between calls, so each get() asks the module again and receives a newly
    // constructed dialog.
    return proxyProvide(module);
  }

  public static CustomAlertDialogFactory create(ProvidersModule module) {
    return new CustomAlertDialogFactory(module);
  }

  /** Proxies {@link ProvidersModule#provideCustomAlertDialog()}. */
  public static CustomAlertDialog proxyProvide(ProvidersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCustomAlertDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
