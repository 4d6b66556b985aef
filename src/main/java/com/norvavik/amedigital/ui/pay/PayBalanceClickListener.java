/*
 * Forwards a tap on the balance control to PayActivity's onBalanceClicked handling.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class PayBalanceClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayBalanceClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        PayActivity.onBalanceClicked(this.activity);
    }
}
