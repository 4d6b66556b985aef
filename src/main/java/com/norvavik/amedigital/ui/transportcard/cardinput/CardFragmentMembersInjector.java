package com.norvavik.amedigital.ui.transportcard.cardinput;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class CardFragmentMembersInjector implements MembersInjector<TransportDataUserFragment> {
    /**
     * Writes the dialog straight into messageAlert, so that field must stay visible to this
     * package.
     */
    public static void injectAnalytics(TransportDataUserFragment transportDataUserFragment, CustomAlertDialog customAlertDialog) {
        transportDataUserFragment.messageAlert = customAlertDialog;
    }
}
