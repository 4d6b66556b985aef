package com.torromex.flowsensesdk.LocationService;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import torromex.sdk.core.Logger;

/**
 * Takes the freshest location the device already has and handles it at once, for a check-in
 * between periodic updates (push type 7, the check-in jobs).
 */
public class GetInstantLocation extends IntentService {

    public GetInstantLocation() {
        super("GetInstantLocation");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("isFromPush", false)) {
            Logger.log(1, "Instant location requested by push");
        }
        locate(getApplicationContext());
    }

    @SuppressLint("MissingPermission")
    static void locate(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.i("TorromexSDK", "Location permission denied");
            return;
        }
        if (best != null) {
            LocationIntent.handleLocation(context, best);
        } else {
            Logger.log(1, "No location available");
        }
    }
}
