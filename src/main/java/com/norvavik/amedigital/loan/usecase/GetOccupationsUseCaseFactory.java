/*
 * Dagger factory for GetOccupationsUseCase: get() fetches one value from each provider and
 * constructs a new use case, and create() is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.LoanRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetOccupationsUseCaseFactory implements Factory<GetOccupationsUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<LoanRepository> loanRepository;

  public GetOccupationsUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    this.postExecutionThread = postExecutionThread;
    this.loanRepository = loanRepository;
  }

  /**
   * Each call builds a separate use case, with the arguments passed in constructor order.
   */
  @Override
  public GetOccupationsUseCase get() {
    return new GetOccupationsUseCase(
        postExecutionThread.get(),
        loanRepository.get());
  }

  public static GetOccupationsUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<LoanRepository> loanRepository) {
    return new GetOccupationsUseCaseFactory(postExecutionThread, loanRepository);
  }
}
