/*
 * Forwards a tap to the activity's selectCreditCardTransferStatic, passing the activity; the
 * clicked view is not used.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        PayTransportCardActivity.selectCreditCardTransferStatic(activity);
    }

    HelpClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
