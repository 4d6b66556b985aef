/*
 * Supplies SignUpForm3Activity with its alert dialog through Dagger member injection:
 * injectMembers takes one dialog from the provider and passes it to the static injectDialog, which
 * writes it into the activity's messageAlert field.
 */
package com.norvavik.amedigital.ui.signup.form3;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

public final class ActivityDialogInjector implements dagger.MembersInjector<SignUpForm3Activity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public ActivityDialogInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SignUpForm3Activity instance) {
        injectDialog(instance, messageAlertProvider.get());
    }

    public static void injectDialog(SignUpForm3Activity signUpForm3Activity, CustomAlertDialog customAlertDialog) {
        signUpForm3Activity.messageAlert = customAlertDialog;
    }
}
