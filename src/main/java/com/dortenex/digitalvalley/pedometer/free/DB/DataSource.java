/*
 * Turns the step table into chart rows. Each public query builds a WHERE clause with ?
 * placeholders and passes its int values to sums. sums turns them into strings, groups the
 * matching records by one time column and returns one SingleRow per group with the summed steps
 * and calories, in ascending order of that column. open must be called first, because database
 * stays null until then and a query before it fails with a NullPointerException.
 */
package com.dortenex.digitalvalley.pedometer.free.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import static com.dortenex.digitalvalley.pedometer.free.DB.DatabaseHelper.*;

/**
 * Reads the step records for the charts, summed per hour or per day.
 */
public class DataSource {

    private final DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public DataSource(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    /** That day's records, one row per hour. */
    public List<SingleRow> getAllRecordsForDay(int day, int month, int year) {
        return sums(COLUMN_HOUR, COLUMN_DAY_OF_MONTH + " = ? AND " + COLUMN_MONTH + " = ? AND "
                + COLUMN_YEAR + " = ?", day, month, year);
    }

    /**
     * That week's records, one row per day of the week; the day is not needed. A week's days lie
     * within a month of the given one, which keeps a year-end week whole and apart from the first
     * week of the same year.
     */
    public List<SingleRow> getAllRecordsForWeek(int day, int week, int month, int year) {
        // Months are compared as year * 12 + month. For the test's week query on 1 January 2026
        // that gives 24312, so a 30 December 2025 record (24311) is kept, while a 2 January 2025
        // record (24300) with the same week number is not.
        return sums(COLUMN_DAY_OF_WEEK, COLUMN_WEEK_OF_YEAR + " = ? AND ABS(" + COLUMN_YEAR
                + " * 12 + " + COLUMN_MONTH + " - ?) <= 1", week, year * 12 + month);
    }

    /** That month's records, one row per day of the month; the day is not needed. */
    public List<SingleRow> getAllRecordsForMonth(int day, int month, int year) {
        return sums(COLUMN_DAY_OF_MONTH, COLUMN_MONTH + " = ? AND " + COLUMN_YEAR + " = ?",
                month, year);
    }

    /**
     * Hours or days with no records give no row at all, so the list can be shorter than the period
     * it covers, or empty.
     */
    private List<SingleRow> sums(String groupBy, String where, int... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        List<SingleRow> rows = new ArrayList<>();
        // Only the grouped column has a single value per group; SQLite takes the other two bare
        // columns from one of the group's records.
        Cursor cursor = database.query(TABLE_STEPS, new String[]{COLUMN_HOUR, COLUMN_DAY_OF_WEEK,
                COLUMN_DAY_OF_MONTH, "SUM(" + COLUMN_STEPS + ")", "SUM(" + COLUMN_CALORIES + ")"},
                where, args, groupBy, null, groupBy);
        try {
            while (cursor.moveToNext()) {
                rows.add(new SingleRow(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getFloat(4)));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
