/*
 * Routes a click on its view to the payment activity's onBackPressed, as the system back key
 * would.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

final class PayBackClickListener implements View.OnClickListener {
    PayBackClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    final PayIngresseActivity activity;
}
