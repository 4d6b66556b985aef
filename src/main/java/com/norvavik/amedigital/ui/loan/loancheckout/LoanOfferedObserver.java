/*
 * Maps loan offer resources to screen actions. Loading shows the spinner, success passes the
 * offer, which may be null, to bindOfferOf, and ERROR and NET_ERROR both pass the message to
 * showErrorAndHideLoadingOf.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.LoanOffered;
import com.norvavik.amedigital.ui.utils.Resource;

final class LoanOfferedObserver<T> implements Observer<Resource<LoanOffered>> {
    final LoanCheckoutActivity activity;

    LoanOfferedObserver(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onChanged(Resource<LoanOffered> receiver) {
        // A null resource or status returns at once. Unlike the Boolean and user observers, this
        // one does not hide loading before the switch.
        Resource.Status status = receiver != null ? receiver.getStatus() : null;
        if (status == null) {
            return;
        }
        switch (status) {
            case LOADING:
                this.activity.showLoading();
                return;
            case SUCCESS:
                LoanCheckoutActivity.bindOfferOf(this.activity, receiver.getData());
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
