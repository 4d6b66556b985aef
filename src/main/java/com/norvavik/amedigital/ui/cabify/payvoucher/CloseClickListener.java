/*
 * Dismisses the activity's dialog and then finishes the activity without setting a result, unlike
 * the wallet listeners, which set RESULT_OK.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.getViewDialog().dismissDialog();
        this.activity.finish();
    }

    CloseClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }
}
