/*
 * Click listener that resubmits the payment through the activity's static submit helper, the same
 * path a first attempt takes.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

final class PayClickBusRetryClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
    PayClickBusActivity.submitPaymentStatic(this.activity);
    }
    PayClickBusRetryClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
