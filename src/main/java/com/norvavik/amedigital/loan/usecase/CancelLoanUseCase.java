/*
 * Use case with no parameters that returns the repository's requestLoanReview Completable
 * unchanged, with no extra mapping or error handling.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Completable;

public final class CancelLoanUseCase extends UseCase<Void> {

  private final LoanRepository loanRepository;

  public CancelLoanUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * The Void argument is never read, so callers may pass null.
   */
  @Override
  public Completable buildUseCaseCompletable(Void params) {
    return loanRepository.requestLoanReview();
  }

}
