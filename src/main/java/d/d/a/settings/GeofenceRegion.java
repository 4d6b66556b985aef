/*
 * Describes a rectangular region by its start and end latitude and longitude, and derives a center
 * point and a radius in meters from them at construction; all values are fixed after that and read
 * through getters.
 */
package d.d.a.settings;

import android.location.Location;

public class GeofenceRegion {
    private float centerLatitude;
    private float centerLongitude;
    private float duration;
    private float endLatitude;
    private float endLongitude;
    private String id;
    private String label;
    private float radius;
    private float startLatitude;
    private float startLongitude;
    private int type;

    public GeofenceRegion(String id, float startLatitude, float endLatitude, float startLongitude, float endLongitude, String label, int type, int duration) {
        this.id = id;
        this.startLatitude = startLatitude;
        this.endLatitude = endLatitude;
        this.startLongitude = startLongitude;
        this.endLongitude = endLongitude;
        this.label = label;
        // Radius is half the north-south span of the region
        Location loc1 = new Location("");
        loc1.setLatitude(startLatitude);
        loc1.setLongitude(0.0);
        Location loc2 = new Location("");
        loc2.setLatitude(endLatitude);
        loc2.setLongitude(0.0);
        // Both points sit on longitude 0, so the distance measures only the latitude span; the
        // longitude span has no effect on the radius.
        float meters = loc1.distanceTo(loc2);
        // Example: if distanceTo returns 1111.9 m, half is 555.95 and floor gives 555, stored as
        // 555.0.
        this.radius = (int) Math.floor(meters / 2.0f);
        // The center is the plain average of each pair; for example, latitudes 10 and 12 give 11.
        this.centerLatitude = (startLatitude + endLatitude) / 2.0f;
        this.centerLongitude = (endLongitude + startLongitude) / 2.0f;
        this.type = type;
        // The int duration is widened to float for getDuration.
        this.duration = duration;
    }

    public float getCenterLatitude() {
        return this.centerLatitude;
    }

    public float getCenterLongitude() {
        return this.centerLongitude;
    }

    public String getLabel() {
        return this.label;
    }

    public float getRadius() {
        return this.radius;
    }

    public String getId() {
        return this.id;
    }

    public float getStartLatitude() {
        return this.startLatitude;
    }

    public float getEndLatitude() {
        return this.endLatitude;
    }

    public float getStartLongitude() {
        return this.startLongitude;
    }

    public float getEndLongitude() {
        return this.endLongitude;
    }

    public int getType() {
        return this.type;
    }

    public float getDuration() {
        return this.duration;
    }
}
