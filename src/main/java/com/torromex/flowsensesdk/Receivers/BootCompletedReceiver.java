/*
 * On a boot broadcast, restarts the periodic location scheduler, but only for a device that
 * already has a persona UUID.
 */
package com.torromex.flowsensesdk.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler;

import d.d.a.settings.PreferenceStore;

/**
 * BootCompletedReceiver is triggered when a boot completes to restart the Torromex services.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("TorromexSDK", "Boot detected starting service...");

        PreferenceStore settings = PreferenceStore.getInstance(context);

        // A missing persona UUID means the device was never registered, so nothing is started.
        if (settings.getPersonaUuid() != null) {
            PeriodicLocationScheduler.getInstance(context).start();
        }
    }
}
