/*
 * Click handler that routes a tap to the owning activity's onBackPressed, so it acts the same as
 * the system back button.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    BackClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
