/*
 * Sends a click on its view to the activity's onBackPressed, so the button acts like the system
 * back key.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class PayEgiftBackClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    PayEgiftBackClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
