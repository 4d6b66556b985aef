/*
 * Data access for the key/value table, where each row holds a key, its value as text, a type code
 * and an unsent flag. insertValue replaces any row with the same key and always marks it unsent.
 * getValue reads one row, getUnsentValues groups the unsent rows by type for upload, and
 * markAllSent clears the flag.
 */
package d.d.a.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import torromex.sdk.core.Logger;

import java.util.HashMap;

public class KeyValuesDao {
    private static KeyValuesDao instance = null;
    private final KeyValuesDbHelper dbHelper;

    public KeyValuesDao(KeyValuesDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Only the first helper passed is kept; later calls return the same instance whatever helper
     * they pass.
     */
    public static synchronized KeyValuesDao getInstance(KeyValuesDbHelper dbHelper) {
        if (instance == null) {
            instance = new KeyValuesDao(dbHelper);
        }
        return instance;
    }

    public HashMap<String, HashMap<String, Object>> getUnsentValues() {
        HashMap<String, HashMap<String, Object>> unsentValues = new HashMap<>();
        Cursor unsentKeyValues = this.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + KeyValuesDbHelper.getTableName() + " WHERE unsent = 1;", null);
        // With no unsent rows the result is an empty map; otherwise all four groups are present,
        // even those left empty.
        if (unsentKeyValues.moveToFirst()) {
            unsentValues.put("key_values", new HashMap<>());
            unsentValues.put("key_booleans", new HashMap<>());
            unsentValues.put("key_numbers", new HashMap<>());
            unsentValues.put("key_dates", new HashMap<>());
            while (!unsentKeyValues.isAfterLast()) {
                HashMap<String, Object> keyVal = new HashMap<>();
                String key = unsentKeyValues.getString(unsentKeyValues.getColumnIndex("key"));
                String value = unsentKeyValues.getString(unsentKeyValues.getColumnIndex("value"));
                int type = unsentKeyValues.getInt(unsentKeyValues.getColumnIndex("type"));
                // 0 = string, 1 = boolean, 2 = number, 3 = date
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                unsentValues.get("key_dates").put(key, value);
                            }
                        } else {
                            // Double.valueOf throws NumberFormatException if a number row holds
                            // text that does not parse as a number.
                            unsentValues.get("key_numbers").put(key, Double.valueOf(value));
                        }
                    } else {
                        unsentValues.get("key_booleans").put(key, Boolean.valueOf(value));
                    }
                } else {
                    unsentValues.get("key_values").put(key, value);
                }
                unsentKeyValues.moveToNext();
            }
        }
        unsentKeyValues.close();
        return unsentValues;
    }

    private ContentValues buildValues(String key, String value, int type, int unsent) {
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        cv.put("type", Integer.valueOf(type));
        cv.put("unsent", Integer.valueOf(unsent));
        return cv;
    }

    public long insertValue(String key, String value, int type) {
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row with the
        // same key is replaced, and the unsent flag is always set to 1.
        return this.dbHelper.getWritableDatabase().insertWithOnConflict(KeyValuesDbHelper.getTableName(), null, buildValues(key, value, type, 1), 5);
    }

    public void markAllSent() {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("unsent", 0);
        // Only rows still flagged unsent are updated, and ret counts them.
        int ret = db.update(KeyValuesDbHelper.getTableName(), cv, "unsent = 1", null);
        db.close();
        if (ret > 0) {
            Logger.log(1, "Updated unsent to false for all entries");
        } else {
            Logger.log(1, "No entries found on Key Values DB");
        }
    }

    public HashMap<String, Object> getValue(String key) {
        // key is the table's primary key, so at most one row matches; an unknown key yields an
        // empty map, which KeyValueManager tests with isEmpty.
        Cursor keyValue = this.dbHelper.getReadableDatabase().rawQuery("SELECT value, type, unsent FROM " + KeyValuesDbHelper.getTableName() + " WHERE key = ?;", new String[]{String.valueOf(key)});
        HashMap<String, Object> values = new HashMap<>();
        if (keyValue.moveToFirst()) {
            while (!keyValue.isAfterLast()) {
                String value = keyValue.getString(keyValue.getColumnIndex("value"));
                int type = keyValue.getInt(keyValue.getColumnIndex("type"));
                int unsent = keyValue.getInt(keyValue.getColumnIndex("unsent"));
                values.put("value", value);
                values.put("type", Integer.valueOf(type));
                values.put("unsent", Integer.valueOf(unsent));
                keyValue.moveToNext();
            }
        }
        keyValue.close();
        return values;
    }
}
