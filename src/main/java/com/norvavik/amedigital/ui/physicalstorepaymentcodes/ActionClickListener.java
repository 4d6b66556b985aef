/*
 * Click handler that closes the payment codes activity's message dialog by calling dismissDialog
 * on it; it holds the activity and does nothing else.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodesActivity activity;

    ActionClickListener(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewMessageDialog().dismissDialog();
    }
}
