package com.torromex.flowsensesdk.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.analytics.AnalyticsReporter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * NotificationDismissed is triggered when a push notification is dismissed by the user and
 * reports the dismissal as a push event.
 */
public class NotificationDismissed extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("TorromexSDK", "Push notification was dismissed");

        // Creates the Map of data to send as the push dismissal event.
        Map<String, String> data = new HashMap<>();
        // A missing extra is sent as the text "null", because String.valueOf turns a null
        // reference into that string.
        data.put("push_uuid", String.valueOf(intent.getStringExtra("push_uuid")));

        // The timestamp uses the same format and default time zone as the push_arrived event.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        data.put("timestamp", format.format(new Date()));
        AnalyticsReporter reporter = new AnalyticsReporter();
        reporter.sendPushEvent(context, "push_dismissed", data);
    }
}
