/*
 * Dagger factory for GetLoanPaymentMethodUseCase: each get() collects one value from the thread
 * provider and one from the repository provider and builds a new use case, and create() is a
 * static equivalent.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLoanPaymentMethodUseCaseFactory implements Factory<GetLoanPaymentMethodUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public GetLoanPaymentMethodUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * A distinct use case comes back from every call, since the factory stores no instance of its
   * own between calls.
   */
  @Override
  public GetLoanPaymentMethodUseCase get() {
    return new GetLoanPaymentMethodUseCase(
        postExecutionThread.get(),
        loanRepository.get());
  }

  public static GetLoanPaymentMethodUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new GetLoanPaymentMethodUseCaseFactory(postExecutionThread, loanRepository);
  }
}
