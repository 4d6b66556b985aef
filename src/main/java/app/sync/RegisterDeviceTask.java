/*
 * Registers the device by posting device info with the partner token. On success it stores the
 * partner, persona and campaign ids, then resends queued failures. Each run first stores a new
 * random device id and the advertising id details, and then builds the device info. The persona id
 * saved here is what the other tasks check to decide whether the device is registered.
 */
package app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.sentry.ErrorReporter;
import app.json.DeviceInfoJson;
import app.security.SecureStore;
import d.d.a.settings.PreferenceStore;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class handles Device Registration.
 */
public class RegisterDeviceTask extends AsyncTask {
    private Context context;
    private PreferenceStore settings;

    public RegisterDeviceTask(Context ctx) {
        context = ctx;
        settings = PreferenceStore.getInstance(ctx);
    }

    protected String registerDevice(String... urls) {
        settings.setStoredSdkVersion("4.0.3.7");
        // Every run replaces the stored device id with a new random UUID.
        settings.setDeviceUniqueId(UUID.randomUUID().toString());

        try {
            // AdvertisingIdClient must not be called on the main thread, which holds here because
            // this runs in doInBackground. A failure, such as Play services being missing, is
            // logged and registration still goes ahead.
            settings.setAdvertisingId(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
            // Stores the limit-ad-tracking value from a second lookup.
            settings.setAdEnabled(AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled());
        } catch (Exception e) {
            Log.e("GeoKitLib", e.toString());
        }

        ApiClient apiClient = new ApiClient();

        DeviceInfoJson jsonBuilder = new DeviceInfoJson(context);
        String deviceInfoJson = jsonBuilder.buildDeviceInfo();
        Logger.log(1, "Registering device " + deviceInfoJson);
        return apiClient.postRegistration(deviceInfoJson, settings.getPartnerToken());
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return registerDevice((String[])params);
    }

    @Override
    protected void onPreExecute() { }

    @Override
    protected void onPostExecute(Object result) {
        String responseStr = (String) result;
        handleRegistration(responseStr);
    }

    protected void handleRegistration(String response) {
        // A null response is ignored, and no flag is written to retry registration.
        if (response != null) {
            try {
                JSONObject responseJson = new JSONObject(response);
                String code = (String) responseJson.get("code");

                // A non-success code is only logged.
                if (!code.equals("201") && !code.equals("200")) {
                    Log.e("GeoKitLib", "Could not complete registration: " + response);
                } else {
                    Log.i("GeoKitLib", "Successfully registered device");
                    Logger.log(1, "Registered device: " + responseJson.toString());

                    settings.setPartnerUuid((String) responseJson.get("partner_uuid"));
                    // Other tasks check the persona id to decide whether the device is registered.
                    settings.setPersonaUuid((String) responseJson.get("torromex_uuid"));
                    settings.setCampaignId((String) responseJson.get("campaign_uuid"));

                    RetryManager retryManager = new RetryManager();
                    // The ids are stored first so that the retried tasks pass their persona id
                    // checks in onPreExecute.
                    retryManager.retryFailedRequests(context);

                    SecureStore.storeBoolean("FSShouldRequestPOIs", true, context);
                }
            } catch (JSONException e) {
                Log.e("GeoKitLib", e.toString());
            } catch (Exception e) {
                ErrorReporter.reportError(context, e);
                Log.e("GeoKitLib", "Erro " + e.toString());
            }
        }
    }
}
