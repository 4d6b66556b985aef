/*
 * Checks registration on a background thread, because the persona uuid is read from
 * PreferenceStore. Back on the main thread it hands the retry to RetryManager only when a uuid
 * exists.
 */
package app.sdk.core.sync;

import android.content.Context;
import android.os.AsyncTask;

import torromex.sdk.core.Logger;
import app.sync.RetryManager;
import d.d.a.settings.PreferenceStore;

/**
 * Run once after an SDK upgrade: resends the requests that older versions left flagged as failed,
 * once the device is registered.
 */
public class UpdateRetryTask extends AsyncTask {
    private Context context;

    public UpdateRetryTask(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The Boolean returned here arrives as onPostExecute's argument; a null uuid means the
        // device never registered.
        return PreferenceStore.getInstance(context).getPersonaUuid() != null;
    }

    @Override
    protected void onPostExecute(Object registered) {
        if ((Boolean) registered) {
            Logger.log(1, "Retrying failed requests after SDK update");
            new RetryManager().retryFailedRequests(context);
        }
    }
}
