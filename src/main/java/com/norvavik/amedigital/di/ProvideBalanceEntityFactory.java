/*
 * Supplies a RulesApi by taking a Retrofit client from the injected Provider and passing it to
 * ServiceModule.taxRulesService; create and the constructor only store the two.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.RulesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideBalanceEntityFactory implements Factory<RulesApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideBalanceEntityFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideBalanceEntityFactory create(
      ServiceModule module, Provider<Retrofit> provider) {
    return new ProvideBalanceEntityFactory(module, provider);
  }

  /**
   * A null from taxRulesService becomes a NullPointerException with the message below, so callers
   * never get null.
   */
  public static RulesApi provideBalanceEntity(
      ServiceModule instance, Retrofit client) {
    return Preconditions.checkNotNull(instance.taxRulesService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here, so every call fetches the client again and reruns taxRulesService.
   */
  @Override
  public RulesApi get() {
    return provideBalanceEntity(module, provider.get());
  }
}
