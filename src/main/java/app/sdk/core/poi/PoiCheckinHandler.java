/*
 * Eight public entry points each map a home or work geofence or server event to one event name and
 * one poi value. All of them pass through report, which adds a timestamp and hands the map to
 * AnalyticsReporter together with the Context given at construction.
 */
package app.sdk.core.poi;

import android.content.Context;

import app.analytics.AnalyticsReporter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports the device reaching and leaving its home and work places as in-app events: "poi_enter"
 * and "poi_exit" when the device crosses a stored geofence, "poi_arrival" and "poi_departure" once
 * the server has confirmed the check-in or departure.
 */
public class PoiCheckinHandler {
    private final Context context;

    public PoiCheckinHandler(Context context) {
        this.context = context;
    }

    public void enterHome() {
        report("poi_enter", "home");
    }

    public void enterWork() {
        report("poi_enter", "work");
    }

    public void exitHome() {
        report("poi_exit", "home");
    }

    public void exitWork() {
        report("poi_exit", "work");
    }

    public void onHomeArrival() {
        report("poi_arrival", "home");
    }

    public void onWorkArrival() {
        report("poi_arrival", "work");
    }

    public void onHomeDeparture() {
        report("poi_departure", "home");
    }

    public void onWorkDeparture() {
        report("poi_departure", "work");
    }

    /**
     * Each call builds a fresh map and a fresh SimpleDateFormat, so no formatter is shared between
     * threads; the timestamp is the device's local time to the second, with no zone.
     */
    private void report(String eventName, String poi) {
        Map<String, String> data = new HashMap<>();
        data.put("poi", poi);
        data.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        new AnalyticsReporter().sendInAppEvent(context, eventName, data);
    }
}
