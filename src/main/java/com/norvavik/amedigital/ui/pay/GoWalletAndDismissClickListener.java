/*
 * Click handler that posts a go-wallet event on the default EventBus, then dismisses the alert and
 * finishes the payment activity.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletAndDismissClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View it) {
        // Here the event is posted before the dismiss, unlike the go-home listener.
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.getAlertDialog().dismissDialog();
        this.activity.finish();
    }

    GoWalletAndDismissClickListener(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
