/*
 * Static helpers that start activities with the no-animation flag added to the intent. The Context
 * overload, which launch and start forward to, and the Application overload only start the intent.
 * The Activity overloads also call overridePendingTransition(0, 0) so no transition plays. A null
 * context still gets the flag added to the intent, but nothing is started. instance, INSTANCE and
 * Companion are one shared object.
 */
package com.norvavik.amedigital.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

// 65536 is FLAG_ACTIVITY_NO_ANIMATION, 1073741824 is FLAG_ACTIVITY_NO_HISTORY.
public final class IntentLauncher {
    public static final com.norvavik.amedigital.util.IntentLauncher instance;
    public static final com.norvavik.amedigital.util.IntentLauncher INSTANCE;
    public static final com.norvavik.amedigital.util.IntentLauncher Companion;

    public static void launch(Context context, Intent intent) {
        // Java chooses the overload by static type, so a Context argument always reaches the
        // Context version, even when the object is an Activity, and no pending transition is
        // overridden.
        startActivity(context, intent);
    }

    public static void start(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startActivity(Application context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // addFlags changes the caller's intent, so the flag stays on it if the intent is reused.
        intent.addFlags(65536);
        if (context != null) {
            context.startActivity(intent);
        }

    }

    public static void startActivity(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.addFlags(65536);
        if (context != null) {
            context.startActivity(intent);
        }

    }

    public static void startActivity(Activity context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.addFlags(65536);
        if (context != null) {
            context.startActivity(intent);
        }

        if (context != null) {
            // Called right after the start call, which is when the platform applies a transition
            // override to the activity just started.
            context.overridePendingTransition(0, 0);
        }

    }

    public static void startActivityForResult(Activity context, Intent intent, int requestID) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.addFlags(65536);
        if (context != null) {
            context.startActivityForResult(intent, requestID);
        }

        if (context != null) {
            context.overridePendingTransition(0, 0);
        }

    }

    public static void startActivityWithNewTask(Activity context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        intent.addFlags(65536);
        // This variant adds the no-history flag next to the no-animation flag; no new-task flag is
        // added.
        intent.addFlags(1073741824);
        if (context != null) {
            context.startActivity(intent);
        }

        if (context != null) {
            context.overridePendingTransition(0, 0);
        }

    }

    private IntentLauncher() {
    }

    static {
        com.norvavik.amedigital.util.IntentLauncher launcher = new com.norvavik.amedigital.util.IntentLauncher();
        instance = launcher;
        INSTANCE = launcher;
        Companion = launcher;
    }
}
