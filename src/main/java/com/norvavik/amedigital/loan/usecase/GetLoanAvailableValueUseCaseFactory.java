package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLoanAvailableValueUseCaseFactory implements Factory<GetLoanAvailableValueUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public GetLoanAvailableValueUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * A new use case object results from every call; the thread value goes first and the repository
   * value second, as the constructor expects.
   */
  @Override
  public GetLoanAvailableValueUseCase get() {
    return new GetLoanAvailableValueUseCase(
        postExecutionThread.get(),
        loanRepository.get());
  }

  public static GetLoanAvailableValueUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new GetLoanAvailableValueUseCaseFactory(postExecutionThread, loanRepository);
  }
}
