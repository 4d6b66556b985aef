package com.norvavik.amedigital.ui.storesmap;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Runnable that jumps the map camera to a stored position and zoom level without animation, since
 * moveCamera applies the change at once.
 */
final class MoveCameraZoomRunnable implements Runnable {
    MoveCameraZoomRunnable(StoresMapActivity sourceActivity, LatLng latLng, float zoom) {
        this.activity = sourceActivity;
        this.position = latLng;
        this.zoom = zoom;
    }

    @Override
    public final void run() {
        // The map is fetched when the runnable runs, not when it is built.
        StoresMapActivity.getMap(activity).moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
    }

    final StoresMapActivity activity;
    final LatLng position;
    final float zoom;
}
