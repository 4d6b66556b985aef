/*
 * Process-wide lazy singleton holding one PushListener, with synchronized access so any thread may
 * set or read it.
 */
package com.torromex.flowsensesdk.PushNotification;

public class PushListenerRegistry {
    private static PushListenerRegistry instance;
    /**
     * Null until set. Readers must check before calling it.
     */
    private PushListener listener;

    public static synchronized PushListenerRegistry getInstance() {
        if (instance == null) {
            instance = new PushListenerRegistry();
        }
        return instance;
    }

    public synchronized void setListener(PushListener listener) {
        this.listener = listener;
    }

    public synchronized PushListener getListener() {
        return listener;
    }
}
