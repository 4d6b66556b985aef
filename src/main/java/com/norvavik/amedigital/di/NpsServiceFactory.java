/*
 * Builds an NpsApi by passing the Retrofit from retrofitProvider to ServiceModule.npsService. Each
 * get() resolves the Retrofit and calls the module again, and the static provideNpsService serves
 * callers that already hold both. NpsApi is the type that ServiceModule2.provideNpsService wraps.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.NpsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NpsServiceFactory implements Factory<NpsApi> {
  private final ServiceModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public NpsServiceFactory(ServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NpsApi get() {
    return provideNpsService(module, retrofitProvider.get());
  }

  public static NpsServiceFactory create(ServiceModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new NpsServiceFactory(module, retrofitProvider);
  }

  public static NpsApi provideNpsService(ServiceModule instance, retrofit2.Retrofit retrofit) {
    // A null from npsService raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.npsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
