package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class TransferActivityInjector implements MembersInjector<TransferActivity> {

    /**
     * Sets the alert dialog field directly, with no null check.
     */
    public static void injectDialogPresenter(TransferActivity instance, CustomAlertDialog customAlertDialog) {
        instance.messageAlert = customAlertDialog;
    }
}
