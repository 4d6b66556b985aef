/*
 * Tracks the seat-rule load. Loading shows the overlay, success stores the rule on the booking and
 * hides the overlay, and both error kinds show the alert that finishes the activity.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.clickbus.ClickBusRule;
import com.norvavik.amedigital.ui.utils.Resource;

final class SeatRuleObserver<T> implements Observer<Resource<ClickBusRule>> {
    final ClickBusActivity this$0;

    SeatRuleObserver(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onChanged(Resource<ClickBusRule> it) {
        switch (it.getStatus()) {
            case LOADING:
                this.this$0.showLoading();
                return;
            case SUCCESS:
                // selectTrip reads this rule for the departure seat limit; when the rule is null
                // it falls back to 5.
                this.this$0.getViewModel().getBooking().setSeatRule(it.getData());
                this.this$0.hideLoading();
                return;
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
