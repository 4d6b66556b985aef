/*
 * Dagger members injector for the trip list fragment: each injectMembers call takes a
 * CustomAlertDialog from the provider and stores it in the fragment's viewDialog field through the
 * static helper, which can also be called on its own.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class TripsFragmentInjector implements MembersInjector<TripListFragment> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public TripsFragmentInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(TripListFragment instance) {
        injectTracker(instance, alertDialogProvider.get());
    }

    public static void injectTracker(TripListFragment fragment, CustomAlertDialog viewDialog) {
        fragment.viewDialog = viewDialog;
    }
}
