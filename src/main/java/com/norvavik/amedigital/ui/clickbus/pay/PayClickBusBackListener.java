/*
 * Click listener that makes a tapped view act like the system back action on the payment activity.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

final class PayClickBusBackListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
    this.activity.onBackPressed();
    }
    PayClickBusBackListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
