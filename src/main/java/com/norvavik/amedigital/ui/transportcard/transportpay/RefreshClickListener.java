/*
 * Forwards a tap to the activity's selectMyAccountAndCreditCardStatic, passing the activity; the
 * clicked view is ignored.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        PayTransportCardActivity.selectMyAccountAndCreditCardStatic(activity);
    }

    RefreshClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
