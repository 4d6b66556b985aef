/*
 * Click handler that posts a GoWalletEvent on the default EventBus and finishes with result -1
 * (RESULT_OK). Unlike ConfirmGoWalletClickListener, it dismisses no dialog.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.setResult(-1);
        this.activity.finish();
    }

    GoWalletClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
