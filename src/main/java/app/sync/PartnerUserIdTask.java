/*
 * Sends a partner user id as a device update, with failures and deferrals kept in SecureStore.
 * onPreExecute cancels the task when the id equals the stored one. It also cancels for an
 * unregistered device, after first marking the send as failed. RegisterDeviceTask calls
 * RetryManager.retryFailedRequests after a successful registration, and that call resends the
 * deferred id. The stored id changes only after a 200 or 201 response.
 */
package app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.json.KeyValueJson;
import app.security.SecureStore;
import d.d.a.settings.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class handles the update of a Partner User ID.
 */
public class PartnerUserIdTask extends AsyncTask {
    private Context context;
    private PreferenceStore settings;
    private String partnerUserId;
    /**
     * Set only in onPreExecute so that onCancelled can tell a deferred send from a skipped one.
     */
    private boolean deferSend = false;

    public PartnerUserIdTask(Context ctx, String partnerUserId) {
        context = ctx;
        settings = PreferenceStore.getInstance(ctx);
        this.partnerUserId = partnerUserId;
    }

    protected String sendPartnerUserId(Object... urls) {
        if (!isCancelled()) {
            ApiClient apiClient = new ApiClient();

            KeyValueJson keyValueJson = new KeyValueJson();
            // Builds the body with the partner_user_id key.
            String jsonKeyValue = keyValueJson.buildKeyValue("partner_user_id", partnerUserId);
            Logger.log(1, "Partner User ID "+ jsonKeyValue);
            return apiClient.postDeviceUpdate(jsonKeyValue,
                    settings.getDeviceUniqueId(),
                    settings.getPartnerToken());
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendPartnerUserId(params);
    }

    @Override
    protected void onCancelled() {
        if (deferSend) {
            Log.i("GeoKitLib", "Device is not registered yet, sending PUID later");
        } else {
            Log.i("GeoKitLib", "PartnerUserID is the same, cancelling update");
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        String responseStr = (String) result;
        handleResponse(responseStr);
    }

    @Override
    protected void onPreExecute() {
        if (settings.getPersonaUuid() == null) {
            // Marks the send failed before cancelling, which stores the id under FSPUIDResend for
            // the resend after registration.
            markFailed(true);
            deferSend = true;
            cancel(true);
        } else if (settings.getPartnerUserId().equals(partnerUserId)) {
            cancel(true);
        }
    }

    protected void handleResponse(String response) {
        Log.i("GeoKitLib", "Update Partner User ID");
        Logger.log(1, "" + response);
        try {
            if (response != null) {
                JSONObject responseJson = new JSONObject(response);
                String code = (String) responseJson.get("code");

                if (!code.equals("201") && !code.equals("200")) {
                    markFailed(true);
                } else {
                    // The new id is stored only on success, so a failed send is not later skipped
                    // as unchanged.
                    settings.setPartnerUserIdPref(partnerUserId);
                    markFailed(false);
                }
            } else {
                markFailed(true);
            }
        } catch (JSONException e) {
            Log.e("GeoKitLib", e.toString());
            markFailed(true);
        } catch (Exception e) {
            Log.e("GeoKitLib", e.toString());
        }
    }

    private void markFailed(boolean failed) {
        SecureStore.storeBoolean("FSFailedPartnerUserID", failed, context);

        if (failed) {
            // The id is stored for RetryManager only while the flag is set; success stores null,
            // and RetryManager skips a null id.
            SecureStore.storeString("FSPUIDResend", partnerUserId, context);
        } else {
            SecureStore.storeString("FSPUIDResend", null, context);
        }
    }
}
