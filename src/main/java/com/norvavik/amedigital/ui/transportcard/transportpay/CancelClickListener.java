/*
 * Ends the payment screen on tap, setting RESULT_OK before finish so that the caller receives that
 * result code.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.app.Activity;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    CancelClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
