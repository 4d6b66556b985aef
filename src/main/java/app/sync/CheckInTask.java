/*
 * Posts a check-in JSON payload with the device id and partner token, then stores the outcome in
 * the default SharedPreferences so RetryManager can resend a failed check-in. onPreExecute first
 * calls RetryManager.retryCampaignUpdate, and if a campaign update is still pending it cancels
 * this task. sendCheckIn then sees isCancelled and skips the request, and onCancelled runs instead
 * of handleCheckIn. On a 200 or 201 response, handleCheckIn saves the stop_sending flag and the
 * reported geofence, and a change to "home" or "work" triggers the matching arrival handler.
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
 * Class handles Check-in.
 */
public class CheckInTask extends AsyncTask {
    private Context context;
    private PreferenceStore settings;
    /**
     * True when RetryManager runs this task as a retry. The failure flag is then cleared after any
     * response or JSON error, so a failed check-in is resent at most once.
     */
    private boolean resetFailure;
    /**
     * Written in sendCheckIn and read by markCheckInFailed, which stores it under FSCheckin for
     * the retry.
     */
    private String checkinJson;

    public CheckInTask(Context ctx, boolean resetFailure) {
        context = ctx;
        settings = PreferenceStore.getInstance(ctx);
        this.resetFailure = resetFailure;
    }

    protected String sendCheckIn(String... urls) {
        if (!isCancelled()) {
            checkinJson = urls[0];
            ApiClient apiClient = new ApiClient();
            return apiClient.postCheckIn(urls[0],
                    settings.getDeviceUniqueId(),
                    settings.getPartnerToken());
        }

        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        // The caller must pass a String array whose first element is the check-in JSON, as
        // RetryManager does with a one-element array.
        return sendCheckIn((String[])params);
    }

    @Override
    protected void onPreExecute() {
        // retryCampaignUpdate both starts a campaign update and returns true when
        // FSFailedUpdateCampaign is set.
        boolean campaignFailed = RetryManager.retryCampaignUpdate(context);

        if (campaignFailed) {
            cancel(true);
        }
    }

    @Override
    protected void onCancelled() {
        Log.i("GeoKitLib", "Failed Campaign update, cancelling check-in");
    }

    @Override
    protected void onPostExecute(Object result) {
        String responseStr = (String) result;
        handleCheckIn(responseStr);
    }

    protected void handleCheckIn(String response) {
        Log.i("GeoKitLib", "Update Check-in");
        Logger.log(1, "" + response);

        try {
            if (response != null) {
                JSONObject responseJson = new JSONObject(response);
                // The code is read as a String, so a numeric code throws ClassCastException. The
                // last catch handles it, reports it and leaves the flag unchanged.
                String code = (String) responseJson.get("code");

                // Only "200" and "201" count as success; for example "400" marks the check-in
                // failed.
                if (!code.equals("201") && !code.equals("200")) {
                    markCheckInFailed(true);
                } else {
                    try {
                        // A missing key or wrong type here is logged by the inner catch, and the
                        // check-in is still marked as sent at the line after it.
                        boolean stopSending = (boolean) responseJson.get("stop_sending");
                        String insideGeofence = (String) responseJson.get("poi_unique_uuid");

                        settings.setStopSendingCheckIn(stopSending);

                        // An empty poi_unique_uuid means the device is outside every geofence, so
                        // the first check-in time and the stored geofence are reset.
                        if (!insideGeofence.equals("")) {
                            Log.i("GeoKitLib", "User is in fact inside of the geofence: " + insideGeofence);
                            // Arrival handlers fire only when the geofence changes. If "home" is
                            // stored and the response says "home", nothing happens; if it says
                            // "work", "work" is stored and onWorkArrival runs.
                            if (!insideGeofence.equals(settings.getInsideGeofence())) {
                                settings.setInsideGeofence(insideGeofence);

                                if (insideGeofence.equals("home")) {
                                    new PoiCheckinHandler(context).onHomeArrival();
                                } else if (insideGeofence.equals("work")) {
                                    new PoiCheckinHandler(context).onWorkArrival();
                                }
                            }
                        } else {
                            settings.setCheckInFirst(0L);

                            settings.setInsideGeofence("");
                        }
                    }  catch(Exception e) {
                        Log.e("GeoKitLib", e.toString());
                    }

                    markCheckInFailed(false);
                }
            } else {
                markCheckInFailed(true);
            }

            if (resetFailure) {
                markCheckInFailed(false);
            }
        } catch (JSONException e) {
            Log.e("GeoKitLib", e.toString());
            // A first attempt is marked failed; a retry clears the flag instead.
            markCheckInFailed(!resetFailure);
        } catch (Exception e) {
            ErrorReporter.reportError(context, e);
            Log.e("GeoKitLib", e.toString());
        }
    }

    private void markCheckInFailed(boolean failed) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("FSFailedCheckIn", failed);
        editor.apply();

        // The payload is stored whatever the flag value, with a second apply after the flag write.
        editor.putString("FSCheckin", checkinJson);
        editor.apply();
    }
}
