/*
 * Click handler that submits the recharge form through the activity's static helper, ignoring
 * which view was clicked.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class RechargeFirstActionClickListener implements View.OnClickListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View it) {
        PayMobileRechargeActivity.submitRechargeForm(activity);
    }

    RechargeFirstActionClickListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
