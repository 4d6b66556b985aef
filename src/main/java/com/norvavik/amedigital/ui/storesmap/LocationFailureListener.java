/*
 * Failure listener for a location task. A SecurityException makes the map activity request
 * location permissions, and any other failure is ignored.
 */
package com.norvavik.amedigital.ui.storesmap;

import kotlin.jvm.internal.Intrinsics;

final class LocationFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    LocationFailureListener(StoresMapActivity sourceActivity) {

        activity = sourceActivity;
    }

    @Override
    public final void onFailure(Exception it) {
        // Throws if the failure is null.
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it instanceof SecurityException) {
            StoresMapActivity.runRequestLocationPermissions(activity);
        }
    }
    final StoresMapActivity activity;
}
