/*
 * Fetches the loan terms from the repository and converts the response body into its full text,
 * which is emitted as a Single String.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Single;

public final class GetLoanAgreementUseCase extends UseCaseExecutor<String, Void> {

  private final LoanRepository loanRepository;

  public GetLoanAgreementUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * If reading the body throws an IOException, flatMap reports it as an error of the returned
   * Single.
   */
  @Override
  public Single<String> buildUseCaseObservable(Void params) {
    return loanRepository.getLoanTerms().flatMap(ResponseBodyToString.INSTANCE);
  }

}
