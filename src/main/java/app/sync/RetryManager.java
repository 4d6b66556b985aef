/*
 * Re-runs requests whose failure flags were stored by the sync tasks, reading the flags from the
 * default SharedPreferences and from SecureStore. RegisterDeviceTask calls retryFailedRequests
 * after a successful registration. The static retryCampaignUpdate is the check that CheckInTask,
 * GeofenceUpdateTask and RemoveGeofencesTask use before doing any work. Each retried task clears
 * or resets its own flag when its response arrives.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import d.d.a.cache.KeyValueManager;
import app.security.SecureStore;
import app.sentry.ErrorReporter;
import com.torromex.flowsensesdk.PushNotification.FCM.PushTokenUpdater;

public class RetryManager {
    // retries requests that were not successfully sent
    public void retryFailedRequests(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // A deferred partner user id is resent only if the id itself was also stored.
        if (SecureStore.loadBoolean("FSFailedPartnerUserID", false, context)) {
            String partnerId = SecureStore.loadString("FSPUIDResend", null, context);

            if (partnerId != null) {
                PartnerUserIdTask partnerUserIdTask = new PartnerUserIdTask(context, partnerId);
                partnerUserIdTask.execute();
            }
        }

        if (pref.getBoolean("FSFailedOSVersion", false)) {
            OsVersionTask osVersionTask = new OsVersionTask(context);
            osVersionTask.execute();
        }

        if (pref.getBoolean("FSFailedSDKVersion", false)) {
            SdkVersionTask sdkVersionTask = new SdkVersionTask(context);
            sdkVersionTask.execute();
        }

        if (pref.getBoolean("FSFailedPushToken", false)) {
            String pushToken = SecureStore.loadString("FSPTResend", null, context);
            if (pushToken != null) {
                new PushTokenUpdater(context, pushToken).execute();
            }
            // When the push-token flag is set, the method returns here. The campaign, location,
            // check-in and departure retries are then skipped, along with unsent key values and
            // stored error events.
            return;
        }

        if (pref.getBoolean("FSFailedUpdateCampaign", false)) {
            UpdateCampaignTask updateCampaignTask = new UpdateCampaignTask(context);
            updateCampaignTask.execute();
        }

        if (pref.getBoolean("FSFailedUpdateLocationOn", false)) {
            // Rebuilds the task with the stored value; constructing LocationOnTask also saves that
            // value to settings.
            Boolean resendValue = pref.getBoolean("FSLocationOnResend", false);
            LocationOnTask locationOnTask = new LocationOnTask(context, resendValue);
            locationOnTask.execute();
        }

        if (pref.getBoolean("FSFailedCheckIn", false)) {
            // resetFailure is true, so this retry clears the flag even when it fails.
            new CheckInTask(context, true).execute(new String[]{pref.getString("FSCheckin", "")});
        }

        if (pref.getBoolean("FSFailedDeparture", false)) {
            // The departure payload goes through the constructor, so an empty argument array is
            // enough.
            new DepartureTask(pref.getString("FSFailedDepartureJSON", ""), context, true).execute(new String[0]);
        }

        // Unsent key values and stored error events are sent on every call that reaches this
        // point, whatever the flags.
        KeyValueManager keyValueManager = new KeyValueManager(context);
        keyValueManager.sendUnsentValues();
        ErrorReporter.resendStoredEvents(context);
    }

    /**
     * Returns true and starts a new UpdateCampaignTask when the campaign flag is set, and the
     * caller then cancels itself. Several callers can therefore start several updates.
     */
    public static boolean retryCampaignUpdate(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        if (pref.getBoolean("FSFailedUpdateCampaign", false)) {
            UpdateCampaignTask updateCampaignTask = new UpdateCampaignTask(context);
            updateCampaignTask.execute();

            return true;
        }

        return false;
    }
}
