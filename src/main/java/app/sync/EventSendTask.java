/*
 * Saves one event string to an AWS Kinesis Firehose recorder whose queue lives in the app cache
 * directory, and submits every queued record when a network connection is active. While offline,
 * the record stays queued on disk. A later run of this task submits it along with its own record.
 * The returned recorder.toString() is only logged in onPostExecute.
 */
package app.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import torromex.sdk.core.Logger;
import app.sentry.ErrorReporter;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.amazonaws.regions.Regions;

import java.io.File;

/**
 * Class handles the sending of an event.
 */
public class EventSendTask extends AsyncTask {
    private Context context;

    public EventSendTask(Context ctx) {
        context = ctx;
    }

    protected String sendEvent(String... urls) {
        File cacheDir = context.getCacheDir();

        // A new Cognito credentials provider and recorder are built on every call, both for region
        // US_EAST_1.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(context,
                "us-east-1:YOUR-IDENTITY-POOL-ID", Regions.US_EAST_1);
        KinesisFirehoseRecorder recorder = new KinesisFirehoseRecorder(cacheDir, Regions.US_EAST_1, credentialsProvider);

        try {
            // The string is encoded with the platform default charset. A save failure is reported,
            // and submission of any records already queued is still attempted.
            recorder.saveRecord(urls[0].getBytes(), "torromex_events");
        } catch (Exception e) {
            ErrorReporter.reportError(context, e);
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network exists, so the null check comes first.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if (isConnected) {
            Log.i("GeoKitLib", "Connected to the Internet, sending Events");
            try {
                // Submission errors are only logged, so the task still completes normally.
                recorder.submitAllRecords();
            } catch (Exception e) {
                Log.e("GeoKitLib", "Error sending event: " + e.toString());
            }
        }

        return recorder.toString();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendEvent((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        String responseStr = (String) result;
        logResponse(responseStr);
    }

    protected void logResponse(String response) {
        Logger.log(1, "" + response);
    }

}
