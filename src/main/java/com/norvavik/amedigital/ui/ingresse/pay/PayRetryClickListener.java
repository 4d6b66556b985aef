/*
 * On click, calls the payment activity's static submitPayment helper, sending the payment again
 * from the activity.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

final class PayRetryClickListener implements View.OnClickListener {
    PayRetryClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayIngresseActivity.submitPayment(activity);
    }

    final PayIngresseActivity activity;
}
