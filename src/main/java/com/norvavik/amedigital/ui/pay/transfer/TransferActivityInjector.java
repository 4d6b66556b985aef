/*
 * Field injector that gives each TransferActivity a CustomAlertDialog. injectMembers fetches one
 * dialog from the provider on each call, and the static helper writes it into the activity's
 * messageAlert field, which the click listeners here later use to dismiss alerts.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class TransferActivityInjector implements MembersInjector<TransferActivity> {
    private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

    public TransferActivityInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(TransferActivity instance) {
        injectDialogPresenter(instance, messageAlertProvider.get());
    }


    public static void injectDialogPresenter(TransferActivity instance, CustomAlertDialog customAlertDialog) {
        instance.messageAlert = customAlertDialog;
    }
}
