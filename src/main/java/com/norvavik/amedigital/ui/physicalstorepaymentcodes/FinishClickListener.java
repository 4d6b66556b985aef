/*
 * Click handler that closes the payment codes activity by calling finish, which ends this screen
 * and returns to whatever the back stack holds.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodesActivity activity;

    FinishClickListener(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
