/*
 * Runnable that centres the map on a position at zoom 15, makes the map activity its marker click
 * listener, flags that a marker was added, and creates a LocationStarter from the activity's base
 * context without keeping it.
 */
package com.norvavik.amedigital.ui.storesmap;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MoveCameraRunnable implements Runnable {

    MoveCameraRunnable(LatLng latLng, StoresMapActivity sourceActivity) {
        this.position = latLng;
        this.activity = sourceActivity;
    }

    @Override
    public final void run() {
        StoresMapActivity.getMap(activity).moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0f));
        StoresMapActivity.getMap(activity).setOnMarkerClickListener((com.google.android.gms.maps.GoogleMap.OnMarkerClickListener) activity);
        StoresMapActivity.setMarkerAdded(activity, true);
        new torromex.sdk.core.LocationStarter(activity.getBaseContext());
    }

    final LatLng position;
    final StoresMapActivity activity;
}
