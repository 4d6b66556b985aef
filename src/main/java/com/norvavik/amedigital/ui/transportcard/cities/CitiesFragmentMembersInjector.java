/*
 * Dagger members injector that fills the fragment's viewDialog field with the CustomAlertDialog
 * the provider returns, fetching one from the provider on each injectMembers call.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class CitiesFragmentMembersInjector implements MembersInjector<TransportPlacesFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public CitiesFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(TransportPlacesFragment instance) {
        injectAnalytics(instance, viewDialogProvider.get());
    }

    /**
     * Assigns the field directly, so viewDialog must not be private. The static form lets a caller
     * inject a given dialog without going through a provider.
     */
    public static void injectAnalytics(TransportPlacesFragment transportPlacesFragment, CustomAlertDialog customAlertDialog) {
        transportPlacesFragment.viewDialog = customAlertDialog;
    }
}
