/*
 * Sets up the app process in onCreate. It publishes itself in the static fields, registers the
 * ActivityTracker, initialises Hawk and the default FirebaseApp, builds the AppComponent and
 * injects itself, then starts the location SDK with its partner token. activityInjector and
 * supportFragmentInjector return whatever the two injector fields hold. ActivityTracker follows
 * lifecycle callbacks to track the current activity, and writes a Hawk flag once no activity is
 * left started.
 */
package com.norvavik.amedigital;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.instacart.library.truetime.TrueTime;
import com.norvavik.amedigital.di.AppComponent;
import com.google.firebase.FirebaseApp;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;
import torromex.sdk.core.SdkController;

/**
 * The Application. One instance serves every form the callers use: the static fields instance and
 * INSTANCE, the static getAppContext()/getCurrentActivity(), and activityTracker.currentActivity.
 * It builds the dependency graph and hands dagger.android's injectors to activities and fragments.
 */
public class MyApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    /**
     * The token the location SDK registers this app with.
     */
    private static final String TORROMEX_PARTNER_TOKEN = "YOUR_PARTNER_TOKEN";

    public static MyApplication instance;

    public static MyApplication INSTANCE;

    /**
     * Keeps the activity that was resumed last; cleared when that activity is destroyed.
     */
    public static final ActivityTracker activityTracker = new ActivityTracker();

    public DispatchingAndroidInjector<Activity> activityInjector;

    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static fields are set first, so getAppContext already works for everything started
        // later in this method.
        instance = this;
        INSTANCE = this;
        // Registered before any activity exists, so the tracker's count of started activities
        // begins at zero and stays balanced.
        registerActivityLifecycleCallbacks(activityTracker);
        // Hawk is the app's key-value store: every screen reads the session from it.
        Hawk.init(this).build();
        // The default FirebaseApp (options from res/values/firebase.xml): remote config reads its resources through it.
        FirebaseApp.initializeApp(this);
        component = new AppComponent(this);
        component.inject(this);
        // The SDK enables its components, registers the device and schedules its jobs.
        new SdkController(TORROMEX_PARTNER_TOKEN, this);
    }

    public static Context getAppContext() {
        // Valid only after onCreate has set instance; before that, this throws a
        // NullPointerException.
        return instance.getApplicationContext();
    }

    public static Activity getCurrentActivity() {
        // Null before the first activity is created and after the current one is destroyed.
        return activityTracker.getCurrentActivity();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Syncs the network time that time-bound codes read (TrueTime.now()). The NTP request blocks,
     * so it runs off the main thread; MainActivity asks again while it has not succeeded.
     */
    public void initTrueTime() {
        // A named plain thread keeps the blocking NTP request off the main thread; a failure is
        // only logged, and TrueTime stays unsynced until the next call.
        new Thread(() -> {
            try {
                TrueTime.build().initialize();
            } catch (IOException e) {
                Log.w("MyApplication", "TrueTime sync failed", e);
            }
        }, "TrueTime").start();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Lifecycle callbacks arrive on the main thread, so the plain fields need no locking.
     * currentActivity is set both on create and on resume, so a newly created activity counts as
     * current before it resumes.
     */
    public static final class ActivityTracker implements ActivityLifecycleCallbacks {
        private Activity currentActivity;
        private int startedActivities;

        public Activity getCurrentActivity() {
            return currentActivity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Paired with the decrement in onActivityStopped; during a switch the next activity
            // starts before the previous one stops, so the count stays above zero.
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // No activity left started: the app went to the background (read by the push service
            // and SessionBaseActivity).
            if (--startedActivities == 0) {
                // This class only ever sets the flag to true and never clears it.
                Hawk.put("appAlreadyWentToBackground", true);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // When some other activity is destroyed, such as one finishing behind the resumed
            // screen, the current one is left in place.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
