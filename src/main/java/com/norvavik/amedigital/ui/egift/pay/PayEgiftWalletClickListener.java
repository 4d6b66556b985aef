/*
 * On click, it posts a GoWalletEvent on the default EventBus, dismisses the activity's dialog and
 * closes the activity with a result code.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class PayEgiftWalletClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        // The event is posted before the dialog is dismissed and before finish(), all within this
        // one click.
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.getViewDialog().dismissDialog();
        // -1 is the value of Activity.RESULT_OK.
        this.activity.setResult(-1);
        this.activity.finish();
    }

    PayEgiftWalletClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
