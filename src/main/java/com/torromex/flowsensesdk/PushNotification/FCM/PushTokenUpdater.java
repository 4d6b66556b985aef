package com.torromex.flowsensesdk.PushNotification.FCM;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.sentry.ErrorReporter;
import app.json.PushTokenJson;
import d.d.a.settings.PreferenceStore;
import app.security.SecureStore;
import app.sync.ApiClient;

import org.json.JSONObject;

/**
 * PushTokenUpdater sends the push token to the server in the background. If sending fails the
 * token is stored locally for a later resend.
 */
public class PushTokenUpdater extends AsyncTask {

    private String token;
    private Context context;
    private PreferenceStore settings;

    public PushTokenUpdater(Context c, String t){
        context = c;
        settings = PreferenceStore.getInstance(c);
        token = t;
    }

    /**
     * Returns null when onPreExecute has already cancelled the task, so no request is sent.
     */
    @Override
    protected String doInBackground(Object[] params) {
        if(isCancelled()){
            return null;
        }
        return sendToken(params);
    }

    protected String sendToken(Object[] params) {
        ApiClient apiClient = new ApiClient();
        PushTokenJson tokenJsonBuilder = new PushTokenJson();

        // Build the JSON from the token and send it to Torromex
        String json = tokenJsonBuilder.buildPushToken(token);
        Logger.log(1, "Send push token to server " + json);

        // Make the API call to set the push token.
        return apiClient.sendPushToken(
                json,
                settings.getDeviceUniqueId(),
                settings.getPartnerToken()
        );
    }

    /**
     * Runs instead of onPostExecute after cancel. The token is queued for resend only when the
     * device has no persona yet. An unchanged token is simply dropped.
     */
    @Override
    protected void onCancelled() {
        // Mark the token for resend when the device is not registered yet.
        if(settings.getPersonaUuid() == null) {
            saveFailedState(true);
        }
        Log.i("TorromexSDK", "Push token is the same, cancelling update");
    }

    /**
     * cancel(true) here still lets doInBackground start, which is why it checks isCancelled first.
     */
    @Override
    protected void onPreExecute() {
        // Skip when the device is not registered yet or the token is unchanged.
        if (settings.getPersonaUuid() == null ||
                (settings.getPushToken() != null && settings.getPushToken().equals(token))) {
            cancel(true);
        }
    }

    @Override
    protected void onPostExecute(Object raw) {
        String response = (String) raw;
        handleResponse(response);
    }

    protected void handleResponse(String response) {
        // Filter the response.
        try {
            if (response != null) {
                JSONObject mainObject = new JSONObject(response);
                // A non-string code or malformed JSON goes to the catch block, which reports the
                // error but leaves the failed flag as it was.
                String code = (String) mainObject.get("code");
                // Only codes "200" and "201" count as success.
                if (!code.equals("201") && !code.equals("200")) {
                    saveFailedState(true);
                } else {
                    // Update the key that states if it was sent to the server and saved in the settings preference.
                    settings.setSentTokenToServer(true);
                    // The token is stored only after the server accepts it, so onPreExecute skips
                    // only tokens the server has confirmed.
                    settings.setPushToken(token);
                    saveFailedState(false);
                }
            } else {
                saveFailedState(true);
            }
        } catch (Exception e) {
            ErrorReporter.reportError(context, e);
            Log.e("TorromexSDK", "Error updating push token to server " + e.toString());
        }
    }

    /**
     * Clearing the flag leaves any earlier FSPTResend value in place. Only a failure overwrites it
     * with the current token.
     */
    private void saveFailedState(boolean failed) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("FSFailedPushToken", failed);
        editor.apply();
        if (failed) {
            SecureStore.storeString("FSPTResend", token, context);
        }
    }
}
