/*
 * Click handler in the recharge options dialog whose only action is dismissing that dialog; it
 * starts no card reload itself.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class CreditCardsRetryClickListener implements View.OnClickListener {

    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getOptionsDialog().dismiss();
    }

    CreditCardsRetryClickListener(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
