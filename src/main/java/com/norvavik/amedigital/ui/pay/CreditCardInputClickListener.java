/*
 * Picks the credit card option in the recharge options dialog. It dismisses the dialog now and,
 * after about 100 ms, focuses the card input and toggles the keyboard through
 * FocusCardInputRunnable.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class CreditCardInputClickListener implements View.OnClickListener {

    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View view) {
        PayMobileRechargeActivity.getCreditCardInput(this.activity).postDelayed(new FocusCardInputRunnable(this), 100);
        this.activity.getOptionsDialog().dismiss();
    }

    CreditCardInputClickListener(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
