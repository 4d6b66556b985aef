package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoWalletEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * "Ir para carteira": closes the alert, asks the main screen to open the wallet and leaves this
 * screen.
 */
final class GoWalletClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodesActivity activity;

    GoWalletClickListener(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewMessageDialog().dismissDialog();
        EventBus.getDefault().post(new GoWalletEvent());
        this.activity.finish();
    }
}
