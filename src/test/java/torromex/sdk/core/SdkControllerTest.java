package torromex.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.torromex.flowsensesdk.Receivers.BootCompletedReceiver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import d.d.a.settings.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {
    private SdkServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        SdkServer.resetSingletons();
        server = new SdkServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the SDK's background work runs. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private void startRegistered() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        new SdkController("partner-token", app);
        waitFor(() -> PreferenceStore.getInstance(app).getPersonaUuid() != null);
    }

    @Test
    public void startRegistersTheDeviceAndSchedulesItsJobs() throws Exception {
        startRegistered();

        SdkServer.Request registration = server.find("POST", "devices");
        assertEquals("Token partner-token", registration.authorization);
        String installUuid = new JSONObject(registration.body).getString("install_uuid");
        assertEquals(installUuid, PreferenceStore.getInstance(app).getDeviceUniqueId());
        assertEquals("persona-" + installUuid, PreferenceStore.getInstance(app).getPersonaUuid());
        assertEquals("campaign-1", PreferenceStore.getInstance(app).getCampaignId());

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(3, jobs.getAllPendingJobs().size());
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        assertFalse(locations.getLocationUpdatePendingIntents().isEmpty());
    }

    @Test
    public void startWithoutLocationPermissionSchedulesOnlyTheDailyJob() throws Exception {
        new SdkController("partner-token", app);
        waitFor(() -> PreferenceStore.getInstance(app).getPersonaUuid() != null);

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, jobs.getAllPendingJobs().size());
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        assertTrue(locations.getLocationUpdatePendingIntents().isEmpty());
    }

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
    public void locationInsideAServerGeofenceIsCheckedIn() throws Exception {
        server.geofences.put(new JSONObject().put("id", "work").put("N", -23.50).put("S", -23.52)
                .put("E", -46.60).put("W", -46.62).put("action", "store").put("torromex", 0).put("minDuration", 120));
        startRegistered();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

        // The first location of a registered device fetches the geofences around it.
        locations.simulateLocation(at(-23.51, -46.61));
        waitFor(() -> server.find("GET", "geofences?") != null
                && app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getLong("FSLastModifiedInsert", 0) != 0);

        // The next update comes after the scheduler's interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        locations.simulateLocation(at(-23.511, -46.611));
        waitFor(() -> server.find("POST", "checkins") != null);
        JSONObject checkin = new JSONObject(server.find("POST", "checkins").body);
        assertEquals("work", checkin.getJSONObject("actions").getJSONArray("store").getString(0));
        waitFor(() -> "work".equals(PreferenceStore.getInstance(app).getInsideGeofence()));
    }

    @Test
    public void bootRestartsLocationUpdatesOfARegisteredDeviceOnly() throws Exception {
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(locations.getLocationUpdatePendingIntents().isEmpty());

        PreferenceStore.getInstance(app).setPersonaUuid("persona-1");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locations.getLocationUpdatePendingIntents().isEmpty());
    }
}
