/*
 * Use case with no parameters that hands back the repository's getLoanOffered Single as it is,
 * with nothing mapped or caught.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.LoanOffered;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Single;

public final class GetLoanOfferedUseCase extends UseCaseExecutor<LoanOffered, Void> {

  private final LoanRepository loanRepository;

  public GetLoanOfferedUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * The Void argument is ignored, so passing null is fine, and errors from the repository reach
   * the subscriber unchanged.
   */
  @Override
  public Single<LoanOffered> buildUseCaseObservable(Void params) {
    return loanRepository.getLoanOffered();
  }

}
