package com.norvavik.amedigital.ui.signup.form3;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class ActivityDialogInjector implements dagger.MembersInjector<SignUpForm3Activity> {
    /**
     * Writes the dialog straight into the activity's messageAlert field.
     */
    public static void injectDialog(SignUpForm3Activity signUpForm3Activity, CustomAlertDialog customAlertDialog) {
        signUpForm3Activity.messageAlert = customAlertDialog;
    }
}
