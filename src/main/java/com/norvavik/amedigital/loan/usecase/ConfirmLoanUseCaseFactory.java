/*
 * Dagger factory for ConfirmLoanUseCase: get() reads one value from each provider and constructs a
 * new use case, and create() is a static equivalent of the constructor.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfirmLoanUseCaseFactory implements Factory<ConfirmLoanUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public ConfirmLoanUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * Two get() calls give two distinct use case objects, because each call constructs a new one and
   * nothing is stored here.
   */
  @Override
  public ConfirmLoanUseCase get() {
    return new ConfirmLoanUseCase(
        postExecutionThread.get(), loanRepository.get());
  }

  public static ConfirmLoanUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new ConfirmLoanUseCaseFactory(postExecutionThread, loanRepository);
  }
}
