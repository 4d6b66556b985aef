/*
 * Dagger factory that builds a new LoanSmsViewModel on every get call, taking a CancelLoanUseCase
 * from the Provider each time; create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import com.norvavik.amedigital.loan.usecase.CancelLoanUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoanSmsViewModelFactory implements Factory<LoanSmsViewModel> {
  private final Provider<CancelLoanUseCase> useCaseProvider;

  @Override
  public LoanSmsViewModel get() {
    return new LoanSmsViewModel(this.useCaseProvider.get());
  }

  public LoanSmsViewModelFactory(Provider<CancelLoanUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static LoanSmsViewModelFactory create(Provider<CancelLoanUseCase> useCaseProvider) {
    return new LoanSmsViewModelFactory(useCaseProvider);
  }
}
