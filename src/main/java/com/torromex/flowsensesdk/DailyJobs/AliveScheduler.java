package com.torromex.flowsensesdk.DailyJobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * The daily job (API 21+): hands the work to AliveIntent.
 */
public class AliveScheduler extends JobService {
    static final int JOB_ID = 53465;

    @Override
    public boolean onStartJob(JobParameters params) {
        AliveIntent.enqueueWork(this, AliveIntent.class, AliveIntent.JOB_ID, new Intent());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
