/*
 * Runs on an AsyncTask background thread. It stores one JSON payload with the AWS Kinesis Firehose
 * recorder under the app cache directory. Then, if the device reports an active connection, it
 * submits all records the recorder holds. The constructor flag chooses between the push and in-app
 * streams. The recorder's toString is passed to onPostExecute, which only logs it.
 */
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.amazonaws.regions.Regions;

import torromex.sdk.core.Logger;
import app.sentry.ErrorReporter;

import java.io.File;

/**
 * Saves analytics events and submits them through Kinesis Firehose when connected.
 */
public class AnalyticsUploadTask extends AsyncTask {
    /**
     * Used for the cache directory, the Cognito credentials provider, the connectivity check and
     * error reporting.
     */
    private Context context;
    private Boolean isPushEvent;

    public AnalyticsUploadTask(Context context, Boolean isPushEvent) {
        this.context = context;
        this.isPushEvent = isPushEvent;
    }

    /**
     * Only params[0] is read; it must be present and hold the payload text.
     */
    protected String uploadEvents(String... params) {
        String result = "";
        File cacheDir = context.getCacheDir(); // directory to cache events until we connect to the internet
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context,
                "us-east-1:YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.US_EAST_1 // Region
        );


        // The recorder keeps saved records on disk under cacheDir, so a record saved while offline
        // stays there until a later run finds a connection and submits it.
        KinesisFirehoseRecorder kinesisFirehoseRecorder = new KinesisFirehoseRecorder(cacheDir, Regions.US_EAST_1, credentialsProvider);
        try {
            // isPushEvent is unboxed here, so it must be non-null. True stores to push_analytics
            // and false to inapp_analytics.
            if (isPushEvent) {
                kinesisFirehoseRecorder.saveRecord(params[0].getBytes(), "push_analytics");
            } else {
                kinesisFirehoseRecorder.saveRecord(params[0].getBytes(), "inapp_analytics");
            }

        } catch (Exception e) {
            // A failed save is reported but does not skip the submit step, so records stored
            // earlier can still be sent.
            ErrorReporter.reportError(context, e);
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        // With no active network, getActiveNetworkInfo returns null. Submission is then skipped
        // and stored records wait for the next run.
        if (info != null && info.isConnected()) {
            Logger.log(1, "Connected to the Internet, sending In App Analytics");

            try {
                // Submitting does network I/O, which is why this work runs in doInBackground
                // rather than on the main thread.
                kinesisFirehoseRecorder.submitAllRecords();
            } catch (Exception e) {
                Log.e("GeoSdk", "Error sending analytics: " + e.toString());
            }
        }

        result = kinesisFirehoseRecorder.toString();

        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast only works when execute was given a String[], as AnalyticsReporter does.
        return uploadEvents((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the main thread with the string returned by uploadEvents.
        logMessage((String) result);
    }

    protected void logMessage(String message) {
        Logger.log(1, "" + message);
    }
}
