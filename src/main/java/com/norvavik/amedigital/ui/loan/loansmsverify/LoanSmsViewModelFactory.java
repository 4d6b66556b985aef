package com.norvavik.amedigital.ui.loan.loansmsverify;

import com.norvavik.amedigital.domain.usecase.loan.ResendLoanCodeUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new view model on each get(), taking the use case from the provider, so its lifetime
 * follows the provider's scope.
 */
public final class LoanSmsViewModelFactory implements Factory<LoanSmsViewModel> {
  private final Provider<ResendLoanCodeUseCase> useCaseProvider;

  @Override
  public LoanSmsViewModel get() {
    return new LoanSmsViewModel(this.useCaseProvider.get());
  }

  public LoanSmsViewModelFactory(Provider<ResendLoanCodeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static LoanSmsViewModelFactory create(Provider<ResendLoanCodeUseCase> useCaseProvider) {
    return new LoanSmsViewModelFactory(useCaseProvider);
  }
}
