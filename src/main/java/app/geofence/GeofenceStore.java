/*
 * Stores geofence regions in the table from GeofenceDbHelper and answers location queries against
 * it. handleGeofenceTransition matches a location event against stored bounding boxes. It tracks
 * home and work entry and exit in PreferenceStore and starts check-in or departure upload tasks.
 * findNearbyGeofences and loadGeofencesById turn rows back into Play Services Geofence objects or
 * a GeofenceResult. addMissingColumns has to run before those two read LAT, LON, RADIUS, type or
 * minDuration on a table that lacks them.
 */
package app.geofence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torromex.flowsensesdk.LocationService.GeofenceManager;
import com.torromex.flowsensesdk.LocationService.GeofenceResult;
import com.google.android.gms.location.Geofence;

import torromex.sdk.core.Logger;
import d.d.a.settings.EventStore;
import d.d.a.settings.GeofenceRegion;
import d.d.a.settings.PreferenceStore;
import app.sdk.core.poi.PoiCheckinHandler;
import app.sync.CheckInTask;
import app.sync.DepartureTask;
import app.json.CheckinPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class GeofenceStore {

    private static GeofenceStore instance = null;
    public GeofenceChangeListener listener;
    private final GeofenceDbHelper dbHelper;

    /**
     * After the first call, the helper argument is ignored. The public constructor can still
     * create separate stores, which share only the helper they are given.
     */
    public static synchronized GeofenceStore getInstance(GeofenceDbHelper helper) {
        if (instance == null) {
            instance = new GeofenceStore(helper);
        }
        return instance;
    }

    public GeofenceStore(GeofenceDbHelper geofenceDbHelper) {
        this.dbHelper = geofenceDbHelper;
    }

    /**
     * A LIMIT 0 query returns no rows but still names its columns. If the column is absent the
     * query throws, and the catch turns that into false.
     */
    private boolean columnExists(String columnName) {
        boolean value = false;
        try {
            String query = "SELECT " + columnName + " FROM " + GeofenceDbHelper.getTableName() + " LIMIT 0";
            Cursor c = dbHelper.getReadableDatabase().rawQuery(query, null);
            if (c != null && c.getColumnIndex(columnName) != -1) {
                value = true;
            }
            c.close();
        } catch (Exception e) {
            Log.e("GeoSdk", e.toString());
        }
        return value;
    }

    public boolean isEmpty() {
        boolean value = false;
        String sql = "SELECT count(*) FROM " + GeofenceDbHelper.getTableName();
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();
        Cursor mcursor = mDatabase.rawQuery(sql, null);
        // count(*) always yields exactly one row, so moveToFirst needs no check; a count of zero
        // means the table is empty.
        mcursor.moveToFirst();
        int icount = mcursor.getInt(0);
        if (icount <= 0) {
            value = true;
        }
        mcursor.close();
        return value;
    }

    public void addMissingColumns() {
        boolean refresh = false;
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();
        // LAT and LON are added as REAL and the other three as INTEGER, matching the types in
        // GeofenceDbHelper.onCreate.
        String[] avGeofenceColumns = new String[]{"LAT", "LON", "RADIUS", "torromex", "minDuration"};
        for (String column : avGeofenceColumns) {

            if (!columnExists(column)) {
                refresh = true;
                String sql = "";
                if (column.equals("LAT") || column.equals("LON")) {
                    sql = "ALTER TABLE " + GeofenceDbHelper.getTableName() + " ADD COLUMN " + column + " REAL";
                } else {
                    sql = "ALTER TABLE " + GeofenceDbHelper.getTableName() + " ADD COLUMN " + column + " INTEGER";
                }
                try {
                    mDatabase.execSQL(sql);

                    Logger.log(1, "Finished Updating " + column + " column");

                } catch (Exception e) {
                    Log.e("GeoSdk", "Failed at Updating " + column + " column");
                    Log.e("GeoSdk", e.toString());
                    // The first failed ALTER ends the method there. Later columns are left
                    // unadded, the database stays open and the listener is not called, even if
                    // earlier columns were added.
                    return;
                }
            }
        }
        // This closes the database shared through the helper; the next getWritableDatabase or
        // getReadableDatabase call reopens it.
        mDatabase.close();
        if (refresh) {
            if (this.listener != null) {
                this.listener.onGeofencesChanged();
            }
        }
    }

    /**
     * N and S take the start and end latitude, and E and W the start and end longitude.
     * handleGeofenceTransition reads them as a box where N > lat > S and E > lon > W. The label
     * goes into action and getType into the type column.
     */
    private ContentValues toContentValues(GeofenceRegion geofenceObj) {

        ContentValues cv = new ContentValues();

        cv.put("id", geofenceObj.getId());
        cv.put("N", geofenceObj.getStartLatitude());
        cv.put("S", geofenceObj.getEndLatitude());
        cv.put("E", geofenceObj.getStartLongitude());
        cv.put("W", geofenceObj.getEndLongitude());
        cv.put("action", geofenceObj.getLabel());
        cv.put("RADIUS", geofenceObj.getRadius());
        cv.put("LAT", geofenceObj.getCenterLatitude());
        cv.put("LON", geofenceObj.getCenterLongitude());
        cv.put("torromex", geofenceObj.getType());
        cv.put("minDuration", geofenceObj.getDuration());
        return cv;
    }

    public long insert(GeofenceRegion GeofenceObj) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The primary key is (id, action). An existing id with the same label replaces its row,
        // while the same id with a new label adds a second row. SQLite returns the new row id, or
        // -1 on error.
        return db.insertWithOnConflict(GeofenceDbHelper.getTableName(), null, toContentValues(GeofenceObj), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteById(String geofenceId) {
        try {
            // Removes every row with this id, whatever its action.
            int deleted_count = dbHelper.getWritableDatabase().delete(GeofenceDbHelper.getTableName(), "id=?", new String[]{geofenceId});
            Logger.log(1, "Deleted entry " + deleted_count + " of database");
        } catch (Exception e) {
            Log.e("GeoSdk", "Error when deleting entry from DB");
        }
    }

    public void clearTable() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from " + GeofenceDbHelper.getTableName());
        db.close();
    }

    public void handleGeofenceTransition(EventStore event, Context ctx) {

        boolean stopSendingCheckIn = PreferenceStore.getInstance(ctx).isStopSendingCheckIn();
        String insideGeofence = PreferenceStore.getInstance(ctx).getInsideGeofence();
        PreferenceStore preferenceStore = PreferenceStore.getInstance(ctx);

        boolean insideEntry = false;
        // Coordinates are narrowed to float and written into the SQL text. The comparisons are
        // strict, so a point on an edge does not match. Example: in a box with N=10, S=0, E=20,
        // W=10, the point (5, 15) matches but (10, 15) does not.
        float lat = (float) event.getLatitude();
        float lon = (float) event.getLongitude();
        String sqlQuery = "SELECT * FROM " + GeofenceDbHelper.getTableName() + " WHERE N > " + lat + " AND S < " + lat + " AND E > " + lon + " AND W < " + lon + ";";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sqlQuery, null);

        HashMap<String, ArrayList<String>> geofenceIdDict = new HashMap<>();

        if (cursor.moveToFirst()) {
            // The first-check-in time is set only when it is still 0, so later matches keep the
            // earlier value.
            if (preferenceStore.getCheckInFirst() == 0) {
                long currentTime = event.getLongTime();
                preferenceStore.setCheckInFirst(currentTime);
            }

            do {

                String active_geofence_id = cursor.getString(cursor.getColumnIndex("id"));
                String action = cursor.getString(cursor.getColumnIndex("action"));
                // Matching ids are grouped by action, so rows (a, x), (b, x), (c, y) become {x:
                // [a, b], y: [c]}.
                ArrayList<String> tmpList = geofenceIdDict.get(action);
                if (tmpList == null) {
                    tmpList = new ArrayList<>();
                }
                tmpList.add(active_geofence_id);
                geofenceIdDict.put(action, tmpList);

                // insideEntry becomes true if any matching row carries the id stored as the
                // current geofence.
                if (insideGeofence.equals(active_geofence_id)) {
                    insideEntry = true;
                }

                // The home and work enter callbacks fire only when PreferenceStore reports not
                // being inside. The matched id is stored afterwards.
                if (active_geofence_id.equals("home")) {

                    if (!preferenceStore.isInsideGeofence()) {
                        new PoiCheckinHandler(ctx).enterHome();
                    }
                    preferenceStore.setInsideGeofence(active_geofence_id);
                } else if (active_geofence_id.equals("work")) {

                    if (!preferenceStore.isInsideGeofence()) {
                        new PoiCheckinHandler(ctx).enterWork();
                    }
                    preferenceStore.setInsideGeofence(active_geofence_id);
                }
            }
            while (cursor.moveToNext());

            // With the stop flag set and the stored geofence no longer among the matches, the flag
            // is cleared, the first-check-in time restarts at this event and a check-in is sent.
            // With the flag clear, every matching event sends one. With the flag set and still
            // inside the stored geofence, nothing is sent.
            if (stopSendingCheckIn && !insideEntry) {
                preferenceStore.setStopSendingCheckIn(false);
                long currentTime = event.getLongTime();
                preferenceStore.setCheckInFirst(currentTime);
                CheckinPayload payload = new CheckinPayload();
                String stuff = payload.buildCheckin(geofenceIdDict, event, ctx);
                new CheckInTask(ctx, false).execute(new String[]{stuff});
            } else if (!stopSendingCheckIn) {
                Logger.log(1, "Stop sending check-ins is false");
                CheckinPayload payload = new CheckinPayload();
                String stuff = payload.buildCheckin(geofenceIdDict, event, ctx);
                new CheckInTask(ctx, false).execute(new String[]{stuff});
            }
        } else {
            Logger.log(1, "EVENT POINTS IS : " + EventStore.getInstance(ctx).getEventPoints());
            // No stored box contains the point. A departure, and a home or work exit, is sent only
            // if PreferenceStore recorded being inside; reset runs before those reads.
            if (preferenceStore.isInsideGeofence()) {
                preferenceStore.reset();
                CheckinPayload payload = new CheckinPayload();
                String stuff = payload.buildLocation(event);
                new DepartureTask(stuff, ctx, false).execute(new String[0]);
                if (preferenceStore.getInsideGeofence().equals("home")) {
                    new PoiCheckinHandler(ctx).exitHome();
                } else if (preferenceStore.getInsideGeofence().equals("work")) {
                    new PoiCheckinHandler(ctx).exitWork();
                }
            }
        }
        // The cursor is closed on both paths. The database is left open because it belongs to the
        // shared helper.
        cursor.close();
    }

    public ArrayList<Geofence> findNearbyGeofences(double lat, double lon) {
        Geofence geofenceObj = null;
        ArrayList<Geofence> geoList = null;

        // Squared distance in degrees, with no square root since that keeps the same order;
        // longitude is not scaled by latitude. From (0, 0), a row at (0.3, 0.4) scores 0.25 and
        // sorts before one at (0.6, 0), which scores 0.36.
        String sqlClause = "((LAT-(%f))*(LAT-(%f))) + ((LON - (%f))*(LON - (%f)))";

        // Locale.US keeps a dot as the decimal separator; in a locale that uses commas, the
        // numbers would not parse as SQL.
        String rawString = String.format(Locale.US, sqlClause, lat, lat, lon, lon);

        // Only rows with type 0 that meet the minDuration and RADIUS bounds are kept, nearest
        // first, at most 90.
        String sqlQuery = "SELECT * FROM " + GeofenceDbHelper.getTableName() + " WHERE  (torromex = 0 AND minDuration < 176 AND RADIUS > 124) ORDER BY " + rawString + "  ASC LIMIT 90;";

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(sqlQuery, null);
        // If no row matches, geoList stays null, so callers get null rather than an empty list.
        if (cursor.moveToFirst()) {

            do {
                if (geoList == null) {
                    geoList = new ArrayList<>();
                }

                String id = cursor.getString(cursor.getColumnIndex("id"));
                double mlat = cursor.getDouble(cursor.getColumnIndex("LAT"));
                double mlon = cursor.getDouble(cursor.getColumnIndex("LON"));
                int radius = cursor.getInt(cursor.getColumnIndex("RADIUS"));
                int min_duration = cursor.getInt(cursor.getColumnIndex("minDuration"));

                // The stored minDuration is multiplied by 1000 before createGeofence, so 60
                // becomes 60000.
                geofenceObj = GeofenceManager.createGeofence(id, mlat, mlon, radius, min_duration * 1000);
                geoList.add(geofenceObj);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return geoList;
    }

    public GeofenceResult loadGeofencesById(ArrayList<String> geofenceIds) {
        double lat = 0, lon = 0;
        int radius = 0, minDuration = 60;
        ArrayList<double[]> geofencePoints = new ArrayList<>();

        // An empty id list returns null before any SQL is built.
        if (geofenceIds.isEmpty()) {
            return null;
        }
        String sqlQuery = "SELECT * FROM " + GeofenceDbHelper.getTableName() + " WHERE (";

        int count = 1;
        HashMap<String, ArrayList<String>> mGeofenceIds = new HashMap<>();
        String[] queryArgs = new String[geofenceIds.size()];
        // Builds one placeholder per id, so three ids give "WHERE ( id = ? OR id = ? OR id = ?);".
        // The ids are bound as arguments, not pasted into the SQL.
        for (String i : geofenceIds) {
            queryArgs[count - 1] = String.valueOf(i);
            if (count == geofenceIds.size()) {
                sqlQuery += " id = ?);";
            } else {
                sqlQuery += " id = ? OR";
            }
            count++;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sqlQuery, queryArgs);
        if (cursor.moveToFirst()) {
            do {
                String id_text = cursor.getString(cursor.getColumnIndex("id"));
                String action_text = cursor.getString(cursor.getColumnIndex("action"));
                ArrayList<String> tmpList = mGeofenceIds.get(action_text);
                if (tmpList == null) {
                    tmpList = new ArrayList<>();
                }
                tmpList.add(id_text);
                mGeofenceIds.put(action_text, tmpList);

                // minDuration is overwritten on each row, so the result carries the last row's
                // value. Each row's lat, lon and radius become one {lat, lon, radius} entry.
                minDuration = cursor.getInt(cursor.getColumnIndex("minDuration"));

                lat = cursor.getDouble(cursor.getColumnIndex("LAT"));
                lon = cursor.getDouble(cursor.getColumnIndex("LON"));
                radius = cursor.getInt(cursor.getColumnIndex("RADIUS"));

                double[] point = {lat, lon, radius};
                geofencePoints.add(point);
            }
            while (cursor.moveToNext());
        }
        // With no matching rows this still returns a GeofenceResult, with an empty point list, an
        // empty map and minDuration 60.
        GeofenceResult serverResult = new GeofenceResult(geofencePoints, mGeofenceIds, minDuration);
        cursor.close();
        return serverResult;
    }

}
