/*
 * Starts SdkController against an in-process BackendServer that each test brings up and tears
 * down, then checks the effects on both sides. On the server side it reads the records kept under
 * server.store.sdk; on the device side it reads Android state through Robolectric shadows, such as
 * pending jobs, location requests and notifications. Registration counts as finished once
 * PreferenceStore holds a persona UUID, which startRegistered waits for. SDK work runs
 * asynchronously, so tests poll with waitFor, while negative checks idle the main looper around a
 * short sleep and then assert that nothing changed.
 */
package torromex.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torromex.sdk.core.SdkTestSupport.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.torromex.flowsensesdk.LocationService.GeofenceResult;
import com.torromex.flowsensesdk.PushNotification.FCM.PushMessageHandler;
import com.torromex.flowsensesdk.PushNotification.FCM.PushTokenUpdater;
import com.torromex.flowsensesdk.PushNotification.IntermediateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.geofence.GeofenceDbHelper;
import app.geofence.GeofenceStore;
import backend.BackendServer;
import d.d.a.settings.PreferenceStore;

// A plain Application: the SDK is started by the test itself, after the server is up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {
    /**
     * A fresh server is used per test, and tearDown stops it so the next test starts from an empty
     * store.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // The app's own boot receiver shares the manifest and reads remote config through Firebase.
        com.google.firebase.FirebaseApp.initializeApp(app);
    }

    @After
    public void tearDown() {
        SdkTestSupport.stopBackend(server);
    }

    private void startRegistered() throws Exception {
        // Permissions are granted before the controller starts, because starting with and without
        // them schedules different work, as the test without permission shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        new SdkController("partner-token", app);
        // The persona UUID appearing is the signal that registration has finished; callers then
        // read the server's device record.
        waitFor(() -> PreferenceStore.getInstance(app).getPersonaUuid() != null);
    }

    /**
     * Builds a GPS fix with 20 m accuracy, stamped with the current wall-clock time and the
     * current elapsed-realtime time.
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(20f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void startRegistersTheDeviceAndSchedulesItsJobs() throws Exception {
        startRegistered();

        PreferenceStore store = PreferenceStore.getInstance(app);
        // The server keys devices by install UUID, which is the value the SDK stores as its device
        // unique id.
        JsonObject device = server.store.sdk.byInstallUuid.get(store.getDeviceUniqueId());
        assertEquals(device.get("torromex_uuid").getAsString(), store.getPersonaUuid());
        assertEquals(server.store.sdk.partners.get("partner-token"), store.getPartnerUuid());
        assertEquals(server.store.sdk.campaignUuid, store.getCampaignId());

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // With location permission granted, three jobs are pending and location updates have been
        // requested through a PendingIntent.
        assertEquals(3, jobs.getAllPendingJobs().size());
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        assertFalse(locations.getLocationUpdatePendingIntents().isEmpty());
    }

    @Test
    public void startAfterAnUpgradeFromAnOlderSdkRunsItsMigrations() throws Exception {
        startRegistered();
        PreferenceStore store = PreferenceStore.getInstance(app);
        JsonObject device = server.store.sdk.byInstallUuid.get(store.getDeviceUniqueId());
        // Writes state as an older SDK would have left it: a partner user id and a stored version
        // of 4.0.3.2.
        store.setPartnerUserIdPref("user-9");
        store.setStoredSdkVersion("4.0.3.2");

        // A second start of the controller on the same app is what triggers the upgrade path.
        new SdkController("partner-token", app);
        // The partner user id is sent again, and the new SDK version once the server took it.
        waitFor(() -> device.has("partner_user_id") && "user-9".equals(device.get("partner_user_id").getAsString())
                && "4.0.3.7".equals(store.getStoredSdkVersion()) && "user-9".equals(store.getPartnerUserId()));
    }

    @Test
    public void startWithoutLocationPermissionSchedulesOnlyTheDailyJob() throws Exception {
        new SdkController("partner-token", app);
        waitFor(() -> PreferenceStore.getInstance(app).getPersonaUuid() != null);

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // When permission is missing, only one job is scheduled and no location updates are
        // requested.
        assertEquals(1, jobs.getAllPendingJobs().size());
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        assertTrue(locations.getLocationUpdatePendingIntents().isEmpty());
    }

    @Test
    public void locationInsideAServerGeofenceIsCheckedIn() throws Exception {
        JsonObject work = new JsonObject();
        work.addProperty("id", "work");
        // The box spans latitudes -23.52 to -23.50 and longitudes -46.62 to -46.60. Both simulated
        // fixes, -23.51/-46.61 and -23.511/-46.611, fall inside it.
        work.addProperty("N", -23.50);
        work.addProperty("S", -23.52);
        work.addProperty("E", -46.60);
        work.addProperty("W", -46.62);
        work.addProperty("action", "store");
        work.addProperty("torromex", 0);
        work.addProperty("minDuration", 120);
        // The geofence is added before registration so the server already returns it when the
        // first location triggers the fetch.
        server.store.sdk.addGeofence(work);
        startRegistered();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

        // The first location of a registered device fetches the geofences around it.
        locations.simulateLocation(at(-23.51, -46.61));
        // A nonzero FSLastModifiedInsert in the default preferences file means the fetched
        // geofences were written locally.
        waitFor(() -> app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getLong("FSLastModifiedInsert", 0) != 0);

        // The next update comes after the scheduler's interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        locations.simulateLocation(at(-23.511, -46.611));
        // The check-in's actions list the geofence under its action name, and the SDK then records
        // it as the geofence the device is inside.
        waitFor(() -> !server.store.sdk.checkins.isEmpty());
        JsonObject checkin = server.store.sdk.checkins.get(0);
        assertEquals("work", checkin.getAsJsonObject("actions").getAsJsonArray("store").get(0).getAsString());
        assertEquals("work", PreferenceStore.getInstance(app).getInsideGeofence());
    }

    @Test
    public void bootRestartsLocationUpdatesOfARegisteredDeviceOnly() throws Exception {
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Permission is granted up front so the two boot broadcasts differ only in whether a
        // persona UUID is stored.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // setPackage makes the broadcast explicit, so it reaches the app's own manifest receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locations.getLocationUpdatePendingIntents().isEmpty());

        PreferenceStore.getInstance(app).setPersonaUuid("persona-1");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locations.getLocationUpdatePendingIntents().isEmpty());
    }

    /**
     * Builds a square geofence 0.02 degrees on a side from its north-west corner. For example,
     * box("work", -23.50, -46.62) gives N -23.50, S -23.52, E -46.60 and W -46.62, the same box as
     * the check-in test.
     */
    private static JsonObject box(String id, double north, double west) {
        JsonObject geofence = new JsonObject();
        geofence.addProperty("id", id);
        geofence.addProperty("N", north);
        geofence.addProperty("S", north - 0.02);
        geofence.addProperty("E", west + 0.02);
        geofence.addProperty("W", west);
        geofence.addProperty("action", "store");
        geofence.addProperty("torromex", 0);
        geofence.addProperty("minDuration", 120);
        return geofence;
    }

    /**
     * Looks the id up in the local geofence database. A null result or an empty id list means the
     * geofence was never stored.
     */
    private boolean stored(String id) {
        GeofenceResult result = GeofenceStore.getInstance(GeofenceDbHelper.getInstance(app))
                .loadGeofencesById(new ArrayList<>(Collections.singletonList(id)));
        return result != null && !result.getGeofenceIds().isEmpty();
    }

    @Test
    public void wifiConnectionRefreshesGeofencesOnceADay() throws Exception {
        startRegistered();
        // The geofence is added after registration, so only the connectivity-driven refresh can
        // bring it into the local store.
        server.store.sdk.addGeofence(box("work", -23.50, -46.62));
        // The device is on Wi-Fi; the system tells of the connection.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName()));
        // The day of the refresh is stored once the update task has finished.
        waitFor(() -> stored("work") && android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getLong("FSLastModifiedInsert", 0) > 0);

        // A second geofence appears on the server the same day, and a repeated Wi-Fi broadcast
        // must not fetch it.
        server.store.sdk.addGeofence(box("home", -23.60, -46.70));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // There is no event to wait for when nothing should happen, so the test idles, allows 500
        // ms for background work, idles again and only then checks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stored("home"));
    }

    @Test
    public void pushTokenReceivedBeforeRegistrationIsSentOnceRegistered() throws Exception {
        // The token arrives while the device has no persona UUID, and idling runs whatever the
        // updater posted to the main looper.
        new PushTokenUpdater(app, "token-0").execute();
        shadowOf(Looper.getMainLooper()).idle();

        startRegistered();
        JsonObject device = server.store.sdk.byInstallUuid.get(PreferenceStore.getInstance(app).getDeviceUniqueId());
        // The key may already exist holding JSON null, so the wait requires a non-null value, not
        // just the key.
        waitFor(() -> device.has("push_token") && !device.get("push_token").isJsonNull());
        assertEquals("token-0", device.get("push_token").getAsString());
    }

    @Test
    public void newPushTokenIsSentOnce() throws Exception {
        startRegistered();
        JsonObject device = server.store.sdk.byInstallUuid.get(PreferenceStore.getInstance(app).getDeviceUniqueId());

        new PushTokenUpdater(app, "token-1").execute();
        waitFor(() -> "token-1".equals(PreferenceStore.getInstance(app).getPushToken()));
        assertEquals("token-1", device.get("push_token").getAsString());

        // The key is removed from the server record so that a repeated send would be visible.
        // Sending the same token again must leave it absent.
        device.remove("push_token");
        new PushTokenUpdater(app, "token-1").execute();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(device.has("push_token"));
    }

    @Test
    public void partnerTagOfATappedPushButtonReachesTheServer() throws Exception {
        startRegistered();
        JsonObject device = server.store.sdk.byInstallUuid.get(PreferenceStore.getInstance(app).getDeviceUniqueId());
        Map<String, String> offer = new HashMap<>();
        offer.put("is_torromex", "true");
        offer.put("title", "Oferta");
        // The action button carries a partner tag, and tapping the button should set that tag as a
        // boolean on the device record.
        offer.put("data", "{\"type\":0,\"push_uuid\":\"push-7\",\"actionButtons\":[{\"id\":\"b1\",\"text\":\"Quero\",\"partner_tag\":\"quer_oferta\"}]}");
        new PushMessageHandler(app, offer);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);

        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).actions[0].actionIntent).getSavedIntent();
        // Replays the button tap by creating IntermediateActivity with the Intent saved in the
        // action's PendingIntent.
        Robolectric.buildActivity(IntermediateActivity.class, tap).create();
        waitFor(() -> device.has("partner_tags"));
        assertTrue(device.getAsJsonObject("partner_tags").getAsJsonObject("key_booleans").get("quer_oferta").getAsBoolean());
    }

    @Test
    public void errorsAreReportedOnlyWhileReportingIsAllowed() throws Exception {
        // Points error reporting at the backend's errors endpoint. The finally block clears the
        // property so other tests run without a reporting target.
        System.setProperty("torromex.sentry.dsn", server.url() + "sdk/v4/errors");
        try {
            startRegistered();

            // A notification tap without its options fails inside IntermediateActivity.
            Robolectric.buildActivity(IntermediateActivity.class, new Intent(app, IntermediateActivity.class)).create();
            waitFor(() -> server.store.sdk.errors.size() == 1);
            // The first failed tap is reported exactly once, carrying the exception class name.
            assertEquals("java.lang.NullPointerException", server.store.sdk.errors.get(0).get("exception").getAsString());

            Map<String, String> disable = new HashMap<>();
            disable.put("is_torromex", "true");
            // Per the test's name, this push is what withdraws permission to report, so the
            // identical failure after it must leave the count at one.
            disable.put("data", "{\"type\":9,\"push_uuid\":\"push-9\"}");
            new PushMessageHandler(app, disable);
            Robolectric.buildActivity(IntermediateActivity.class, new Intent(app, IntermediateActivity.class)).create();
            shadowOf(Looper.getMainLooper()).idle();
            // A bounded grace period is used here, since an error that is not reported leaves
            // nothing to wait for.
            Thread.sleep(500);
            assertEquals(1, server.store.sdk.errors.size());
        } finally {
            System.clearProperty("torromex.sentry.dsn");
        }
    }
}
