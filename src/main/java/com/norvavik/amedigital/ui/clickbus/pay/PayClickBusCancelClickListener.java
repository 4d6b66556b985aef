/*
 * Click listener that switches the payment activity to mixed payment through its static helper,
 * ignoring which view was clicked.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

final class PayClickBusCancelClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
    PayClickBusActivity.selectMixedPaymentStatic(this.activity);
    }
    PayClickBusCancelClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
