/*
 * Use case with no parameters that returns the repository's occupation list Single unchanged, so
 * the list arrives exactly as the repository emits it.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Occupation;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Single;

import java.util.List;

public final class GetOccupationsUseCase extends UseCaseExecutor<List<Occupation>, Void> {

  private final LoanRepository loanRepository;

  public GetOccupationsUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * The Void argument goes unused, so callers may pass null, and any repository error reaches the
   * subscriber directly.
   */
  @Override
  public Single<List<Occupation>> buildUseCaseObservable(Void params) {
    return loanRepository.getLoanOccupations();
  }

}
