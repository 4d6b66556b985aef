/*
 * Click handler that passes the tap to PayBilletActivity.selectMyAccountFromActivity, whichever
 * view was clicked.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

final class SecondaryActionClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    SecondaryActionClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        PayBilletActivity.selectMyAccountFromActivity(this.activity);
    }
}
