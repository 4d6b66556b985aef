/*
 * Sends the device's API level as os_version through ApiClient.postDeviceUpdate and records the
 * outcome in the FSFailedOSVersion flag of the default SharedPreferences. onPreExecute stops a
 * device that isn't registered, the background step posts the value, and onPostExecute reads the
 * reply's code. A code of 200 or 201 stores the sent level in PreferenceStore and clears the flag;
 * any other code, or no reply, sets the flag.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.json.KeyValueJson;
import d.d.a.settings.PreferenceStore;

import org.json.JSONObject;

/**
 * Class handles the update of the OS version.
 */
public class OsVersionTask extends AsyncTask {
    private Context context;
    private PreferenceStore settings;

    public OsVersionTask(Context ctx) {
        context = ctx;
        settings = PreferenceStore.getInstance(ctx);
    }

    protected String sendOsVersion(Object... urls) {
        // This is false after onPreExecute has cancelled the task, and then null is returned
        // without sending a request.
        if (!isCancelled()) {
            ApiClient apiClient = new ApiClient();
            KeyValueJson keyValueJson = new KeyValueJson();
            return apiClient.postDeviceUpdate(keyValueJson.buildKeyValue("os_version", String.valueOf(Build.VERSION.SDK_INT)),
                    settings.getDeviceUniqueId(),
                    settings.getPartnerToken());
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendOsVersion(params);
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
        Log.i("GeoKitLib", "Update OS Version");
        Logger.log(1, "" + response);

        try {
            if (response != null) {
                JSONObject responseJson = new JSONObject(response);
                // The code must be a JSON string: a number there makes the cast throw, which is
                // only logged and leaves the flag as it was.
                String code = (String) responseJson.get("code");

                if (!code.equals("201") && !code.equals("200")) {
                    markFailed(true);
                } else {
                    // Stored so that UpdateSyncTask sees no change on the next upgrade.
                    settings.setOsVersion(Build.VERSION.SDK_INT);
                    markFailed(false);
                }
            } else {
                // A null response means the server could not be reached.
                markFailed(true);
            }
        } catch (Exception e) {
            Log.e("GeoKitLib", e.toString());
        }
    }

    private void markFailed(boolean failed) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        // apply saves in the background; the flag is read later by others, not by this task.
        editor.putBoolean("FSFailedOSVersion", failed);
        editor.apply();
    }
}
