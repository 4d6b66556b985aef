package com.norvavik.amedigital.ui.signup.successsignup;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class SuccessSignUpMembersInjector implements MembersInjector<SuccessSignUpActivity> {
    /**
     * Writes the field directly, so it must stay visible from this package.
     */
    public static void injectDialogHelper(SuccessSignUpActivity activity, CustomAlertDialog messageAlert)
    {
        activity.messageAlert = messageAlert;
    }
}
