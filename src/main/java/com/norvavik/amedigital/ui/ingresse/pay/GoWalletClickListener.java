/*
 * Sends the user to the wallet. It posts a GoWalletEvent on the default EventBus for its
 * subscribers, dismisses the dialog, sets the activity result to OK (-1) and finishes.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

final class GoWalletClickListener implements View.OnClickListener {
    final PayIngresseActivity activity;
    
    GoWalletClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.getViewDialog().dismissDialog();
        this.activity.setResult(-1);
        activity.finish();
    }
}
