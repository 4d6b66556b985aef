/*
 * A click on its view calls the activity's selectCreditCardOnlyOf hook; the listener keeps no
 * state beyond the activity it was given.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class PayEgiftTertiaryActionClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        PayEgiftActivity.selectCreditCardOnlyOf(this.activity);
    }

    PayEgiftTertiaryActionClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
