/*
 * Forwards a tap on its view to the payment activity's static onCancelClicked hook, passing the
 * activity it was built with.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    CancelClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        PayCabifyVoucherActivity.onCancelClicked(this.activity);
    }
}
