package com.norvavik.amedigital.ui.signup.form7;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

/**
 * Assigns the alert dialog straight into the activity's messageAlert field, so that field cannot
 * be private.
 */
public final class ActivityMembersInjector implements MembersInjector<SignUpFormPictureActivity> {
    public static void injectRepository(final SignUpFormPictureActivity activity, CustomAlertDialog repository) {
        activity.messageAlert = repository;
    }

}
