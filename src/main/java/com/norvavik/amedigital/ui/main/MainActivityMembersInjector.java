/*
 * Dagger member injector for MainActivity: injectMembers takes a dialog from the provider and
 * passes it to the static injectDialog, which stores it in the activity's messageAlert field.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public MainActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectDialog(instance, alertDialogProvider.get());
    }

    public static void injectDialog(MainActivity instance, CustomAlertDialog alertDialog) {
        // Overwrites any dialog the activity already holds.
        instance.messageAlert = alertDialog;
    }
}
