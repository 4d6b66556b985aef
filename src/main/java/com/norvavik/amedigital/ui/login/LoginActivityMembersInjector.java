/*
 * Dagger members injector for LoginActivity: each call to injectMembers takes a CustomAlertDialog
 * from the provider and stores it in the activity's messageAlert field.
 */
package com.norvavik.amedigital.ui.login;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public LoginActivityMembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectDialogHelper(instance, messageAlertProvider.get());
    }

    /**
     * The field is written directly, so messageAlert must stay visible to this package.
     */
    public static void injectDialogHelper(LoginActivity instance, CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
