package com.torromex.flowsensesdk.PushNotification.FCM;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.torromex.flowsensesdk.LocationService.GetInstantLocation;
import com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler;
import com.torromex.flowsensesdk.PushNotification.PushListener;
import com.torromex.flowsensesdk.PushNotification.PushListenerRegistry;
import com.torromex.flowsensesdk.PushNotification.PushNotificationBuilder;

import torromex.sdk.core.SdkController;
import torromex.sdk.core.Logger;
import app.analytics.AnalyticsReporter;
import app.geofence.GeofenceDbHelper;
import app.geofence.GeofenceStore;
import d.d.a.settings.PreferenceStore;
import app.security.SecureStore;
import app.sync.GeofenceUpdateTask;
import app.sync.RemoveGeofencesTask;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PushMessageHandler is the general class to process incoming messages and execute the correct
 * functions depending on the push message and specifically the type of push.
 */
public class PushMessageHandler {
    /**
     * Set by reportArrival and read by showNotification. It stays "" when showNotification is
     * called directly without going through handlePush.
     */
    private String pushUuid = "";

    /**
     * All work happens in the constructor. Every message, Torromex or not, is broadcast to the
     * stored callback receiver and passed to the registered listener before handlePush filters it.
     */
    public PushMessageHandler(Context context, Map<String, String> message) {
        // Converting the message data into a Bundle and sending as Extras to Listener
        Bundle bundle = new Bundle();

        for (Map.Entry<String, String> entry : message.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        String receiverClassName =
                SecureStore.loadString("FSCallbackReceiver", "", context.getApplicationContext());

        // A failure in building or sending the broadcast is only logged, so the listener and
        // handlePush still run.
        try
        {
            Intent callbackIntent = new Intent();
            callbackIntent.putExtras(bundle);
            callbackIntent.setComponent(
                    new ComponentName(context.getApplicationContext(),
                            receiverClassName));
            context.getApplicationContext().sendBroadcast(callbackIntent);
        }
        catch(Exception e)
        {
            Log.e("TorromexSDK", "Could not call push callback receiver");
            e.printStackTrace();
        }

        PushListener pushListener = PushListenerRegistry.getInstance().getListener();

        // The listener is optional. Without one, this step is skipped.
        if(pushListener != null)
            pushListener.onPushReceived(bundle);

        handlePush(context, bundle);
    }

    private boolean isTorromex(Bundle message) {
        // Verify push is for our SDK.
        try {
            // Gives true only for the text "true", ignoring case. A missing key gives false. A
            // non-String value throws, which is caught and treated as false.
            return Boolean.valueOf((String) message.get("is_torromex"));
        } catch (Exception e) {
            Log.e("TorromexSDK", e.toString());
        }

        return false;
    }

    /**
     * Returns null when the "data" JSON cannot be parsed, and handlePush then stops without
     * reporting or dispatching.
     */
    private JSONObject parseData(Bundle message) {
        String data = (String) message.get("data");

        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            Log.e("TorromexSDK", e.toString());
        }

        return null;
    }

    /**
     * Must run before dispatchType, because it sets pushUuid, which showNotification passes to the
     * notification builder.
     */
    private void reportArrival(int type, JSONObject pushData, Context context) {
        // Creates the Map of data to send as the push arrival event.
        Map<String, String> data = new HashMap<>();

        // A missing type is reported as "-1".
        data.put("type", String.valueOf(type));

        // Set push receipt data.
        pushUuid = pushData.optString("push_uuid", "");

        if (pushUuid == null) {
            Log.e("TorromexSDK", "Push UUID unspecified");
        }

        data.put("push_uuid", String.valueOf(pushUuid));

        // Uses the device's default time zone, and no zone is written into the value.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        data.put("timestamp", format.format(new Date()));
        AnalyticsReporter reporter = new AnalyticsReporter();
        reporter.sendPushEvent(context, "push_arrived", data);
    }

