/*
 * Forwards a tap on its view to the payment activity's static onPayClicked hook, for the activity
 * given at construction.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    PayClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        PayCabifyVoucherActivity.onPayClicked(this.activity);
    }
}
