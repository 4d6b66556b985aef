/*
 * Fetches from the server the list of geofences to remove and deletes each one from the local
 * GeofenceStore by its "id" value. After all deletions succeed, it stores the current time under
 * FSLastModifiedDelete. onPreExecute cancels the task when the local store is empty or a campaign
 * update is pending. In both cases onCancelled logs the empty-database message.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.geofence.GeofenceDbHelper;
import app.geofence.GeofenceStore;
import app.sentry.ErrorReporter;
import d.d.a.settings.PreferenceStore;

import java.util.AbstractMap;
import java.util.Date;
import java.util.List;

/**
 * Class fetches the geofences to remove and deletes them from the local store.
 */
public class RemoveGeofencesTask extends AsyncTask {
    private Context context;

    public RemoveGeofencesTask(Context context) {
        this.context = context;
    }

    protected List<Object> fetchGeofencesToRemove(Object... urls) {
        if (!isCancelled()) {
            ApiClient apiClient = new ApiClient();

            return apiClient.getGeofencesToRemove(PreferenceStore.getInstance(context).getDeviceUniqueId(),
                    PreferenceStore.getInstance(context).getPartnerToken(),
                    context);
        }

        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchGeofencesToRemove(params);
    }

    @Override
    protected void onCancelled() {
        Logger.log(1, "DB is empty, cancelling removal");
    }

    @Override
    protected void onPostExecute(Object result) {
        removeGeofences((List<Object>) result);
    }

    @Override
    protected void onPreExecute() {
        // Because of the short-circuit, retryCampaignUpdate, which may start a campaign update, is
        // only called when the store has geofences.
        if (GeofenceStore.getInstance(GeofenceDbHelper.getInstance(context)).isEmpty() || RetryManager.retryCampaignUpdate(context)) {
            cancel(true);
        }
    }

    protected void removeGeofences(List<Object> response) {
        String responseStr = "[]";

        if (response != null) {
            responseStr = response.toString();
            Logger.log(1, "Should remove geofences: " + responseStr);
            Log.i("GeoKitLib", "Should remove geofences");

            try {
                for (int i = 0; i < response.size(); i++) {
                    // Each element must be a map whose "id" is a String. Any other shape throws
                    // and is caught below, which keeps the earlier deletions and skips the
                    // timestamp.
                    AbstractMap geofenceMap = (AbstractMap) response.get(i);
                    GeofenceStore.getInstance(GeofenceDbHelper.getInstance(context)).deleteById((String) geofenceMap.get("id"));
                }

                // update timestamp
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = pref.edit();
                // An empty list skips the loop but still updates the timestamp.
                editor.putLong("FSLastModifiedDelete", new Date().getTime());
                editor.apply();
            } catch (Exception e) {
                ErrorReporter.reportError(context, e);
                Log.i("GeoKitLib", e.toString());
            }

        } else {
            Logger.log(1, "Should remove geofences: " + responseStr);
            Log.i("GeoKitLib", "Should not remove geofences");
        }
    }
}
