package com.torromex.flowsensesdk.LocationService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stored geofences loaded by id: each point is {latitude, longitude, radius}, the ids are grouped
 * by action, and minDuration is that of the last geofence read.
 */
public class GeofenceResult {
    private final ArrayList<double[]> points;
    private final HashMap<String, ArrayList<String>> geofenceIds;
    private final int minDuration;

    public GeofenceResult(ArrayList<double[]> points, HashMap<String, ArrayList<String>> geofenceIds, int minDuration) {
        this.points = points;
        this.geofenceIds = geofenceIds;
        this.minDuration = minDuration;
    }

    public ArrayList<double[]> getPoints() {
        return points;
    }

    public HashMap<String, ArrayList<String>> getGeofenceIds() {
        return geofenceIds;
    }

    public int getMinDuration() {
        return minDuration;
    }
}
