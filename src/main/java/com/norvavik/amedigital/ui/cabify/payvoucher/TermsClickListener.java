/*
 * Forwards a tap on its view to the payment activity's static openTerms hook, for the activity
 * given at construction.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class TermsClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    TermsClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        PayCabifyVoucherActivity.openTerms(this.activity);
    }
}
