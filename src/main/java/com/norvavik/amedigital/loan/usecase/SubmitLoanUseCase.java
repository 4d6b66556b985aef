/*
 * Wraps the Loan to submit in a Params value and forwards it to the repository's createLoan,
 * returning that Completable. Params compares and hashes by its single loan field, and
 * Companion.of builds one the same way the constructor does.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.model.Loan;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Completable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a loan through the repository. It completes or fails; no loan data comes back from this
 * call.
 */
public final class SubmitLoanUseCase extends UseCase<SubmitLoanUseCase.Params> {

  private final LoanRepository loanRepository;

  public SubmitLoanUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * A null Params throws immediately, while the Completable is being built, rather than reaching
   * the subscriber as an error.
   */
  @Override
  public Completable buildUseCaseObservable(Params params) {
    if (params == null) throw new IllegalArgumentException(getParamsNullMessage());

    return loanRepository.createLoan(params.getLoan());
  }

  public static final class Params {

    public static final Companion Companion = new Companion(null);
    private final Loan loan;

    public Params(Loan loan) {
      super();
      this.loan = loan;
    }

    public final Loan getLoan() {
      return this.loan;
    }

    /**
     * Two Params are equal when they are the same object or hold equal loans, and
     * Intrinsics.areEqual also counts two null loans as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params other = (Params) o;
          if (Intrinsics.areEqual(loan, other.loan)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null loan hashes to 0, which agrees with equals treating two null loans as equal.
      return loan != null ? loan.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(loan=" + loan + ")";
    }

    /**
     * The public constructor ignores its marker argument, so the static Companion built with null
     * is valid.
     */
    public static final class Companion {
      public final Params of(Loan loan) {
        return new Params(loan);
      }
      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
        this();
      }
    }
  }
}
