package com.torromex.flowsensesdk.LocationService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the periodic location updates as broadcasts (Android O and later do not start
 * background services for them) and hands them to JobIntent.
 */
public class LocationProvider extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JobIntent.enqueueLocation(context, intent);
    }
}
