/*
 * Dagger members injector for SuccessSignUpActivity: injectMembers asks the provider for a
 * CustomAlertDialog and writes it into the activity's messageAlert field. The static method sets
 * that field directly without going through a provider.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class SuccessSignUpMembersInjector implements MembersInjector<SuccessSignUpActivity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public SuccessSignUpMembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SuccessSignUpActivity instance) {
        injectDialogHelper(instance, messageAlertProvider.get());
    }

    public static void injectDialogHelper(SuccessSignUpActivity activity, CustomAlertDialog messageAlert)
    {
        activity.messageAlert = messageAlert;
    }
}
