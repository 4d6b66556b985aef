/*
 * Handles taps on the resend title. It asks the activity's view model for a new code, then
 * restarts the 60-second countdown, which hides the title again until the countdown ends.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import android.view.View;

final class ResendTextClickListener implements View.OnClickListener {
    final LoanSmsVerifyActivity activity;

    @Override
    public final void onClick(View it) {
        // Goes through the activity's static helpers because both the view model getter and the
        // timer start are private.
        LoanSmsVerifyActivity.access$getLoanSmsViewModel$p(this.activity).resendCode();
        LoanSmsVerifyActivity.access$startResendTimer(this.activity);
    }

    ResendTextClickListener(LoanSmsVerifyActivity activity) {
        this.activity = activity;
    }
}
