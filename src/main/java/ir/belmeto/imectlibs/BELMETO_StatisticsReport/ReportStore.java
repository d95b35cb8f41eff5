/*
 * Persists BugModel records in the Stat table of a SQLite database and reads them back. Callers
 * must call open, which creates a fresh helper and writable database, before insertBugModel,
 * getAllBugs or clearAll, then call close. Some columns differ from field names (Network as
 * NetworkType, Method as MethodName), so the insert and read mappings must change together.
 */
package ir.belmeto.imectlibs.BELMETO_StatisticsReport;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ReportStore {

	private SQLiteDatabase database;
	/**
	 * Every name here must exist in the table, or the query throws and getAllBugs returns an empty
	 * list; _Id is fetched but never read.
	 */
	private String[] columns = {
			"_Id",
			"Manufacturer",
			"ModelName",
			"OsVersion",
			"OsSDKVersion",
			"AppVersion",
			"AppVC",
			"LOC",
			"AllocatedMem",
			"AvailableMem",
			"NetworkType",
			"FileName",
			"ReportType",
			"Tags",
			"Report",
			"Cause",
			"Date",
			"MethodName",
			"Display_inch",
			"Display_pixel",
			"Category",
			"ExceptionName",
			"OsName",
			"AppKey"
	};
	private DatabaseHelper helper;
	private Context context;

	ReportStore(Context context) {
		this.context = context;
	}

	/**
	 * The category is read from ReportType and then overwritten from Category, which insert fills
	 * with the same value. LOC sits in a TEXT column and is parsed back, staying 0 when null or
	 * not numeric.
	 */
	private BugModel readBugModel(Cursor cursor) {
		BugModel bugModel = new BugModel();
		bugModel.setCategory(cursor.getString(cursor.getColumnIndex("ReportType")));
		bugModel.setReport(cursor.getString(cursor.getColumnIndex("Report")));
		bugModel.setDisplayPixel(cursor.getString(cursor.getColumnIndex("Display_pixel")));
		bugModel.setDisplayInch(cursor.getString(cursor.getColumnIndex("Display_inch")));
		bugModel.setTags(cursor.getString(cursor.getColumnIndex("Tags")));
		bugModel.setMethod(cursor.getString(cursor.getColumnIndex("MethodName")));
		bugModel.setDate(cursor.getString(cursor.getColumnIndex("Date")));
		bugModel.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
		bugModel.setAppVC(cursor.getInt(cursor.getColumnIndex("AppVC")));
		bugModel.setAvailableMem(cursor.getInt(cursor.getColumnIndex("AvailableMem")));
		bugModel.setAllocateMem(cursor.getInt(cursor.getColumnIndex("AllocatedMem")));
		bugModel.setOsSDKVersion(cursor.getInt(cursor.getColumnIndex("OsSDKVersion")));
		try {
			bugModel.setLOC(Integer.parseInt(cursor.getString(cursor.getColumnIndex("LOC"))));
		} catch (Exception e) {}
		bugModel.setManufacturer(cursor.getString(cursor.getColumnIndex("Manufacturer")));
		bugModel.setModelName(cursor.getString(cursor.getColumnIndex("ModelName")));
		bugModel.setOsVersion(cursor.getString(cursor.getColumnIndex("OsVersion")));
		bugModel.setNetwork(cursor.getString(cursor.getColumnIndex("NetworkType")));
		bugModel.setCause(cursor.getString(cursor.getColumnIndex("Cause")));
		bugModel.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
		bugModel.setCategory(cursor.getString(cursor.getColumnIndex("Category")));
		bugModel.setExceptionName(cursor.getString(cursor.getColumnIndex("ExceptionName")));
		bugModel.setOsName(cursor.getString(cursor.getColumnIndex("OsName")));
		bugModel.setAppKey(cursor.getString(cursor.getColumnIndex("AppKey")));
		return bugModel;
	}

	/**
	 * Returns the new row id, or -1 when SQLite rejects the insert; LOC is stored as text because
	 * its column is TEXT.
	 */
	long insertBugModel(BugModel b) {
		ContentValues contentValue = new ContentValues();
		contentValue.put("Manufacturer", b.getManufacturer());
		contentValue.put("ModelName", b.getModelName());
		contentValue.put("OsVersion", b.getOsVersion());
		contentValue.put("OsSDKVersion", b.getOsSDKVersion());
		contentValue.put("AppVersion", b.getAppVersion());
		contentValue.put("AppVC", b.getAppVC());
		contentValue.put("LOC", b.getLOC());
		contentValue.put("AllocatedMem", b.getAllocateMem());
		contentValue.put("AvailableMem", b.getAvailableMem());
		contentValue.put("NetworkType", b.getNetwork());
		contentValue.put("FileName", b.getFileName());
		contentValue.put("ReportType", b.getCategory());
		contentValue.put("Tags", b.getTags());
		contentValue.put("Report", b.getReport());
		contentValue.put("Cause", b.getCause());
		contentValue.put("Date", b.getDate());
		contentValue.put("MethodName", b.getMethod());
		contentValue.put("Display_inch", b.getDisplayInch());
		contentValue.put("Category", b.getCategory());
		contentValue.put("Display_pixel", b.getDisplayPixel());
		contentValue.put("ExceptionName", b.getExceptionName());
		contentValue.put("OsName", b.getOsName());
		contentValue.put("AppKey", b.getAppKey());
		return database.insert("Stat", null, contentValue);
	}

	/**
	 * Closing the helper closes the database from open; before open, helper is null and this
	 * throws.
	 */
	public void close() {
		helper.close();
	}

	public void clearAll() {
		// With AUTOINCREMENT, deleting rows does not reset the id counter.
		database.execSQL(" DELETE FROM Stat");
	}

	ArrayList<BugModel> getAllBugs() {
		try {
			ArrayList<BugModel> bugs = new ArrayList<>();
			Cursor cursor = database.query("Stat", columns,
					null, null, null, null, null);
			// Walking from the last row to the first gives the reverse of the query order, which
			// has no ORDER BY. An empty table leaves the cursor before the first row, so the list
			// is empty.
			cursor.moveToLast();
			while (!cursor.isBeforeFirst()) {
				BugModel b = readBugModel(cursor);
				cursor.moveToPrevious();
				bugs.add(b);
			}
			cursor.close();
			return bugs;
		} catch (Exception e) {
			return new ArrayList<BugModel>();
		}
	}

	/**
	 * getWritableDatabase runs onCreate on first use and throws if the database cannot be opened.
	 */
	public ReportStore open() throws SQLException {
		helper = new DatabaseHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "BELMETO_Statistics.Db";
		/**
		 * Raising this runs onUpgrade, which drops and recreates Stat, discarding every stored
		 * report.
		 */
		private static final int DATABASE_VERSION = 3;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(
					"create table "
							+ "Stat"
							+ " ( "
							+ "_Id INTEGER PRIMARY KEY AUTOINCREMENT, "
							+ "Manufacturer TEXT, "
							+ "ModelName TEXT, "
							+ "OsVersion TEXT, "
							+ "OsSDKVersion INTEGER, "
							+ "AppVersion TEXT, "
							+ "AppVC INTEGER, "
							+ "LOC TEXT, "
							+ "AllocatedMem INTEGER, "
							+ "AvailableMem INTEGER, "
							+ "NetworkType TEXT, "
							+ "FileName TEXT, "
							+ "ReportType TEXT, "
							+ "Tags TEXT, "
							+ "Report TEXT, "
							+ "Cause TEXT, "
							+ "Date TEXT, "
							+ "MethodName TEXT, "
							+ "Display_inch TEXT, "
							+ "Category TEXT, "
							+ "ExceptionName TEXT, "
							+ "OsName TEXT, "
							+ "AppKey TEXT, "
							+ "Display_pixel TEXT "
							+ ");");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL(" Drop Table If Exists Stat");
			onCreate(db);
		}
	}
}
