// Stand-in for the Forter SDK's ForterIntegrationUtils (com.forter.mobile:fortersdk, not served by Maven
// Central; its device-id collector included): the device's unique id, which is Android's ANDROID_ID, or, on a
// device without one, a random id kept in the app's preferences.
package com.forter.mobile.fortersdk.integrationkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class ForterIntegrationUtils {
    private static final String PREFERENCES = "forter_device";
    private static final String KEY_DEVICE_UID = "device_uid";

    public static String getDeviceUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_DEVICE_UID, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_UID, stored).apply();
        }
        return stored;
    }
}
