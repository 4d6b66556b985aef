/*
 * Asks the server for the current campaign by posting an empty device update. On a 200 or 201
 * response, it updates the stored ids, clears the local geofence table, resets
 * FSLastModifiedInsert and clears FSFailedUpdateCampaign. Clearing that flag in markCampaignFailed
 * also starts GeofenceUpdateTask, which refills the geofences. While the flag is set, tasks that
 * call RetryManager.retryCampaignUpdate cancel themselves and start this task again.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class handles the update of a campaign.
 */
public class UpdateCampaignTask extends AsyncTask {
    private PreferenceStore settings;
    private Context context;

    public UpdateCampaignTask(Context context) {
        settings = PreferenceStore.getInstance(context);
        this.context = context;
    }

    protected String fetchCampaign(Object... urls) {
        ApiClient apiClient = new ApiClient();

        // The empty body asks for the device state without sending new values.
        return apiClient.postDeviceUpdate("",
                settings.getDeviceUniqueId(),
                settings.getPartnerToken());
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchCampaign(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleCampaign((String) result);
    }

    protected void handleCampaign(String response) {
        Log.i("GeoKitLib", "Update Campaign");
        Logger.log(1, "" + response);

        try {
            if (response != null) {
                JSONObject responseJson = new JSONObject(response);
                String code = (String) responseJson.get("code");

                if (!code.equals("201") && !code.equals("200")) {
                    markCampaignFailed(true);
                } else {
                    String campaignUuid = (String) responseJson.get("campaign_uuid");
                    String torromexUuid = (String) responseJson.get("torromex_uuid");

                    // IDs are replaced only when the campaign changed; otherwise torromex_uuid is
                    // ignored.
                    if (!campaignUuid.equals(settings.getCampaignId())) {
                        settings.setCampaignId(campaignUuid);
                        settings.setPersonaUuid(torromexUuid);
                    }

                    // clear stored geofences and reset the insert timestamp
                    GeofenceStore.getInstance(GeofenceDbHelper.getInstance(context)).clearTable();

                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = pref.edit();
                    // Set to 0 together with the cleared table.
                    editor.putLong("FSLastModifiedInsert", 0);
                    editor.apply();

                    markCampaignFailed(false);
                }
            } else {
                // A null response counts as failure, as do JSON errors below; neither starts a
                // geofence update.
                markCampaignFailed(true);
            }
        } catch (JSONException e) {
            Log.e("GeoKitLib", e.toString());
            markCampaignFailed(true);
        } catch (Exception e) {
            ErrorReporter.reportError(context, e);
            Log.e("GeoKitLib", e.toString());
        }
    }

    private void markCampaignFailed(boolean failed) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("FSFailedUpdateCampaign", failed);
        // apply updates the in-memory preferences at once, so the GeofenceUpdateTask started next
        // already sees the cleared flag in onPreExecute and does not cancel.
        editor.apply();

        // A geofence refresh starts only on success; a failed update leaves the flag set for the
        // next retryCampaignUpdate check.
        if (!failed) {
            GeofenceUpdateTask geofenceUpdateTask = new GeofenceUpdateTask(context);
            geofenceUpdateTask.execute();
        }
    }
}
