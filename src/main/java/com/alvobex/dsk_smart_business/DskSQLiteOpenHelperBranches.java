/*
 * Stores map branch records in one SQLite table named branch inside dsk_mobile.db, converting
 * between MapBranchesObject instances and rows. addBranchesFast bulk-inserts a list inside one
 * transaction, allBranches reads every row back into new objects by column position, and
 * truncateBranches empties the table and compacts the file. The insert and read code both follow,
 * position by position, the column order fixed by the CREATE TABLE statement. SQLiteOpenHelper
 * creates the table once, when the database is first opened and has no version set.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class DskSQLiteOpenHelperBranches extends SQLiteOpenHelper {

    /**
     * Column names as declared in SQL below; the insert and read code in this class address
     * columns by position instead, so changing a name here does not change the stored column.
     */
    public final static String BRANCH_COLUMN_ID             = "id";
    public final static String BRANCH_COLUMN_KIND_ID        = "kind_id";
    public final static String BRANCH_COLUMN_KIND           = "kind";
    public final static String BRANCH_COLUMN_NAME           = "name";
    public final static String BRANCH_COLUMN_REGION         = "region";
    public final static String BRANCH_COLUMN_POSTAL_CODE    = "postal_code";
    public final static String BRANCH_COLUMN_CITY           = "city";
    public final static String BRANCH_COLUMN_ADDRESS        = "address";
    public final static String BRANCH_COLUMN_PHONE          = "phone";
    public final static String BRANCH_COLUMN_FAX            = "fax";
    public final static String BRANCH_COLUMN_EMAIL          = "email";
    public final static String BRANCH_COLUMN_LATITUDE       = "latitude";
    public final static String BRANCH_COLUMN_LONGITUDE      = "longitude";
    public final static String BRANCH_COLUMN_SERVICES       = "services";
    public final static String BRANCH_COLUMN_WORKING_TIME   = "working_time";
    public final static String BRANCH_COLUMN_KIND_EN        = "kind_en";
    public final static String BRANCH_COLUMN_NAME_EN        = "name_en";
    public final static String BRANCH_COLUMN_REGION_EN      = "region_en";
    public final static String BRANCH_COLUMN_CITY_EN        = "city_en";
    public final static String BRANCH_COLUMN_ADDRESS_EN     = "address_en";
    public final static String BRANCH_COLUMN_SERVICES_EN    = "services_en";
    public final static String BRANCH_COLUMN_WORKING_TIME_EN= "working_time_en";

    static final String DATABASE_NAME = "dsk_mobile.db";

    /**
     * SQLiteOpenHelper compares this with the version stored in the database file, calling
     * onCreate for a new database and onUpgrade when the stored version is lower.
     */
    private static final int DATABASE_VERSION = 14;
    /**
     * The column order here defines the positions 0 to 21 that allBranches reads; latitude and
     * longitude are declared INTEGER, but under SQLite type affinity a bound double with a
     * fractional part stays stored as REAL, so a coordinate such as 42.69 comes back unchanged
     * through getDouble.
     */
    private static final String SQL = "CREATE TABLE branch(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT , " +
            "kind_id INTEGER, " +
            "kind TEXT, " +
            "name TEXT, " +
            "region TEXT, " +
            "postal_code TEXT, " +
            "city TEXT, " +
            "address TEXT, " +
            "phone TEXT, " +
            "fax TEXT, " +
            "email TEXT, " +
            "latitude INTEGER, " +
            "longitude INTEGER, " +
            "services TEXT, " +
            "working_time TEXT, " +
            "kind_en TEXT, " +
            "name_en TEXT, " +
            "region_en TEXT, " +
            "city_en TEXT, " +
            "address_en TEXT, " +
            "services_en TEXT, " +
            "working_time_en TEXT)";

    public final static String TABLE_NAME = "branch";
    public static final String TAG = "DskSQLiteOpenHelperBranches";


    public DskSQLiteOpenHelperBranches(Context context){
        super (context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database is new; compileStatement followed by execute runs the single
     * CREATE TABLE statement.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.compileStatement(SQL).execute();
    }

    /**
     * Invoked when an existing file has a lower version than DATABASE_VERSION; the body leaves the
     * branch table and its rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Appends every item as a new row with an id from AUTOINCREMENT, so passing the same list
     * twice stores duplicates unless truncateBranches runs in between.
     */
    public void addBranchesFast(List<MapBranchesObject> branches){
        SQLiteDatabase db=this.getWritableDatabase();

        db.beginTransaction();
        // Compiled once and rebound for each item; the 21 placeholders follow the column list in
        // the same order.
        SQLiteStatement stmt = db.compileStatement("INSERT INTO branch (kind_id, kind, name, region, postal_code," +
                " city, address, phone, fax, email, latitude, longitude," +
                " services, working_time, kind_en, name_en, region_en, city_en," +
                " address_en, services_en, working_time_en ) VALUES (?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?)");

        for (MapBranchesObject item : branches) {
            // Android's bindString rejects null, so each string getter must return a value;
            // kind_id is bound as text, and the column's INTEGER affinity stores numeric text such
            // as "3" as the integer 3.
            stmt.bindString(1, item.getKind_id().toString());
            stmt.bindString(2, item.getKind());
            stmt.bindString(3, item.getName());
            stmt.bindString(4, item.getRegion());
            stmt.bindString(5, item.getPostal_code());
            stmt.bindString(6, item.getCity());
            stmt.bindString(7, item.getAddress());
            stmt.bindString(8, item.getPhone());
            stmt.bindString(9, item.getFax());
            stmt.bindString(10, item.getEmail());
            stmt.bindDouble(11, item.getLatitude());
            stmt.bindDouble(12, item.getLongitude());
            stmt.bindString(13, item.getServices());
            stmt.bindString(14, item.getWorking_time());
            stmt.bindString(15, item.getKind_en());
            stmt.bindString(16, item.getName_en());
            stmt.bindString(17, item.getRegion_en());
            stmt.bindString(18, item.getCity_en());
            stmt.bindString(19, item.getAddress_en());
            stmt.bindString(20, item.getServices_en());
            stmt.bindString(21, item.getWorking_time_en());

            stmt.execute();
            // Clears the previous item's values so none carries into the next row.
            stmt.clearBindings();
        }

        // Marking success before endTransaction makes all inserted rows commit together; after
        // close, the next call reopens the database through the helper.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Returns one object per row in the order the query yields them; an empty table gives an empty
     * list because moveToFirst returns false.
     */
    public List<MapBranchesObject> allBranches() {
        List<MapBranchesObject> listBranches = new ArrayList<MapBranchesObject>();

        SQLiteDatabase db = this.getReadableDatabase();

        // A null column array selects every column in table order, which the fixed indexes below
        // depend on.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                MapBranchesObject values = new MapBranchesObject();

                // Index 0 is id and each later index follows the CREATE TABLE order, so index 11
                // is latitude and index 21 is working_time_en.
                values.setId(cursor.getLong(0));
                values.setKind_id(cursor.getInt(1));
                values.setKind(cursor.getString(2));
                values.setName(cursor.getString(3));
                values.setRegion(cursor.getString(4));
                values.setPostal_code(cursor.getString(5));
                values.setCity(cursor.getString(6));
                values.setAddress(cursor.getString(7));
                values.setPhone(cursor.getString(8));
                values.setFax(cursor.getString(9));
                values.setEmail(cursor.getString(10));
                values.setLatitude(cursor.getDouble(11));
                values.setLongitude(cursor.getDouble(12));
                values.setServices(cursor.getString(13));
                values.setWorking_time(cursor.getString(14));
                values.setKind_en(cursor.getString(15));
                values.setName_en(cursor.getString(16));
                values.setRegion_en(cursor.getString(17));
                values.setCity_en(cursor.getString(18));
                values.setAddress_en(cursor.getString(19));
                values.setServices_en(cursor.getString(20));
                values.setWorking_time_en(cursor.getString(21));

                listBranches.add(values);
            } while ( cursor.moveToNext() );
        }

        cursor.close();

        return listBranches;
    }

    /**
     * Removes every row from the table, then shrinks the database file.
     */
    public void truncateBranches() {
        SQLiteDatabase db = this.getReadableDatabase();
        // A null where clause deletes all rows; AUTOINCREMENT keeps its counter, so ids assigned
        // afterwards continue upward instead of restarting at 1.
        db.delete(TABLE_NAME, null, null);
        // VACUUM rebuilds the file to release the pages freed by the delete; SQLite refuses it
        // while a transaction is open.
        db.compileStatement( "VACUUM" ).execute();
    }
}
