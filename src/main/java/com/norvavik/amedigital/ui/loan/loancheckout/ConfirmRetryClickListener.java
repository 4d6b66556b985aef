/*
 * Click handler that performs two activity steps in this order: the static launchSmsVerifyOf
 * helper, then dismissal of the injected message alert.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.view.View;

/**
 * Starts SMS verification first, then dismisses the message dialog.
 */
final class ConfirmRetryClickListener implements View.OnClickListener {
    final LoanCheckoutActivity activity;

    ConfirmRetryClickListener(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        LoanCheckoutActivity.launchSmsVerifyOf(this.activity);
        this.activity.getMessageAlert().dismissDialog();
    }
}
