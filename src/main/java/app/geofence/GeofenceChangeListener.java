/*
 * Callback fired by GeofenceStore after it adds missing table columns.
 */
package app.geofence;

public interface GeofenceChangeListener {

	public void onGeofencesChanged();
}
