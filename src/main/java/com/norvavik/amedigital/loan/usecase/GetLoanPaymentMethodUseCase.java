/*
 * Use case with no parameters that returns the repository's loan payment method Single directly,
 * with no mapping or error handling added.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.LoanPaymentMethod;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Single;

public final class GetLoanPaymentMethodUseCase extends UseCaseExecutor<LoanPaymentMethod, Void> {

  private final LoanRepository loanRepository;

  public GetLoanPaymentMethodUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * params plays no part in the result, so null is an acceptable argument, and repository errors
   * pass through as they are.
   */
  @Override
  public Single<LoanPaymentMethod> buildUseCaseObservable(Void params) {
    return loanRepository.getLoanPaymentMethod();
  }

}
