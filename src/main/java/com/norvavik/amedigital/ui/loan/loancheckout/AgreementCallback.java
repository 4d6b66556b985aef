/*
 * Publishes a loan payment method result on the view model's agreement LiveData, pairing it with
 * agreement text captured at construction. A failure is published as an error resource instead.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.LoanAgreementResponse;
import com.norvavik.amedigital.model.LoanPaymentMethod;
import com.norvavik.amedigital.ui.utils.Resource;

public final class AgreementCallback extends ResultObserver<LoanPaymentMethod> {
    final CheckoutViewModel viewModel;
    /**
     * Agreement text fixed when the callback is built and copied into every successful response.
     */
    final String $agreementText;

    AgreementCallback(CheckoutViewModel checkoutViewModel, String str) {
        this.viewModel = checkoutViewModel;
        this.$agreementText = str;
    }

    @Override
    public void onSuccess(LoanPaymentMethod loanPaymentMethod) {
        this.viewModel.getAgreementLiveData()
                .setValue(Resource.Companion.success(new LoanAgreementResponse(this.$agreementText, loanPaymentMethod)));
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getAgreementLiveData().setValue(Resource.Companion.error(e));
    }
}
