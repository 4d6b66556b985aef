package com.torromex.flowsensesdk.LocationService;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import app.geofence.GeofenceDbHelper;
import app.geofence.GeofenceStore;

import java.util.ArrayList;

/**
 * Builds the system geofences for the stored places and has the system watch the ones nearest to
 * the device, so a dwell or an exit wakes the SDK up even between location updates.
 */
public class GeofenceManager {

    /**
     * loiteringDelay is in milliseconds: a dwell is reported once the device stayed that long.
     */
    public static Geofence createGeofence(String id, double latitude, double longitude, int radius, int loiteringDelay) {
        return new Geofence.Builder()
                .setRequestId(id)
                .setCircularRegion(latitude, longitude, radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setLoiteringDelay(loiteringDelay)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    /**
     * Replaces the watched geofences with the stored ones nearest to the position.
     */
    static void watchNearby(Context context, double latitude, double longitude) {
        ArrayList<Geofence> geofences = GeofenceStore.getInstance(GeofenceDbHelper.getInstance(context))
                .findNearbyGeofences(latitude, longitude);
        if (geofences == null) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (Geofence geofence : geofences) {
            ids.add(geofence.getRequestId());
        }
        try {
            GeofencingRequest request = new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                    .addGeofences(geofences)
                    .build();
            LocationServices.getGeofencingClient(context).removeGeofences(geofencePendingIntent(context));
            LocationServices.getGeofencingClient(context).addGeofences(request, geofencePendingIntent(context));
            d.d.a.settings.GeofenceStore.getInstance().clearCache();
            d.d.a.settings.GeofenceStore.getInstance().addGeofences(ids, context);
        } catch (Exception e) {
            Log.e("TorromexSDK", "Could not watch geofences: " + e.toString());
        }
    }

    static PendingIntent geofencePendingIntent(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return PendingIntent.getService(context, 53454, new Intent(context, GeofenceIntent.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getBroadcast(context, 53454, new Intent(context, GeofenceBroadcastReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
