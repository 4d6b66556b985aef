/*
 * Queues error events as a JSON array of strings in the default SharedPreferences under
 * FSStoredErrorEvents and drains that array on a pool thread. The class monitor guards every
 * read-modify-write of the stored array, while SEND_LOCK lets only one send pass run at a time.
 * Network posts happen outside the class monitor, so reportError never waits on the network.
 */
package app.sentry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import d.d.a.settings.PreferenceStore;

import org.json.JSONArray;

/**
 * Reports the SDK's errors. Events are stored first and sent in the background, so an event that
 * cannot be sent now is resent by resendStoredEvents.
 */
public class ErrorReporter {
    private static final String STORED_EVENTS = "FSStoredErrorEvents";
    /**
     * Held for a whole send pass, so two passes cannot send the same stored events twice.
     */
    private static final Object SEND_LOCK = new Object();

    /**
     * Nothing is recorded while error reporting is disabled (push types 8 and 9).
     */
    public static void reportError(Context context, Throwable error) {
        Log.e("TorromexSDK", "Reporting error: " + error);
        if (!PreferenceStore.getInstance(context).isSentryAllowed()) {
            return;
        }
        // When no client was created, this falls back to a factory on the application context, so
        // events are still built and stored for a later send.
        AndroidSentryClientFactory factory = SentryManager.getFactory();
        if (factory == null) {
            factory = new AndroidSentryClientFactory(context.getApplicationContext());
        }
        String event = factory.buildEvent(error);
        synchronized (ErrorReporter.class) {
            JSONArray events = loadEvents(context);
            events.put(event);
            saveEvents(context, events);
        }
        // Every report also starts a pass, which resends older stored events as well.
        resendStoredEvents(context);
    }

    public static void resendStoredEvents(final Context context) {
        final Context appContext = context.getApplicationContext();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (SEND_LOCK) {
                    JSONArray events;
                    synchronized (ErrorReporter.class) {
                        events = loadEvents(appContext);
                    }
                    JSONArray unsent = new JSONArray();
                    for (int i = 0; i < events.length(); i++) {
                        String event = events.optString(i);
                        // A failed post keeps the event, in its original order, for the next pass.
                        if (!SentryManager.send(event)) {
                            unsent.put(event);
                        }
                    }
                    synchronized (ErrorReporter.class) {
                        // Events that reportError appended during the pass sit past the snapshot's
                        // length, so they are carried over. For example, with 3 events in the
                        // snapshot, 1 failing and 2 added meanwhile, the saved array holds that
                        // failed one followed by the 2 new ones.
                        JSONArray current = loadEvents(appContext);
                        for (int i = events.length(); i < current.length(); i++) {
                            unsent.put(current.optString(i));
                        }
                        saveEvents(appContext, unsent);
                    }
                }
            }
        });
    }

    private static JSONArray loadEvents(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // Stored text that can't be read gives an empty array, and the next save overwrites
            // it.
            return new JSONArray(pref.getString(STORED_EVENTS, "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    private static void saveEvents(Context context, JSONArray events) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(STORED_EVENTS, events.toString());
        // commit writes before it returns, unlike apply, so a stored event is already on disk when
        // the send pass starts.
        editor.commit();
    }
}
