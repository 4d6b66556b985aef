package com.norvavik.amedigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/**
 * Starts the app in Robolectric as a device would: the backend stand-in runs on localhost and
 * remote config's base_url and ame_plus_url point at it (system properties the remote-config
 * stand-in reads), the manifest's Application is up, the launcher activity starts from its
 * launcher intent, and every activity it starts in turn is started too, until the app settles.
 * {@link Device} plays the device's part in every run.
 */
public final class AppStarter {

    /** How long the app may take to settle on a screen (network calls run on background threads). */
    private static final long SETTLE_MILLIS = 10_000;

    private static BackendServer backend;

    /** The screen start() left on display, and the screens it has left behind (bottom first), in this run. */
    private static ActivityController<? extends Activity> onScreen;
    private static final List<ActivityController<? extends Activity>> left = new ArrayList<>();
    /** A screen started for a result: the screen that started it, the request's target and code. */
    private static final Map<Activity, Object[]> requests = new HashMap<>();
    /** The results a screen gets when it comes back, as the system holds them for it. */
    private static final Map<Activity, List<Runnable>> results = new HashMap<>();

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

    /**
     * Starts the intent's activity over the screen on display and follows the app from there;
     * returns the screen it settles on.
     */
    public static Activity start(Intent intent) throws Exception {
        show(intent);
        return follow();
    }

