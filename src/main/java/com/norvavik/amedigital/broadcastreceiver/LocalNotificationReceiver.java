package com.norvavik.amedigital.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvavik.amedigital.analytics.AppsFlyerEvent;
import com.norvavik.amedigital.notification.LocalNotificationScheduler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

/**
 * A boot broadcast reschedules alarms, and any other intent shows a notification.
 */
public final class LocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (intent.getAction() == null || !Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            // A missing KEY_INT_REQUEST_CODE extra falls back to Random.Default.nextInt(). A null action also
            // takes this branch, not the boot branch.
            int requestCode = intent.getIntExtra("KEY_INT_REQUEST_CODE", Random.Default.nextInt());
            // the event name is showNotification's default
            LocalNotificationScheduler.INSTANCE.showNotification(context, AppsFlyerEvent.LOCAL_NOTIFICATION_OPEN_APP.getEventName(), requestCode);
        } else {
            LocalNotificationScheduler.INSTANCE.scheduleAlarms(context);
        }
    }
}
