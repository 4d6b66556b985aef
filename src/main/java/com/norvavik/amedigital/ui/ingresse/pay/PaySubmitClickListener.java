/*
 * On click, calls the payment activity's static selectAccountPayment helper with the activity it
 * was built with.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

final class PaySubmitClickListener implements View.OnClickListener {
    PaySubmitClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayIngresseActivity.selectAccountPayment(activity);
    }

    final PayIngresseActivity activity;
}
