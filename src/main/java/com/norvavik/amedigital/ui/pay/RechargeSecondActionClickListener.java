/*
 * Click handler that selects the my-account payment option on the recharge activity when its view
 * is clicked.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class RechargeSecondActionClickListener implements View.OnClickListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View it) {
        PayMobileRechargeActivity.selectMyAccountOption(activity);
    }

    RechargeSecondActionClickListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
