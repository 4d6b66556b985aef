/*
 * Forwards a tap on the close button to PayActivity's onCloseClicked.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class PayCloseClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayCloseClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        PayActivity.onCloseClicked(this.activity);
    }
}
