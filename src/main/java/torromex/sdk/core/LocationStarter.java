/*
 * Starts the periodic location scheduler as a side effect of construction, but only when both fine
 * and coarse location permissions are granted. Otherwise it logs an info line and does nothing
 * else.
 */
package torromex.sdk.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler;

public class LocationStarter {
    public LocationStarter(Context context) {
        // Start location updates only if both location permissions are granted
        int permCheck =
                checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int otherCheck =
                checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either permission missing is enough to skip starting the scheduler.
        if (permCheck != PackageManager.PERMISSION_GRANTED ||
                otherCheck != PackageManager.PERMISSION_GRANTED) {
            Log.i("TorromexSDK", "Location permission denied");
        } else {
            // Start the location scheduler
            PeriodicLocationScheduler.getInstance(context).start();
        }
    }

    /**
     * Below API 23 no runtime check is made and granted is returned. From API 23 up, a null
     * permission throws IllegalArgumentException before the process-level query.
     */
    private int checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permission == null) {
                throw new IllegalArgumentException("Permission is null");
            }

            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }

        // On older systems it's always granted
        return PackageManager.PERMISSION_GRANTED;
    }
}
