/*
 * Restarts the SDK's syncing after an app upgrade. The background step does nothing, so
 * onPostExecute runs on the main thread and starts the version sync, the geofence update and the
 * retry of failed requests there.
 */
package torromex.sdk.core.sync;

import android.content.Context;
import android.os.AsyncTask;

import torromex.sdk.core.Logger;
import app.sdk.core.sync.UpdateSyncTask;
import app.sync.GeofenceUpdateTask;
import app.sync.RetryManager;

/**
 * Started when the app was upgraded to another SDK version: forces the version sync, a geofence
 * update and the retry of failed requests.
 */
public class ServiceRestartTask extends AsyncTask {
    private Context context;

    public ServiceRestartTask(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        Logger.log(1, "Restarting Torromex services after upgrade");
        // Started from onPostExecute, on the main thread.
        new UpdateSyncTask(context).execute();
        new GeofenceUpdateTask(context).execute();
        new RetryManager().retryFailedRequests(context);
    }
}
