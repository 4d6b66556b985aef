package com.norvavik.amedigital.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote config as the DI modules and the account tab read it: the same configured instance that
 * FirebaseConfig hands out.
 */
public final class RemoteConfigUtils {
    public static final RemoteConfigUtils.Companion instance = new RemoteConfigUtils.Companion();

    public static FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return instance.getFirebaseRemoteConfig();
    }

    public static final class Companion {
        public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
            return FirebaseConfig.instance.getFirebaseRemoteConfig2();
        }
    }
}
