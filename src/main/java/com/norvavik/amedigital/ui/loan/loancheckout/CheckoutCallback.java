/*
 * Turns the outcome of a checkout call that yields no value into a Boolean resource on the
 * validation LiveData. Completion posts success(true), and both a failure and a connection error
 * post an error.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class CheckoutCallback extends ErrorObserver {
    final CheckoutViewModel viewModel;

    CheckoutCallback(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
    }

    @Override
    public void onCompletion() {
        this.viewModel.getValidationLiveData().setValue(Resource.Companion.success(Boolean.valueOf(true)));
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getValidationLiveData().setValue(Resource.Companion.error(e));
    }

    @Override
    public void onConnectionError() {
        // A bare Exception is posted, so this error carries no cause or message from the
        // connection failure.
        this.viewModel.getValidationLiveData().setValue(Resource.Companion.error(new Exception()));
    }
}
