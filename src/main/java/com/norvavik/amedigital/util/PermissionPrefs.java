/*
 * Stores one boolean flag per permission in the app's default SharedPreferences, keyed by the
 * permission string, through the Companion held in instance. setPermission writes the flag with
 * apply and getPermission reads it back.
 */
package com.norvavik.amedigital.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionPrefs {
    public static final com.norvavik.amedigital.util.PermissionPrefs.Companion instance = new Companion(null);

    public static final class Companion {
        public final void setPermission(Context context, String permission, boolean value) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(permission, "permission");
            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkExpressionValueIsNotNull(defaultPreferences, "PreferenceManager.getDef…ltSharedPreferences(this)");
            SharedPreferences preferences = defaultPreferences;
            // apply returns at once and writes to disk in the background. The in-memory value
            // changes immediately, so a following getPermission already sees it.
            preferences.edit().putBoolean(permission, value).apply();
        }

        public final boolean getPermission(Context context, String permission) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(permission, "permission");
            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkExpressionValueIsNotNull(defaultPreferences, "PreferenceManager.getDef…ltSharedPreferences(this)");
            SharedPreferences preferences = defaultPreferences;
            // A permission that was never set reads as true. The keys share the default
            // preferences file with any other code that uses it, so a non-boolean value stored
            // under the same key makes getBoolean throw ClassCastException.
            return preferences.getBoolean(permission, true);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
