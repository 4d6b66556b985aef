package com.norvavik.amedigital.ui.clickbus.trips;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class TripsFragmentInjector implements MembersInjector<TripListFragment> {
    /**
     * Only assigns the injected CustomAlertDialog to viewDialog.
     */
    public static void injectTracker(TripListFragment fragment, CustomAlertDialog viewDialog) {
        fragment.viewDialog = viewDialog;
    }
}
