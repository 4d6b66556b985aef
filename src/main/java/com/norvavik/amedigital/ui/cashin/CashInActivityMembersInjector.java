/*
 * Injects the activity's alert dialog. injectMembers pulls one CustomAlertDialog from the
 * provider, and the static helper writes it into the activity's messageAlert field.
 */
package com.norvavik.amedigital.ui.cashin;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class CashInActivityMembersInjector implements MembersInjector<CashInActivity> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public CashInActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(CashInActivity instance) {
        // get() is called once for each injectMembers call.
        injectViewModelFactory(instance, alertDialogProvider.get());
    }

    /**
     * Writes straight to the field, so messageAlert must stay visible within this package for this
     * to compile.
     */
    public static void injectViewModelFactory(CashInActivity instance, CustomAlertDialog messageAlert) {

        instance.messageAlert = messageAlert;
    }

}
