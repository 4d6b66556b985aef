/*
 * On click, calls the payment activity's static selectCreditCardTransfer helper with the activity
 * it was built with.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

final class PayCancelClickListener implements View.OnClickListener {
    PayCancelClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayIngresseActivity.selectCreditCardTransfer(activity);
    }

    final PayIngresseActivity activity;
}
