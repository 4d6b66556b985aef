/*
 * Runnable that reloads stores around the map camera's target, using a stored radius and the
 * activity's current position.
 */
package com.norvavik.amedigital.ui.storesmap;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

final class RefreshDistanceRunnable implements Runnable {
    RefreshDistanceRunnable(StoresMapActivity sourceActivity, float distance) {
        this.activity = sourceActivity;
        this.radius = distance;
    }

    @Override
    public final void run() {
        LatLng currentLoc = StoresMapActivity.getCurrentLatLng(activity);
        // Nothing loads until a current position is known.
        if (currentLoc != null) {
            LatLng cameraTarget = StoresMapActivity.getMap(activity).getCameraPosition().target;
            // A target of exactly 0,0 is treated as an unset camera and skipped; any other target,
            // e.g. 0.0,10.5, passes.
            if (cameraTarget.latitude != 0.0 || cameraTarget.longitude != 0.0) {
                StoresViewModel storesViewModel = StoresMapActivity.getStoresViewModel2(activity);
                LatLng cameraTarget1 = StoresMapActivity.getMap(activity).getCameraPosition().target;
                Intrinsics.checkExpressionValueIsNotNull(cameraTarget1, "mMap.cameraPosition.target");
                // The camera target is the search centre, and the current position is passed
                // separately.
                storesViewModel.loadStores(cameraTarget1, radius, currentLoc);
            }
        }
    }

    final StoresMapActivity activity;
    final float radius;
}
