/*
 * Creates a Retrofit via AppModule.createOutletRetrofit from a String, an OkHttpClient and a Gson.
 * get() pulls each value from its provider on every call and keeps none of them, while
 * provideOutletRetrofit serves callers that already hold the three values. It mirrors
 * ProvidesMarketplaceRetrofitFactory and ProvidesPlusRetrofitFactory except for the module method
 * it calls.
 */
package com.norvavik.amedigital.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvidesOutletRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;
  /**
   * Supplies the String given as the first argument of createOutletRetrofit.
   */
  private final Provider<String> nameProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public ProvidesOutletRetrofitFactory(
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
    // Arguments are evaluated left to right, so the String, client and Gson providers are queried
    // in that order, and a null Retrofit then throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createOutletRetrofit(nameProvider.get(), okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesOutletRetrofitFactory create(
      AppModule module,
      Provider<String> nameProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ProvidesOutletRetrofitFactory(module, nameProvider, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideOutletRetrofit(
      AppModule module, String name, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        module.createOutletRetrofit(name, okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
