/*
 * Reports changes in network reachability to one listener kept in a static field, so every
 * instance of this receiver notifies whichever listener was set last through setListener or
 * Companion.setListener. On each broadcast it asks NetworkUtils whether Wi-Fi or mobile data is
 * connected and passes that boolean on.
 */
package com.norvavik.amedigital.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvavik.amedigital.util.NetworkUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * This field is static and mutable, so all instances share it. Passing null to setListener
     * clears it, and onReceive then returns without doing anything.
     */
    private static ConnectivityReceiver.ConnectivityListener listener;
    public static final ConnectivityReceiver.Companion Companion = new ConnectivityReceiver.Companion((DefaultConstructorMarker)null);

    @Override
    public void onReceive(Context context, Intent intent) {
        // These null checks run outside the try block, so a null argument escapes onReceive, while
        // anything thrown inside the block is caught and dropped.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "arg1");

        try {
            // Return if there is no listener
            if (listener == null) {
                return;
            }

            ConnectivityReceiver.ConnectivityListener currentListener = listener;
            if (currentListener == null) {
                Intrinsics.throwNpe();
            }

            boolean isOnline = NetworkUtils.INSTANCE.isWifiOrMobileConnected(context);
            currentListener.onConnectivityChanged(isOnline);
        } catch (Exception e) {
        }

    }

    public static void setListener(ConnectivityReceiver.ConnectivityListener value) {
        Companion.setListener(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void setListener(ConnectivityReceiver.ConnectivityListener listener) {
            ConnectivityReceiver.listener = listener;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
