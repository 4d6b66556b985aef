/*
 * Turns the server's geofence maps into GeofenceRegion rows in GeofenceStore on a background
 * thread. Once done, it records the insert time under FSLastModifiedInsert, which
 * ApiClient.getGeofences sends as its since value. onPreExecute cancels a task that was given a
 * null list, so nothing is stored and that time is left as it was.
 */
package app.sdk.core.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.geofence.GeofenceDbHelper;
import app.geofence.GeofenceStore;
import app.sentry.ErrorReporter;
import d.d.a.settings.GeofenceRegion;

import java.util.AbstractMap;
import java.util.Date;
import java.util.List;

/**
 * Stores the geofences received from the server. Each element is a map with "id", the box edges
 * "N", "S", "E", "W", its "action", the "torromex" type and "minDuration" in seconds.
 */
public class GeofenceUpdateTask extends AsyncTask {
    private Context context;
    private List<Object> geofences;

    public GeofenceUpdateTask(Context context, List<Object> geofences) {
        this.context = context;
        this.geofences = geofences;
    }

    /**
     * Ignores params and reads the list given to the constructor; it returns how many inserts did
     * not return -1, which is the count logged in onPostExecute.
     */
    protected Integer storeGeofences(Object... params) {
        int stored = 0;
        GeofenceStore store = GeofenceStore.getInstance(GeofenceDbHelper.getInstance(context));
        // A bad element stops the loop; the geofences stored before it stay.
        try {
            for (Object item : geofences) {
                // A missing key gives null, and a value that isn't a number fails the Number cast;
                // either case throws and lands in the catch below.
                AbstractMap geofence = (AbstractMap) item;
                GeofenceRegion region = new GeofenceRegion(
                        String.valueOf(geofence.get("id")),
                        ((Number) geofence.get("N")).floatValue(),
                        ((Number) geofence.get("S")).floatValue(),
                        ((Number) geofence.get("E")).floatValue(),
                        ((Number) geofence.get("W")).floatValue(),
                        String.valueOf(geofence.get("action")),
                        ((Number) geofence.get("torromex")).intValue(),
                        ((Number) geofence.get("minDuration")).intValue());
                if (store.insert(region) != -1) {
                    stored++;
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError(context, e);
            Log.e("GeoKitLib", e.toString());
        }
        return stored;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeGeofences(params);
    }

    /**
     * A null list (failed request) stores nothing and keeps the last insert time, so the next
     * update asks again.
     */
    @Override
    protected void onPreExecute() {
        // Cancelling here, before the background step starts, means doInBackground does not run
        // and AsyncTask calls onCancelled instead of onPostExecute.
        if (geofences == null) {
            cancel(true);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        Logger.log(1, "Stored " + result + " geofences");

        // Written whenever the background step finishes, including when an element ended the loop
        // early.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("FSLastModifiedInsert", new Date().getTime());
        editor.apply();
    }
}
