/*
 * Supplies the String from AppModule.getShopUrl to Dagger and has no dependencies besides the
 * module. A null from the module throws NullPointerException on both get() and provideShopUrl.
 */
package com.norvavik.amedigital.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesShopUrlFactory implements Factory<String> {
  private final AppModule module;

  public ProvidesShopUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Asks the module each time; no value is held here.
    return Preconditions.checkNotNull(
        module.getShopUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesShopUrlFactory create(AppModule module) {
    return new ProvidesShopUrlFactory(module);
  }

  public static String provideShopUrl(AppModule module) {
    return Preconditions.checkNotNull(
        module.getShopUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
