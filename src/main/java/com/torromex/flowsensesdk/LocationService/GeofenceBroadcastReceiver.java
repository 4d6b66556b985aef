package com.torromex.flowsensesdk.LocationService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the system's geofence transitions and hands them to JobIntent.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JobIntent.enqueueTransition(context, intent);
    }
}
