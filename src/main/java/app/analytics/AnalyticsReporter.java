/*
 * Turns an event name and a map of key/value pairs into one JSON record and hands it to an
 * AnalyticsUploadTask running in the background. Identifiers read from PreferenceStore are added
 * to each record. sendInAppEvent and sendPushEvent differ only in the flag they pass to the task,
 * and that flag picks the delivery stream. Date values become "yyyy-MM-dd HH:mm:ss" text. When a
 * Cordova plugin class can be loaded, string values in the second pattern are rewritten the same
 * way.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.sentry.ErrorReporter;
import d.d.a.settings.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONStringer;

/**
 * Builds analytics event payloads and queues them for upload.
 */
public class AnalyticsReporter {

    /**
     * Helper to build analytics payload.
     */
    private String buildPayload(Context ctx, String eventName, Map event) {
        JSONStringer result;
        String personaUuid, deviceUniqueId, campaignId, partnerUid, advertisingId;

        // The five identifiers are read fresh on every call and nested in their own object ahead
        // of event_name and key_values.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(ctx);
        campaignId = preferenceStore.getCampaignId();
        personaUuid = preferenceStore.getPersonaUuid();
        deviceUniqueId = preferenceStore.getDeviceUniqueId();
        partnerUid = preferenceStore.getPartnerUuid();
        advertisingId = preferenceStore.getAdvertisingId();

        result = new JSONStringer();
        try {
            result
                    .object()
                    .key("torromex_ids")
                    .object()
                    .key("campaign_id")
                    .value(campaignId)
                    .key("torromex_id")
                    .value(personaUuid)
                    .key("install_id")
                    .value(deviceUniqueId)
                    .key("partner_id")
                    .value(partnerUid)
                    .key("advertising_id")
                    .value(advertisingId)
                    .endObject()
                    .key("event_name")
                    .value(eventName)
                    .key("key_values")
                    .object();
            Iterator it = event.entrySet().iterator();

            // The first pattern is the output form for dates. The second parses strings with a
            // literal T and Z, so converting one drops the T, the milliseconds and the Z. Both
            // patterns use the default time zone, so the clock digits stay the same.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            boolean is_cordova = false;
            try {
                // Class.forName throws when the class cannot be loaded, which leads to the catch
                // below, so is_cordova becomes true only when the plugin class is present.
                Class cls = Class.forName("com.torromex.cordova.plugin.TorromexPlugin");
                if(cls != null) {
                    is_cordova = true;
                }
            }catch (Exception e){
                Logger.log(1, "Not Cordova");
            }

            try {
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();

                    // In Cordova mode every value is tried as a date string. A non-string value or
                    // a string in another format fails the cast or the parse, and the raw value is
                    // written instead.
                    if(is_cordova){
                        try{
                            Date date = rfc3339.parse((String) pair.getValue());

                            String new_date = sdf.format(date);

                            result.key(pair.getKey().toString()).value(new_date);
                        }catch(Exception e){
                            result.key(pair.getKey().toString()).value(pair.getValue());
                        }

                    }else {
                        // Outside Cordova mode only java.util.Date values are formatted; every
                        // other value goes to JSONStringer unchanged.
                        if (pair.getValue() instanceof Date) {
                            result.key(pair.getKey().toString()).value(sdf.format((Date) pair.getValue()));
                        } else {
                            result.key(pair.getKey().toString()).value(pair.getValue());
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here is logged and the remaining pairs are skipped, but the closing
                // endObject calls below are still attempted.
                Log.e("GeoSdk", e.toString());
            }
            result.endObject().endObject();
        } catch (Exception e) {
            ErrorReporter.reportError(ctx, e);
            Log.e("GeoSdk",e.toString());
        }

        // Every payload ends with a comma after its closing brace, for example {...}, so whatever
        // reads the stored records gets that comma too.
        return result.toString() + ",";
    }

    /**
     * The payload is built on the calling thread; only saving and uploading run on the task's
     * background thread. The false flag selects the in-app stream.
     */
    public void sendInAppEvent(Context context, String eventName, Map event) {
        new AnalyticsUploadTask(context, false).execute(new String[]{buildPayload(context, eventName, event)});
    }

    /**
     * The true flag routes the record to the push stream.
     */
    public void sendPushEvent(Context context, String eventName, Map event) {
        new AnalyticsUploadTask(context, true).execute(new String[]{buildPayload(context, eventName, event)});
    }
}
