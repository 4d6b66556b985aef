/*
 * Yields a CashInApi built by ServiceModule.cashInService from a Retrofit. get() resolves the
 * Retrofit provider first and then calls the module, so provider failures surface before
 * cashInService runs. Null results are turned into NullPointerException.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.CashInApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesCashInServiceFactory implements Factory<CashInApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> provider;

  public ProvidesCashInServiceFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CashInApi get() {
    return Preconditions.checkNotNull(
        module.cashInService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesCashInServiceFactory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesCashInServiceFactory(module, provider);
  }

  /**
   * Applies the same null check as get(), for callers that already hold both the module and a
   * Retrofit.
   */
  public static CashInApi provideCashInService(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.cashInService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
