/*
 * Dagger factory for CancelLoanUseCase: each get() asks both providers for a value and builds a
 * new use case from them, and create() only wraps the constructor.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelLoanUseCaseFactory implements Factory<CancelLoanUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public CancelLoanUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * Nothing is cached, so each call yields a distinct CancelLoanUseCase, with arguments in
   * constructor order, thread before repository.
   */
  @Override
  public CancelLoanUseCase get() {
    return new CancelLoanUseCase(
        postExecutionThread.get(), loanRepository.get());
  }

  public static CancelLoanUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new CancelLoanUseCaseFactory(postExecutionThread, loanRepository);
  }
}
