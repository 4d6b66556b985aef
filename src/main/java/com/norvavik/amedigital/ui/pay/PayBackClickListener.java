/*
 * Back button on the pay screen; a tap runs the activity's normal back handling.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class PayBackClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayBackClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
