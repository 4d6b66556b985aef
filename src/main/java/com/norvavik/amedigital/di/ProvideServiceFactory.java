/*
 * Dagger factory that supplies an NpsScoreDialog by calling ProvidersModule.provideNpsScoreDialog
 * on every get(). It keeps no instance, so whether callers share one dialog depends on the module,
 * and a null result fails Preconditions.checkNotNull with a NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.dialog.NpsScoreDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<NpsScoreDialog> {
  private final ProvidersModule module;

  public ProvideServiceFactory(ProvidersModule module) {
    this.module = module;
  }

  public static ProvideServiceFactory create(ProvidersModule module) {
    return new ProvideServiceFactory(module);
  }

  public static NpsScoreDialog provideService(ProvidersModule module) {
    return Preconditions.checkNotNull(module.provideNpsScoreDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NpsScoreDialog get() {
    return provideService(module);
  }
}
