package com.norvavik.amedigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * Starts the app in Robolectric as a device would: the backend stand-in runs on localhost and
 * remote config's base_url and ame_plus_url point at it (system properties the remote-config
 * stand-in reads), the manifest's Application is up, the launcher activity starts from its
 * launcher intent, and every activity it starts in turn is started too, until the app settles.
 */
public final class AppStarter {

    /** How long the app may take to settle on a screen (network calls run on background threads). */
    private static final long SETTLE_MILLIS = 10_000;

    private static BackendServer backend;

    private AppStarter() {
    }

    /** Starts the backend stand-in once a JVM and points the app's backend URLs at it. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            backend = new BackendServer().start(0);
        }
        // Set on every call: a test with a backend of its own clears them when it ends.
        System.setProperty("remote_config.base_url", backend.url());
        System.setProperty("remote_config.ame_plus_url", backend.url());
        System.setProperty("torromex.api.url", backend.url() + "sdk/v4/");
        // The partner stores' token hosts, which di.AppModule names by fixed URL.
        for (String store : new String[]{"one", "two", "three", "four"}) {
            System.setProperty("store_" + store + "_url", backend.url());
        }
        return backend;
    }

    /**
     * What a new process gives the app on a device: the location SDK keeps its stores in
     * process-wide singletons holding the application they were first given, and Robolectric starts
     * each test's application in the same JVM. Call before the application starts (@BeforeClass).
     */
    public static void freshSdkStores() throws ReflectiveOperationException {
        String[] classes = {"d.d.a.settings.PreferenceStore", "d.d.a.settings.EventStore", "d.d.a.settings.LocationStore",
                "d.d.a.settings.GeofenceStore", "d.d.a.cache.KeyValuesDao", "d.d.a.cache.KeyValuesDbHelper",
                "app.geofence.GeofenceStore", "app.geofence.GeofenceDbHelper",
                "com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler"};
        for (String name : classes) {
            java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * What an earlier login leaves on the device for the user: the app registered as a client of
     * the backend, and the user's tokens.
     */
    public static void loggedIn(backend.Store store, backend.Store.User user) throws InterruptedException {
        // The requests an earlier test left in flight land first: their token refreshes would
        // store that test's user over this one.
        Thread.sleep(300);
        settle();
        backend.Store.Client client = store.registerClient("app");
        com.orhanobut.hawk.Hawk.put("client_id", client.clientId);
        com.orhanobut.hawk.Hawk.put("client_secret", client.clientSecret);
        com.orhanobut.hawk.Hawk.put("KEY_AME_USER_TOKEN", new com.norvavik.amedigital.model.Token(
                store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
    }

    /** The manifest's launcher intent, as the home screen sends it. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no launcher activity");
        }
        return intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Whether the launcher activity's class is in the build (the screens come in one by one). */
    public static boolean launcherInBuild() {
        try {
            Class.forName(launcherIntent().getComponent().getClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Starts the intent's activity and follows the activities it starts; returns the one left on screen. */
    public static Activity start(Intent intent) throws Exception {
        Activity current = launch(intent);
        long deadline = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                current = launch(next);
                deadline = System.currentTimeMillis() + SETTLE_MILLIS;
            } else if (current.isFinishing()) {
                Thread.sleep(20);
            } else {
                Thread.sleep(50);
                settle();
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                        && shadowOf(current).peekNextStartedActivity() == null
                        && shadowOf(Looper.getMainLooper()).isIdle()) {
                    // Quiet for a while: nothing more is coming.
                    Thread.sleep(300);
                    settle();
                    if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                            && shadowOf(current).peekNextStartedActivity() == null) {
                        break;
                    }
                }
            }
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Runs what is due on the main looper. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view tree of the activity's window, one view a line. */
    public static String viewTree(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id with no resource name
            }
        }
        if (view.getVisibility() == View.INVISIBLE) {
            out.append(" (invisible)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the activity's window into a PNG (needs Robolectric's native graphics). */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Shared by the job tests. */
    public static void settle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
    }

    /** Shared by the job tests. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
    }

    /** Shared by the job tests: a backend call as the user, which must succeed (2xx). */
    public static String call(BackendServer backend, Store.User user, String method, String path, String body) throws Exception {
        return callWithToken(backend, backend.store.issueAccessToken("user", user.id), method, path, body);
    }

    /** The same with a given access token, or with none (null). */
    public static String callWithToken(BackendServer backend, String token, String method, String path, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals("answered " + http.getResponseCode(), 2, http.getResponseCode() / 100);
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The screen the activity started next, from the activity or from the application. */
    public static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Settles the main looper until the value is there (answers arrive once the backend has replied). */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        T result = null;
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
            result = value.get();
        }
        assertNotNull("timed out", result);
        return result;
    }
}
