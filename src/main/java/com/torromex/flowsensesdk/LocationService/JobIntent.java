/*
 * Runs geofence transitions on a background thread. enqueueTransition queues the received intent
 * as JobIntentService work, and onHandleWork passes it with the application context to
 * GeofenceIntent.handleTransition.
 */
package com.torromex.flowsensesdk.LocationService;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/**
 * Handles the system's geofence transitions off the main thread (from Android O on, where they
 * come as broadcasts to GeofenceBroadcastReceiver).
 */
public class JobIntent extends JobIntentService {
    /**
     * JobIntentService needs the same job ID for this class on every enqueue.
     */
    static final int JOB_ID = 53460;

    static void enqueueTransition(Context context, Intent intent) {
        enqueueWork(context, JobIntent.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        GeofenceIntent.handleTransition(getApplicationContext(), intent);
    }
}
