/*
 * Turns a broadcast into one of two callbacks on an optional listener: a code extra of 409 calls
 * onConflict, and any other value calls onUnauthorized. With the no-argument constructor the
 * listener is null, and broadcasts are then dropped.
 */
package com.norvavik.amedigital.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnauthorizedReceiver extends BroadcastReceiver {
    public static final UnauthorizedReceiver.Companion Companion = new UnauthorizedReceiver.Companion((DefaultConstructorMarker)null);
    private UnauthorizedReceiver.UnauthorizedListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        UnauthorizedReceiver.UnauthorizedListener currentListener;
        // The code is 401 when the intent is null, has no extras, or lacks the
        // "UnauthorizedReceiver.CODE" key. For example, 403 and a missing key both lead to
        // onUnauthorized.
        if ((intent != null && intent.getExtras() != null ? intent.getIntExtra("UnauthorizedReceiver.CODE", 401) : 401) != 409) {
            currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onUnauthorized();
            }
        } else {
            currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onConflict();
            }
        }

    }

    public UnauthorizedReceiver(UnauthorizedReceiver.UnauthorizedListener listener) {
        this.listener = listener;
    }

    public UnauthorizedReceiver() {
        this((UnauthorizedReceiver.UnauthorizedListener)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface UnauthorizedListener {
        void onUnauthorized();

        void onConflict();
    }
}
