/*
 * Only dismisses the activity's dialog; it starts no reload and leaves the activity open, unlike
 * CloseClickListener, which also finishes the activity.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.activity.getViewDialog().dismissDialog();
    }

    ReloadClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }
}
