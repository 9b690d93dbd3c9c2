/*
 * Writes hourly step records straight into the app's table, starts MainActivity and checks what
 * the chart fragments show: data set labels, per-slot values, totals and x-axis labels.
 * putRecordsAndStart runs before each test and dates its rows from the current day, so the
 * expected values follow from today. The week totals branch on whether the neighbouring day falls
 * in the same week. The calorie charts are reached through the menu, and their fragment switch is
 * committed only once the main looper is idled.
 */
package com.dortenex.digitalvalley.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dortenex.digitalvalley.pedometer.free.DB.DataSource;
import com.dortenex.digitalvalley.pedometer.free.DB.DatabaseHelper;
import com.dortenex.digitalvalley.pedometer.free.DB.SingleRow;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Today holds 160 steps (hour 9: 100 + 50, hour 15: 10) and 8.5 calories; another day of this
 * month 1000 steps and 40 calories at hour 9; the same day last month 7777 steps, which no chart
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    private final Calendar today = Calendar.getInstance();
    private final Calendar otherDay = Calendar.getInstance();
    /**
     * Whether otherDay's 1000 steps and 40 calories also belong on the week charts; this depends
     * on the date the tests run.
     */
    private boolean otherDayThisWeek;
    private MainActivity activity;

    @Before
    public void putRecordsAndStart() {
        // Stepping back one day keeps otherDay in today's month, and on the first of a month it
        // steps forward instead, so the month charts always include it. For example, 15 March
        // gives 14 March and 1 March gives 2 March.
        otherDay.add(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
        // The neighbouring day can fall in another week, for example when today is the first day
        // of a week.
        otherDayThisWeek = otherDay.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR);
        Calendar lastMonth = Calendar.getInstance();
        // Calendar clamps the day, so on 31 March this gives the last day of February. The row
        // differs from today's in month and week, so it tests the month and week filters.
        lastMonth.add(Calendar.MONTH, -1);
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        put(db, today, 9, 100, 5f);
        put(db, today, 9, 50, 2.5f);
        put(db, today, 15, 10, 1f);
        put(db, otherDay, 9, 1000, 40f);
        put(db, lastMonth, 9, 7777, 300f);
        // Started after the inserts, so the charts built during setup already see these rows.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Stores the date fields exactly as Calendar returns them, matching the table's convention.
     */
    private static void put(SQLiteDatabase db, Calendar day, int hour, int steps, float calories) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_HOUR, hour);
        values.put(DatabaseHelper.COLUMN_DAY_OF_WEEK, day.get(Calendar.DAY_OF_WEEK));
        values.put(DatabaseHelper.COLUMN_DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH));
        values.put(DatabaseHelper.COLUMN_WEEK_OF_YEAR, day.get(Calendar.WEEK_OF_YEAR));
        values.put(DatabaseHelper.COLUMN_MONTH, day.get(Calendar.MONTH));
        values.put(DatabaseHelper.COLUMN_YEAR, day.get(Calendar.YEAR));
        values.put(DatabaseHelper.COLUMN_STEPS, steps);
        values.put(DatabaseHelper.COLUMN_CALORIES, calories);
        db.insertOrThrow(DatabaseHelper.TABLE_STEPS, null, values);
    }

    /**
     * findViewById searches whichever fragment is in the content view at the time of the call, so
     * the same id after showCalories finds the calories fragment's chart.
     */
    private Chart<?> chart(int id) {
        return activity.findViewById(id);
    }

    private static IDataSet<?> set(Chart<?> chart) {
        ChartData<?> data = chart.getData();
        // Every chart is expected to hold exactly one data set.
        assertEquals(1, data.getDataSetCount());
        return data.getDataSetByIndex(0);
    }

    private static float y(Chart<?> chart, int index) {
        return set(chart).getEntryForIndex(index).getY();
    }

    /**
     * Also requires count entries with x values 0, 1, 2 and so on in order, so every hour or day
     * has a slot even without records; the month charts always have 31 slots.
     */
    private static float total(Chart<?> chart, int count) {
        IDataSet<?> set = set(chart);
        assertEquals(count, set.getEntryCount());
        float sum = 0;
        for (int i = 0; i < count; i++) {
            assertEquals(i, set.getEntryForIndex(i).getX(), 0f);
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }

    private void showCalories() {
        shadowOf(activity).clickMenuItem(R.id.menu_calories);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsChartsShowThisWeekAndThisMonth() {
        Chart<?> week = chart(R.id.chart1_week);
        assertEquals(activity.getString(R.string.weekly), set(week).getLabel());
        // Day slots are DAY_OF_WEEK - 1, so Sunday (1) is slot 0 and Saturday (7) is slot 6.
        // Today's rows give 100 + 50 + 10 = 160.
        assertEquals(160, y(week, today.get(Calendar.DAY_OF_WEEK) - 1), 0f);
        // 1160 = 160 + otherDay's 1000 when both days share the week.
        assertEquals(otherDayThisWeek ? 1160 : 160, total(week, 7), 0f);

        Chart<?> month = chart(R.id.chart1_month);
        // The label is the monthly string followed directly by the month's full name in the
        // default locale.
        assertEquals(activity.getString(R.string.monthly)
                + today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()), set(month).getLabel());
        assertEquals(160, y(month, today.get(Calendar.DAY_OF_MONTH) - 1), 0f);
        assertEquals(1000, y(month, otherDay.get(Calendar.DAY_OF_MONTH) - 1), 0f);
        // Last month's 7777 steps are not counted: 160 + 1000 = 1160.
        assertEquals(1160, total(month, 31), 0f);
        // The axis labels day numbers from 1, so slot 0 reads "1" and slot 30 reads "31".
        assertEquals("1", month.getXAxis().getFormattedLabel(0));
        assertEquals("31", month.getXAxis().getFormattedLabel(30));
    }

    @Test
    public void caloriesChartsShowTodayThisWeekAndThisMonth() {
        showCalories();
        Chart<?> daily = chart(R.id.card1Cal);
        assertEquals(activity.getString(R.string.daily), set(daily).getLabel());
        // 7.5 = 5 + 2.5 from today's two hour-9 rows; the daily chart's slots are hours 0 to 23.
        assertEquals(7.5f, y(daily, 9), 0f);
        assertEquals(1f, y(daily, 15), 0f);
        assertEquals(8.5f, total(daily, 24), 0f);

        Chart<?> week = chart(R.id.chart1_week);
        assertEquals(8.5f, y(week, today.get(Calendar.DAY_OF_WEEK) - 1), 0f);
        // 48.5 = 8.5 + 40 when otherDay is in this week.
        assertEquals(otherDayThisWeek ? 48.5f : 8.5f, total(week, 7), 0f);

        Chart<?> month = chart(R.id.chart1_month);
        assertEquals(40f, y(month, otherDay.get(Calendar.DAY_OF_MONTH) - 1), 0f);
        assertEquals(48.5f, total(month, 31), 0f);
    }

    @Test
    public void weekChartsLabelEachDayWithItsOwnName() {
        // getShortWeekdays is indexed by DAY_OF_WEEK, starting at 1, so slot i takes names[i + 1].
        String[] names = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        // Taken before the switch; the view object can still be read after its fragment is
        // replaced.
        Chart<?> steps = chart(R.id.chart1_week);
        showCalories();
        Chart<?> calories = chart(R.id.chart1_week);
        for (int i = 0; i < 7; i++) {
            assertEquals(names[i + 1], steps.getXAxis().getFormattedLabel(i));
            assertEquals(names[i + 1], calories.getXAxis().getFormattedLabel(i));
        }
    }

    @Test
    public void yearEndWeekHoldsItsOwnDaysOnly() {
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        // With weeks that start on Sunday and a week 1 that holds 1 January, all three days carry
        // week 1. The 2025 rows also share their year field, so only the month distance keeps them
        // apart.
        put(db, new GregorianCalendar(2025, Calendar.JANUARY, 2), 9, 500, 0f);
        put(db, new GregorianCalendar(2025, Calendar.DECEMBER, 30), 9, 70, 0f);
        put(db, new GregorianCalendar(2026, Calendar.JANUARY, 1), 9, 30, 0f);
        DataSource source = new DataSource(activity);
        source.open();
        for (Calendar day : new Calendar[]{new GregorianCalendar(2025, Calendar.DECEMBER, 31),
                new GregorianCalendar(2026, Calendar.JANUARY, 1)}) {
            // DataSource works with year * 12 + month, which is 24311 here for 31 December and
            // 24312 for 1 January. Both are within one of 30 December (24311) and 1 January 2026
            // (24312), and both are at least 11 away from 2 January 2025 (24300).
            List<SingleRow> rows = source.getAllRecordsForWeek(day.get(Calendar.DAY_OF_WEEK),
                    day.get(Calendar.WEEK_OF_YEAR), day.get(Calendar.MONTH), day.get(Calendar.YEAR));
            // The rows come ordered by DAY_OF_WEEK, Tuesday (3) before Thursday (5), and the 500
            // steps of January 2025 appear in neither.
            assertEquals(2, rows.size());
            assertEquals(70, rows.get(0).getStepsForWeekView()); // Tuesday 30 December
            assertEquals(30, rows.get(1).getStepsForWeekView()); // Thursday 1 January
        }
    }

    @Test
    public void hourlyChartLabelsHoursInTwelveHourTime() {
        showCalories();
        Chart<?> daily = chart(R.id.card1Cal);
        // Slot 0 is midnight, shown as 12 AM; slot 12 is noon, shown as 12 PM.
        assertEquals("12 AM", daily.getXAxis().getFormattedLabel(0));
        assertEquals("11 AM", daily.getXAxis().getFormattedLabel(11));
        assertEquals("12 PM", daily.getXAxis().getFormattedLabel(12));
        assertEquals("3 PM", daily.getXAxis().getFormattedLabel(15));
    }
}
