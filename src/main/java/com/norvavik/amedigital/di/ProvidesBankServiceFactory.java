/*
 * Produces a BankAccountApi by passing a Retrofit into ServiceModule.bankService. create() wires
 * the module and a Retrofit provider for use in the graph, while provideBankService serves callers
 * that already hold a Retrofit. A null from the module throws NullPointerException rather than
 * reaching an injection site.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.BankAccountApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesBankServiceFactory implements Factory<BankAccountApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> provider;

  public ProvidesBankServiceFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BankAccountApi get() {
    // The Retrofit is fetched before the module call, so a failing provider stops get() before
    // bankService runs.
    return Preconditions.checkNotNull(
        module.bankService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesBankServiceFactory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesBankServiceFactory(module, provider);
  }

  public static BankAccountApi provideBankService(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.bankService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
