/*
 * Adds a minute offset kept in default SharedPreferences to the system clock. The offset is loaded
 * lazily under a lock and cached; the instance registers itself as a preference listener and drops
 * the cache when that key changes, so the next read reloads it. The stored value may be an int or
 * a numeric string.
 */
package com.norvavik.amedigital.time;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeCorrection implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String PREFS_TIME_CORRECTION_MINUTES = "timeCorrectionMinutes";
    public static final Companion Companion = new Companion(null);
    /**
     * Null means the offset must be reloaded on the next read.
     */
    private Integer cachedCorrectionMinutes;
    private final Object lock;
    private final SharedPreferences preferences;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Only this key clears the cache; changes to other preferences keep it.
        if (Intrinsics.areEqual((Object) key, (Object) PREFS_TIME_CORRECTION_MINUTES)) {
            this.cachedCorrectionMinutes = null;
        }
    }

    private final int getCorrectionMinutes() {
        Integer num;
        synchronized (this.lock) {
            if (this.cachedCorrectionMinutes == null) {
                try {
                    // A missing key yields 0, meaning no correction.
                    num = Integer.valueOf(this.preferences.getInt(PREFS_TIME_CORRECTION_MINUTES, 0));
                } catch (ClassCastException e) {
                    // the value may have been stored as a string
                    String string = this.preferences.getString(PREFS_TIME_CORRECTION_MINUTES, "0");
                    if (string == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // A numeric string such as "-90" parses to -90; a non-numeric string makes
                    // Integer.valueOf throw NumberFormatException.
                    num = Integer.valueOf(string);
                }
                this.cachedCorrectionMinutes = num;
            }
            Integer minutes = this.cachedCorrectionMinutes;
            if (minutes != null) {
                return minutes.intValue();
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public TimeCorrection(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.lock = new Object();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultSharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        this.preferences = defaultSharedPreferences;
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final long getCorrectedTimeMillis() {
        // Minutes become milliseconds before being added, e.g. a stored -90 gives -5,400,000 ms,
        // so the result is ninety minutes behind the system clock.
        return System.currentTimeMillis() + ((long) (getCorrectionMinutes() * 60000));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
