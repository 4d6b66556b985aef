/*
 * Dagger members injector for the picture sign-up activity. Each injectMembers call takes one
 * CustomAlertDialog from the provider and passes it to injectRepository, which writes it into the
 * activity's messageAlert field.
 */
package com.norvavik.amedigital.ui.signup.form7;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActivityMembersInjector implements MembersInjector<SignUpFormPictureActivity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public ActivityMembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SignUpFormPictureActivity instance) {
        injectRepository(instance, messageAlertProvider.get());
    }

    public static void injectRepository(final SignUpFormPictureActivity activity, CustomAlertDialog repository) {
        activity.messageAlert = repository;
    }

}
