/*
 * Click handler that selects the combined account-and-card payment option on the recharge activity
 * when its view is clicked.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class RechargeThirdActionClickListener implements View.OnClickListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View it) {
        PayMobileRechargeActivity.selectMyAccountAndCardOption(activity);
    }

    RechargeThirdActionClickListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
