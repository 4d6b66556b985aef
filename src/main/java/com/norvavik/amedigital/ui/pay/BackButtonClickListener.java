/*
 * Click handler that forwards any click on its view to the recharge activity's back navigation,
 * ignoring which view was clicked.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }

    BackButtonClickListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
