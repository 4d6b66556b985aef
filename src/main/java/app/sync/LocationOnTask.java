/*
 * Sends the device's location-on state as the is_location_on key, and stores failures so
 * RetryManager can resend the same value. The constructor saves the value to settings immediately,
 * before any request runs. onPreExecute cancels the send for an unregistered device, meaning one
 * with no persona id. On failure, markLocationFailed stores the flag with FSLocationOnResend, and
 * RetryManager builds a new task from that stored value.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.json.KeyValueJson;
import d.d.a.settings.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class handles the update of a Location On value.
 */
public class LocationOnTask extends AsyncTask {
    private Context context;
    private PreferenceStore settings;
    private boolean locationOn = false;

    public LocationOnTask(Context ctx, boolean locationOn) {
        context = ctx;
        settings = PreferenceStore.getInstance(ctx);
        this.locationOn = locationOn;
        // The setting is saved even if the send is later cancelled or fails.
        settings.setLocationOn(this.locationOn);
    }

    protected String sendLocationOn(Object... urls) {
        if (!isCancelled()) {
            ApiClient apiClient = new ApiClient();
            KeyValueJson keyValueJson = new KeyValueJson();
            return apiClient.postDeviceUpdate(keyValueJson.buildKeyBoolean("is_location_on", locationOn),
                    settings.getDeviceUniqueId(),
                    settings.getPartnerToken());
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendLocationOn(params);
    }

    @Override
    protected void onPreExecute() {
        // A cancelled task never reaches handleLocationOn, so no failure flag is written and
        // nothing is queued for retry.
        if (settings.getPersonaUuid() == null) {
            cancel(true);
        }
    }

    @Override
    protected void onCancelled() {
        Log.i("GeoKitLib", "Device is not yet registered");
    }

    @Override
    protected void onPostExecute(Object result) {
        String responseStr = (String) result;
        handleLocationOn(responseStr);
    }

    protected void handleLocationOn(String response) {
        Log.i("GeoKitLib", "Update Location On");
        Logger.log(1, "" + response);
        // JSON errors count as failure too.
        try {
            if (response != null) {
                JSONObject responseJson = new JSONObject(response);
                String code = (String) responseJson.get("code");

                if (!code.equals("201") && !code.equals("200")) {
                    markLocationFailed(true);
                } else {
                    markLocationFailed(false);
                }
            } else {
                markLocationFailed(true);
            }
        } catch (JSONException e) {
            Log.e("GeoKitLib", e.toString());
            markLocationFailed(true);
        } catch (Exception e) {
            // Other exceptions leave the failure flag as it was.
            Log.e("GeoKitLib", e.toString());
        }
    }

    private void markLocationFailed(boolean failed) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();

        // On success, FSLocationOnResend is left in place but is not read while the flag is false.
        if (failed) {
            editor.putBoolean("FSFailedUpdateLocationOn", true);
            editor.putBoolean("FSLocationOnResend", locationOn);
            editor.apply();
        } else {
            editor.putBoolean("FSFailedUpdateLocationOn", false);
            editor.apply();
        }
    }
}
