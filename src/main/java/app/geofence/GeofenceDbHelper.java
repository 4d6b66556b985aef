/*
 * Opens the SQLite database that holds geofence rows and creates its single table. The table's
 * primary key is the pair of id and action, so one id can appear once per action. getInstance
 * builds one process-wide helper lazily. onUpgrade does nothing; columns missing from older tables
 * are added by GeofenceStore.addMissingColumns.
 */
package app.geofence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GeofenceDbHelper extends SQLiteOpenHelper {
	
	public static String databaseName = "TorromexGeofencesDB";
	public static int databaseVersion = 2;
	private static String tableName = "GeofencesTable";
	private static GeofenceDbHelper instance = null;
	
	public GeofenceDbHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}
	
	public static String getTableName() {
		return tableName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + tableName + " (id TEXT, N REAL, S REAL, E REAL, W REAL, action TEXT, LAT REAL, LON REAL, RADIUS INTEGER, torromex INTEGER, minDuration INTEGER, PRIMARY KEY(id, action));";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public static synchronized GeofenceDbHelper getInstance(Context ctx) {
		if (instance == null) {
			// The application context is used so the cached helper does not keep an Activity
			// alive.
			instance = new GeofenceDbHelper(ctx.getApplicationContext());
		}
		return instance;
	}

}
