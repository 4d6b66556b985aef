/*
 * Turns each delivered location into stored state. handleIntent takes the location extra, either
 * on this service's worker thread below Android O or from LocationProvider from O on.
 * handleLocation then stores the fix, extends or restarts the EventStore stay, asks once for
 * nearby geofences after registration, checks transitions against the updated event and moves the
 * watched geofences.
 */
package com.torromex.flowsensesdk.LocationService;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import torromex.sdk.core.Logger;
import app.geofence.GeofenceDbHelper;
import app.geofence.GeofenceStore;
import app.security.SecureStore;
import app.sync.GeofenceUpdateTask;
import d.d.a.settings.EventStore;
import d.d.a.settings.LocationStore;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles each location the system delivers: stores it, adds it to the current stay ("event") or
 * starts a new one, checks it against the stored geofences and refreshes the watched geofences.
 */
public class LocationIntent extends IntentService {

    // A location farther than this from the event's place (or than its accuracy, if larger)
    // starts a new event.
    private static final float EVENT_RADIUS_METERS = 100f;

    public LocationIntent() {
        super("LocationIntent");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleIntent(getApplicationContext(), intent);
    }

    /**
     * Shared by both delivery paths; a null intent or one with no location extra is ignored.
     */
    static void handleIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        if (location != null) {
            handleLocation(context, location);
        }
    }

    /**
     * Synchronized on the class, so the service thread and the receiver's pool threads never
     * update the stores at the same time.
     */
    static synchronized void handleLocation(Context context, Location location) {
        Logger.log(1, "Location received: " + location.getLatitude() + ", " + location.getLongitude());
        // A fix with no time (0) is stamped with the current wall-clock time.
        long time = location.getTime() != 0 ? location.getTime() : System.currentTimeMillis();

        LocationStore locationStore = LocationStore.getInstance();
        locationStore.setLatitude(String.valueOf(location.getLatitude()), context);
        locationStore.setLongitude(String.valueOf(location.getLongitude()), context);
        locationStore.setDate(time, context);
        locationStore.setLongTime(time, context);
        locationStore.setAccuracy(location.getAccuracy());

        EventStore event = EventStore.getInstance(context);
        // Local time with its numeric offset; the same string marks a new event's start and the
        // current event's end.
        String formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(new Date(time));
        float[] distance = new float[1];
        Location.distanceBetween(event.getLatitude(), event.getLongitude(),
                location.getLatitude(), location.getLongitude(), distance);
        // The threshold grows with a poor fix. With accuracy 30 m and 180 m away, max(100, 30) =
        // 100, so a new event starts; with accuracy 250 m and the same 180 m, the location stays
        // in the event. When no event is ongoing, the distance is ignored.
        if (!event.isOngoing() || distance[0] > Math.max(EVENT_RADIUS_METERS, location.getAccuracy())) {
            event.reset();
            event.setLatitude(location.getLatitude());
            event.setLongitude(location.getLongitude());
            event.setStartTime(formatted);
            event.setOngoing(true);
        }
        // These run for every location, so the location that starts an event is also counted as
        // its latest point.
        event.incrementEventPoints();
        event.setEndTime(formatted);
        event.setLongTime(time);
        event.setSigma(location.getAccuracy());

        // A newly registered device asks for the geofences around its first location.
        if (SecureStore.loadBoolean("FSShouldRequestPOIs", false, context)) {
            // Cleared before posting, so locations that arrive before the task runs do not request
            // again.
            SecureStore.storeBoolean("FSShouldRequestPOIs", false, context);
            final Context appContext = context.getApplicationContext();
            // AsyncTask.execute must be called on the main thread, and this method runs on a
            // worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new GeofenceUpdateTask(appContext).execute();
                }
            });
        }

        // Runs after the event has its new end and accuracy, so the transition check sees this
        // location.
        GeofenceStore.getInstance(GeofenceDbHelper.getInstance(context)).handleGeofenceTransition(event, context);
        GeofenceManager.watchNearby(context, location.getLatitude(), location.getLongitude());
    }
}
