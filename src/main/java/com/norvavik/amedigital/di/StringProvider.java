/*
 * Supplies the String that AppModule.getBaseUrl returns. It has the same type as the
 * Provider<String> that RetrofitProvider takes for its base URL.
 */
package com.norvavik.amedigital.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {
  private final AppModule module;

  public StringProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringProvider create(AppModule module) {
    return new StringProvider(module);
  }

  public static String provideString(AppModule instance) {
    // A null base URL throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.getBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
