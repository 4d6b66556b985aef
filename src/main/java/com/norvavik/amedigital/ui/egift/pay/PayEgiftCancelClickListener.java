/*
 * A click on its view calls the activity's submitPaymentOf hook; nothing else happens here.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class PayEgiftCancelClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        PayEgiftActivity.submitPaymentOf(this.activity);
    }

    PayEgiftCancelClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
