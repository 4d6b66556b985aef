/*
 * Use case with no parameters that returns the repository's available loan value Single unchanged,
 * adding no mapping or error handling of its own.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.LoanAvailableValue;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Single;

public final class GetLoanAvailableValueUseCase extends UseCaseExecutor<LoanAvailableValue, Void> {

  private final LoanRepository loanRepository;

  public GetLoanAvailableValueUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * params is never read, so null is accepted here, and any error from the repository passes
   * straight through.
   */
  @Override
  public Single<LoanAvailableValue> buildUseCaseObservable(Void params) {
    return loanRepository.getAvailableLoanValue();
  }

}
