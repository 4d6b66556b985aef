package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class ResendActivityInjector implements MembersInjector<SignUpOAuthResendVerificationCodeActivity> {
    /**
     * Writes the alert straight into the activity field, so that field must stay visible to this
     * package.
     */
    public static void injectDialogHelper(SignUpOAuthResendVerificationCodeActivity activity, CustomAlertDialog messageAlert) {
        activity.messageAlert = messageAlert;
    }
}
