/*
 * Keeps the last known location. Latitude, longitude, a formatted date and a raw long time are
 * written to default shared preferences, while time, accuracy and points live only in fields of
 * the single instance. Getters for persisted values read preferences and fall back to defaults
 * such as "0.0" or a fixed date string when nothing is stored; toString uses the in-memory
 * latitude and longitude instead.
 */
package d.d.a.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.sentry.ErrorReporter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class LocationStore implements Serializable {
    private static LocationStore instance = null;
    private float accuracy;
    private float bearing = 0.0f;
    private String date;
    private float distance = 0.0f;
    private String latitude;
    private String longitude;
    private int points = 0;
    private String time;

    public static synchronized LocationStore getInstance() {
        if (instance == null) {
            instance = new LocationStore();
        }
        return instance;
    }

    public String getLatitude(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("FSLocationLat", "0.0");
    }

    public String getDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("FSLocationDate", "1970-01-01 00:00:00 Z");
    }

    public long getLongTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("FSLocationLongTime", 0);
    }

    @Override
    public String toString() {
        // Both fields are null until the setters run in this process, even when preferences
        // already hold values.
        return this.latitude + "\u00ba / " + this.longitude + "\u00ba";
    }

    public void setLatitude(String str, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("FSLocationLat", str);
        editor.apply();
        this.latitude = str;
    }

    public String getLongitude(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("FSLocationLon", "0.0");
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public void setLongitude(String str, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("FSLocationLon", str);
        editor.apply();
        this.longitude = str;
    }

    public void setDate(Long date, Context context) {
        String debugString;
        // No locale is given, so the default locale shapes the digits, and the result uses the
        // device's time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        formatter.setTimeZone(TimeZone.getDefault());
        try {
            // Formats the millis, parses the text back and formats again, so the stored string has
            // the pattern's one-second precision. A null date fails inside the try and stores an
            // empty string.
            debugString = formatter.format(formatter.parse(formatter.format(date)));
        } catch (Exception e) {
            ErrorReporter.reportError(context, e);
            Log.e("TorromexSDK", e.toString());
            debugString = "";
        }
        this.date = debugString;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("FSLocationDate", debugString);
        editor.apply();
    }

    public void setTime(Long time) {
        // Uses the default time zone, and the result is kept only in the field, never in
        // preferences.
        this.time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(time);
    }

    public void setLongTime(long longtime, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong("FSLocationLongTime", longtime);
        editor.apply();
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
