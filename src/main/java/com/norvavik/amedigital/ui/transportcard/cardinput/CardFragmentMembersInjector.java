/*
 * Dagger members injector that fills the fragment's messageAlert field with the CustomAlertDialog
 * the provider returns, fetching one from the provider on each injectMembers call.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class CardFragmentMembersInjector implements MembersInjector<TransportDataUserFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public CardFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(TransportDataUserFragment instance) {
        injectAnalytics(instance, viewDialogProvider.get());
    }

    /**
     * Assigns the field directly, so messageAlert must not be private. The static form lets a
     * caller inject a given dialog without going through a provider.
     */
    public static void injectAnalytics(TransportDataUserFragment transportDataUserFragment, CustomAlertDialog customAlertDialog) {
        transportDataUserFragment.messageAlert = customAlertDialog;
    }
}
