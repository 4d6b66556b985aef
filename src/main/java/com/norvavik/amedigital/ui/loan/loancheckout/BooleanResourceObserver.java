/*
 * Turns Boolean resource updates into screen actions. Loading shows the spinner, success passes
 * the possibly null data to setApprovedState, and both ERROR and NET_ERROR pass the message to
 * showErrorAndHideLoadingOf.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BooleanResourceObserver<T> implements Observer<Resource<Boolean>> {
    final LoanCheckoutActivity activity;

    BooleanResourceObserver(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onChanged(Resource<Boolean> receiver) {
        // Runs before the null check, so every update clears a spinner left by an earlier one,
        // even a null update; only LOADING turns it back on.
        this.activity.hideLoading();
        Resource.Status status = receiver != null ? receiver.getStatus() : null;
        if (status == null) {
            return;
        }
        switch (status) {
            case LOADING:
                this.activity.showLoading();
                return;
            case SUCCESS:
                LoanCheckoutActivity.setApprovedState(this.activity, receiver.getData());
                return;
            case ERROR:
                LoanCheckoutActivity.showErrorAndHideLoadingOf(this.activity, receiver.getMessage());
                return;
            case NET_ERROR:
                LoanCheckoutActivity.showErrorAndHideLoadingOf(this.activity, receiver.getMessage());
                return;
            default:
                return;
        }
    }
}
