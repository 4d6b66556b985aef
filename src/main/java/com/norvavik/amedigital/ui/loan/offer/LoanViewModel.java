/*
 * Holds two LiveData streams for the offer screen, one for the simulated offers and one for the
 * loan request outcome. simulateLoan and requestLoan each publish a loading resource first, then
 * start a use case. Its callback (SimulateLoanCallback or RequestLoanCallback) posts the final
 * resource back through these getters. Both use cases are disposed when the ViewModel is cleared.
 */
package com.norvavik.amedigital.ui.loan.offer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.loan.usecase.SimulateLoanUseCase;
import com.norvavik.amedigital.loan.usecase.SubmitLoanUseCase;
import com.norvavik.amedigital.model.Loan;
import com.norvavik.amedigital.model.LoanOfferedApplication;
import com.norvavik.amedigital.model.LoanSimulate;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class LoanViewModel extends ViewModel {
    private final MutableLiveData<Resource<LoanOfferedApplication>> offeredApplication = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> requestResult = new MutableLiveData<>();
    private final SubmitLoanUseCase requestLoanUseCase;
    private final SimulateLoanUseCase simulateLoanUseCase;

    /**
     * The mutable stream is returned so that the callbacks in this package can set values on it.
     */
    public final MutableLiveData<Resource<LoanOfferedApplication>> getOfferedApplication() {
        return this.offeredApplication;
    }

    public final MutableLiveData<Resource<Boolean>> getRequestResult() {
        return this.requestResult;
    }

    /**
     * Both use cases are required; a null argument fails the Kotlin parameter check at once.
     */
    public LoanViewModel(SimulateLoanUseCase simulateLoanUseCase, SubmitLoanUseCase requestLoanUseCase) {
        Intrinsics.checkParameterIsNotNull(simulateLoanUseCase, "simulateLoanUseCase");
        Intrinsics.checkParameterIsNotNull(requestLoanUseCase, "requestLoanUseCase");
        this.simulateLoanUseCase = simulateLoanUseCase;
        this.requestLoanUseCase = requestLoanUseCase;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.simulateLoanUseCase.dispose();
        this.requestLoanUseCase.dispose();
    }

    public final void simulateLoan(LoanSimulate loanSimulate) {
        Intrinsics.checkParameterIsNotNull(loanSimulate, "loanSimulate");
        // setValue rather than postValue, so this must run on the main thread; the loading value
        // reaches observers before the use case starts.
        this.offeredApplication.setValue(Resource.ResourceFactory.loading());
        this.simulateLoanUseCase.execute(new SimulateLoanCallback(this), SimulateLoanUseCase.Params.Companion.of(loanSimulate));
    }

    public final void requestLoan(Loan loan) {
        Intrinsics.checkParameterIsNotNull(loan, "loan");
        this.offeredApplication.setValue(Resource.ResourceFactory.loading());
        this.requestLoanUseCase.execute(new RequestLoanCallback(this), SubmitLoanUseCase.Params.Companion.of(loan));
    }
}
