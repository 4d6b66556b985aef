/*
 * Supplies an OkHttpClient from AppModule.provideBasicHttpClient, which takes no dependencies, so
 * the factory needs only the module. Both get() and the static provideBasicHttpClient turn a null
 * client into a NullPointerException.
 */
package com.norvavik.amedigital.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ProvidesBasicHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public ProvidesBasicHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Calls the module every time; nothing here keeps the client between calls.
    return Preconditions.checkNotNull(
        module.provideBasicHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesBasicHttpClientFactory create(AppModule module) {
    return new ProvidesBasicHttpClientFactory(module);
  }

  public static OkHttpClient provideBasicHttpClient(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideBasicHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
