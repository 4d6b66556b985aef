package com.norvavik.amedigital.di;

import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Supplies the Picasso that AppModule.providePicasso returns, built on the injected OkHttpClient.
 */
public final class ProvidesPicassoFactory implements Factory<Picasso> {
  private final AppModule module;
  private final Provider<OkHttpClient> provider;

  public ProvidesPicassoFactory(AppModule module, Provider<OkHttpClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Picasso get() {
    // The OkHttpClient provider is resolved on each call. A null Picasso from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePicasso(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesPicassoFactory create(AppModule module, Provider<OkHttpClient> provider) {
    return new ProvidesPicassoFactory(module, provider);
  }

  /**
   * Same null rule as get(), for callers that already hold a client.
   */
  public static Picasso providePicasso(AppModule module, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        module.providePicasso(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
