/*
 * Keeps the state of one event in default shared preferences: start and end time strings, a point
 * counter, an ongoing flag, a sigma value, a raw long time and a latitude/longitude pair. Each
 * setter writes its own key with apply, and each getter reads that key back from preferences
 * rather than from the matching field, so values survive process restarts. getDuration derives the
 * elapsed seconds from the stored start and end strings, and reset clears the ongoing flag and the
 * point counter.
 */
package d.d.a.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.sentry.ErrorReporter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EventStore {
    private static EventStore instance = null;
    private Context context;
    private String endTime;
    private int eventPoints = 0;
    private boolean ongoing = false;
    private double sigma;
    private String startTime;

    private EventStore(Context context) {
        this.context = context;
    }

    public static synchronized EventStore getInstance(Context context) {
        if (instance == null) {
            // One instance per process, holding the application context.
            instance = new EventStore(context.getApplicationContext());
        }
        return instance;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("FSEventStart", startTime);
        editor.apply();
    }

    public void setSigma(double sigma) {
        this.sigma = sigma;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        // Stored as a float, so sigma is rounded to single precision and getSigma returns that
        // rounded value.
        editor.putFloat("FSEventSigma", (float) sigma);
        editor.apply();
    }

    public long getLongTime() {
        // Returns 0 when no time has been stored.
        return PreferenceManager.getDefaultSharedPreferences(this.context).getLong("FSEventLongTime", 0);
    }

    public double getLongitude() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getFloat("FSEventLongitude", 0.0f);
    }

    public int getEventPoints() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt("EventPoints", 0);
    }

    public double getSigma() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getFloat("FSEventSigma", 0.0f);
    }

    public String getStartTime() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("FSEventStart", null);
    }

    public void incrementEventPoints() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Starts from the stored count, not the field, so increments made before a restart carry
        // on; with no stored value the first call stores 1.
        this.eventPoints = preferences.getInt("EventPoints", 0) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("EventPoints", this.eventPoints);
        editor.apply();
    }

    public boolean isOngoing() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("FSEventOngoing", false);
    }

    public void reset() {
        // Start, end, sigma and location keys are left as they are.
        setOngoing(false);
        setEventPoints(0);
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putBoolean("FSEventOngoing", ongoing);
        editor.apply();
    }

    public String getEndTime() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("FSEventEnd", null);
    }

    public double getLatitude() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getFloat("FSEventLatitude", 0.0f);
    }

    public void setLongTime(long longTime) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putLong("FSEventLongTime", longTime);
        editor.apply();
    }

    public void setLongitude(double longitude) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putFloat("FSEventLongitude", (float) longitude);
        editor.apply();
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("FSEventEnd", endTime);
        editor.apply();
    }

    /** Event duration in seconds, or -1 if the stored times cannot be parsed. */
    public long getDuration() {
        try {
            // Locale.US keeps the digits and pattern fixed, and the Z part parses a numeric offset
            // such as +0100, so strings written in different zones still subtract correctly.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
            formatter.setTimeZone(TimeZone.getDefault());
            Date startDate = formatter.parse(getStartTime());
            // Example: an end 90,500 ms after the start gives 90, since integer division drops the
            // remainder. A missing start or end makes parse fail, which lands in the catch and
            // returns -1.
            return (formatter.parse(getEndTime()).getTime() - startDate.getTime()) / 1000;
        } catch (Exception e) {
            ErrorReporter.reportError(this.context, e);
            Log.e("TorromexSDK", e.toString());
            return -1;
        }
    }

    public void setEventPoints(int points) {
        this.eventPoints = points;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putInt("EventPoints", points);
        editor.apply();
    }

    public void setLatitude(double latitude) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        // Latitude and longitude are kept as floats, so only about seven significant digits
        // survive.
        editor.putFloat("FSEventLatitude", (float) latitude);
        editor.apply();
    }
}
