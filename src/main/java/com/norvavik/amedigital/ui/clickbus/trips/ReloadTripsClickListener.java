package com.norvavik.amedigital.ui.clickbus.trips;

import android.view.View;

final class ReloadTripsClickListener implements View.OnClickListener {
    final TripListFragment fragment;

    ReloadTripsClickListener(TripListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The session is cleared before show() is called on the object returned by getActivityOf.
        this.fragment.getSessionBaseViewModel().clearSession();
        TripListFragment.getActivityOf(this.fragment).show();
    }
}
