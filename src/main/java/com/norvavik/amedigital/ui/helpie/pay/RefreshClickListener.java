/*
 * Click handler that calls PayHelpieActivity.triggerSubmitPayment for its owning activity; that
 * call is all it does on a tap.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        PayHelpieActivity.triggerSubmitPayment(this.activity);
    }

    RefreshClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
