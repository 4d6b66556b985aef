/*
 * Dagger factory that builds a new LoanViewModel on each get call from the two use case providers.
 */
package com.norvavik.amedigital.ui.loan.offer;

import com.norvavik.amedigital.loan.usecase.SimulateLoanUseCase;
import com.norvavik.amedigital.loan.usecase.SubmitLoanUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoanViewModelFactory implements Factory<LoanViewModel> {
    private final Provider<SubmitLoanUseCase> requestLoanUseCaseProvider;
    private final Provider<SimulateLoanUseCase> simulateLoanUseCaseProvider;

    /**
     * The constructor takes the simulate provider first, while the fields are declared in the
     * reverse order; callers must pass the arguments in parameter order.
     */
    public LoanViewModelFactory(Provider<SimulateLoanUseCase> simulateLoanUseCaseProvider, Provider<SubmitLoanUseCase> requestLoanUseCaseProvider) {
        this.simulateLoanUseCaseProvider = simulateLoanUseCaseProvider;
        this.requestLoanUseCaseProvider = requestLoanUseCaseProvider;
    }

    @Override
    public LoanViewModel get() {
        // Each call draws use cases from the providers, subject to their scopes.
        return new LoanViewModel(this.simulateLoanUseCaseProvider.get(), this.requestLoanUseCaseProvider.get());
    }

    public static LoanViewModelFactory create(Provider<SimulateLoanUseCase> simulateLoanUseCaseProvider, Provider<SubmitLoanUseCase> requestLoanUseCaseProvider) {
        return new LoanViewModelFactory(simulateLoanUseCaseProvider, requestLoanUseCaseProvider);
    }
}