    /**
     * Unlisted types, including -1, match no case and do nothing.
     */
    private void dispatchType(int type, Bundle bundle, Context context) {
        // Based on the push type run the appropriate task.
        switch (type) {
            case 0: // Send a notification.
                showNotification(bundle, context);
                break;
            case 1: // Update and remove geofences.
                new GeofenceUpdateTask(context).execute();
                new RemoveGeofencesTask(context).execute();
                break;
            case 2: // Update geofences.
                new GeofenceUpdateTask(context).execute();
                break;
            case 3: // Remove geofences.
                new RemoveGeofencesTask(context).execute();
                break;
            case 4: // Replace all geofences.
                GeofenceDbHelper dbHelper = GeofenceDbHelper.getInstance(context);
                GeofenceStore store = GeofenceStore.getInstance(dbHelper);
                // The table is cleared and FSLastModifiedInsert is reset together, so the stored
                // time does not describe rows that are gone. ConnectedToWifiReceiver reads the
                // same key and treats 0 as not updated today.
                store.clearTable();

                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("FSLastModifiedInsert", 0);
                editor.apply();

                new GeofenceUpdateTask(context).execute();
                break;
            case 5: // Set pushesEnabled to TRUE.
                PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
                preferenceStore.setPushAllowed(true);
                break;
            case 6: // Set pushesEnabled to FALSE.
                PreferenceStore preferenceStore2 = PreferenceStore.getInstance(context);
                preferenceStore2.setPushAllowed(false);
                break;
            case 7:
                // Get location updates, only below Android O.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    Intent it = new Intent(context, GetInstantLocation.class);
                    it.putExtra("isFromPush", true);
                    // Guarded because Android O and later restrict starting background services.
                    // On those versions, type 7 does nothing.
                    context.startService(it);
                }
                break;
            case 8:
                // Set sentryEnabled to TRUE.
                PreferenceStore preferenceStore4 = PreferenceStore.getInstance(context);
                preferenceStore4.setSentryAllowed(true);
                break;
            case 9:
                // Set sentryEnabled to FALSE.
                PreferenceStore preferenceStore5 = PreferenceStore.getInstance(context);
                preferenceStore5.setSentryAllowed(false);
                break;
            // These codes are separate from the 0-9 range and act on the scheduler and the SDK as
            // a whole.
            case 666:
                // Stop the location scheduler.
                PeriodicLocationScheduler.getInstance(context).stop();
                break;
            case 667:
                // Start the location scheduler.
                PeriodicLocationScheduler.getInstance(context).start();
                break;
            case 668:
                // Disable the Torromex services.
                SdkController.disableServices(context);
                break;
        }
    }

    private void handlePush(Context context, Bundle message) {
        boolean statusBool = isTorromex(message);
        Logger.log(1, "Torromex received push from Torromex: " + statusBool);

        // Non-Torromex pushes go to the Cordova plugin's static sendExtras, invoked with a null
        // target. If the class or method is absent, the exception is logged and the push is
        // otherwise ignored.
        if (statusBool == false) {
            // Forward the push to the Cordova plugin's sendExtras method, if present.
            Class c;
            try {
                c = Class.forName("com.torromex.cordova.plugin.TorromexPlugin");
                Method m = c.getMethod("sendExtras",Bundle.class);

                Logger.log(1, "Sending Notification to Cordova");
                m.invoke(null, message);
            } catch (Exception e) {
                Log.e("TorromexSDK", e.toString());
            }

            return;
        }

        // Get the common setting from the message.
        JSONObject pushData = parseData(message);

        // Stop here if the data could not be parsed.
        if (pushData == null) {
            return;
        }

        // Get and store the push type.
        int type = pushData.optInt("type", -1);

        // The push is still reported and dispatched with type -1, and dispatchType ignores it.
        if (type == -1) {
            Log.e("TorromexSDK", "Push Type unspecified");
        }

        // Order matters: the arrival report sets pushUuid before any notification is built.
        reportArrival(type, pushData, context);
        dispatchType(type, message, context);
    }

    /**
     * Display fields come from the top-level bundle keys. Links, buttons and extras come from the
     * "data" JSON, which is parsed again here.
     */
    public void showNotification(Bundle message, Context mContext) {
        Bundle notifBundle = new Bundle();

        ArrayList<Bundle> actionsBundle = new ArrayList<>();
        String title = message.getString("title", "");
        String smallMsg = message.getString("small_message", "");
        String smallIcon = message.getString("small_icon", "");
        String bigMsg = message.getString("big_message", "");
        String bigIcon = message.getString("big_icon", "");
        String action = message.getString("action", "");
        String bigImage = message.getString("push_image_url", "");
        String iconImage = message.getString("push_image_icon_url", "");
        // Channel name and id default to null rather than "".
        String channelName = message.getString("channel_name", null);
        String channelId = message.getString("channel_id", null);
        String bgColor = message.getString("bg_color", "");

        JSONObject notificationData = null;
        try {
            notificationData = new JSONObject((String) message.get("data"));
        } catch (Exception e) {
            Log.e("TorromexSDK", e.getMessage());
        }

        String appUri = "";
        String storeLink = "";

        if (notificationData != null) {
            // Read the links and the actionButtons JSON array from the data payload.
            appUri = notificationData.optString("app_uri", "");
            storeLink = notificationData.optString("store_link", "");

            try {
                // A missing "actionButtons" array skips buttons entirely. A button without "id" or
                // "text" throws and ends the loop, so buttons parsed before it are kept and the
                // rest are dropped.
                JSONArray buttons = notificationData.getJSONArray("actionButtons");

                // Iterate through buttons.
                for (int j = 0; j < buttons.length(); j++) {
                    JSONObject tmp = buttons.getJSONObject(j);
                    Bundle button = new Bundle();
                    String tmpIcon = tmp.optString("icon", "");
                    String tmpExtra = tmp.optString("extra", "");
                    String tmpPartnerTag = tmp.optString("partner_tag", "");
                    String tmpDeeplink = tmp.optString("deeplink", "");
                    Boolean tmpDontDismiss = tmp.optBoolean("dont_dismiss", false);
                    Boolean tmpDismissButton = tmp.optBoolean("is_dismiss_button", false);
                    Boolean tmpOpenApp = tmp.optBoolean("open_app", false);
                    button.putString("id", tmp.getString("id"));
                    button.putString("text", tmp.getString("text"));
                    button.putString("deeplink", tmpDeeplink);
                    button.putString("partnerTag", tmpPartnerTag);
                    button.putString("extra", tmpExtra);
                    button.putString("icon", tmpIcon);
                    button.putBoolean("keepPush", tmpDontDismiss);
                    button.putBoolean("isDismissButton", tmpDismissButton);
                    button.putBoolean("openApp", tmpOpenApp);
                    actionsBundle.add(button);
                }
            } catch (Exception e) {
                Logger.log(1, e.toString());
            }

            try {
                JSONObject intentExtras = notificationData.getJSONObject("intent_extras");
                Iterator<String> keys = intentExtras.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each value is read as a string. A value that fails stops the copy, and keys
                    // already copied stay.
                    notifBundle.putString(key, intentExtras.getString(key));
                }
            } catch (Exception e) {
                Logger.log(1, e.toString());
            }
        }

        PreferenceStore settings = PreferenceStore.getInstance(mContext);

        // The permission toggled by types 5 and 6 is checked only here, after parsing. A
        // disallowed push is parsed but never shown.
        if (settings.isPushAllowed()) {
            // Builds a new PushNotificationBuilder instance and executes it with the data from the message.
            PushNotificationBuilder pnb =
                    new PushNotificationBuilder(mContext, title, smallMsg, smallIcon, bigMsg,
                            bigIcon, action, bigImage, iconImage, pushUuid, notifBundle, appUri,
                            storeLink, null, actionsBundle, bgColor, channelName, channelId);
            pnb.execute(new String[0]);
        }
    }
}
