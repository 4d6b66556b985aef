/*
 * Dagger factory for a String that calls AppModule.getPlusBaseUrl, not getBaseUrl, on every get().
 * It caches nothing, so each call reads Remote Config again, and a null result fails
 * Preconditions.checkNotNull with a NullPointerException.
 */
package com.norvavik.amedigital.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public ProvideBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideBaseUrlFactory create(AppModule module) {
    return new ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(AppModule module) {
    return Preconditions.checkNotNull(module.getPlusBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }
}
