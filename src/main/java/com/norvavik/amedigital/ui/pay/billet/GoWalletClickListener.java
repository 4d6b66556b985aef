/*
 * Click handler that posts a GoWalletEvent on the default EventBus, runs the createOkClickListener
 * action, then finishes this activity, in that order.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    GoWalletClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.createOkClickListener().execute();
        this.activity.finish();
    }
}
