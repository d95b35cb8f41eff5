/*
 * Stores received messages in the SQLite table msgtb inside msg.Db, each stamped with the current
 * time in milliseconds, and removes them by age. Callers must call open() before insertMessage or
 * deleteOlderThan, since both use the database handle that open() sets, and call close()
 * afterwards.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageStore {

    private MessageDbHelper helper;
    private SQLiteDatabase database;

    private static String messageTable = "msgtb";
    private static String eventTable = "eventtb";

    private Context context;

    private String[] messageColumns = {"_Id", "obj", "fun", "_fro_m_", "ref", "ts"};
    private String[] eventColumns = {"_Id", "address", "message", "type", "vpn", "net", "ts"};

    static final String createMessageTable =
            "create table "
                    + messageTable
                    + " ( "
                    + "_Id INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ", "
                    + "obj TEXT"
                    + ", "
                    + "fun TEXT"
                    + ", "
                    + "_fro_m_ TEXT"
                    + ", "
                    + "ref TEXT"
                    + ", "
                    + "ts INTEGER"
                    + " );";
    static final String createEventTable =
            "create table "
                    + eventTable
                    + " ( "
                    + "_Id INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ", "
                    + "address TEXT"
                    + ", "
                    + "message TEXT"
                    + ", "
                    + "type TEXT"
                    + ", "
                    + "vpn INTEGER"
                    + ", "
                    + "net INTEGER"
                    + ", "
                    + "ts INTEGER"
                    + " );";

    private static class MessageDbHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "msg.Db";

        /**
         * Raising this number makes onUpgrade drop both tables, so every stored message and event
         * is lost on upgrade.
         */
        private static final int DATABASE_VERSION = 3;

        MessageDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(createMessageTable);
            db.execSQL(createEventTable);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            db.execSQL(" Drop Table If Exists " + messageTable);
            db.execSQL(" Drop Table If Exists " + eventTable);

            onCreate(db);
        }

    }

    public MessageStore(Context c) {
        context = c;
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert; ts gets
     * System.currentTimeMillis(), the same clock deleteOlderThan compares against.
     */
    public long insertMessage(String obj, String fun, String from, String ref) {

        ContentValues cv = new ContentValues();
        cv.put("obj", obj);
        cv.put("fun", fun);
        cv.put("_fro_m_", from);
        cv.put("ref", ref);
        cv.put("ts", System.currentTimeMillis());
        return database.insert(messageTable, null, cv);
    }

    /**
     * Closes the helper and with it the database; open() must be called again before further use.
     */
    public void close() {
        helper.close();
    }

    /**
     * millis is an age window, not a timestamp; zero removes every row stamped before now, and a
     * negative value also removes rows stamped slightly in the future.
     */
    public void deleteOlderThan(long millis) {

        long currentTime = System.currentTimeMillis();

        // Example: now 1,000,000 and millis 60,000 delete rows whose ts is below 940,000. The
        // event table is not touched.
        database.execSQL(" DELETE FROM " + messageTable + " WHERE `ts` < " + (currentTime - millis));

    }

    /**
     * Each call builds a new helper and replaces the stored handle; getWritableDatabase creates
     * the tables on first use or upgrades them when the stored version is older.
     */
    public MessageStore open() throws SQLException {

        helper = new MessageDbHelper(context);

        database = helper.getWritableDatabase();

        return this;

    }

}
