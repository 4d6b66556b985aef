/*
 * Opens the SQLite database that backs the key/value cache and creates its single table, with key
 * as the primary key so that a replace-on-conflict insert keeps one row per key.
 */
package d.d.a.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KeyValuesDbHelper extends SQLiteOpenHelper {
    public static int databaseVersion = 2;
    public static String databaseName = "TorromexKeyValuesDB";
    private static String tableName = "KeyValuesTable";
    private static KeyValuesDbHelper instance = null;

    public KeyValuesDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    public static String getTableName() {
        return tableName;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (key TEXT PRIMARY KEY, value TEXT, type REAL, unsent REAL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }

    public static synchronized KeyValuesDbHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the process-wide helper does not hold on to an
            // activity; every later call returns this helper.
            instance = new KeyValuesDbHelper(context.getApplicationContext());
        }
        return instance;
    }
}
