package com.torromex.flowsensesdk.LocationService;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.sync.GeofenceUpdateTask;
import app.sync.RemoveGeofencesTask;

/**
 * Fetches new geofences and drops the removed ones.
 */
public class GetGeofencesJobIntent extends JobIntentService {
    static final int JOB_ID = 53464;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The tasks are started from the main thread, where their pre-execute checks belong.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new GeofenceUpdateTask(getApplicationContext()).execute();
                new RemoveGeofencesTask(getApplicationContext()).execute();
            }
        });
    }
}
