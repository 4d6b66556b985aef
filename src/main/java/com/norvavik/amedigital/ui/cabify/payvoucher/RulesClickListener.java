/*
 * Forwards a tap on its view to the payment activity's static openRules hook, for the activity
 * given at construction.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class RulesClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    RulesClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        PayCabifyVoucherActivity.openRules(this.activity);
    }
}
