/*
 * Fills the activity's messageAlert field with a CustomAlertDialog from the injected provider.
 * injectMembers asks the provider once per call and hands the result to injectMessageAlert. That
 * method writes the field directly, so messageAlert must stay visible to this package.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class FormCreditCardActivity_MembersInjector implements MembersInjector<FormCreditCardActivity> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public FormCreditCardActivity_MembersInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(FormCreditCardActivity instance) {
        injectMessageAlert(instance, alertDialogProvider.get());
    }
    public static void injectMessageAlert(FormCreditCardActivity formCreditCardActivity, CustomAlertDialog customAlertDialog) {
        formCreditCardActivity.messageAlert = customAlertDialog;
    }
}
