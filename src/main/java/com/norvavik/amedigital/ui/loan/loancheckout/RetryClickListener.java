package com.norvavik.amedigital.ui.loan.loancheckout;

import android.view.View;

/**
 * Only dismisses the message dialog. Nothing is retried here.
 */
final class RetryClickListener implements View.OnClickListener {
    final LoanCheckoutActivity activity;

    RetryClickListener(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getMessageAlert().dismissDialog();
    }
}
