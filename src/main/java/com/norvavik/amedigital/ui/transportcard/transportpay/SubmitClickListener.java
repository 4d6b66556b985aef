/*
 * Forwards a tap to the activity's selectMyAccountStatic, passing the activity; the clicked view
 * is ignored.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        PayTransportCardActivity.selectMyAccountStatic(activity);
    }

    SubmitClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
