/*
 * On a connectivity broadcast, for a device with a persona UUID, it checks that the active network
 * is a connected WiFi network. If so, it runs each geofence task whose stored timestamp is not
 * from today, then retries failed requests. The insert timestamp is the same preference key that
 * the replace-all push type resets to 0.
 */
package com.torromex.flowsensesdk.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import torromex.sdk.core.Logger;
import d.d.a.settings.PreferenceStore;
import app.sync.GeofenceUpdateTask;
import app.sync.RemoveGeofencesTask;
import app.sync.RetryManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ConnectedToWifiReceiver is triggered when the phone is connected to a WiFi network to update
 * geofences and retry failed requests.
 */
public class ConnectedToWifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceStore settings = PreferenceStore.getInstance(context);
        if (settings.getPersonaUuid() != null) {
            NetworkInfo activeNetwork = null;
            ConnectivityManager connectivityManager =
                    (ConnectivityManager)
                            context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            }

            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context);

            // If the connectivity service is unavailable, activeNetwork stays null and this check
            // is false, so mobile data or no connection does nothing.
            if (activeNetwork != null && activeNetwork.isConnected()
                    && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                Logger.log(1, "Connected to WiFi Receiver");

                long lastInserted =
                        sharedPreferences.getLong("FSLastModifiedInsert", 0);
                long lastDeleted =
                        sharedPreferences.getLong("FSLastModifiedDelete", 0);

                // Refresh geofences not yet updated today.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String currentDate = format.format(new Date());

                // Both sides are compared as calendar days in the device's time zone. A stamp from
                // 23:59 yesterday runs the update a minute later, while one from 00:01 today does
                // not. A stored 0, the default, never matches today, so the update always runs.
                if (!currentDate.equals(format.format(new Date(lastInserted)))) {
                    GeofenceUpdateTask task = new GeofenceUpdateTask(context);
                    task.execute();
                }

                // The delete timestamp is checked on its own, so either task can run without the
                // other.
                if (!currentDate.equals(format.format(new Date(lastDeleted)))) {
                    RemoveGeofencesTask task = new RemoveGeofencesTask(context);
                    task.execute();
                }

                // The retry runs on every WiFi connection, even when neither geofence task ran.
                RetryManager retryManager = new RetryManager();
                retryManager.retryFailedRequests(context);
            }
        }
    }
}
