/*
 * Wraps a push token into {"push_token": …}, returning "" when serialization throws.
 */
package app.json;

import android.util.Log;

import org.json.JSONStringer;

public class PushTokenJson {

    public String buildPushToken(String push_token) {
        String message = "";
        JSONStringer PTObject = new JSONStringer();
        try
        {
            PTObject.object().key("push_token").value(push_token).endObject();
            message = PTObject.toString();
        }
        catch (Exception e)
        {
            Log.e("TorromexSDK", e.toString());
        }
        return message;
    }

}
