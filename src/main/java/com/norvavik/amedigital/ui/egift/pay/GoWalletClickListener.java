/*
 * Posts a GoWalletEvent on the default EventBus for its subscribers, then finishes the activity
 * with result -1, which is RESULT_OK. The event is posted before setResult and finish.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.setResult(-1);
        this.activity.finish();
    }

    GoWalletClickListener(PayEgiftActivity payEgiftActivity) {
        this.activity = payEgiftActivity;
    }
}
