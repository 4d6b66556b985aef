/*
 * Forwards a tap on the confirm control to the activity's submitPaymentStatic, passing the
 * activity, so the submission logic stays in the activity.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        PayTransportCardActivity.submitPaymentStatic(activity);
    }

    ConfirmClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
