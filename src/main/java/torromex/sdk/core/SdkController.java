/*
 * Starts and stops the SDK on an Android device. The constructor re-enables the SDK's manifest
 * components and loads the PreferenceStore, optionally setting up error reporting. It then either
 * registers the device or refreshes the partner token. Next it starts periodic location only when
 * both location permissions are granted, runs version-based migrations, and finally starts the
 * daily jobs. disableServices reverses this: it stops both schedulers and disables the same
 * components that enableServices turns back on.
 */
package torromex.sdk.core;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.torromex.flowsensesdk.DailyJobs.AliveAlarmIntent;
import com.torromex.flowsensesdk.DailyJobs.AliveIntent;
import com.torromex.flowsensesdk.DailyJobs.AliveScheduler;
import com.torromex.flowsensesdk.DailyJobs.DailyJobScheduler;
import com.torromex.flowsensesdk.LocationService.CheckInAlarmIntent;
import com.torromex.flowsensesdk.LocationService.CheckInJobIntent;
import com.torromex.flowsensesdk.LocationService.CheckInScheduler;
import com.torromex.flowsensesdk.LocationService.GeofenceBroadcastReceiver;
import com.torromex.flowsensesdk.LocationService.GeofenceIntent;
import com.torromex.flowsensesdk.LocationService.GetGeofencesJobIntent;
import com.torromex.flowsensesdk.LocationService.GetInstantLocation;
import com.torromex.flowsensesdk.LocationService.JobIntent;
import com.torromex.flowsensesdk.LocationService.JobSchedulerService;
import com.torromex.flowsensesdk.LocationService.LocationIntent;
import com.torromex.flowsensesdk.LocationService.LocationProvider;
import com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler;
import com.torromex.flowsensesdk.PushNotification.FCM.FSFirebaseService;
import com.torromex.flowsensesdk.Receivers.AppUpgradeReceiver;
import com.torromex.flowsensesdk.Receivers.BootCompletedReceiver;
import com.torromex.flowsensesdk.Receivers.ConnectedToWifiReceiver;
import com.torromex.flowsensesdk.Receivers.NotificationDismissed;

