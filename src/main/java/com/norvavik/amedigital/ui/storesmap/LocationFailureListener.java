package com.norvavik.amedigital.ui.storesmap;

import kotlin.jvm.internal.Intrinsics;

final class LocationFailureListener implements d.g.a.b.f.d_2 {
    LocationFailureListener(StoresMapActivity sourceActivity) {

        activity = sourceActivity;
    }

    @Override
    public final void a(Exception it) {
        Intrinsics.b(it, "it");
        // Only a SecurityException leads to a permission request; every other failure is ignored.
        if (it instanceof SecurityException) {
            StoresMapActivity.runRequestLocationPermissions(activity);
        }
    }
    final StoresMapActivity activity;
}
