/*
 * Dagger members injector for the seat selection fragment: each injectMembers call takes a
 * CustomAlertDialog from the provider and stores it in the fragment's viewDialog field. The static
 * helper does the assignment by itself, so a given dialog can also be set without the provider.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class TripDetailFragmentInjector implements MembersInjector<ClickBusSeatSelectionFragment> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public TripDetailFragmentInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(ClickBusSeatSelectionFragment instance) {
        injectTracker(instance, alertDialogProvider.get());
    }

    public static void injectTracker(ClickBusSeatSelectionFragment fragment, CustomAlertDialog viewDialog) {
        fragment.viewDialog = viewDialog;
    }
}
