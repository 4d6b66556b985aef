/*
 * Confirms a loan by passing the request held in a Params wrapper to the repository and returning
 * the repository's Completable. Params is a value holder whose equality and hash code follow its
 * single request field. Its Companion offers create() as another way to build one.
 */
package com.norvavik.amedigital.loan.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.model.LoanConfirmationRequest;
import com.norvavik.amedigital.repository.LoanRepository;
import io.reactivex.Completable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmLoanUseCase extends UseCase<ConfirmLoanUseCase.Params> {

  private final LoanRepository loanRepository;

  public ConfirmLoanUseCase(PostExecutionThread postExecutionThread, LoanRepository loanRepository) {
    super(postExecutionThread);
    this.loanRepository = loanRepository;
  }

  /**
   * A null Params throws at once, while the Completable is being built, rather than reaching the
   * subscriber as an error through it.
   */
  @Override
  public Completable buildUseCaseCompletable(Params params) {
    if (params == null) throw new IllegalArgumentException(getParamsNullMessage());

    return loanRepository.confirmLoan(params.getLoanConfirmationRequest());
  }

  public static final class Params {

    public static final Companion Companion = new Companion(null);
    private final LoanConfirmationRequest loanConfirmationRequest;

    public Params(LoanConfirmationRequest loanConfirmationRequest) {
      super();
      this.loanConfirmationRequest = loanConfirmationRequest;
    }

    public final LoanConfirmationRequest getLoanConfirmationRequest() {
      return this.loanConfirmationRequest;
    }

    /**
     * Two Params are equal when they are the same object or both hold equal requests, and through
     * Intrinsics.areEqual two null requests also count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params other = (Params) o;
          if (Intrinsics.areEqual(loanConfirmationRequest, other.loanConfirmationRequest)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null request hashes to 0, which keeps hashCode consistent with equals treating two null
      // requests as equal.
      return loanConfirmationRequest != null ? loanConfirmationRequest.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(loanConfirmationRequest=" + loanConfirmationRequest + ")";
    }

    /**
     * Holds the static create() helper, which has the same effect as calling the Params
     * constructor; the public constructor ignores its marker argument, so passing null to it is
     * accepted.
     */
    public static final class Companion {
      public final Params create(LoanConfirmationRequest loanConfirmationRequest) {
        return new Params(loanConfirmationRequest);
      }
      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
        this();
      }
    }
  }
}
