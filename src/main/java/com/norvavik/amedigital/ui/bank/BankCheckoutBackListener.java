/*
 * Click listener for BankCheckoutActivity that first runs the activity's back handling and then
 * dismisses the dialog returned by getViewDialog().
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class BankCheckoutBackListener implements View.OnClickListener {
    final BankCheckoutActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
        this.activity.getViewDialog().dismissDialog();
    }

    BankCheckoutBackListener(BankCheckoutActivity bankCheckoutActivity) {
        this.activity = bankCheckoutActivity;
    }
}
