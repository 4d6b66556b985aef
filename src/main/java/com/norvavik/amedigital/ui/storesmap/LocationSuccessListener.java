/*
 * Success listener for a location lookup. A non-null location updates the map activity directly. A
 * null one falls back to the last known location from the best enabled provider of the activity's
 * location manager. If that also yields nothing, it asks for fresh location updates.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

final class LocationSuccessListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener<Location> {
    LocationSuccessListener(StoresMapActivity sourceActivity) {

        activity = sourceActivity;
    }

    @Override
    public final void onSuccess(Location location) {
        if (location != null) {
            StoresMapActivity.runUpdateLocation(activity, location);
        } else {
            LocationManager lm = StoresMapActivity.getLocationManager(activity);
            if (lm != null) {
                LocationManager manager = StoresMapActivity.getLocationManager(activity);
                // The true flag limits the choice to enabled providers, and the empty Criteria
                // sets no other limit; with no provider there is no fallback location.
                String provider = manager != null ? manager.getBestProvider(new Criteria(), true) : null;
                location = provider != null ? lm.getLastKnownLocation(provider) : null;
            } else {
                location = null;
            }
            if (location != null) {
                StoresMapActivity.runUpdateLocation(activity, location);
            } else {
                StoresMapActivity.runRequestLocationUpdates(activity);
            }
        }
    }
    final StoresMapActivity activity;
}
