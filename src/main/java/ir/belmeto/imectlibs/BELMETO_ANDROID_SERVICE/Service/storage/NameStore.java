/*
 * Keeps two SQLite tables in nameHolder.Db that pair an original string with a random alias: two
 * characters for names, three for uuids. Inserting draws aliases from ABC until a case-insensitive
 * LIKE query finds none in use, after first refusing with -1 once the table holds as many rows as
 * there are distinct aliases. readNames and readUuids load a whole table into a map from original
 * to alias. open() must run before any other method, since all of them use the handle it sets.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Random;

public class NameStore
{
    private static String namesTable = "tbl_names";
    private static String uuidTable = "tbl_uuid";
    static final String createNamesTable =
            "create table "
                    + namesTable
                    + " ( "
                    + "_Id INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ", "
                    + "oName TEXT"
                    + ", "
                    + "uName TEXT"
                    + " );";

    static final String createUuidTable =
            "create table "
                    + uuidTable
                    + " ( "
                    + "_Id INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ", "
                    + "oName TEXT"
                    + ", "
                    + "uName TEXT"
                    + " );";
    /**
     * 61 characters: two-character names give 3,721 combinations, and three-character uuids give
     * 226,981. LIKE ignores case, so only 35 of them differ as aliases: 1,225 names and 42,875
     * uuids.
     */
    private final int distinctAliasCharacters = 35;
    private final String ABC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz123456789";
    private final int nameLength = 2;
    private final int uuidLength = 3;
    private String[] columns = {"_Id", "oName", "uName"};
    private SQLiteDatabase database;
    private NameDbHelper helper;
    private Context context;

    public NameStore(Context c)
    {
        context = c;
    }

    /**
     * The alias is unique among stored aliases ignoring case, but oName is not checked, so
     * inserting the same original twice stores two rows with different aliases.
     */
    public long insertName(String oName)
    {
        ContentValues values = new ContentValues();
        values.put("oName", oName);
        String uName = "";
        boolean duplicate = true;
        // Once every alias is taken no free one can be drawn, and the insert fails.
        if (DatabaseUtils.queryNumEntries(database, namesTable) >= Math.pow(distinctAliasCharacters, nameLength))
            return -1;
        while (duplicate)
        {
            char[] newUName = new char[nameLength];
            for (int i = 0; i < nameLength; i++)
            {
                int nextInt = new Random().nextInt(ABC.length());
                newUName[i] = ABC.charAt(nextInt);
            }
            uName = new String(newUName);
            // ABC has no % or _ characters, so this LIKE match acts as a case-insensitive equality
            // test.
            String query = "SELECT COUNT(*) as CT FROM " + namesTable + " WHERE uName LIKE ? ; ";
            Cursor cursor = database.rawQuery(query, new String[]{uName});
            // If the cursor is null or empty, duplicate stays true and a new alias is drawn.
            // Example: with 1,000 of the 1,225 name aliases taken, a draw is free with chance
            // 225/1,225, about 18%, so about 5.4 draws are needed on average.
            if (cursor != null && cursor.moveToFirst())
            {
                int count = cursor.getInt(cursor.getColumnIndex("CT"));
                if (count == 0)
                    duplicate = false;
                cursor.close();
            }
        }
        values.put("uName", uName);
        return database.insert(namesTable, null, values);
    }

    public long insertUuid(String oUuid)
    {
        ContentValues values = new ContentValues();
        values.put("oName", oUuid);
        String uUuid = "";
        boolean duplicate = true;
        // Same cap as for names, with three characters: 42,875 rows.
        if (DatabaseUtils.queryNumEntries(database, uuidTable) >= Math.pow(distinctAliasCharacters, uuidLength))
            return -1;
        while (duplicate)
        {
            char[] newUName = new char[uuidLength];
            for (int i = 0; i < uuidLength; i++)
            {
                int nextInt = new Random().nextInt(ABC.length());
                newUName[i] = ABC.charAt(nextInt);
            }
            uUuid = new String(newUName);
            String query = "SELECT COUNT(*) as CT FROM " + uuidTable + " WHERE uName LIKE ? ;";
            Cursor cursor = database.rawQuery(query, new String[]{uUuid});
            if (cursor != null && cursor.moveToFirst())
            {
                int count = cursor.getInt(cursor.getColumnIndex("CT"));
                if (count == 0)
                    duplicate = false;
                cursor.close();
            }
        }
        values.put("uName", uUuid);
        return database.insert(uuidTable, null, values);
    }

    public void close()
    {
        helper.close();
    }

    /**
     * Visits rows from the cursor's last to its first; put overwrites, so for a repeated oName the
     * alias from the first row the cursor returns wins. On an empty table moveToLast fails and
     * isBeforeFirst is already true, so an empty map is returned.
     */
    public HashMap<String, String> readNames()
    {
        Cursor cursor = database.query(namesTable, columns, null, null, null, null, null);
        HashMap<String, String> namesMap = new HashMap<>();
        cursor.moveToLast();
        while (!cursor.isBeforeFirst())
        {
            namesMap.put(cursor.getString(cursor.getColumnIndex("oName")),
                    cursor.getString(cursor.getColumnIndex("uName")));
            cursor.moveToPrevious();
        }
        cursor.close();
        return namesMap;
    }

    public HashMap<String, String> readUuids()
    {
        Cursor cursor = database.query(uuidTable, columns, null, null, null, null, null);
        HashMap<String, String> namesMap = new HashMap<>();
        cursor.moveToLast();
        while (!cursor.isBeforeFirst())
        {
            namesMap.put(cursor.getString(cursor.getColumnIndex("oName")),
                    cursor.getString(cursor.getColumnIndex("uName")));
            cursor.moveToPrevious();
        }
        cursor.close();
        return namesMap;
    }

    /**
     * Each call builds a new helper and writable handle; the tables are created the first time the
     * database file is opened.
     */
    public NameStore open() throws SQLException
    {
        helper = new NameDbHelper(context);
        database = helper.getWritableDatabase();
        return this;
    }

    /**
     * At version 1 onUpgrade never runs; raising the version makes it drop both tables and every
     * stored alias with them.
     */
    private static class NameDbHelper extends SQLiteOpenHelper
    {
        private static final String DATABASE_NAME = "nameHolder.Db";
        private static final int DATABASE_VERSION = 1;

        NameDbHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL(createNamesTable);
            db.execSQL(createUuidTable);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            db.execSQL(" Drop Table If Exists " + namesTable);
            db.execSQL(" Drop Table If Exists " + uuidTable);
            onCreate(db);
        }
    }
}
