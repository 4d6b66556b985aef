/*
 * Declares the loan operations: creating and confirming a loan, requesting a review, simulating,
 * and reading the available value, occupations, the current offer, the payment method and the
 * terms. Each call returns an RxJava Single or Completable.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.Loan;
import com.norvavik.amedigital.model.LoanAvailableValue;
import com.norvavik.amedigital.model.LoanConfirmationRequest;
import com.norvavik.amedigital.model.LoanOffered;
import com.norvavik.amedigital.model.LoanOfferedApplication;
import com.norvavik.amedigital.model.LoanPaymentMethod;
import com.norvavik.amedigital.model.LoanSimulate;
import com.norvavik.amedigital.model.Occupation;
import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.ResponseBody;

import java.util.List;

/**
 * Contract for loan calls. createLoan, confirmLoan and requestLoanReview are Completable.
 */
public abstract interface LoanRepository
{
  public abstract Completable createLoan(Loan loan);
  
  public abstract Completable confirmLoan(LoanConfirmationRequest loanConfirmationRequest);
  
  public abstract Single<LoanAvailableValue> getAvailableLoanValue();
  
  public abstract Single<List<Occupation>> getLoanOccupations();
  
  public abstract Single<LoanOffered> getLoanOffered();
  
  public abstract Single<LoanPaymentMethod> getLoanPaymentMethod();
  
  /**
   * Terms come back as a raw okhttp ResponseBody rather than a model, so the caller reads the body
   * and closes it.
   */
  public abstract Single<ResponseBody> getLoanTerms();
  
  public abstract Completable requestLoanReview();
  
  /**
   * The simulation input goes in as LoanSimulate and the resulting offer application comes back as
   * LoanOfferedApplication.
   */
  public abstract Single<LoanOfferedApplication> simulateLoan(LoanSimulate loanSimulate);
}
