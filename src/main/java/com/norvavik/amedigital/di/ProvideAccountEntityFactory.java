/*
 * Supplies a StoresApi by taking a Retrofit client from the injected Provider and passing it to
 * ServiceModule.storeService; create and the constructor only store the module and provider.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.StoresApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAccountEntityFactory implements Factory<StoresApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideAccountEntityFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideAccountEntityFactory create(
      ServiceModule module, Provider<Retrofit> provider) {
    return new ProvideAccountEntityFactory(module, provider);
  }

  /**
   * A null from storeService becomes a NullPointerException with the message below, so callers
   * never get null.
   */
  public static StoresApi provideAccountEntity(
      ServiceModule instance, Retrofit client) {
    return Preconditions.checkNotNull(instance.storeService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here, so every call fetches the Retrofit client again and reruns
   * storeService.
   */
  @Override
  public StoresApi get() {
    return provideAccountEntity(module, provider.get());
  }
}
