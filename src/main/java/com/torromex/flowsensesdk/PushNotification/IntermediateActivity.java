/*
 * Trampoline activity for notification taps and action-button presses. It reads the pushOptions
 * bundle that the notification builder attached and passes a summary to any registered
 * PushListener. It then chooses an intent: a button's deeplink, app launch or none, or for a plain
 * tap the app URI or store, a named activity, or the launch activity. Along the way it may store a
 * partner tag, cancel the notification and send push_clicked, push_dismissed and actionButton
 * analytics events. It clears its own intent and finishes in every case.
 */
package com.torromex.flowsensesdk.PushNotification;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.analytics.AnalyticsReporter;
import d.d.a.cache.KeyValueManager;
import app.sentry.ErrorReporter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class IntermediateActivity extends Activity {
    /**
     * Checks whether storeLink names an installed package. If so, it views appURI. If not, it
     * opens the store listing through the market scheme, falling back to the web Play Store page
     * when no app handles that scheme. For example, with storeLink P not installed and no store
     * app present, the result is the web details page for id P.
     */
    private Intent createOpenIntent(String appURI, String storeLink) {
        final PackageManager pm = getApplicationContext().getPackageManager();
        Intent appIntent;
        try {
            pm.getPackageInfo(storeLink, 0);
            Uri uri = Uri.parse(appURI);
            appIntent = new Intent(Intent.ACTION_VIEW, uri);
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + storeLink));
                if (appIntent.resolveActivity(pm) == null) {
                    throw new android.content.ActivityNotFoundException();
                }
            } catch (android.content.ActivityNotFoundException anfe) {
                appIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="  + storeLink));
            }
        }
        return appIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Without a pushOptions extra, the next line throws a NullPointerException. The outer
            // catch reports it, and the activity still finishes.
            Bundle pushOptions = getIntent().getBundleExtra("pushOptions");
            String appURI = pushOptions.getString("appURI");
            String storeLink = pushOptions.getString("storeLink");
            String TorromexActivity = pushOptions.getString("activity");
            String pushUUID = pushOptions.getString("pushUUID");
            Bundle intentExtras = pushOptions.getBundle("intentExtras");
            Bundle actionButton = pushOptions.getBundle("actionButton");
            // Stays 0 when the builder stored no pushID. That ID is later used to cancel the
            // notification.
            int pushID = 0;
            try {
                pushID = pushOptions.getInt("pushID");
            } catch (Exception e) {
                Logger.log(1, e.getMessage());
            }

            // The keys here are for the listener, not for routing. Null values such as a missing
            // store link are stored as null.
            Bundle pushOpenedBundle = new Bundle();
            pushOpenedBundle.putString("Universal Link", appURI);
            pushOpenedBundle.putString("Play Store Link", storeLink);
            pushOpenedBundle.putString("Activity", TorromexActivity);
            pushOpenedBundle.putString("Push UUID", pushUUID);
            pushOpenedBundle.putBundle("Extras", intentExtras);
            if (actionButton != null) {
                pushOpenedBundle.putBundle("Action Button", actionButton);
            }

            // The listener runs on the main thread before any navigation, whether the tap was on
            // the body or a button.
            PushListener listener = PushListenerRegistry.getInstance().getListener();
            if (listener != null) {
                listener.onPushOpened(pushOpenedBundle);
            }

            Logger.log(1, "Trying to open app: " + appURI + ", or store: " + storeLink);
            Logger.log(1, "Trying to open action or Activity: " + TorromexActivity);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Intent intent = new Intent();
            // startActivity false means the button only performs side effects. endActivity false
            // only suppresses the push_clicked event.
            boolean startActivity = true,endActivity = true;
            if (intentExtras != null) {
                intent.putExtra("FSIntentExtras", intentExtras);
            }
            // A button press takes this branch and ignores appURI, storeLink and the activity
            // name. A deeplink wins over openApp.
            if (actionButton != null) {
                String deeplink = actionButton.getString("deeplink", "");
                if (!deeplink.equals("")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                } else if (actionButton.getBoolean("openApp", false)) {
                    intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
                } else {
                    startActivity = false;
                }
                // A non-empty tag is saved as a true boolean under the tag's own name. Any pending
                // values are then sent.
                String partnerTag = actionButton.getString("partnerTag", "");
                if (!partnerTag.equals("")) {
                    KeyValueManager kvManager = new KeyValueManager(getApplicationContext());
                    kvManager.storeBoolean(partnerTag, true);
                    kvManager.sendUnsentValues();
                }
                boolean keep_push = actionButton.getBoolean("keepPush", false);
                NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification is cancelled unless keepPush is set. A dismiss button sends
                // push_dismissed instead of push_clicked, but only on this cancelling path.
                if (mNotificationManager != null && !keep_push) {
                    mNotificationManager.cancel(pushID);
                    if (actionButton.getBoolean("isDismissButton", false)) {
                        HashMap eventData = new HashMap<>();
                        eventData.put("push_uuid", String.valueOf(pushUUID));
                        eventData.put("timestamp", dateFormat.format(new Date()));
                        AnalyticsReporter anRep = new AnalyticsReporter();
                        anRep.sendPushEvent(getApplicationContext(), "push_dismissed", eventData);
                        endActivity = false;
                    }
                }
                // Every button press is reported, even when no activity is started.
                reportActionButton(actionButton, String.valueOf(pushUUID));
            } else {
                if (appURI != null && !appURI.equals("")) {
                    if (storeLink != null && !storeLink.equals("")) {
                        intent = createOpenIntent(appURI, storeLink);
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appURI));
                    }
                } else if (TorromexActivity != null && !TorromexActivity.equals("fs_no_activity_flag")) {
                    // An explicit component inside this app's package. The class name must be
                    // fully qualified.
                    intent.setComponent(new ComponentName(getApplicationContext().getPackageName(), TorromexActivity));
                } else {
                    intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
                }
            }
            if (endActivity) {
                HashMap eventData = new HashMap<>();
                eventData.put("push_uuid", String.valueOf(pushUUID));
                eventData.put("timestamp", dateFormat.format(new Date()));

                AnalyticsReporter anRep = new AnalyticsReporter();
                anRep.sendPushEvent(getApplicationContext(), "push_clicked", eventData);
            }
            if (startActivity) {
                // NEW_TASK is needed when starting from the application context. NO_HISTORY keeps
                // the target out of the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                getApplicationContext().startActivity(intent);
            }
        } catch (Exception e) {
            ErrorReporter.reportError(getApplicationContext(), e);
            Log.e("TorromexSDK", e.toString());
        }
        // This runs outside the try block, so cleanup and finish happen even after a failure.
        getIntent().removeExtra("pushOptions");
        setIntent(null);
        finish();
    }

    /**
     * Sends one actionButton in-app event describing the pressed button. Missing booleans read as
     * false and become "false". Missing id or text become null values. Failures are reported, not
     * rethrown, so onCreate continues.
     */
    private void reportActionButton(Bundle actionButton, String pushUUID) {
        try {
            HashMap eventData = new HashMap<>();
            eventData.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            eventData.put("push_uuid", pushUUID);
            eventData.put("id", actionButton.getString("id"));
            eventData.put("text", actionButton.getString("text"));
            eventData.put("deeplink", actionButton.getString("deeplink", ""));
            eventData.put("partnerTag", actionButton.getString("partnerTag", ""));
            eventData.put("extra", actionButton.getString("extra", ""));
            eventData.put("icon", actionButton.getString("icon", ""));
            eventData.put("dismiss", actionButton.getBoolean("dismiss") ? "true" : "false");
            eventData.put("isDismissButton", actionButton.getBoolean("isDismissButton") ? "true" : "false");
            eventData.put("openApp", actionButton.getBoolean("openApp") ? "true" : "false");
            AnalyticsReporter anRep = new AnalyticsReporter();
            anRep.sendInAppEvent(getApplicationContext(), "actionButton", eventData);
        } catch (Exception e) {
            ErrorReporter.reportError(getApplicationContext(), e);
        }
    }
}
