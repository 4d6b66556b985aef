package com.torromex.flowsensesdk.DailyJobs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.sync.LocationOnTask;
import app.sync.RetryManager;
import d.d.a.settings.PreferenceStore;

/**
 * The daily work of a registered device: tells the server whether location is still on and
 * retries the requests that failed.
 */
public class AliveIntent extends JobIntentService {
    static final int JOB_ID = 53466;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final Context context = getApplicationContext();
        if (PreferenceStore.getInstance(context).getPersonaUuid() == null) {
            return;
        }
        final boolean locationOn =
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // The tasks are started from the main thread, where their pre-execute checks belong.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new LocationOnTask(context, locationOn).execute();
                new RetryManager().retryFailedRequests(context);
            }
        });
    }
}
