/*
 * Serializes install and device identifiers held in PreferenceStore into one flat JSON object of
 * ten keys. The constructor captures the PreferenceStore instance once, and buildDeviceInfo reads
 * its current values each time it is called. On any exception it logs and returns an empty string.
 */
package app.json;

import android.content.Context;
import android.util.Log;

import d.d.a.settings.PreferenceStore;

import org.json.JSONStringer;

public class DeviceInfoJson {

    private Context context;
    private PreferenceStore settings;

    public DeviceInfoJson(Context con) {
        context = con;
        settings = PreferenceStore.getInstance(con);
    }

    public String buildDeviceInfo() {
        String message = "";
        JSONStringer DEVICEINFOObject = new JSONStringer();
        try
        {
            // Keys are written in this fixed order; "os_device_id" is filled from
            // settings.getBlankValue().
            DEVICEINFOObject.object()
                    .key("os_device_id").value(settings.getBlankValue())
                    .key("install_uuid").value(settings.getDeviceUniqueId())
                    .key("sdk_version").value(settings.getSdkVersion())
                    .key("app_name").value(settings.getPackageName())
                    .key("advertising_id").value(settings.getAdvertisingId())
                    .key("push_token").value(settings.getPushToken())
                    .key("ad_enabled").value(settings.isAdEnabled())
                    .key("is_location_on").value(settings.isLocationOn())
                    .key("os_model").value(settings.getPlatformVersion())
                    .key("partner_user_id").value(settings.getPartnerUserId())
                    .endObject();
            message = DEVICEINFOObject.toString();
        }
        catch (Exception e)
        {
            Log.e("TorromexSDK",e.toString());
        }

        return  message;
    }

}
