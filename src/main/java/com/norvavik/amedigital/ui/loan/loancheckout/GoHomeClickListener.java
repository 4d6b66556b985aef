/*
 * Posts a GoHomeEvent on the default EventBus and only then finishes the checkout activity.
 * Subscribers get the event while this screen is still closing.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

final class GoHomeClickListener implements View.OnClickListener {
    final LoanCheckoutActivity activity;

    GoHomeClickListener(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        EventBus.getDefault().post(new GoHomeEvent());
        this.activity.finish();
    }
}
