/*
 * Receives location broadcasts and runs LocationIntent.handleIntent on AsyncTask's shared thread
 * pool. goAsync keeps the broadcast open until that work ends.
 */
package com.torromex.flowsensesdk.LocationService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Receives the periodic location updates as broadcasts (Android O and later do not start
 * background services for them) and handles them off the main thread.
 */
public class LocationProvider extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // goAsync keeps the broadcast alive after onReceive returns; finish in the finally block
        // ends it even when handling throws.
        final PendingResult result = goAsync();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LocationIntent.handleIntent(context.getApplicationContext(), intent);
                } finally {
                    result.finish();
                }
            }
        });
    }
}
