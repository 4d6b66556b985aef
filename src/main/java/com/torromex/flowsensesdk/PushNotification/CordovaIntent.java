/*
 * Handles a notification tap when the plugin class is present: it reads the pushOptions bundle,
 * sends a push_clicked analytics event, starts the app URI (or the Play Store page) or the app's
 * launch activity, then records the requested view in default SharedPreferences. Last, it hands
 * the same view name to the plugin's static sendEvent method through reflection. Any failure along
 * the way is reported and logged, and the activity always finishes without showing UI.
 */
package com.torromex.flowsensesdk.PushNotification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.analytics.AnalyticsReporter;
import app.sentry.ErrorReporter;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class CordovaIntent extends Activity{

    /**
     * If a package named storeLink is installed, the result is an ACTION_VIEW of appURI. Otherwise
     * it is a market-scheme store intent, or the web Play Store page when no app can resolve the
     * market intent. It returns the intent without starting it.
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
            Logger.log(1, "Cordova push click handler");
            Bundle pushOptions = getIntent().getBundleExtra("pushOptions");
            String appURI = pushOptions.getString("appURI");
            String storeLink = pushOptions.getString("storeLink");
            String CordovaActivity = pushOptions.getString("activity");
            String pushUUID = pushOptions.getString("pushUUID");
            Bundle intentExtras = pushOptions.getBundle("intentExtras");

            HashMap eventData = new HashMap<>();
            // String.valueOf turns a missing UUID into the text "null", not a null value. The
            // timestamp uses the device's default time zone and a 24-hour clock.
            eventData.put("push_uuid", String.valueOf(pushUUID));
            eventData.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

            AnalyticsReporter anRep = new AnalyticsReporter();
            anRep.sendPushEvent(getApplicationContext(), "push_clicked", eventData);

            Intent intent = new Intent();
            if (intentExtras != null) {
                intent.putExtra("FSIntentExtras", intentExtras);
            }
            // An empty or null appURI falls through to the launch activity. A storeLink is only
            // consulted when an appURI is present.
            if (appURI != null && !appURI.equals("")) {
                if (storeLink != null && !storeLink.equals("")) {
                    intent = createOpenIntent(appURI, storeLink);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appURI));
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
                // context rather than an activity context.
                getApplicationContext().startActivity(intent);
            } else {
                // Without appURI the app's launch activity is started.
                intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
                if (intentExtras != null) {
                    intent.putExtra("FSIntentExtras", intentExtras);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }

            // The flag and view name are written after the app is started. apply() saves them
            // asynchronously.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("FSChangeViewTorromex", true);
            editor.putString("FSViewToChangeTorromex", CordovaActivity);
            editor.apply();

            // The plugin class is resolved by name at runtime. invoke with a null receiver only
            // works if sendEvent is static and takes (JSONObject, Context).
            java.lang.Class<?> c = java.lang.Class.forName("com.torromex.cordova.plugin.TorromexPlugin");
            Method m = c.getMethod("sendEvent", JSONObject.class, Context.class);
            JSONObject ev = new JSONObject();
            ev.put("action", CordovaActivity);
            m.invoke(null, ev, getApplicationContext());
        } catch (Exception e) {
            // Every exception, including a missing pushOptions extra, a missing plugin class or a
            // failed reflective call, ends here instead of crashing the tap.
            ErrorReporter.reportError(getApplicationContext(), e);
            Log.e("TorromexSDK", e.toString());
        }
        finish();
    }
}
