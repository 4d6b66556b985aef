/*
 * Picks the balance option in the recharge options dialog. The dialog is dismissed at once, and
 * about 100 ms later the balance field gets focus and the keyboard through
 * FocusBalanceInputRunnable.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class BalanceInputClickListener implements View.OnClickListener {

    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity._$_findCachedViewById(ResourceIds.etBalanceToUse)).postDelayed(new FocusBalanceInputRunnable(this), 100);
        this.activity.getOptionsDialog().dismiss();
    }

    BalanceInputClickListener(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
