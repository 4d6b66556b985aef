/*
 * Reacts to a geofence change by zeroing the FSLastModifiedInsert value in the default shared
 * preferences and then starting a GeofenceUpdateTask.
 */
package torromex.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.geofence.GeofenceChangeListener;
import app.sync.GeofenceUpdateTask;

class LastModifiedResetter implements GeofenceChangeListener {
    final SdkController sdk;
    final Context context;

    LastModifiedResetter(SdkController sdkController, Context context) {
        this.sdk = sdkController;
        this.context = context;
    }

    @Override
    public void onGeofencesChanged() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("FSLastModifiedInsert", 0L);
        // commit writes synchronously, so the zero is stored before the update task is launched.
        editor.commit();
        new GeofenceUpdateTask(this.context).execute();
    }
}
