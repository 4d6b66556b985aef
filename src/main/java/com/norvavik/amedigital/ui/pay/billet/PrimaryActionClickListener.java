/*
 * Click handler that passes the tap to PayBilletActivity.submitPaymentFromActivity and makes no
 * checks of its own.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

final class PrimaryActionClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    PrimaryActionClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        PayBilletActivity.submitPaymentFromActivity(this.activity);
    }
}
