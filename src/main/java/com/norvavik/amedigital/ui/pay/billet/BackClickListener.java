/*
 * Click handler that sends a tap to the activity's onBackPressed, so it acts like the system back
 * key.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    BackClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
