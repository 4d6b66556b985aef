package com.torromex.flowsensesdk.DailyJobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The daily alarm used below API 21: hands the work to AliveIntent.
 */
public class AliveAlarmIntent extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AliveIntent.enqueueWork(context, AliveIntent.class, AliveIntent.JOB_ID, new Intent());
    }
}
