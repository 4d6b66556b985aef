/*
 * Forwards a click to the activity's onBackPressed, so the tapped view takes the same path as the
 * back key.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final LoanCheckoutActivity activity;

    BackClickListener(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
