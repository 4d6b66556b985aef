/*
 * Decides in the background whether the OS version needs resending. Then, on the main thread, it
 * always starts SdkVersionTask and starts OsVersionTask only when the version differs.
 */
package app.sdk.core.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import torromex.sdk.core.Logger;
import app.sync.OsVersionTask;
import app.sync.SdkVersionTask;
import d.d.a.settings.PreferenceStore;

/**
 * Run once after an SDK upgrade: sends the new SDK version, and the OS version when it changed
 * since it was last sent.
 */
public class UpdateSyncTask extends AsyncTask {
    private Context context;

    public UpdateSyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Integer sentOsVersion = PreferenceStore.getInstance(context).getOsVersion();
        // Null means no OS version was ever stored; otherwise the stored Integer is unboxed and
        // compared, so a stored 28 on a device now at 29 gives true.
        return sentOsVersion == null || sentOsVersion != Build.VERSION.SDK_INT;
    }

    @Override
    protected void onPostExecute(Object osChanged) {
        Logger.log(1, "Syncing versions after SDK update");
        new SdkVersionTask(context).execute();
        if ((Boolean) osChanged) {
            new OsVersionTask(context).execute();
        }
    }
}
