/*
 * Ends the checkout activity with finish when the view is tapped; its body matches the close
 * listener.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final LoanCheckoutActivity activity;

    FinishClickListener(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
