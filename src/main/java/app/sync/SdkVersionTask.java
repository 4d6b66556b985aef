/*
 * Sends PreferenceStore's SDK version as sdk_version through ApiClient.postDeviceUpdate and tracks
 * the result in the FSFailedSDKVersion flag. A device without a persona uuid is flagged and
 * cancelled before any request is made. Otherwise, a reply code of 200 or 201 copies the version
 * into the stored SDK version and clears the flag, and any other code, or no reply, sets it.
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

import org.json.JSONObject;

/**
 * Class handles the update of the SDK version.
 */
public class SdkVersionTask extends AsyncTask {
    private Context context;
    private PreferenceStore settings;

    public SdkVersionTask(Context ctx) {
        context = ctx;
        settings = PreferenceStore.getInstance(ctx);
    }

    protected String sendSdkVersion(Object... urls) {
        // This is false after onPreExecute has cancelled the task, so no request is sent and null
        // reaches onPostExecute.
        if (!isCancelled()) {
            ApiClient apiClient = new ApiClient();
            KeyValueJson keyValueJson = new KeyValueJson();
            return apiClient.postDeviceUpdate(keyValueJson.buildKeyValue("sdk_version", settings.getSdkVersion()),
                    settings.getDeviceUniqueId(),
                    settings.getPartnerToken());
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendSdkVersion(params);
    }

    @Override
    protected void onPreExecute() {
        // Before registration the version is flagged, so RetryManager sends it after registering.
        if (settings.getPersonaUuid() == null) {
            markFailed(true);
            cancel(true);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        String response = (String) result;
        Log.i("GeoKitLib", "Update SDK Version");
        Logger.log(1, "" + response);

        try {
            if (response != null) {
                JSONObject responseJson = new JSONObject(response);
                // The code must be a JSON string; any other type makes the cast throw, which is
                // only logged and leaves the flag unchanged.
                String code = (String) responseJson.get("code");

                if (!code.equals("201") && !code.equals("200")) {
                    markFailed(true);
                } else {
                    // Copying getSdkVersion into the stored version records which SDK version the
                    // server now holds.
                    settings.setStoredSdkVersion(settings.getSdkVersion());
                    markFailed(false);
                }
            } else {
                // A null response means the server could not be reached, so the version stays
                // flagged for a retry.
                markFailed(true);
            }
        } catch (Exception e) {
            Log.e("GeoKitLib", e.toString());
        }
    }

    private void markFailed(boolean failed) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("FSFailedSDKVersion", failed);
        editor.apply();
    }
}
