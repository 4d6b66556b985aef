/*
 * Reads two device identifiers for the device info. getSerial picks the serial API that matches
 * the running Android version, and getTelephonyManager fetches the telephony service from the
 * caller's Context.
 */
package analytics.events;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device identifiers read for the device info.
 */
public class DeviceIds {

    /**
     * From API 26 the serial needs READ_PHONE_STATE; without it Build.UNKNOWN is returned.
     */
    public static String getSerial() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return Build.getSerial();
            } catch (SecurityException e) {
                return Build.UNKNOWN;
            }
        }
        // Below API 26 the static Build.SERIAL field is read directly, with no permission check.
        return Build.SERIAL;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
