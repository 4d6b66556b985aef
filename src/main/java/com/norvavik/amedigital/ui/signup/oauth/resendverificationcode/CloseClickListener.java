/*
 * Click handler that only dismisses the resend activity's message dialog, leaving the activity
 * open and its result unset.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    CloseClickListener(SignUpOAuthResendVerificationCodeActivity activity) {
        this.activity = activity;
    }

    final SignUpOAuthResendVerificationCodeActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.getMessageAlert().dismissDialog();
    }
}
