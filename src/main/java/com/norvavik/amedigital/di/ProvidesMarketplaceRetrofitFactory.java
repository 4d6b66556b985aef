/*
 * Builds a Retrofit through AppModule.createMarketplaceRetrofit from a String, an OkHttpClient and
 * a Gson, each taken from its own provider. create() only captures the four collaborators; the
 * work happens in get(), or in provideMarketplaceRetrofit when the caller already has the three
 * values. A null Retrofit from the module throws NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvidesMarketplaceRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;
  /**
   * Supplies the String passed as the first argument of createMarketplaceRetrofit.
   */
  private final Provider<String> nameProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public ProvidesMarketplaceRetrofitFactory(
      AppModule module,
      Provider<String> nameProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the String, client and Gson providers are
    // queried in that order, and a throw from one skips the rest.
    return Preconditions.checkNotNull(
        module.createMarketplaceRetrofit(nameProvider.get(), okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesMarketplaceRetrofitFactory create(
      AppModule module,
      Provider<String> nameProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ProvidesMarketplaceRetrofitFactory(module, nameProvider, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideMarketplaceRetrofit(
      AppModule module, String name, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        module.createMarketplaceRetrofit(name, okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
