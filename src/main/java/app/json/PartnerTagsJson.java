/*
 * Serializes four tag groups into
 * {"partner_tags":{"key_values":{…},"key_booleans":{…},"key_numbers":{…},"key_dates":{…}}}. Each
 * group's values are cast to String, Boolean, Double and String respectively. Unlike the other
 * builders, it returns the writer's text even after an exception, so a failed build does not yield
 * "" and its result is not a finished JSON document.
 */
package app.json;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONStringer;

public class PartnerTagsJson {

    public PartnerTagsJson() {}

    public String buildPartnerTags(HashMap<String, HashMap<String, Object>> partner_tags) {
        JSONStringer PTObject = new JSONStringer();
        // This lookup runs before the try, so a null partner_tags throws to the caller. A missing
        // group instead gives a null map whose entrySet call throws inside the try.
        HashMap<String, Object> kv_json = partner_tags.get("key_values");
        try
        {
            PTObject.object().key("partner_tags").object().key("key_values").object();
            for (Map.Entry<String, Object> o : kv_json.entrySet()) {
                // A value of the wrong type throws ClassCastException, which the catch also
                // handles, ending the build partway.
                PTObject.key(o.getKey()).value((String) o.getValue());
            }

            PTObject.endObject().key("key_booleans").object();
            HashMap<String, Object> kb_json = partner_tags.get("key_booleans");
            for (Map.Entry<String, Object> o : kb_json.entrySet()) {
                PTObject.key(o.getKey()).value((Boolean) o.getValue());
            }

            PTObject.endObject().key("key_numbers").object();
            HashMap<String, Object> kn_json = partner_tags.get("key_numbers");
            for (Map.Entry<String, Object> o : kn_json.entrySet()) {
                // Values must be boxed Double; an Integer or Long value fails this cast.
                PTObject.key(o.getKey()).value((Double) o.getValue());
            }

            PTObject.endObject().key("key_dates").object();
            HashMap<String, Object> kd_json = partner_tags.get("key_dates");
            for (Map.Entry<String, Object> o : kd_json.entrySet()) {
                PTObject.key(o.getKey()).value((String) o.getValue());
            }

            // Closes key_dates, then partner_tags, then the outer object.
            PTObject.endObject().endObject().endObject();

        }
        catch (Exception e)
        {
            Log.e("TorromexSDK", e.toString());
        }
        return PTObject.toString();
    }
}
