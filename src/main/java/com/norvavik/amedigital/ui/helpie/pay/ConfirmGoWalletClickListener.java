/*
 * Click handler that posts a GoWalletEvent on the default EventBus, dismisses the dialog, and
 * finishes the activity with result -1 (Activity.RESULT_OK).
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class ConfirmGoWalletClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.getViewDialog().dismissDialog();
        // The result is set before finish so the caller receives RESULT_OK.
        this.activity.setResult(-1);
        this.activity.finish();
    }

    ConfirmGoWalletClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
