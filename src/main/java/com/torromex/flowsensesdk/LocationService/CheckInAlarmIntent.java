package com.torromex.flowsensesdk.LocationService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The check-in alarm used below API 21: takes an instant location.
 */
public class CheckInAlarmIntent extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, GetInstantLocation.class));
    }
}
