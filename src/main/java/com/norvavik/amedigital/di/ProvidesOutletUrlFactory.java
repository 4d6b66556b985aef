/*
 * Returns the String from AppModule.getOutletUrl as a Dagger Factory that needs nothing but the
 * module. Both get() and provideOutletUrl throw NullPointerException if the module yields null.
 */
package com.norvavik.amedigital.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesOutletUrlFactory implements Factory<String> {
  private final AppModule module;

  public ProvidesOutletUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Recomputed through the module on each call, not cached.
    return Preconditions.checkNotNull(
        module.getOutletUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesOutletUrlFactory create(AppModule module) {
    return new ProvidesOutletUrlFactory(module);
  }

  public static String provideOutletUrl(AppModule module) {
    return Preconditions.checkNotNull(
        module.getOutletUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
