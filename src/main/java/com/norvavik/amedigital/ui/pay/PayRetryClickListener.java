/*
 * Forwards a tap on the retry button to PayActivity's onRetryClicked.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class PayRetryClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayRetryClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        PayActivity.onRetryClicked(this.activity);
    }
}
