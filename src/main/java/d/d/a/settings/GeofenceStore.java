/*
 * Keeps a list of geofence strings, cached in memory and saved in default shared preferences as a
 * string set. getGeofences loads the stored set once and then serves the cache until clearCache
 * drops it. addGeofences appends to the cache and writes the whole list back.
 */
package d.d.a.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import torromex.sdk.core.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GeofenceStore {
    private static GeofenceStore instance = null;
    private ArrayList<String> geofences = null;

    public static synchronized GeofenceStore getInstance() {
        if (instance == null) {
            instance = new GeofenceStore();
        }
        return instance;
    }

    public void clearCache() {
        // The next getGeofences call reloads the list from preferences.
        this.geofences = null;
    }

    private ArrayList<String> loadGeofences(Context context) {
        if (this.geofences == null) {
            this.geofences = new ArrayList<>();
            // When no set is stored, the list is left empty. The cached list itself is returned,
            // not a copy.
            Set<String> geofencesSet = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("FSGeofenceSet", null);
            if (geofencesSet != null) {
                this.geofences.addAll(geofencesSet);
            }
        }
        return this.geofences;
    }

    public ArrayList<String> getGeofences(Context context) {
        return loadGeofences(context);
    }

    public void addGeofences(ArrayList<String> values, Context context) {
        // If nothing is cached yet, the stored set is not loaded first, so the saved set then
        // holds only the values passed in.
        if (this.geofences == null) {
            this.geofences = new ArrayList<>();
            Logger.log(1, "Inside Geofences was null");
        }
        this.geofences.addAll(values);
        saveGeofences(context, this.geofences);
    }

    private void saveGeofences(Context context, ArrayList<String> values) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Duplicates kept in the list collapse into one entry here, and the list order is not
        // kept.
        Set<String> set = new HashSet<>();
        set.addAll(values);
        editor.putStringSet("FSGeofenceSet", set);
        editor.apply();
    }
}
