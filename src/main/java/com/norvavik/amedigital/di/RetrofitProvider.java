/*
 * Builds the Retrofit instance from three inputs resolved on demand: a base URL string, an
 * OkHttpClient and a Gson. It hands them to AppModule.createDefaultRetrofit and returns the
 * result.
 */
package com.norvavik.amedigital.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  /**
   * This is resolved on each get(), so the URL used is whatever this provider yields at that
   * moment.
   */
  private final Provider<String> baseUrl;

  private final Provider<OkHttpClient> client;

  private final Provider<Gson> gson;

  public RetrofitProvider(
      AppModule module,
      Provider<String> baseUrl,
      Provider<OkHttpClient> client,
      Provider<Gson> gson) {
    this.module = module;
    this.baseUrl = baseUrl;
    this.client = client;
    this.gson = gson;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the providers run in this order: baseUrl,
    // then client, then gson, all before the module call.
    return provideRetrofit(module, baseUrl.get(), client.get(), gson.get());
  }

  public static RetrofitProvider create(
      AppModule module,
      Provider<String> baseUrl,
      Provider<OkHttpClient> client,
      Provider<Gson> gson) {
    return new RetrofitProvider(module, baseUrl, client, gson);
  }

  public static Retrofit provideRetrofit(
      AppModule instance,
      String baseUrl,
      OkHttpClient client,
      Gson gson) {
    // A null Retrofit from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createDefaultRetrofit(baseUrl, client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
