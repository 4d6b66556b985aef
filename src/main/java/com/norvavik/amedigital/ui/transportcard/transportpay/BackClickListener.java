/*
 * Routes a tap on the payment screen's back control to the activity's own back handling, so it
 * behaves the same as the system back key.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    BackClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
