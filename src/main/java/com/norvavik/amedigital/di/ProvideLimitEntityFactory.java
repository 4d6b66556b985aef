/*
 * Supplies a TransportApi by taking a Retrofit client from the injected Provider and passing it to
 * ServiceModule.transportService; create and the constructor only store the two.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.TransportApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideLimitEntityFactory implements Factory<TransportApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideLimitEntityFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLimitEntityFactory create(
      ServiceModule module, Provider<Retrofit> provider) {
    return new ProvideLimitEntityFactory(module, provider);
  }

  /**
   * A null from transportService becomes a NullPointerException with the message below, so callers
   * never get null.
   */
  public static TransportApi provideLimitEntity(
      ServiceModule instance, Retrofit client) {
    return Preconditions.checkNotNull(instance.transportService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here, so every call fetches the client again and reruns transportService.
   */
  @Override
  public TransportApi get() {
    return provideLimitEntity(module, provider.get());
  }
}
