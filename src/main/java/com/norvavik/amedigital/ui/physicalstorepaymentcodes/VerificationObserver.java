/*
 * Reacts to the card verification Resource from PaymentCodesViewModel. Loading shows the
 * activity's loading state, success hands the Boolean to handleCodeAvailabilityOf, and both error
 * kinds hide the loading state.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class VerificationObserver implements Observer<Resource<Boolean>> {
    final PhysicalStorePaymentCodesActivity activity;

    VerificationObserver(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onChanged(Resource<Boolean> resource) {
        // A null resource or a null status is ignored.
        if (resource != null) {
            final Resource.Status d = resource.getStatus();
            if (d != null) {
                switch (d) {
                    case LOADING:
                        PhysicalStorePaymentCodesActivity.showLoadingOf(this.activity);
                        return;
                    case SUCCESS:
                        // CreditCardsCallback reports its own failures as success with true, so
                        // those failures take this branch and not the error ones.
                        PhysicalStorePaymentCodesActivity.handleCodeAvailabilityOf(this.activity, resource.getData());
                        return;
                    case ERROR:
                        PhysicalStorePaymentCodesActivity.hideLoadingOf(this.activity);
                        return;
                    case NET_ERROR:
                        PhysicalStorePaymentCodesActivity.hideLoadingOf(this.activity);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
