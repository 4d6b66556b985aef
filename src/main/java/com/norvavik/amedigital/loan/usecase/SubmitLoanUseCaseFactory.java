/*
 * Dagger factory for SubmitLoanUseCase: get() asks both providers for one value each and builds a
 * new use case, and create() is a static form of the constructor.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubmitLoanUseCaseFactory implements Factory<SubmitLoanUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public SubmitLoanUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * No instance is kept, so repeated calls return separate SubmitLoanUseCase objects.
   */
  @Override
  public SubmitLoanUseCase get() {
    return new SubmitLoanUseCase(
        postExecutionThread.get(), loanRepository.get());
  }

  public static SubmitLoanUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new SubmitLoanUseCaseFactory(postExecutionThread, loanRepository);
  }
}
