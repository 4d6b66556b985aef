/*
 * Location callback that passes the newest location of each result to the map activity's location
 * update; results with no locations are ignored.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoresLocationCallback extends LocationCallback {

    StoresLocationCallback(StoresMapActivity sourceActivity) {
        super();

        this.activity = sourceActivity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Throws if the result is null.
        Intrinsics.checkParameterIsNotNull(locationResult, "locationResult");
        List<Location> locationList = locationResult.getLocations();
        Intrinsics.checkExpressionValueIsNotNull(locationList, "locationResult.getLocations()");
        // An empty list would make size minus one equal -1, so it is skipped.
        if (!locationList.isEmpty()) {
            // The last list entry is used; with three locations, 3 minus 1 gives index 2.
            Location location = locationList.get(locationList.size() - 1);
            StoresMapActivity storesMapActivity = this.activity;
            Intrinsics.checkExpressionValueIsNotNull(location, "location");
            StoresMapActivity.runUpdateLocation(storesMapActivity, location);
        }

    }

    final StoresMapActivity activity;
}
