/*
 * Dagger factory for GetLoanOfferedUseCase: get() asks each provider for a value and constructs a
 * new use case from the pair, and create() is the static form of the constructor.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLoanOfferedUseCaseFactory implements Factory<GetLoanOfferedUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public GetLoanOfferedUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * Since nothing is cached, each call produces a separate GetLoanOfferedUseCase instance.
   */
  @Override
  public GetLoanOfferedUseCase get() {
    return new GetLoanOfferedUseCase(
        postExecutionThread.get(),
        loanRepository.get());
  }

  public static GetLoanOfferedUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new GetLoanOfferedUseCaseFactory(postExecutionThread, loanRepository);
  }
}
