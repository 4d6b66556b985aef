/*
 * Chains the agreement flow. A string result is handed to requestPaymentMethod on the view model.
 * A failure posts an error on the agreement LiveData, the same LiveData AgreementCallback fills.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class StringCallback extends ResultObserver<String> {
    final CheckoutViewModel viewModel;

    StringCallback(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
    }

    @Override
    public void onSuccess(String s) {
        CheckoutViewModel.requestPaymentMethod(this.viewModel, s);
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getAgreementLiveData().setValue(Resource.Companion.error(e));
    }
}
