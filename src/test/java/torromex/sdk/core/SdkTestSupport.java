/*
 * Test helpers for the SDK's tests. startBackend clears the SDK's static singletons first, then
 * starts a BackendServer and points the SDK at it through the "torromex.api.url" system property;
 * stopBackend clears the property and stops the server. waitFor polls a condition while draining
 * the Robolectric main looper.
 */
package torromex.sdk.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * The SDK's tests run against the backend stand-in, which ApiClient reaches through the
 * "torromex.api.url" setting.
 */
final class SdkTestSupport {

    static BackendServer startBackend() throws Exception {
        resetSingletons();
        BackendServer server = new BackendServer().start(0);
        // The property is built from the server's URL after start, so it carries the address the
        // server actually got.
        System.setProperty("torromex.api.url", server.url() + "sdk/v4/");
        return server;
    }

    static void stopBackend(BackendServer server) {
        System.clearProperty("torromex.api.url");
        server.stop();
    }

    /**
     * The SDK keeps its stores in static singletons holding the context they were first given;
     * each test starts with fresh ones.
     */
    static void resetSingletons() throws Exception {
        String[] classes = {"d.d.a.settings.PreferenceStore", "d.d.a.settings.EventStore", "d.d.a.settings.LocationStore",
                "d.d.a.settings.GeofenceStore", "d.d.a.cache.KeyValuesDao", "d.d.a.cache.KeyValuesDbHelper",
                "app.geofence.GeofenceStore", "app.geofence.GeofenceDbHelper",
                "com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler"};
        for (String name : classes) {
            // getDeclaredField finds only fields declared by the named class itself, and set(null,
            // ...) works only on a static field, so each listed class must declare a static
            // "instance" field. A renamed class or field makes setup throw.
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds, while the SDK's background work runs. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds with a 25 ms sleep each give roughly five seconds before the timeout.
        for (int i = 0; i < 200; i++) {
            // Idling runs the tasks queued on the main looper, so callbacks posted from background
            // work are delivered before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