    /**
     * Follows the app from the screen on display until it settles, and returns the screen it
     * settles on. As on a device, each activity the app starts comes up over the screen on
     * display, which is paused, then stopped; when the screen on display finishes, the one below
     * comes back before anything else runs, with the result of a screen it started for one; a
     * screen left is destroyed once it has finished.
     */
    public static Activity follow() throws Exception {
        if (onScreen == null || onScreen.get().getApplication() != RuntimeEnvironment.getApplication()) {
            throw new IllegalStateException("no screen of this run on display: start one first");
        }
        long deadline = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            destroyFinished();
            Activity current = onScreen.get();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                show(next);
                deadline = System.currentTimeMillis() + SETTLE_MILLIS;
            } else if (current.isFinishing()) {
                if (back()) {
                    deadline = System.currentTimeMillis() + SETTLE_MILLIS;
                } else {
                    settle();
                    Thread.sleep(20);
                }
            } else {
                settle();
                Thread.sleep(50);
                settle();
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                        && !current.isFinishing() && shadowOf(Looper.getMainLooper()).isIdle()) {
                    // Quiet for a while: nothing more is coming.
                    Thread.sleep(300);
                    settle();
                    if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                            && !current.isFinishing()) {
                        break;
                    }
                }
            }
        }
        destroyFinished();
        return onScreen.get();
    }

    /**
     * Shows the intent's screen over the one on display, in the one task a device keeps: the
     * task's flags first finish what they name (CLEAR_TASK every screen, CLEAR_TOP a screen of the
     * same class and those above it), a NO_HISTORY screen left finishes, and only the screen at the
     * bottom of the task is its root.
     */
    @SuppressWarnings("unchecked")
    private static void show(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> previous = onScreen;
        if (previous != null && previous.get().getApplication() != RuntimeEnvironment.getApplication()) {
            // An earlier run's screens.
            previous = null;
            left.clear();
            requests.clear();
            results.clear();
        }
        List<ActivityController<? extends Activity>> task = task(previous);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            task.forEach(screen -> screen.get().finish());
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int same = task.size() - 1;
            while (same >= 0 && !task.get(same).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                same--;
            }
            if (same >= 0) {
                task.subList(same, task.size()).forEach(screen -> screen.get().finish());
            }
        }
        if (previous != null && !previous.get().isDestroyed()) {
            previous.pause();
            if ((previous.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) {
                previous.get().finish();
            }
        }
        Object[] request = previous == null ? null : request(intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent);
        shadowOf(next.get()).setIsTaskRoot(task(previous).isEmpty());
        if (request != null && (int) request[1] >= 0) {
            requests.put(next.get(), new Object[]{previous.get(), request[0], request[1]});
        }
        onScreen = next.setup();
        if (previous != null && !previous.get().isDestroyed()) {
            left.add(previous.stop());
        }
    }

    /** The screens of the task that have not finished, bottom first, and the one given on top. */
    private static List<ActivityController<? extends Activity>> task(ActivityController<? extends Activity> top) {
        List<ActivityController<? extends Activity>> task = new ArrayList<>(left);
        if (top != null) {
            task.add(top);
        }
        task.removeIf(screen -> screen.get().isFinishing() || screen.get().isDestroyed());
        return task;
    }

    /** The target and request code an app's start of the intent carried (-1 for a plain start). */
    private static Object[] request(Intent intent) {
        try {
            Object asked = ReflectionHelpers.callInstanceMethod(shadowOf(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()),
                    "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
            return new Object[]{ReflectionHelpers.getField(asked, "target"), ReflectionHelpers.getField(asked, "requestCode")};
        } catch (RuntimeException notStartedByTheApp) {
            return null;
        }
    }

    /**
     * Holds the result of a screen that has finished for the screen that started it for one,
     * which gets it when it comes back.
     */
    private static void handOnResult(Activity finished) {
        Object[] request = requests.remove(finished);
        if (request != null) {
            Activity starter = (Activity) request[0];
            int code = shadowOf(finished).getResultCode();
            Intent data = shadowOf(finished).getResultIntent();
            results.computeIfAbsent(starter, key -> new ArrayList<>()).add(() ->
                    shadowOf(starter).internalCallDispatchActivityResult((String) request[1], (int) request[2], code, data));
        }
    }

    /**
     * Brings back the screen below the finishing one on display, if there is one, and hands it the
     * results it was waiting for; the task's bottom screen is its root.
     */
    private static boolean back() {
        ActivityController<? extends Activity> below = null;
        for (ActivityController<? extends Activity> screen : left) {
            if (!screen.get().isFinishing() && !screen.get().isDestroyed()) {
                below = screen;
            }
        }
        if (below == null) {
            return false;
        }
        ActivityController<? extends Activity> top = onScreen.pause();
        handOnResult(top.get());
        left.remove(below);
        shadowOf(below.get()).setIsTaskRoot(task(null).isEmpty());
        below.restart();
        List<Runnable> waiting = results.remove(below.get());
        if (waiting != null) {
            waiting.forEach(Runnable::run);
        }
        onScreen = below.resume();
        left.add(top.stop());
        return true;
    }

    /** Destroys the screens left that have finished, as the system does; the bottom one left is the task's root. */
    private static void destroyFinished() {
        left.removeIf(screen -> {
            if (screen.get().isDestroyed()) {
                return true;
            }
            if (!screen.get().isFinishing()) {
                return false;
            }
            handOnResult(screen.get());
            screen.destroy();
            results.remove(screen.get());
            return true;
        });
        List<ActivityController<? extends Activity>> task = task(onScreen);
        for (int i = 0; i < task.size(); i++) {
            shadowOf(task.get(i).get()).setIsTaskRoot(i == 0);
        }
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

    /**
     * Waits until no HTTP call of the app has been in flight on any thread for 500 ms, running the
     * main looper meanwhile, so what their answers post there (Retrofit hands callbacks to the main
     * thread) and the calls that follow from them run too. A test that ends with calls in flight
     * would otherwise have their answers land in the next test.
     */
    public static void callsEnded() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 500) {
            settle(20);
            if (Thread.getAllStackTraces().values().stream().anyMatch(stack -> java.util.Arrays.stream(stack)
                    .anyMatch(frame -> frame.getClassName().startsWith("okhttp3.RealCall")))) {
                quietSince = System.currentTimeMillis();
            }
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

    /**
     * The device's part in every run (the start's and each test's): Robolectric hands this shadow
     * the run's Application (robolectric.properties lists it), and as the Application is created
     * the phone has installed the manifest's content providers, is online on a named Wi-Fi
     * network, has its external storage mounted and plays the app's sounds.
     */
    @Implements(Application.class)
    public static class Device extends ShadowApplication {

        @RealObject
        private Application application;

        @Implementation
        protected void onCreate() {
            try {
                // The providers, as a process start creates them before the Application's
                // onCreate. FileProvider's cache of folders is the process's: a new one is empty.
                ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
                // So is the local broadcast manager: a new process has none of the earlier one's
                // receivers (a screen an earlier run left resumed would answer this run's 401s).
                ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
                // And the default event bus, with its sticky events.
                ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
                ProviderInfo[] providers = application.getPackageManager()
                        .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                    provider.attachInfo(application, info);
                    ShadowContentResolver.registerProviderInternal(info.authority, provider);
                }
                // Online on Wi-Fi, mobile data standing by; each network carries its type's name,
                // as the system gives it.
                ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
                for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
                    ReflectionHelpers.setField(network, "mTypeName", ConnectivityManager.getNetworkTypeName(network.getType()));
                    boolean wifi = network.getType() == ConnectivityManager.TYPE_WIFI;
                    shadowOf(network).setConnectionStatus(wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
                    shadowOf(network).setDetailedState(wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED);
                }
                shadowOf(connectivity).setActiveNetworkInfo(connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
                ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
                // The player knows the app's sounds (MediaPlayer.create plays a resource by this address).
                for (Field sound : R.raw.class.getFields()) {
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                            + application.getPackageName() + "/" + sound.getInt(null)), new ShadowMediaPlayer.MediaInfo());
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
