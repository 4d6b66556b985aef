/*
 * Switches the SDK's location work on and off as one unit. start registers one PendingIntent for
 * updates from the network and GPS providers, schedules the check-in and daily geofence jobs
 * (below Lollipop only a repeating check-in alarm), and reports location on. stop cancels each of
 * these and reports location off. Both PendingIntents are rebuilt with the same request code and
 * target, so stop matches what start registered.
 */
package com.torromex.flowsensesdk.LocationService;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.sync.LocationOnTask;

/**
 * Starts and stops the SDK's location work: periodic location updates, the periodic check-in and
 * the geofence refresh. The "location on" value is sent to the server on each start and stop.
 */
public class PeriodicLocationScheduler {
    /**
     * At most one update each 5 minutes (5 × 60 × 1000 ms), and only after 50 m of movement.
     */
    private static final long LOCATION_INTERVAL = 5 * 60 * 1000L;
    private static final float LOCATION_DISTANCE = 50f;
    /**
     * 15 minutes, the shortest period JobScheduler allows from Android N on.
     */
    private static final long CHECK_IN_INTERVAL = 15 * 60 * 1000L;
    private static final long GEOFENCES_INTERVAL = 24 * 60 * 60 * 1000L;

    /**
     * Built once from the application context, so it holds no Activity. A later getInstance with
     * another context still gets the first instance.
     */
    private static PeriodicLocationScheduler instance = null;
    private final Context context;

    private PeriodicLocationScheduler(Context context) {
        this.context = context;
    }

    public static synchronized PeriodicLocationScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new PeriodicLocationScheduler(context.getApplicationContext());
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Providers the device lacks are skipped. Both providers share one PendingIntent, so
            // removeUpdates in stop removes both.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, LOCATION_INTERVAL, LOCATION_DISTANCE, locationPendingIntent());
                }
            }
        } catch (SecurityException e) {
            // Nothing below runs: no job or alarm is scheduled, and the server is not told
            // location is on.
            Log.i("TorromexSDK", "Location permission denied");
            return;
        }

        // JobScheduler exists from Lollipop (API 21).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Not persisted, so the check-in stops at reboot until start runs again.
            jobScheduler.schedule(new JobInfo.Builder(CheckInScheduler.JOB_ID, new ComponentName(context, CheckInScheduler.class))
                    .setPeriodic(CHECK_IN_INTERVAL)
                    .setPersisted(false)
                    .build());
            // The geofence refresh runs at most daily and waits for an unmetered network.
            jobScheduler.schedule(new JobInfo.Builder(JobSchedulerService.JOB_ID, new ComponentName(context, JobSchedulerService.class))
                    .setPeriodic(GEOFENCES_INTERVAL)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                    .build());
        } else {
            // The alarm first fires one interval after start; below Lollipop no geofence refresh
            // is scheduled.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + CHECK_IN_INTERVAL, CHECK_IN_INTERVAL, checkInAlarmIntent());
        }

        // Runs last, only once the updates were registered.
        new LocationOnTask(context, true).execute();
    }

    public void stop() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Equal to the PendingIntent start registered, so this removes the updates of both
        // providers.
        locationManager.removeUpdates(locationPendingIntent());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(CheckInScheduler.JOB_ID);
            jobScheduler.cancel(JobSchedulerService.JOB_ID);
        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(checkInAlarmIntent());
        }

        new LocationOnTask(context, false).execute();
    }

    /**
     * Below Android O the updates start LocationIntent directly (request code 53453); from O on
     * they come as broadcasts to LocationProvider.
     */
    private PendingIntent locationPendingIntent() {
        // FLAG_MUTABLE lets the system add the location extra to the broadcast intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getBroadcast(context, 53453, new Intent(context, LocationProvider.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getService(context, 53453, new Intent(context, LocationIntent.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent checkInAlarmIntent() {
        return PendingIntent.getBroadcast(context, 53455, new Intent(context, CheckInAlarmIntent.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
