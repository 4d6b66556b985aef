/*
 * Same flow as GoWalletAndCloseListener without dismissing a dialog: it posts GoWalletEvent on the
 * default EventBus and finishes with RESULT_OK.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {
    final /* synthetic */ PayCabifyVoucherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        EventBus.getDefault().post(new GoWalletEvent());
        // -1 is RESULT_OK, set before finish so the caller receives it.
        this.activity.setResult(-1);
        this.activity.finish();
    }

    GoWalletClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }
}
