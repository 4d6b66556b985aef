/*
 * Posts a key-value JSON string as a device update. On a 200 or 201 response, it calls markAllSent
 * on the key-values store. No failure flag is written, so a failed send leaves the store
 * untouched. A null response is ignored silently.
 */
package app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import torromex.sdk.core.Logger;
import d.d.a.cache.KeyValuesDao;
import d.d.a.cache.KeyValuesDbHelper;
import d.d.a.settings.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class handles the update of a store user data.
 */
public class KeyValuesTask extends AsyncTask {
    private Context context;
    private PreferenceStore settings;
    private String keyValues;

    public KeyValuesTask(Context ctx) {
        context = ctx;
        settings = PreferenceStore.getInstance(ctx);
    }

    protected String sendKeyValues(String... urls) {
        ApiClient apiClient = new ApiClient();

        // The first execute argument must be the JSON string to send.
        keyValues = urls[0];
        return apiClient.postDeviceUpdate(keyValues,
                settings.getDeviceUniqueId(),
                settings.getPartnerToken());
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendKeyValues((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleKeyValues((String) result);
    }

    protected void handleKeyValues(String response) {
        Log.i("GeoKitLib", "Update Key Values");
        Logger.log(1, "" + response);

        if (response != null) {
            try {
                JSONObject responseJson = new JSONObject(response);
                String code = (String) responseJson.get("code");

                if (code.equals("201") || code.equals("200")) {
                    KeyValuesDao keyValuesDao = KeyValuesDao.getInstance(KeyValuesDbHelper.getInstance(context));
                    keyValuesDao.markAllSent();
                }
            } catch (JSONException e) {
                Log.e("GeoKitLib", e.toString());
            } catch (Exception e) {
                Log.e("GeoKitLib", e.toString());
            }
        }
    }
}
