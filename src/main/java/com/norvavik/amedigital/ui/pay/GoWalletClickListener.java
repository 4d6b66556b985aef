/*
 * Sends the user to the wallet. In order, it posts a GoWalletEvent on the default EventBus for its
 * subscribers, dismisses the options dialog and finishes the recharge activity.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {

    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.getOptionsDialog().dismiss();
        this.activity.finish();
    }

    GoWalletClickListener(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
