/*
 * Dagger factory for GetLoanAgreementUseCase: each get() takes a thread value and a repository
 * value from the providers and builds a new use case, and create() is the static form of the
 * constructor.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLoanAgreementUseCaseFactory implements Factory<GetLoanAgreementUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public GetLoanAgreementUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * Every call constructs a new use case, so callers that need one shared instance must keep it
   * themselves.
   */
  @Override
  public GetLoanAgreementUseCase get() {
    return new GetLoanAgreementUseCase(
        postExecutionThread.get(),
        loanRepository.get());
  }

  public static GetLoanAgreementUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new GetLoanAgreementUseCaseFactory(postExecutionThread, loanRepository);
  }
}
