/*
 * Runs a loan simulation by passing the LoanSimulate held in a Params wrapper to the repository
 * and returning the resulting LoanOfferedApplication Single. Params is a value holder that
 * compares and hashes by its one field. Its Companion offers of() as another way to build a
 * Params.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.LoanOfferedApplication;
import com.norvavik.amedigital.model.LoanSimulate;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimulateLoanUseCase extends UseCaseExecutor<LoanOfferedApplication, SimulateLoanUseCase.Params> {

  private final LoanRepository loanRepository;

  public SimulateLoanUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * A null Params throws immediately, while the Single is being built, rather than arriving as an
   * error through the Single.
   */
  @Override
  public Single<LoanOfferedApplication> buildUseCaseObservable(Params params) {
    if (params == null) throw new IllegalArgumentException(getParamsNullMessage());

    return loanRepository.simulateLoan(params.getLoanSimulate());
  }

  public static final class Params {

    public static final Companion Companion = new Companion(null);
    private final LoanSimulate loanSimulate;

    public Params(LoanSimulate loanSimulate) {
      super();
      this.loanSimulate = loanSimulate;
    }

    public final LoanSimulate getLoanSimulate() {
      return this.loanSimulate;
    }

    /**
     * Equal when the same object or when both hold equal LoanSimulate values; Intrinsics.areEqual
     * also treats two null values as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params other = (Params) o;
          if (Intrinsics.areEqual(loanSimulate, other.loanSimulate)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null LoanSimulate hashes to 0, matching the rule in equals that two null values are
      // equal.
      return loanSimulate != null ? loanSimulate.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(loanSimulate=" + loanSimulate + ")";
    }

    /**
     * of() has the same effect as calling the Params constructor, and the public constructor
     * ignores its marker, so it accepts null.
     */
    public static final class Companion {
      public final Params of(LoanSimulate loanSimulate) {
        return new Params(loanSimulate);
      }
      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
        this();
      }
    }
  }
}
