/*
 * Shows the seat-unblocking result on the activity's loading overlay: loading shows the overlay
 * and success hides it.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class ProgressBooleanObserver<T> implements Observer<Resource<Boolean>> {
    final ClickBusActivity this$0;

    ProgressBooleanObserver(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onChanged(Resource<Boolean> it) {
        switch (it.getStatus()) {
            case LOADING:
                this.this$0.showLoading();
                return;
            case SUCCESS:
                this.this$0.hideLoading();
                return;
            // Both error kinds show the alert that finishes the activity, a server error with its
            // own message and a network error with the generic one.
            case ERROR:
                ClickBusActivity.runShowRetryError(this.this$0, it.getMessage());
                return;
            case NET_ERROR:
                ClickBusActivity.runShowRetryError(this.this$0, null);
                return;
            default:
                return;
        }
    }

}
