package com.norvavik.amedigital.ui.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View it) {
        // Posts a go-wallet event on the default bus, then finishes this activity; no dialog is
        // involved here.
        EventBus.getDefault().post(new GoWalletEvent());
        activity.finish();
    }

    GoWalletClickListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
