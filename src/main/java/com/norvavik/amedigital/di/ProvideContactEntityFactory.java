/*
 * Supplies a CardTokenApi by taking a Retrofit client from the injected Provider and passing it to
 * ServiceModule.vaultService; create and the constructor only store the module and provider.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.CardTokenApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideContactEntityFactory implements Factory<CardTokenApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideContactEntityFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideContactEntityFactory create(
      ServiceModule module, Provider<Retrofit> provider) {
    return new ProvideContactEntityFactory(module, provider);
  }

  /**
   * A null from vaultService becomes a NullPointerException with the message below, so callers
   * never get null.
   */
  public static CardTokenApi provideContactEntity(
      ServiceModule instance, Retrofit client) {
    return Preconditions.checkNotNull(instance.vaultService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here, so every call fetches the client again and reruns vaultService.
   */
  @Override
  public CardTokenApi get() {
    return provideContactEntity(module, provider.get());
  }
}
