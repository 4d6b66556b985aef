/*
 * Gives access to the shared Firebase Remote Config object with this app's settings and XML
 * defaults, and starts fetches. getFirebaseRemoteConfig and Companion.getInstance both go through
 * getFirebaseRemoteConfig2. Each call re-applies developer mode off and the defaults before
 * returning the shared object. instance and INSTANCE refer to the same object.
 */
package com.norvavik.amedigital.util;

import com.norvavik.amedigital.R;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseConfig {
    public static final com.norvavik.amedigital.util.FirebaseConfig instance;
    public static final com.norvavik.amedigital.util.FirebaseConfig INSTANCE;
    public static final FirebaseConfig.Companion Companion = new FirebaseConfig.Companion();

    public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return this.getFirebaseRemoteConfig2();
    }

    public final FirebaseRemoteConfig getFirebaseRemoteConfig2() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings settings = builder.build();
        // A null instance only skips the settings and defaults steps here; it still ends in
        // throwNpe below.
        if (remoteConfig != null) {
            remoteConfig.setConfigSettings(settings);
        }
        if (remoteConfig != null) {
            remoteConfig.setDefaults(R.xml.remote_config_defaults);
        }
        if (remoteConfig == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return remoteConfig;
    }

    public final Task<Void> fetchRemoteConfig() {
        FirebaseRemoteConfigInfo info = this.getFirebaseRemoteConfig2().getInfo();
        Intrinsics.checkExpressionValueIsNotNull(info, "getFirebaseRemoteConfig().info");
        FirebaseRemoteConfigSettings settings = info.getConfigSettings();

        Intrinsics.checkExpressionValueIsNotNull(settings, "getFirebaseRemoteConfig().info.configSettings");
        long cacheExpiration;
        // The fetch interval is in seconds: outside developer mode, values fetched less than 720
        // seconds ago are served from cache, while developer mode allows a network fetch on every
        // call.
        if (settings.isDeveloperModeEnabled()) {
            cacheExpiration = 0L;
        } else {
            cacheExpiration = 720L;
        }

        // The Task completes asynchronously; callers must wait on it to learn whether the fetch
        // succeeded.
        Task<Void> task = this.getFirebaseRemoteConfig2().fetch(cacheExpiration);
        Intrinsics.checkExpressionValueIsNotNull(task, "getFirebaseRemoteConfig().fetch(cacheExpiration)");
        return task;
    }

    private FirebaseConfig() {
    }

    static {
        com.norvavik.amedigital.util.FirebaseConfig config = new com.norvavik.amedigital.util.FirebaseConfig();
        instance = config;
        INSTANCE = config;
    }

    public static final class Companion {
        public final FirebaseRemoteConfig getInstance() {
            return instance.getFirebaseRemoteConfig2();
        }
    }
}
