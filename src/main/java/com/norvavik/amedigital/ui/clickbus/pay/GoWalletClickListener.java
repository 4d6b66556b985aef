/*
 * Click handler that posts a GoWalletEvent, closes the dialog, sets the result to -1 (RESULT_OK)
 * and finishes the activity.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
        // The event is sticky, so a subscriber that registers after this activity has finished
        // still receives it.
        EventBus.getDefault().postSticky(new GoWalletEvent());
        this.activity.getViewDialog().dismissDialog();
        this.activity.setResult(-1);
        this.activity.finish();
    }

    GoWalletClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
