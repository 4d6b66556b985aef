/*
 * Supplies a LoanRepository by taking a LoanApi from the injected Provider and passing it to
 * ServiceModule2.provideLoanService; create and the constructor only store the module and
 * provider, and all work happens in get.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.LoanRepository;
import com.norvavik.amedigital.repository.api.LoanApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePaymentConfigFactory implements Factory<LoanRepository> {
  private final ServiceModule2 module;

  private final Provider<LoanApi> provider;

  public ProvidePaymentConfigFactory(
      ServiceModule2 module, Provider<LoanApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidePaymentConfigFactory create(
      ServiceModule2 module, Provider<LoanApi> provider) {
    return new ProvidePaymentConfigFactory(module, provider);
  }

  /**
   * A null from provideLoanService becomes a NullPointerException with the message below, so
   * callers never get null.
   */
  public static LoanRepository providePaymentConfig(
      ServiceModule2 instance, LoanApi service) {
    return Preconditions.checkNotNull(instance.provideLoanService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so every call fetches a LoanApi again and reruns provideLoanService.
   */
  @Override
  public LoanRepository get() {
    return providePaymentConfig(module, provider.get());
  }
}
