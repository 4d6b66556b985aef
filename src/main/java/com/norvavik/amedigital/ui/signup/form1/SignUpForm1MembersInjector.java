package com.norvavik.amedigital.ui.signup.form1;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class SignUpForm1MembersInjector implements MembersInjector<SignUpForm1Activity> {
    /**
     * Writes the field directly, so messageAlert must stay non-private.
     */
    public static void injectMessageAlert(SignUpForm1Activity signUpForm1Activity, CustomAlertDialog customAlertDialog) {
        signUpForm1Activity.messageAlert = customAlertDialog;
    }
}
