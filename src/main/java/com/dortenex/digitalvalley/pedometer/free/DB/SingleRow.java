/*
 * Holds one grouped row, which DataSource.sums fills in projection order. Only the value of the
 * query's grouping column is per group, and getStepsForWeekView returns the summed steps whether
 * the rows were grouped by hour, by day of week or by day of month.
 */
package com.dortenex.digitalvalley.pedometer.free.DB;

/**
 * One row of a DataSource query: an hour or a day, with its summed steps and calories.
 */
public class SingleRow {

    private final int hours;
    private final int daysOfWeek;
    private final int daysOfMonth;
    private final int steps;
    private final float caloriesBurn;

    /**
     * Package-private, so rows are created only inside the DB package.
     */
    SingleRow(int hours, int daysOfWeek, int daysOfMonth, int steps, float caloriesBurn) {
        this.hours = hours;
        this.daysOfWeek = daysOfWeek;
        this.daysOfMonth = daysOfMonth;
        this.steps = steps;
        this.caloriesBurn = caloriesBurn;
    }

    public int getHours() {
        return hours;
    }

    public int getDaysOfWeek() {
        return daysOfWeek;
    }

    public int getDaysOfMonth() {
        return daysOfMonth;
    }

    public int getStepsForWeekView() {
        return steps;
    }

    public float getCaloriesBurn() {
        return caloriesBurn;
    }
}
