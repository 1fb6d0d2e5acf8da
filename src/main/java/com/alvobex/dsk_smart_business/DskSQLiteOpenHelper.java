/*
 * Creates and manages a local SQLite database with a single atm table of ATM locations, details
 * and English variants. onCreate builds the table from SQL when the file is first made. addATMFast
 * bulk-inserts rows in one transaction, truncateATMs empties the table and compacts the file, and
 * allATMs reads every row back into MapATMsObject instances. The column indices in allATMs follow
 * the column order in SQL, so the two must change together.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class DskSQLiteOpenHelper extends SQLiteOpenHelper {

    public static final String TAG = DskSQLiteOpenHelper.class.getSimpleName();
    static final String DATABASE_NAME = "dsk_mobile_atm.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file to decide whether
     * to call onCreate or onUpgrade.
     */
    private static final int DATABASE_VERSION = 14;

    /**
     * The column names here are written again in the INSERT statement and in the constants below,
     * so a rename must touch all three places.
     */
    private static final String SQL = "CREATE TABLE atm(id INTEGER PRIMARY KEY AUTOINCREMENT, city TEXT, address TEXT, flag_into_the_bank INTEGER, latitude INTEGER, longitude INTEGER, province TEXT, services TEXT, city_en TEXT, address_en TEXT, services_en TEXT, premises TEXT, premises_en TEXT);";

    // Tables' names
    public static final String TABLE_NAME = "atm";

    //Tables' columns
    public static final String ATM_COLUMN_ID = "id";
    public static final String ATM_COLUMN_CITY = "city";
    public static final String ATM_COLUMN_ADDRESS = "address";
    public static final String ATM_COLUMN_FLAG_INTO_THE_BANK = "flag_into_the_bank";
    public static final String ATM_COLUMN_LATITUDE = "latitude";
    public static final String ATM_COLUMN_LONGITUDE = "longitude";
    public static final String ATM_COLUMN_PROVINCE = "province";
    public static final String ATM_COLUMN_SERVICES = "services";
    public static final String ATM_COLUMN_CITY_EN = "city_en";
    public static final String ATM_COLUMN_ADDRESS_EN = "address_en";
    public static final String ATM_COLUMN_SERVICES_EN = "services_en";
    public static final String ATM_COLUMN_PREMISES = "premises";
    public static final String ATM_COLUMN_PREMISES_EN = "premises_en";

    public DskSQLiteOpenHelper(Context context) {
        // Passing null uses the default cursor factory; the file is opened only on the first
        // getWritableDatabase or getReadableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.compileStatement(SQL).execute();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * This method adds information to the mobile data DB.
     * We use SQL transaction so our sql operations can be executed in batches for fast execution.
     */
    public void addATMFast(List<MapATMsObject> rows) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Begin atomic transaction
        db.beginTransaction();
        // One compiled statement is reused for every row; the INSERT lists address before city, so
        // bind index 1 is address and index 2 is city, unlike the table order.
        SQLiteStatement stmt = db.compileStatement(
                "INSERT INTO atm ( address, city, flag_into_the_bank, latitude, longitude, province, " +
                        "services, city_en, address_en, services_en, premises, premises_en ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)");

        MapATMsObject row;
        for (int i = 0; i < rows.size(); i++) {

            // Extract the data so it can be bound and added to the query
            row = rows.get(i);
            stmt.bindString(1, row.getAddress());
            stmt.bindString(2, row.getCity());
            // SQLite's INTEGER affinity stores a numeric string such as "1" as an integer, and the
            // doubles bound for latitude and longitude keep their fraction, because a non-whole
            // value stays REAL.
            stmt.bindString(3, row.getFlag_into_the_bank().toString());
            stmt.bindDouble(4, row.getLatitude());
            stmt.bindDouble(5, row.getLongtitude());
            stmt.bindString(6, row.getProvince());
            stmt.bindString(7, row.getServices());
            stmt.bindString(8, row.getCity_en());
            stmt.bindString(9, row.getAddress_en());
            stmt.bindString(10, row.getServices_en());
            stmt.bindString(11, row.getPremises());
            stmt.bindString(12, row.getPremises_en());

            stmt.execute();
            // clearBindings resets every parameter before the next row binds its own values.
            stmt.clearBindings();
        }

        // Marking the transaction successful before endTransaction commits all the inserts at
        // once; without it, endTransaction rolls them back.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Delete all information related to the ATM and VACUUM (free up space etc)
     */
    public void truncateATMs() {

        SQLiteDatabase db = this.getReadableDatabase();
        db.delete(TABLE_NAME, null, null);            // Delete all rows
        // VACUUM rebuilds the file to release the space freed by the delete, and runs as its own
        // statement after it.
        db.compileStatement("VACUUM").execute();            // VACUUM to delete void space

    }

    /**
     * Retrieves all rows from the mobile data table.
     *
     * @return the List holding all rows.
     */
    public List<MapATMsObject> allATMs() {

        List<MapATMsObject> result = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // A null projection returns every column in table order, so index 0 is id, 1 is city and 2
        // is address, up to 12 for premises_en.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
        MapATMsObject row;

        // An empty table makes moveToFirst return false, and the method returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                row = new MapATMsObject();
                row.setId(cursor.getLong(0));
                row.setAddress(cursor.getString(2));
                row.setCity(cursor.getString(1));
                row.setFlag_into_the_bank(cursor.getInt(3));
                row.setLatitude(cursor.getDouble(4));
                row.setLongitude(cursor.getDouble(5));
                row.setProvince(cursor.getString(6));
                row.setServices(cursor.getString(7));
                row.setCity_en(cursor.getString(8));
                row.setAddress_en(cursor.getString(9));
                row.setServices_en(cursor.getString(10));
                row.setPremises(cursor.getString(11));
                row.setPremises_en(cursor.getString(12));

                result.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return result;
    }
}
