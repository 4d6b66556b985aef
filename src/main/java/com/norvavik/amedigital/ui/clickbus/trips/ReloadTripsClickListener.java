package com.norvavik.amedigital.ui.clickbus.trips;

import android.view.View;

final class ReloadTripsClickListener implements View.OnClickListener {
    final TripListFragment fragment;

    ReloadTripsClickListener(TripListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The session is cleared before the error dialog is closed and the trips are requested again.
        this.fragment.getSessionBaseViewModel().clearSession();
        this.fragment.getViewDialog().dismissDialog();
        TripListFragment.loadTripsFor(this.fragment);
    }
}
