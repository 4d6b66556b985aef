/*
 * Drives the loan checkout screen. Each fetch or confirm call first posts a loading Resource to
 * one LiveData stream, then hands a use case to the executor together with a callback built around
 * this view model. Five use cases back the offered loan, agreement, user and confirmation streams,
 * plus a payment-method stream exposed through a getter. Selecting a payment method reuses the
 * agreement stream for its loading state. All five use cases are disposed together when the view
 * model is cleared.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.loan.usecase.ConfirmLoanUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanAgreementUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanOfferedUseCase;
import com.norvavik.amedigital.loan.usecase.GetLoanPaymentMethodUseCase;
import com.norvavik.amedigital.model.LoanAgreementResponse;
import com.norvavik.amedigital.model.LoanConfirmationRequest;
import com.norvavik.amedigital.model.LoanOffered;
import com.norvavik.amedigital.model.LoanPaymentMethodEnum;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutViewModel extends ViewModel {
    private final GetLoanOfferedUseCase getLoanUseCase;
    private final ConfirmLoanUseCase confirmLoanUseCase;
    private final GetLoanAgreementUseCase agreementUseCase;
    private final GetLoanPaymentMethodUseCase paymentMethodUseCase;
    private final GetUserUseCase customerUseCase;

    /**
     * Streams start empty and are handed out as mutable objects through the getters. The loading
     * values are set with setValue, which requires the main thread, so the fetch and confirm
     * methods must be called from it.
     */
    private final MutableLiveData<Resource<LoanOffered>> loanOfferedLiveData;
    private final MutableLiveData<Resource<Boolean>> validationLiveData;
    private MutableLiveData<LoanPaymentMethodEnum> paymentMethodLiveData;
    private final MutableLiveData<Resource<LoanAgreementResponse>> agreementLiveData;
    private final MutableLiveData<Resource<User>> userLiveData;

    public CheckoutViewModel(GetLoanOfferedUseCase getLoanUseCase,
                             ConfirmLoanUseCase getLoanConfirmLoanUseCase,
                             GetLoanAgreementUseCase getLoanAgreementUseCase,
                             GetLoanPaymentMethodUseCase getPaymentMethodLoanUseCase,
                             GetUserUseCase getCustomerUseCase) {
        super();
        // Each dependency is checked before it is assigned, so a null use case fails in the
        // constructor rather than at the first fetch.
        Intrinsics.checkParameterIsNotNull(getLoanUseCase, "getLoanUseCase");
        Intrinsics.checkParameterIsNotNull(getLoanConfirmLoanUseCase, "getLoanConfirmLoanUseCase");
        Intrinsics.checkParameterIsNotNull(getLoanAgreementUseCase, "getLoanAgreementUseCase");
        Intrinsics.checkParameterIsNotNull(getPaymentMethodLoanUseCase, "getPaymentMethodLoanUseCase");
        Intrinsics.checkParameterIsNotNull(getCustomerUseCase, "getCustomerUseCase");

        this.getLoanUseCase = getLoanUseCase;
        this.confirmLoanUseCase = getLoanConfirmLoanUseCase;
        this.agreementUseCase = getLoanAgreementUseCase;
        this.paymentMethodUseCase = getPaymentMethodLoanUseCase;
        this.customerUseCase = getCustomerUseCase;

        this.loanOfferedLiveData = new MutableLiveData<>();
        this.validationLiveData = new MutableLiveData<>();
        this.paymentMethodLiveData = new MutableLiveData<>();
        this.agreementLiveData = new MutableLiveData<>();
        this.userLiveData = new MutableLiveData<>();
    }

    /**
     * Static entry point that lets other classes trigger the private fetchAgreement on a given
     * view model.
     */
    public static final void requestAgreement(CheckoutViewModel viewModel) {
        viewModel.fetchAgreement();
    }

    private final void fetchAgreement() {
        this.agreementLiveData.setValue(Resource.factory.loading());
        // Runs the agreement use case with null for the params argument. The StringCallback is
        // given this view model as its target.
        UseCaseExecutor.execute$default(this.agreementUseCase, new StringCallback(this), null, 2, null);
    }

    public final void fetchLoanOffer() {
        this.loanOfferedLiveData.setValue(Resource.factory.loading());
        // Loading is posted before the use case starts, so it cannot land after, and hide, a
        // result delivered later.
        UseCaseExecutor.execute$default(this.getLoanUseCase, new LoanOfferedCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<LoanAgreementResponse>> getAgreementLiveData() {
        return this.agreementLiveData;
    }

    public final MutableLiveData<Resource<Boolean>> getValidationLiveData() {
        return this.validationLiveData;
    }

    public final MutableLiveData<Resource<LoanOffered>> getLoanOfferedLiveData() {
        return this.loanOfferedLiveData;
    }

    public final MutableLiveData<LoanPaymentMethodEnum> getPaymentMethodLiveData() {
        return this.paymentMethodLiveData;
    }

    /**
     * Unlike the other fetches, this posts no loading value first. userLiveData keeps its previous
     * value (empty at first) while the request runs.
     */
    public final void fetchCustomer() {
        UseCaseExecutor.execute$default(this.customerUseCase, new UserCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<User>> getUserLiveData() {
        return this.userLiveData;
    }

    /**
     * Static entry point to the private selectPaymentMethod. The chosen method string is passed
     * through unchanged.
     */
    public static final void requestPaymentMethod(CheckoutViewModel viewModel, String paymentMethod) {
        viewModel.selectPaymentMethod(paymentMethod);
    }

    // Loading state is reported through the agreement stream while the payment method is resolved
    private final void selectPaymentMethod(String paymentMethod) {
        this.agreementLiveData.setValue(Resource.factory.loading());
        // The payment method string is not given to the use case as params; it travels with
        // AgreementCallback instead.
        UseCaseExecutor.execute$default(this.paymentMethodUseCase, new AgreementCallback(this, paymentMethod), null, 2, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Every one of the five use cases is disposed, whether or not it was ever run, so work
        // started by the fetch methods does not outlive the view model.
        this.getLoanUseCase.dispose();
        this.confirmLoanUseCase.dispose();
        this.agreementUseCase.dispose();
        this.paymentMethodUseCase.dispose();
        this.customerUseCase.dispose();
    }

    public final void confirmLoan(String validationCode) {
        Intrinsics.checkParameterIsNotNull(validationCode, "validationCode");
        // Confirmation uses validationLiveData, which no other method in this class writes.
        this.validationLiveData.setValue(Resource.factory.loading());
        LoanConfirmationRequest request = new LoanConfirmationRequest(validationCode);
        // Unlike the other calls, this goes straight to the use case's execute with real params.
        // For example, a code "123456" is wrapped in a LoanConfirmationRequest and then passed
        // through Params.Companion.create.
        this.confirmLoanUseCase.execute(new CheckoutCallback(this), ConfirmLoanUseCase.Params.Companion.create(request));
    }

}
