/*
 * Handles a tap on the transport payment screen. It posts GoWalletEvent on the default EventBus,
 * dismisses the activity's dialog, and finishes the screen with RESULT_OK, so both event
 * subscribers and the calling screen learn of it.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.app.Activity;
import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class AuthenticateCardClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        // The event is posted before the activity finishes.
        EventBus.getDefault().post(new GoWalletEvent());
        activity.getViewDialog().dismissDialog();

        // setResult must come before finish() for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    AuthenticateCardClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
