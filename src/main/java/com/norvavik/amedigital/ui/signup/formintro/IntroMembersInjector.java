/*
 * Dagger members injector for the intro sign-up activity. Each injectMembers call takes a
 * CustomAlertDialog from the provider, and injectRepository writes it into the activity's
 * messageAlert field.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntroMembersInjector implements MembersInjector<SignUpIntroActivity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public IntroMembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SignUpIntroActivity instance) {
        injectRepository(instance, messageAlertProvider.get());
    }

    public static void injectRepository(final SignUpIntroActivity activity, CustomAlertDialog repository) {
        activity.messageAlert = repository;
    }

}
