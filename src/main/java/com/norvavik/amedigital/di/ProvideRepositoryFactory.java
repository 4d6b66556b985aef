/*
 * Dagger factory that builds a TransactionRulesApi from a RulesApi: get() asks the provider for a
 * RulesApi and passes it to ServiceModule2.provideTaxRulesService. The static provideRepository
 * runs that step for a caller already holding a RulesApi, nothing is cached, and a null from the
 * module throws a NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.repository.api.RulesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<TransactionRulesApi> {
  private final ServiceModule2 module;

  private final Provider<RulesApi> provider;

  public ProvideRepositoryFactory(ServiceModule2 module, Provider<RulesApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideRepositoryFactory create(ServiceModule2 module,
      Provider<RulesApi> provider) {
    return new ProvideRepositoryFactory(module, provider);
  }

  public static TransactionRulesApi provideRepository(ServiceModule2 module, RulesApi rulesService) {
    return Preconditions.checkNotNull(module.provideTaxRulesService(rulesService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransactionRulesApi get() {
    return provideRepository(module, provider.get());
  }
}
