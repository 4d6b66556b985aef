/*
 * Click listener that selects credit-card-only payment on the owning activity through its static
 * helper; the clicked view is not used.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

final class PayClickBusConfirmClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
    PayClickBusActivity.selectCreditCardOnlyStatic(this.activity);
    }
    PayClickBusConfirmClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
