/*
 * Routes a tap on the bound view to the payment activity's onBackPressed, so the on-screen control
 * acts like the system back key.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    BackClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
