/*
 * Dagger members injector that sets the fragment's messageAlert field to a CustomAlertDialog taken
 * from the provider.
 */
package com.norvavik.amedigital.ui.loan.document;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class LoanDocumentFragmentMembersInjector
        implements dagger.MembersInjector<PersonalDataFragment> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public LoanDocumentFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(PersonalDataFragment instance) {
        // The provider is asked once for each call, and its binding decides whether the dialog is
        // new or shared.
        injectMessageAlert(instance, alertDialogProvider.get());
    }

    /**
     * Writes the field directly, so messageAlert must stay visible within this package.
     */
    public static void injectMessageAlert(PersonalDataFragment personalDataFragment, CustomAlertDialog customAlertDialog) {
        personalDataFragment.messageAlert = customAlertDialog;
    }
}
