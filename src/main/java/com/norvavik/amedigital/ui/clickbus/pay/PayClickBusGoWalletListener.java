/*
 * Click listener that requests the wallet screen and closes the payment screen with RESULT_OK.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class PayClickBusGoWalletListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
    // A sticky post, so a subscriber that registers after this activity finishes still receives
    // the event.
    EventBus.getDefault().postSticky(new GoWalletEvent());
    this.activity.setResult(-1);
    this.activity.finish();
    }
    PayClickBusGoWalletListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
