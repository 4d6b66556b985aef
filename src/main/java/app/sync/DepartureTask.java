/*
 * Posts a departure payload, given to the constructor rather than to execute, and records failure
 * in the default SharedPreferences together with that payload. RetryManager reads both values to
 * rebuild the task with isResend set. On a 200 or 201 response, the departure handler for the
 * geofence stored by the check-in flow ("home" or "work") runs, and the stored geofence is then
 * cleared.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.sdk.core.poi.PoiCheckinHandler;
import app.sentry.ErrorReporter;
import d.d.a.settings.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class handles Departure.
 */
public class DepartureTask extends AsyncTask {
    private Context context;
    private PreferenceStore settings;
    private String departureJson;
    /**
     * True for a RetryManager resend; it turns any response or JSON error into a cleared failure
     * flag.
     */
    private boolean resend;

    public DepartureTask(String departureMap, Context ctx, boolean isResend) {
        Log.i("GeoKitLib", "Sending departure");
        context = ctx;
        settings = PreferenceStore.getInstance(ctx);
        resend = isResend;
        departureJson = departureMap;
    }

    /**
     * The urls argument is ignored; the body always comes from departureJson.
     */
    protected String sendDeparture(String... urls) {
        ApiClient apiClient = new ApiClient();

        return apiClient.postDeparture(departureJson, settings.getDeviceUniqueId(),
                settings.getPartnerToken());
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // RetryManager executes with an empty String array, which is enough because the payload is
        // already held in a field.
        return sendDeparture((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        String responseStr = (String) result;
        handleDeparture(responseStr);
    }

    protected void handleDeparture(String response) {
        Log.i("GeoKitLib", "Departure");
        Logger.log(1, "Check-in Departure " + response);
        try {
            if (response != null) {
                JSONObject responseJson = new JSONObject(response);
                String code = (String) responseJson.get("code");

                if (!code.equals("201") && !code.equals("200")) {
                    markDepartureFailed(true);
                } else {
                    // The stored geofence is read before it is cleared below; otherwise the
                    // matching departure handler could not be chosen.
                    if (settings.getInsideGeofence().equals("home")) {
                        new PoiCheckinHandler(context).onHomeDeparture();
                    } else if (settings.getInsideGeofence().equals("work")) {
                        new PoiCheckinHandler(context).onWorkDeparture();
                    }

                    settings.setInsideGeofence("");
                    markDepartureFailed(false);
                }
            } else {
                markDepartureFailed(true);
            }

            // A resend clears the failure flag whatever the outcome, so a departure is resent at
            // most once; a parse error marks it the same way.
            if (resend) {
                markDepartureFailed(false);
            }
        } catch (JSONException e) {
            Log.e("GeoKitLib", e.toString());
            // A first attempt with unparseable JSON is marked failed for retry; a resend is not.
            markDepartureFailed(!resend);
        } catch (Exception e) {
            ErrorReporter.reportError(context, e);
            Log.e("GeoKitLib", e.toString());
        }
    }

    private void markDepartureFailed(boolean failed) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("FSFailedDeparture", failed);
        // Storing the payload with the flag lets RetryManager construct a new DepartureTask from
        // FSFailedDepartureJSON.
        editor.putString("FSFailedDepartureJSON", departureJson);
        editor.apply();
    }
}
