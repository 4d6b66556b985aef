package com.torromex.flowsensesdk.LocationService;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * The periodic check-in job (API 21+): hands the work to CheckInJobIntent.
 */
public class CheckInScheduler extends JobService {
    static final int JOB_ID = 53461;

    @Override
    public boolean onStartJob(JobParameters params) {
        CheckInJobIntent.enqueueWork(this, CheckInJobIntent.class, CheckInJobIntent.JOB_ID, new Intent());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
