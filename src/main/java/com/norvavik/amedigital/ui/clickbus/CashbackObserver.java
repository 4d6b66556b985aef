/*
 * Follows the seat-blocking result that setPassengers starts. Loading shows the shared overlay and
 * success opens the payment activity.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class CashbackObserver<T> implements Observer<Resource<Boolean>> {
    final ClickBusActivity this$0;

    CashbackObserver(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onChanged(Resource<Boolean> it) {
        switch (it.getStatus()) {
            case LOADING:
                this.this$0.showLoading();
                return;
            case SUCCESS:
                ClickBusActivity.runOpenPayment(this.this$0);
                return;
            // A server error shows its own message in an alert whose button only closes the
            // dialog, so the user stays in the flow.
            case ERROR:
                ClickBusActivity.runShowRetryErrorWithMessage(this.this$0, it.getMessage());
                return;
            // A network error shows the generic message in the alert whose button finishes the
            // activity.
            case NET_ERROR:
                ClickBusActivity.runShowRetryError(this.this$0, null);
                return;
            default:
                return;
        }
    }

}
