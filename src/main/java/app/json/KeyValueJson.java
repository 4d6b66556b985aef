/*
 * Wraps a single key and value into a one-member JSON object such as {"k":"v"}, returning "" when
 * serialization throws.
 */
package app.json;

import android.util.Log;

import org.json.JSONStringer;

public class KeyValueJson {

    public String buildKeyValue(String key, String value) {
        String message = "";
        JSONStringer KEYVALUEObject = new JSONStringer();
        try
        {
            // JSONStringer.key throws on a null key; the catch turns that into an empty result.
            KEYVALUEObject.object().key(key).value(value).endObject();
            message = KEYVALUEObject.toString();
        }
        catch (Exception e)
        {
            Log.e("TorromexSDK", e.toString());
        }
        return message;
    }

    /**
     * Writes a JSON boolean instead of a string, e.g. ("opt_in", true) gives {"opt_in":true}.
     */
    public String buildKeyBoolean(String key, boolean value) {
        String message = "";
        JSONStringer KEYVALUEObject = new JSONStringer();
        try
        {
            KEYVALUEObject.object().key(key).value(value).endObject();
            message = KEYVALUEObject.toString();
        }
        catch (Exception e)
        {
            Log.e("TorromexSDK", e.toString());
        }
        return message;
    }

}
