package com.torromex.flowsensesdk.LocationService;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import torromex.sdk.core.Logger;
import app.geofence.GeofenceDbHelper;
import app.geofence.GeofenceStore;
import app.json.CheckinPayload;
import app.sync.CheckInTask;
import app.sync.DepartureTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Turns a system geofence transition into a check-in (dwell) or a departure (exit) for the stored
 * geofences that triggered it. Below Android O transitions start this service; from O on they come
 * through GeofenceBroadcastReceiver and JobIntent.
 */
public class GeofenceIntent extends IntentService {

    public GeofenceIntent() {
        super("GeofenceIntent");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleTransition(getApplicationContext(), intent);
    }

    static void handleTransition(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError() || event.getTriggeringGeofences() == null) {
            Log.e("TorromexSDK", "Geofence event without geofences");
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (Geofence geofence : event.getTriggeringGeofences()) {
            ids.add(geofence.getRequestId());
        }
        Location location = event.getTriggeringLocation();
        if (location == null || ids.isEmpty()) {
            return;
        }
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(new Date(location.getTime()));
        CheckinPayload payload = new CheckinPayload();
        int transition = event.getGeofenceTransition();
        Logger.log(1, "Geofence transition " + transition + " for " + ids);

        if (transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            GeofenceResult stored = GeofenceStore.getInstance(GeofenceDbHelper.getInstance(context)).loadGeofencesById(ids);
            if (stored != null && !stored.getGeofenceIds().isEmpty()) {
                String checkin = payload.buildCheckinRaw(stored.getGeofenceIds(), location.getLatitude(),
                        location.getLongitude(), stored.getMinDuration(), timestamp, context);
                new CheckInTask(context, false).execute(new String[]{checkin});
            }
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            String departure = payload.buildLocationRaw(String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()), timestamp);
            new DepartureTask(departure, context, false).execute(new String[0]);
        }
    }
}
