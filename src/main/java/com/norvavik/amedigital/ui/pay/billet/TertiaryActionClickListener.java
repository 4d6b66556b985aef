/*
 * Click handler that passes the tap to PayBilletActivity.selectMyAccountAndCreditCardFromActivity,
 * whichever view was clicked.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

final class TertiaryActionClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    TertiaryActionClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        PayBilletActivity.selectMyAccountAndCreditCardFromActivity(this.activity);
    }
}
