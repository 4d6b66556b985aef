/*
 * Supplies an OkHttpClient by calling AppModule.provideLoggingHttpClient on each get(). This class
 * caches nothing, so every call returns whatever that module method yields at that moment.
 */
package com.norvavik.amedigital.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class LoggingHttpClientProvider implements Factory<OkHttpClient> {
  private final AppModule module;

  public LoggingHttpClientProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideDependency(module);
  }

  public static LoggingHttpClientProvider create(AppModule module) {
    return new LoggingHttpClientProvider(module);
  }

  public static OkHttpClient provideDependency(AppModule instance) {
    // A null from the module throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.provideLoggingHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
