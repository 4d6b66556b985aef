/*
 * Handles the credit card use case for PaymentCodesViewModel. A loaded list goes to
 * checkVerification. A network failure or any other failure sets verification to success with
 * true, so the flow continues as if a verified card existed.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CreditCardsCallback extends ResultObserver {
    final PaymentCodesViewModel viewModel;

    CreditCardsCallback(PaymentCodesViewModel paymentCodesViewModel) {
        this.viewModel = paymentCodesViewModel;
    }

    @Override
    public final void onSuccess(Object list) {
        // The raw type makes this an unchecked cast of the success value to a list of CreditCard.
        onCardsLoaded((List) list);
    }

    @Override
    public final void onNetworkFailure() {
        this.viewModel.getVerification().setValue(Resource.factory.success(Boolean.valueOf(true)));
    }

    public final void onCardsLoaded(List<CreditCard> list) {
        PaymentCodesViewModel.checkVerificationOf(this.viewModel, list);
    }

    @Override
    public final void onFailure(Throwable th) {
        this.viewModel.getVerification().setValue(Resource.factory.success(Boolean.valueOf(true)));
    }
}
