package com.torromex.flowsensesdk.LocationService;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/**
 * Takes an instant location for the periodic check-in.
 */
public class CheckInJobIntent extends JobIntentService {
    static final int JOB_ID = 53462;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        GetInstantLocation.locate(getApplicationContext());
    }
}
