/*
 * Click handler that selects the credit card transfer payment option on the recharge activity when
 * its view is clicked.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class RechargeFourthActionClickListener implements View.OnClickListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View it) {
        PayMobileRechargeActivity.selectCreditCardTransferOption(activity);
    }

    RechargeFourthActionClickListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
