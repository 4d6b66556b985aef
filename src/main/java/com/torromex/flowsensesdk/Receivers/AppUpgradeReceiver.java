/*
 * Runs only on a device that has a persona UUID, and compares the SDK version saved in preferences
 * with the version string written into this class. When they differ, it runs ServiceRestartTask
 * and restarts the periodic location scheduler. When they match, it only looks up the location
 * service's PendingIntent with FLAG_NO_CREATE, which never creates one.
 */
package com.torromex.flowsensesdk.Receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torromex.flowsensesdk.LocationService.LocationIntent;
import com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler;

import d.d.a.settings.PreferenceStore;
import torromex.sdk.core.sync.ServiceRestartTask;

/**
 * AppUpgradeReceiver restarts the service when the stored SDK version differs from the
 * current one.
 */
public class AppUpgradeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String FS_LOG_TAG = "Torromex";
        PreferenceStore settings = PreferenceStore.getInstance(context);
        if (settings.getPersonaUuid() != null) {
            Log.i(FS_LOG_TAG, "App upgrade detected");
            String oldSdkVersion = settings.getStoredSdkVersion();
            Log.d(FS_LOG_TAG, "Previous SDK version: " + oldSdkVersion + ", new version: 4.0.3.7");
            // The stored version must not be null here, because calling equals on it would throw
            // before any restart happens.
            if (!oldSdkVersion.equals("4.0.3.7")) {
                Log.i(FS_LOG_TAG, "Restarting service");
                // Restart Service (forces updates)
                new ServiceRestartTask(context).execute();
                // Restart the location scheduler.
                PeriodicLocationScheduler.getInstance(context).stop();
                PeriodicLocationScheduler.getInstance(context).start();
            } else {
                PendingIntent.getService(context, 53453,
                        new Intent(context, LocationIntent.class), PendingIntent.FLAG_NO_CREATE);
            }
        }
    }
}
