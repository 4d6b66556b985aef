/*
 * Builds JSON request bodies for check-ins and location reports with org.json's JSONStringer. Both
 * check-in builders write an "actions" object that maps each key of the given map to a JSON array
 * of its strings. They then append coordinates, a timestamp and device fields read from the
 * PreferenceStore singleton. They differ only in the source of coordinates, timestamp and
 * duration: an EventStore with LocationStore, or plain arguments. Every builder logs any exception
 * and returns an empty string, so callers must treat "" as a failed build.
 */
package app.json;

import android.content.Context;
import android.util.Log;

import torromex.sdk.core.Logger;
import d.d.a.settings.EventStore;
import d.d.a.settings.LocationStore;
import d.d.a.settings.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONStringer;

public class CheckinPayload {

    /**
     * A null map or null event throws inside the try, so the method logs and returns "".
     * Coordinates come from the event, but the timestamp and the current time both come from
     * LocationStore.
     */
    public String buildCheckin(HashMap<String, ArrayList<String>> existing_actions, EventStore event, Context context) {
        String checkin = "";
        PreferenceStore settings = PreferenceStore.getInstance(context);
        LocationStore loc = LocationStore.getInstance();
        long timestamp = loc.getLongTime(context);
        long first_timestamp = settings.getCheckInFirst();
        Logger.log(1, "Checkin: " + first_timestamp);

        long duration_sent = 0;

        // Duration stays 0 when there is no previous checkin time
        if (first_timestamp != 0) {
            // Elapsed seconds since the stored first check-in. For example, first = 1,000,000 ms
            // and now = 1,090,500 ms gives 90,500 / 1000 = 90, because integer division drops the
            // fraction.
            duration_sent = (timestamp - first_timestamp) / 1000;
        }

        JSONStringer CHECKINObject = new JSONStringer();
        try
        {
            // JSONStringer methods return the same instance, so stringer and CHECKINObject are one
            // writer. The nested "actions" object opened here is closed by the first endObject
            // below, which leaves the outer object open for the remaining keys.
            JSONStringer stringer = CHECKINObject.object().key("actions").object();
            Iterator it = existing_actions.keySet().iterator();
            while (it.hasNext()){
                String key = (String) it.next();
                // Keys are written in HashMap iteration order, not insertion order; each value
                // list is copied into a JSON array of strings.
                stringer.key(key).value(new JSONArray(existing_actions.get(key)));
            }
            stringer.endObject()
                    .key("lat").value(event.getLatitude())
                    .key("lon").value(event.getLongitude())
                    .key("timestamp").value(loc.getDate(context))
                    .key("os_model").value(settings.getPlatformVersion())
                    .key("partner_user_id").value(settings.getPartnerUserId())
                    .key("push_token").value(settings.getPushToken())
                    .key("duration").value(duration_sent)
                    .endObject();
            // This runs only after both objects are closed; if the chain throws earlier, checkin
            // stays "".
            checkin = CHECKINObject.toString();
        }
        catch (Exception e)
        {
            Log.e("TorromexSDK", e.toString());
        }

        Log.i("TorromexSDK","Sending Checkin");
        return checkin;
    }

    /**
     * Produces the same payload shape as buildCheckin but takes coordinates, the timestamp text
     * and the duration from the caller instead of LocationStore. The int duration is widened to
     * long so that "duration" is written the same way as the computed value.
     */
    public String buildCheckinRaw(HashMap<String, ArrayList<String>> existing_actions, double latitude, double longitude, int duration, String timestamp, Context context) {
        String checkin = "";
        PreferenceStore settings = PreferenceStore.getInstance(context);
        long duration_sent = duration;

        JSONStringer CHECKINObject = new JSONStringer();
        try
        {
            JSONStringer stringer = CHECKINObject.object().key("actions").object();
            Iterator it = existing_actions.keySet().iterator();
            while (it.hasNext()){
                String key = (String) it.next();
                stringer.key(key).value(new JSONArray(existing_actions.get(key)));
            }
            stringer.endObject()
                    .key("lat").value(latitude)
                    .key("lon").value(longitude)
                    .key("timestamp").value(timestamp)
                    .key("os_model").value(settings.getPlatformVersion())
                    .key("partner_user_id").value(settings.getPartnerUserId())
                    .key("push_token").value(settings.getPushToken())
                    .key("duration").value(duration_sent)
                    .endObject();
            checkin = CHECKINObject.toString();
        }
        catch (Exception e)
        {
            Log.e("TorromexSDK", e.toString());
        }

        Log.i("TorromexSDK","Sending Checkin");
        return checkin;
    }

    /**
     * Unlike the check-in payloads, lat and lon are written as JSON strings via String.valueOf,
     * and the timestamp is the event's end time.
     */
    public String buildLocation(EventStore event){
        String message = "";
        JSONStringer LOCATIONObject = new JSONStringer();
        try
        {
            LOCATIONObject.object()
                    .key("lat").value(String.valueOf(event.getLatitude()))
                    .key("lon").value(String.valueOf(event.getLongitude()))
                    .key("timestamp").value(event.getEndTime())
                    .endObject();
            message = LOCATIONObject.toString();
        }
        catch (Exception e)
        {
            Log.e("TorromexSDK", e.toString());
        }
        return message;
    }

    /**
     * String.valueOf on a String returns it unchanged, except that a null argument becomes the
     * text "null" rather than JSON null.
     */
    public String buildLocationRaw(String latitude, String longitude, String timestamp){
        String message = "";
        JSONStringer LOCATIONObject = new JSONStringer();
        try
        {
            LOCATIONObject.object()
                    .key("lat").value(String.valueOf(latitude))
                    .key("lon").value(String.valueOf(longitude))
                    .key("timestamp").value(timestamp)
                    .endObject();
            message = LOCATIONObject.toString();
        }
        catch (Exception e)
        {
            Log.e("TorromexSDK", e.toString());
        }
        return message;
    }
}
