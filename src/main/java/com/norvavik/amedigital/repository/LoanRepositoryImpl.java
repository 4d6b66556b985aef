/*
 * Exposes the loan service through the LoanRepository interface and forwards most calls unchanged.
 * The loan-offers call and the simulation call add a recovery step: when the service's Single
 * fails, onErrorResumeNext hands the error to a mapper instance that supplies the replacement
 * Single. Callers of those two calls therefore see what the mapper produces, not the raw failure.
 * Methods returning Completable report only success or failure.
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
import com.norvavik.amedigital.repository.api.LoanApi;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import java.util.List;

public final class LoanRepositoryImpl implements LoanRepository {
    /**
     * Every method delegates to this service, and it is assigned only in the constructor.
     */
    private LoanApi loanService;

    @Override
    public Single<LoanOffered> getLoanOffered() {
        // A failed offers request goes through LoanOfferedErrorMapper, which decides which Single
        // replaces it. Successful values pass through untouched.
        Single<LoanOffered> result = this.loanService.getLoanOffers().onErrorResumeNext(LoanOfferedErrorMapper.INSTANCE);
        // Throws at once if the composed Single is null; the string is only the message label.
        Intrinsics.checkExpressionValueIsNotNull(result, "loanService.getLoan()\n  …      }\n                }");
        return result;
    }

    @Override
    public Single<ResponseBody> getLoanTerms() {
        return this.loanService.getLoanContract();
    }

    @Override
    public Completable requestLoanReview() {
        return this.loanService.getLoanCode();
    }

    @Override
    public Single<LoanAvailableValue> getAvailableLoanValue() {
        return this.loanService.getAvailableValue();
    }

    @Override
    public Single<LoanPaymentMethod> getLoanPaymentMethod() {
        return this.loanService.getPaymentMethod();
    }

    @Override
    public Single<List<Occupation>> getLoanOccupations() {
        return this.loanService.getOccupations();
    }

    @Override
    public Single<LoanOfferedApplication> simulateLoan(LoanSimulate loanSimulate) {
        Intrinsics.checkParameterIsNotNull(loanSimulate, "loanSimulate");
        // Same recovery pattern as the offers call, but with the mapper for simulation results.
        // loanSimulate is checked first, so a null never reaches the service.
        Single<LoanOfferedApplication> result = this.loanService.simulateLoan(loanSimulate).onErrorResumeNext(LoanOfferedApplicationErrorMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "loanService.simulateLoan…      }\n                }");
        return result;
    }

    @Override
    public Completable createLoan(Loan loan) {
        Intrinsics.checkParameterIsNotNull(loan, "loan");
        // No body comes back, so callers learn only whether the request succeeded or failed.
        return this.loanService.requestLoan(loan);
    }

    @Override
    public Completable confirmLoan(LoanConfirmationRequest loanConfirmationRequest) {
        Intrinsics.checkParameterIsNotNull(loanConfirmationRequest, "loanConfirmationRequest");
        return this.loanService.confirmLoan(loanConfirmationRequest);
    }

    public LoanRepositoryImpl(LoanApi loanService) {
        Intrinsics.checkParameterIsNotNull(loanService, "loanService");
        this.loanService = loanService;
    }
}
