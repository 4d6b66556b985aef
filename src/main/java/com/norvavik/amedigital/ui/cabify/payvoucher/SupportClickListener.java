/*
 * Forwards a tap on its view to the payment activity's static openSupport hook, passing the
 * activity it was built with.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class SupportClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    SupportClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        PayCabifyVoucherActivity.openSupport(this.activity);
    }
}
