/*
 * Handles a tap by posting a GoWalletEvent on the default EventBus and then finishing
 * PayIngresseActivity with RESULT_OK, so both the event's subscribers and the screen that started
 * the activity are told.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class AuthenticateCardClickListener implements View.OnClickListener {
    AuthenticateCardClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The event is posted before this screen closes with RESULT_OK (-1).
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.setResult(-1);
        this.activity.finish();
    }

    /**
     * Supplies both setResult and finish; the listener uses the activity it was built with, not
     * the view that was tapped.
     */
    final PayIngresseActivity activity;
}
