/*
 * Finishes the checkout activity directly when the view is tapped, without going through
 * onBackPressed.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final LoanCheckoutActivity activity;

    CloseClickListener(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
