/*
 * On click, posts a GoWalletEvent to the default EventBus and then finishes the billet payment
 * activity, so the event is posted before finish is called.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class BilletWalletClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    BilletWalletClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.finish();
    }
}
