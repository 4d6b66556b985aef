/*
 * Completion callback for a remote config fetch that may show one local notification at once. On
 * success it parses the "local_notification_config" JSON and, if the config is enabled and asks
 * for immediate display, shows the notification only when the current time is past an expiry kept
 * in Hawk, then moves that expiry forward by the configured interval. Each return path ends by
 * calling activateFetched.
 */
package com.norvavik.amedigital.notification;

import android.content.Context;

import com.norvavik.amedigital.analytics.AppsFlyerEvent;
import com.norvavik.amedigital.model.localnotification.LocalNotification;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

final class ImmediateNotificationListener<TResult> implements OnCompleteListener<Void> {
    /**
     * Context kept for showNotification.
     */
    final Context $context;

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkParameterIsNotNull(task, "it");
        if (task.isSuccessful()) {
            String string = FirebaseConfig.Companion.getInstance().getString("local_notification_config");
            if (string == null) {
                FirebaseConfig.Companion.getInstance().activateFetched();
                return;
            }
            LocalNotification localNotification = new Gson().fromJson(string, LocalNotification.class);
            if (!localNotification.isEnabled()) {
                FirebaseConfig.Companion.getInstance().activateFetched();
                return;
            }
            if (localNotification.getShouldShowImmediately()) {
                // A missing stored expiry defaults to 0, so the first eligible run always shows
                // the notification.
                Long lastImmediateNotificationTime = Hawk.get("KEY_LOCAL_NOTIFICATION_IMMEDIATE_NOTIFICATION_EXPIRATION", Long.valueOf(0L));
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull((Object) instance, "currentTime");
                long timeInMillis = instance.getTimeInMillis();
                Intrinsics.checkExpressionValueIsNotNull((Object) lastImmediateNotificationTime, "lastImmediateNotificationTime");
                if (timeInMillis > lastImmediateNotificationTime.longValue()) {
                    // New expiry is now plus the interval in the calendar field mapped from the
                    // interval type, e.g. if that maps to Calendar.HOUR with value 6, the expiry
                    // lands six hours ahead and later fetches before then show nothing.
                    instance.add(LocalNotificationScheduler.INSTANCE.getCalendarField(localNotification.getShouldShowImmediatelyExpiration().getIntervalType()), localNotification.getShouldShowImmediatelyExpiration().getIntervalValue());
                    // The expiry is saved before showing, so if showNotification throws the
                    // notification is not retried until the new expiry passes.
                    Hawk.put("KEY_LOCAL_NOTIFICATION_IMMEDIATE_NOTIFICATION_EXPIRATION", Long.valueOf(instance.getTimeInMillis()));
                    int intervalReminderRequestCode = localNotification.getShouldShowImmediatelyExpiration().getIntervalReminderRequestCode();
                    LocalNotificationScheduler.INSTANCE.showNotification(this.$context, AppsFlyerEvent.LOCAL_IMMEDIATE_NOTIFICATION_OPEN_APP.getEventName(), intervalReminderRequestCode);
                }
            }
        }
        // The early returns for a missing or disabled config make this call before returning. A
        // failed fetch and a shown notification both reach it.
        FirebaseConfig.Companion.getInstance().activateFetched();
    }

    ImmediateNotificationListener(Context context) {
        this.$context = context;
    }
}
