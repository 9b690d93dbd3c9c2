/*
 * Opens or creates steps.db through SQLiteOpenHelper. onCreate runs the first time the file is
 * opened, and onUpgrade runs when DATABASE_VERSION exceeds the version stored in the file.
 * DataSource and the tests build their SQL and ContentValues from the column constants here.
 */
package com.dortenex.digitalvalley.pedometer.free.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the app's one table of step records. Each row holds one hour's steps and calories, with
 * the hour and the date as Calendar's own field values (DAY_OF_WEEK 1 to 7, MONTH 0 to 11).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * DataSource imports these statically, so a rename changes the schema and every query
     * together, but an existing database keeps its old column names.
     */
    public static final String TABLE_STEPS = "steps";
    public static final String COLUMN_HOUR = "hour";
    public static final String COLUMN_DAY_OF_WEEK = "day_of_week";
    public static final String COLUMN_DAY_OF_MONTH = "day_of_month";
    public static final String COLUMN_WEEK_OF_YEAR = "week_of_year";
    public static final String COLUMN_MONTH = "month";
    public static final String COLUMN_YEAR = "year";
    public static final String COLUMN_STEPS = "steps";
    public static final String COLUMN_CALORIES = "calories";

    private static final String DATABASE_NAME = "steps.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing is unique on the date columns, so one hour may hold several records and the
        // queries sum them, as with the test's two hour-9 rows, 100 + 50. Steps and calories are 0
        // when an insert leaves them out.
        db.execSQL("CREATE TABLE " + TABLE_STEPS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_HOUR + " INTEGER NOT NULL, "
                + COLUMN_DAY_OF_WEEK + " INTEGER NOT NULL, "
                + COLUMN_DAY_OF_MONTH + " INTEGER NOT NULL, "
                + COLUMN_WEEK_OF_YEAR + " INTEGER NOT NULL, "
                + COLUMN_MONTH + " INTEGER NOT NULL, "
                + COLUMN_YEAR + " INTEGER NOT NULL, "
                + COLUMN_STEPS + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_CALORIES + " REAL NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
