/*
 * Fetches geofences for the device's last known latitude and longitude and passes the list to
 * app.sdk.core.update.GeofenceUpdateTask, a different class with the same simple name.
 * onPreExecute cancels the fetch when the device has no persona id, meaning it is not registered,
 * or when a campaign update is pending. In both cases onCancelled logs the campaign message.
 * UpdateCampaignTask starts this task after a successful campaign update.
 */
package app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import torromex.sdk.core.Logger;
import d.d.a.settings.LocationStore;
import d.d.a.settings.PreferenceStore;

import java.util.List;

/**
 * Class handles the update of geofences.
 */
public class GeofenceUpdateTask extends AsyncTask {
    private Context context;

    public GeofenceUpdateTask(Context context) {
        this.context = context;
    }

    protected List<Object> fetchGeofences(Object... urls) {
        if (!isCancelled()) {
            ApiClient apiClient = new ApiClient();

            return apiClient.getGeofences(PreferenceStore.getInstance(context).getDeviceUniqueId(),
                    PreferenceStore.getInstance(context).getPartnerToken(),
                    LocationStore.getInstance().getLatitude(context),
                    LocationStore.getInstance().getLongitude(context),
                    context);
        }

        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchGeofences(params);
    }

    @Override
    protected void onCancelled() {
        Log.i("GeoKitLib", "Failed Campaign update, cancelling geofence update");
    }

    @Override
    protected void onPostExecute(Object result) {
        updateGeofences((List<Object>) result);
    }

    @Override
    protected void onPreExecute() {
        // Because of the short-circuit, retryCampaignUpdate, which may start a campaign update,
        // runs only for a registered device.
        if (PreferenceStore.getInstance(context).getPersonaUuid() == null || RetryManager.retryCampaignUpdate(context)) {
            cancel(true);
        }
    }

    protected void updateGeofences(List<Object> response) {
        // The "[]" default is only for logging; a null list is still passed on unchanged.
        String responseStr = "[]";

        if (response != null) {
            responseStr = response.toString();
        }

        Log.i("GeoKitLib", "Received geofences to update");
        Logger.log(1, "Received geofences: " + responseStr);
        new app.sdk.core.update.GeofenceUpdateTask(context, response).execute();
    }
}
