/*
 * Dagger factory for SimulateLoanUseCase: each get() reads one value from both providers and
 * builds a new use case, and create() is the static equivalent of the constructor.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SimulateLoanUseCaseFactory implements Factory<SimulateLoanUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public SimulateLoanUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * Every call constructs a separate use case, thread value first and repository value second, and
   * nothing is kept between calls.
   */
  @Override
  public SimulateLoanUseCase get() {
    return new SimulateLoanUseCase(
        postExecutionThread.get(), loanRepository.get());
  }

  public static SimulateLoanUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new SimulateLoanUseCaseFactory(postExecutionThread, loanRepository);
  }
}
