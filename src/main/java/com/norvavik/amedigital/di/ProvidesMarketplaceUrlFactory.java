/*
 * Supplies the String returned by AppModule.getMarketplaceUrl and has no other dependencies, so
 * create() needs only the module. A null from the module throws NullPointerException instead of
 * being injected.
 */
package com.norvavik.amedigital.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesMarketplaceUrlFactory implements Factory<String> {
  private final AppModule module;

  public ProvidesMarketplaceUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module is asked again on every call; this class stores no copy.
    return Preconditions.checkNotNull(
        module.getMarketplaceUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesMarketplaceUrlFactory create(AppModule module) {
    return new ProvidesMarketplaceUrlFactory(module);
  }

  public static String provideMarketplaceUrl(AppModule module) {
    return Preconditions.checkNotNull(
        module.getMarketplaceUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
