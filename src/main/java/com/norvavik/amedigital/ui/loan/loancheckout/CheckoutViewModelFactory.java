/*
 * Builds CheckoutViewModel instances for Dagger. It keeps one javax.inject Provider per use case,
 * and on every get call asks each provider for an instance and passes the five results to the view
 * model constructor. The static create method is a plain shortcut to the constructor. Whether the
 * use case instances are shared or fresh depends on the providers, not on this class.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.loan.usecase.ConfirmLoanUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanAgreementUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanOfferedUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanPaymentMethodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModelFactory implements Factory<CheckoutViewModel> {
    /**
     * Providers are stored rather than resolved here, so resolution is deferred to each get call.
     */
    private final Provider<GetLoanOfferedUseCase> loanUseCaseProvider;
    private final Provider<ConfirmLoanUseCase> confirmLoanUseCaseProvider;
    private final Provider<GetLoanAgreementUseCase> agreementUseCaseProvider;
    private final Provider<GetLoanPaymentMethodUseCase> paymentMethodUseCaseProvider;
    private final Provider<GetUserUseCase> customerUseCaseProvider;

    public CheckoutViewModelFactory(Provider<GetLoanOfferedUseCase> loanUseCaseProvider,
                                    Provider<ConfirmLoanUseCase> confirmLoanUseCaseProvider,
                                    Provider<GetLoanAgreementUseCase> agreementUseCaseProvider,
                                    Provider<GetLoanPaymentMethodUseCase> paymentMethodUseCaseProvider,
                                    Provider<GetUserUseCase> customerUseCaseProvider) {
        // Providers are stored as given, without null checks; a null provider only fails once get
        // is called.
        this.loanUseCaseProvider = loanUseCaseProvider;
        this.confirmLoanUseCaseProvider = confirmLoanUseCaseProvider;
        this.agreementUseCaseProvider = agreementUseCaseProvider;
        this.paymentMethodUseCaseProvider = paymentMethodUseCaseProvider;
        this.customerUseCaseProvider = customerUseCaseProvider;
    }

    /**
     * Same as calling the constructor directly; the argument order matches the constructor's.
     */
    public static CheckoutViewModelFactory create(Provider<GetLoanOfferedUseCase> loanUseCaseProvider,
                                                       Provider<ConfirmLoanUseCase> confirmLoanUseCaseProvider,
                                                       Provider<GetLoanAgreementUseCase> agreementUseCaseProvider,
                                                       Provider<GetLoanPaymentMethodUseCase> paymentMethodUseCaseProvider,
                                                       Provider<GetUserUseCase> customerUseCaseProvider) {
        return new CheckoutViewModelFactory(loanUseCaseProvider, confirmLoanUseCaseProvider,
                agreementUseCaseProvider, paymentMethodUseCaseProvider, customerUseCaseProvider);
    }

    @Override
    public CheckoutViewModel get() {
        // Each call creates a new view model and calls every provider's get exactly once for it.
        // The argument order follows the constructor: loan offered, confirm, agreement, payment
        // method, then user.
        return new CheckoutViewModel(
                loanUseCaseProvider.get(),
                confirmLoanUseCaseProvider.get(),
                agreementUseCaseProvider.get(),
                paymentMethodUseCaseProvider.get(),
                customerUseCaseProvider.get());
    }
}
