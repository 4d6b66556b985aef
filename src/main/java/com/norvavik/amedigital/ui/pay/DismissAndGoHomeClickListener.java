/*
 * Click handler that dismisses the alert, posts a go-home event on the default EventBus for any
 * subscriber and finishes the payment activity.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

final class DismissAndGoHomeClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View it) {
        activity.getAlertDialog().dismissDialog();
        // Posted before finish, while this activity is still running.
        EventBus.getDefault().post(new GoHomeEvent());
        activity.finish();
    }

    DismissAndGoHomeClickListener(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
