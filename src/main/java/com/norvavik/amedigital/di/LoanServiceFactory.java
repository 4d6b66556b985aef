/*
 * Builds a LoanApi by passing the Retrofit from retrofitProvider to ServiceModule.loanService.
 * Each get() resolves the Retrofit and calls the module again, while the static provideLoanService
 * serves callers that already hold both. LoanApi is the type that
 * ServiceModule2.provideLoanService wraps.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.LoanApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoanServiceFactory implements Factory<LoanApi> {
  private final ServiceModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public LoanServiceFactory(ServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoanApi get() {
    return provideLoanService(module, retrofitProvider.get());
  }

  public static LoanServiceFactory create(ServiceModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new LoanServiceFactory(module, retrofitProvider);
  }

  public static LoanApi provideLoanService(ServiceModule instance, retrofit2.Retrofit retrofit) {
    // A null from loanService raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.loanService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
