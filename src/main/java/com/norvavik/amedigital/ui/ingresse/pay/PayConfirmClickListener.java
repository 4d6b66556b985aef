/*
 * On click, calls the payment activity's static selectMixedPayment helper with the activity it was
 * built with.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

final class PayConfirmClickListener implements View.OnClickListener {
    PayConfirmClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayIngresseActivity.selectMixedPayment(activity);
    }

    final PayIngresseActivity activity;
}
