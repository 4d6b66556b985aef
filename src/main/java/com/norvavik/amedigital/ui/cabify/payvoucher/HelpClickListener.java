/*
 * Forwards a tap on its view to the payment activity's static openHelp hook, for the activity
 * captured at construction.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    HelpClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        PayCabifyVoucherActivity.openHelp(this.activity);
    }
}
