/*
 * Supplies the alert dialog to the signup document activity for Dagger member injection by writing
 * its messageAlert field directly.
 */
package com.norvavik.amedigital.ui.signup.form6;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public abstract class ActivityMembersInjector implements MembersInjector<SignUpFormDocumentActivity> {
    public static void injectPresenter(SignUpFormDocumentActivity activity, CustomAlertDialog messageAlert) {
        activity.messageAlert = messageAlert;
    }
}
