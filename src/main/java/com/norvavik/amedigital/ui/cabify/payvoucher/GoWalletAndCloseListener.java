/*
 * Posts a GoWalletEvent on the default EventBus, dismisses the dialog, then finishes the activity
 * with RESULT_OK.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletAndCloseListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.getViewDialog().dismissDialog();
        // -1 is Activity.RESULT_OK; it must be set before finish for the caller to receive it.
        this.activity.setResult(-1);
        this.activity.finish();
    }

    GoWalletAndCloseListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }
}
