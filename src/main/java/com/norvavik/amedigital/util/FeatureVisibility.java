/*
 * On every call, reads the "feature_visibility" string from Remote Config through FirebaseConfig
 * and parses it with Gson into a new FeatureList. Nothing is cached.
 */
package com.norvavik.amedigital.util;

import com.norvavik.amedigital.model.FeatureList;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureVisibility {
    public static final com.norvavik.amedigital.util.FeatureVisibility instance;

    public final FeatureList getFeatureList() {
        String featureListJson = FirebaseConfig.instance.getFirebaseRemoteConfig2().getString("feature_visibility");
        FeatureList featureList = (FeatureList)(new Gson()).fromJson(featureListJson, FeatureList.class);
        // If parsing returns null, this check throws IllegalStateException; malformed JSON fails
        // earlier, inside Gson.
        Intrinsics.checkExpressionValueIsNotNull(featureList, "Gson().fromJson(featureL… FeatureList::class.java)");
        return featureList;
    }

    private FeatureVisibility() {
    }

    static {
        com.norvavik.amedigital.util.FeatureVisibility visibility = new com.norvavik.amedigital.util.FeatureVisibility();
        instance = visibility;
    }
}
