/*
 * Runs when the periodic job that PeriodicLocationScheduler schedules is due. It queues the
 * geofence refresh as GetGeofencesJobIntent work, so the job itself ends at once.
 */
package com.torromex.flowsensesdk.LocationService;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * The periodic geofence refresh job (API 21+), run only on an unmetered network: hands the work to
 * GetGeofencesJobIntent.
 */
public class JobSchedulerService extends JobService {
    static final int JOB_ID = 53463;

    @Override
    public boolean onStartJob(JobParameters params) {
        GetGeofencesJobIntent.enqueueWork(this, GetGeofencesJobIntent.class, GetGeofencesJobIntent.JOB_ID, new Intent());
        // False tells the system nothing runs on under this job; the queued work carries on under
        // GetGeofencesJobIntent.JOB_ID.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False: a stopped run is not rescheduled, and the next period runs it again.
        return false;
    }
}
