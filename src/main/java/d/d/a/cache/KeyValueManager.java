/*
 * Persists boolean key/value pairs in the local key/value table and uploads the entries still
 * flagged unsent. storeBoolean compares the new value with the stored row through KeyValuesDao and
 * writes only when needed. sendUnsentValues collects the unsent rows grouped by type, turns them
 * into a JSON body with PartnerTagsJson and hands it to KeyValuesTask.
 */
package d.d.a.cache;

import android.content.Context;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.json.PartnerTagsJson;
import d.d.a.settings.PreferenceStore;
import app.sync.KeyValuesTask;

import java.util.HashMap;

public class KeyValueManager {
    private Context context;

    public KeyValueManager(Context context) {
        this.context = context;
    }

    public void storeBoolean(String key, boolean value) {
        KeyValuesDao keyValuesDao = KeyValuesDao.getInstance(KeyValuesDbHelper.getInstance(context));
        try {
            HashMap<String, Object> result = keyValuesDao.getValue(key);
            int type = -1;
            int unsent = -1;
            Boolean currentValue = null;
            if (!result.isEmpty()) {
                type = (int) result.get("type");
                unsent = (int) result.get("unsent");
                currentValue = Boolean.valueOf((String) result.get("value"));
            }
            // Only boolean entries (type 1) or new keys are written
            if (result.isEmpty() || type == 1) {
                // Writes when the key is new, the value changed, or the row is still unsent.
                // Example: stored "true" with unsent 0 and a new value of true is skipped; a new
                // value of false replaces it with "false" and unsent 1.
                if (currentValue == null || currentValue.booleanValue() != value || unsent == 1) {
                    keyValuesDao.insertValue(key, String.valueOf(value), 1);
                } else {
                    Logger.log(1, "Key Value Boolean is the same");
                }
            }
        } catch (Exception e) {
            Log.e("TorromexSDK", e.toString());
            Log.e("TorromexSDK", "Something went wrong when setting the key/value pair. Are you using the same key for different value types?");
        }
    }

    public void sendUnsentValues() {
        // Nothing is sent until a persona UUID is stored.
        if (PreferenceStore.getInstance(this.context).getPersonaUuid() != null) {
            HashMap<String, HashMap<String, Object>> unsentValues = KeyValuesDao.getInstance(KeyValuesDbHelper.getInstance(this.context)).getUnsentValues();
            if (!unsentValues.isEmpty()) {
                postJson(new PartnerTagsJson().buildPartnerTags(unsentValues));
            }
        }
    }

    private void postJson(String body) {
        new KeyValuesTask(this.context).execute(new String[]{body});
    }
}
