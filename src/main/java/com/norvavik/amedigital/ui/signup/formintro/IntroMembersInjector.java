package com.norvavik.amedigital.ui.signup.formintro;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

/**
 * Puts the alert dialog directly into messageAlert, which therefore must stay non-private.
 */
public final class IntroMembersInjector implements MembersInjector<SignUpIntroActivity> {
    public static void injectRepository(final SignUpIntroActivity activity, CustomAlertDialog repository) {
        activity.messageAlert = repository;
    }

}
