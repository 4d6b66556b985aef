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
        Intrinsics.b(locationResult, "locationResult");
        List<Location> locationList = locationResult.d();
        Intrinsics.a(locationList, "locationResult.getLocations()");
        // An empty batch is ignored.
        if (!locationList.isEmpty()) {
            // Only the last entry of the batch is used; LocationResult lists locations oldest
            // first.
            Location location = locationList.get(locationList.size() - 1);
            StoresMapActivity storesMapActivity = this.activity;
            Intrinsics.a(location, "location");
            StoresMapActivity.runUpdateLocation(storesMapActivity, location);
        }

    }

    final StoresMapActivity activity;
}