import app.geofence.GeofenceDbHelper;
import app.geofence.GeofenceStore;
import app.security.SecureStore;
import app.sentry.AndroidSentryClientFactory;
import app.sentry.SentryManager;
import d.d.a.settings.PreferenceStore;
import app.sync.PartnerUserIdTask;
import app.sync.RegisterDeviceTask;
import app.sync.UpdateCampaignTask;
import app.sdk.core.sync.UpdateRetryTask;
import app.sdk.core.sync.UpdateSyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SdkController {

    private Context context;
    private PreferenceStore store;

    public SdkController(String partnerToken, Context context) {

        // Make sure all components are enabled (disableServices turns them off)
        enableServices(context);

        // Assigned after enableServices, which is static and uses only the parameter.
        this.context = context;

        // Fill in store
        this.store = PreferenceStore.getInstance(context);

        // Record errors if allowed
        if (store.isSentryAllowed()) {
            AndroidSentryClientFactory clientFactory = new AndroidSentryClientFactory(context.getApplicationContext());
            SentryManager.createClientFor(SentryManager.getDsn(), clientFactory);
        }

        // Check if persona uuid exists
        String personaUuid = store.getPersonaUuid();
        // Logged at Logger.DEBUG, which Logger.log does not print.
        Logger.log(Logger.DEBUG, "Initializing Torromex SDK. Torromex ID is: " + personaUuid);
        // Registration runs only when both the persona UUID and the device unique ID are missing.
        // If either one is stored, the token path runs, and partnerToken must then be non-null
        // because updateUserId calls equals on it.
        if (personaUuid == null && store.getDeviceUniqueId() == null) {
            // No ID for this user yet: persist the token received from partner and register the device
            store.setPartnerToken(partnerToken);

            RegisterDeviceTask task = new RegisterDeviceTask(this.context);
            // Passes an empty argument array to the task's varargs execute.
            task.execute(new String[0]);
        } else {

            // Update the token received from partner if it changed
            this.updateUserId(partnerToken);
        }

        // Start location updates only if both location permissions are granted
        int permCheck =
                checkPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION);
        int otherCheck =
                checkPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both fine and coarse location must be granted; if either is missing the scheduler is not
        // started and only an info line is logged.
        if (permCheck != PackageManager.PERMISSION_GRANTED ||
                otherCheck != PackageManager.PERMISSION_GRANTED) {
            Log.i("TorromexSDK", "Location permission denied");
        } else {
            // Start the location scheduler
            PeriodicLocationScheduler.getInstance(this.context).start();
        }

        // Run migrations when upgrading from an older SDK version
        this.upgradeIfNeeded(context);

        // Started last, after any migration tasks in upgradeIfNeeded have been launched.
        DailyJobScheduler.start(this.context);
    }

    /**
     * Below API 23 no runtime check is made and granted is returned. From API 23 up, a null
     * permission throws before the system query.
     */
    private int checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permission == null) {
                throw new IllegalArgumentException("Permission is null");
            }

            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }

        // On older systems it's always granted
        return PackageManager.PERMISSION_GRANTED;
    }

    private void upgradeIfNeeded(Context context) {
        // Check whether the SDK was updated
        String storedVersion = store.getStoredSdkVersion();

        Logger.log(Logger.DEBUG, "Torromex SDK Update to: 4.0.3.7 , from: " + storedVersion);


        if (storedVersion.contains("4.0.3.2") || storedVersion.contains("4.0.2.")) {
            Logger.log(Logger.DEBUG, "Torromex SDK Updating from 4.0.3.2");
            // Need to resend Partner User Id
            String partnerUserId = store.getPartnerUserId();
            // An empty stored ID means there is nothing to resend. getPartnerUserId must not
            // return null, or equals would throw.
            if (!partnerUserId.equals("")) {
                Logger.log(Logger.DEBUG, "Torromex SDK Updating from 4.0.3.2, should resend Partner User ID");
                // Clear the stored value so that it is sent again
                store.setPartnerUserId("");
                // The task receives the value read before clearing, so the ID still reaches it
                // even though the store now holds an empty string.
                PartnerUserIdTask partnerTask = new PartnerUserIdTask(context, partnerUserId);
                partnerTask.execute();
            }

        }

        if (isVersionOlder("4.0.3.7", storedVersion)) {
            // This local store shadows the PreferenceStore field for the rest of the block.
            GeofenceStore store = GeofenceStore.getInstance(GeofenceDbHelper.getInstance(context));
            // The listener is assigned before addMissingColumns, so it is already set while that
            // call runs.
            store.listener = new LastModifiedResetter(this, context);
            store.addMissingColumns();

            // Migrate security parameters
            SecureStore.migrateLegacyPrefs(context);

            new UpdateSyncTask(context).execute();
            new UpdateRetryTask(context).execute();
        }
    }

    /**
     * Only components in the explicitly disabled state are switched to enabled; those in their
     * default or enabled state are left alone. The list holds 19 components on API 21 and up, 12
     * below it.
     */
    private static void enableServices(Context context) {
        try {
            // Components available on all API levels
            List<ComponentName> components
                    = new ArrayList<>(Arrays.asList(
                        new ComponentName(context, AppUpgradeReceiver.class),
                        new ComponentName(context, BootCompletedReceiver.class),
                        new ComponentName(context, ConnectedToWifiReceiver.class),
                        new ComponentName(context, NotificationDismissed.class),
                        new ComponentName(context, CheckInAlarmIntent.class),
                        new ComponentName(context, GeofenceBroadcastReceiver.class),
                        new ComponentName(context, GeofenceIntent.class),
                        new ComponentName(context, GetInstantLocation.class),
                        new ComponentName(context, LocationProvider.class),
                        new ComponentName(context, LocationIntent.class),
                        new ComponentName(context, AliveAlarmIntent.class),
                        new ComponentName(context, FSFirebaseService.class))
                    );


            // Job components, API 21+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                components.addAll(new ArrayList<>(Arrays.asList(
                        new ComponentName(context, CheckInJobIntent.class),
                        new ComponentName(context, CheckInScheduler.class),
                        new ComponentName(context, GetGeofencesJobIntent.class),
                        new ComponentName(context, JobIntent.class),
                        new ComponentName(context, AliveIntent.class),
                        new ComponentName(context, AliveScheduler.class),
                        new ComponentName(context, JobSchedulerService.class)
                )));
            }

            Log.i("TorromexSDK", "Restarting all " + components.size() + " services");
            // Each component has its own try, so one failing lookup or update does not stop the
            // rest; such failures are dropped silently.
            for (ComponentName component : components) {
                try {
                    PackageManager pm = context.getPackageManager();

                    Integer state = pm.getComponentEnabledSetting(component);

                    if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        // DONT_KILL_APP changes the state without the system killing the app
                        // process.
                        context.getApplicationContext().getPackageManager().setComponentEnabledSetting(component,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                } catch (Exception e) {
                }
            }



        } catch(Exception e) {
            // Reached only for failures outside the per-component loop, such as building the
            // component list.
            Log.e("TorromexSDK", "Could not restart service: " + e.toString());
            e.printStackTrace();
        }
    }

    private void updateUserId(String userId) {

        // Only a changed token is saved and followed by an UpdateCampaignTask; passing the stored
        // token again does nothing. userId must be non-null.
        if (!userId.equals(store.getPartnerToken())) {
            store.setPartnerToken(userId);
            UpdateCampaignTask task = new UpdateCampaignTask(context);
            task.execute();
        }
    }



    /**
     * Compares dot-separated versions part by part.
     *
     * @return true if versionOurs is newer than versionOther, or if parsing fails
     */
    @SuppressWarnings("SameParameterValue")
    private boolean isVersionOlder(String versionOurs, String versionOther){
        try {
            // Keeps only digits and dots, then drops one leading dot: v4.0.3-beta becomes 4.0.3,
            // and .4.0 becomes 4.0.
            versionOurs = versionOurs.replaceAll("[^\\d.]", "");
            versionOurs = versionOurs.replaceAll("^\\.", "");
            versionOther = versionOther.replaceAll("[^\\d.]", "");
            versionOther = versionOther.replaceAll("^\\.", "");

            // Walks both strings one dot-separated part at a time, removing the compared part from
            // each after every round.
            while(versionOurs.length() > 0) {
                String ourSub;
                if (versionOurs.contains(".")) {
                    ourSub = versionOurs.substring(0, versionOurs.indexOf("."));
                } else {
                    ourSub = versionOurs;
                }
                String otherSub;
                if (versionOther.contains(".")) {
                    otherSub = versionOther.substring(0, versionOther.indexOf("."));
                } else {
                    otherSub = versionOther;
                }
                if (Integer.valueOf(ourSub) > Integer.valueOf(otherSub)) {
                    return true;
                }
                if (Integer.valueOf(otherSub) > Integer.valueOf(ourSub)
                        || !versionOurs.contains(".") && otherSub.equals(ourSub)) {
                    return false;
                }
                versionOurs = versionOurs.substring(versionOurs.indexOf(".") + 1, versionOurs.length());
                versionOther = versionOther.substring(versionOther.indexOf(".") + 1, versionOther.length());
            }

            // Reached only if the cleaned versionOurs is empty or ends in a dot.
            return false;

        } catch (Exception e) {
            // Any parse error lands here and counts as older. An empty stored version is one case,
            // since it makes Integer.valueOf throw.
            Log.e("TorromexSDK", e.toString());
            return true;
        }
    }

    /**
     * Stops the location and daily schedulers before disabling components. Each listed component
     * is set to disabled without checking its current state. The list holds the same 19 components
     * as in enableServices, so a later SdkController construction turns them back on.
     */
    public static void disableServices(Context context) {
        PeriodicLocationScheduler.getInstance(context).stop();
        DailyJobScheduler.stop(context);
        // Disable everything
        try {
            // Components available on all API levels
            List<ComponentName> components = new ArrayList<>(Arrays.asList(
                    new ComponentName(context, AppUpgradeReceiver.class),
                    new ComponentName(context, BootCompletedReceiver.class),
                    new ComponentName(context, ConnectedToWifiReceiver.class),
                    new ComponentName(context, NotificationDismissed.class),
                    new ComponentName(context, CheckInAlarmIntent.class),
                    new ComponentName(context, GeofenceBroadcastReceiver.class),
                    new ComponentName(context, GeofenceIntent.class),
                    new ComponentName(context, GetInstantLocation.class),
                    new ComponentName(context, LocationProvider.class),
                    new ComponentName(context, LocationIntent.class),
                    new ComponentName(context, AliveAlarmIntent.class),
                    new ComponentName(context, FSFirebaseService.class)
            ));

            // Job components, API 21+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                components.addAll(new ArrayList<>(Arrays.asList(
                        new ComponentName(context, CheckInJobIntent.class),
                        new ComponentName(context, GetGeofencesJobIntent.class),
                        new ComponentName(context, CheckInScheduler.class),
                        new ComponentName(context, JobIntent.class),
                        new ComponentName(context, AliveIntent.class),
                        new ComponentName(context, AliveScheduler.class),
                        new ComponentName(context, JobSchedulerService.class)
                )));
            }


            Log.i("TorromexSDK", "Stopping all " + components.size() + " services");
            for (ComponentName component : components) {
                try {
                    // Per-component failures are ignored, so the remaining components are still
                    // disabled.
                    context.getApplicationContext().getPackageManager().setComponentEnabledSetting(component,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                } catch (Exception e) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
