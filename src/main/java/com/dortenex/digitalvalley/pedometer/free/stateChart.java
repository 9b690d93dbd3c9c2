/*
 * Builds two bar charts of step counts when the fragment's view is created: one for the current
 * week and one for the current month. onCreateView inflates the layout, stores both chart views in
 * fields and then calls weekChart and MontlyChart. Each of those methods queries DataSource for
 * today's period, folds the rows into a zero-filled per-day array, sets up the axes and x-label
 * formatter, and gives its chart a single dataset. The cal field is shared state that the weekly
 * label formatter rewrites on every label. Both chart methods require the chart fields to be
 * assigned first.
 */
package com.dortenex.digitalvalley.pedometer.free;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dortenex.digitalvalley.pedometer.free.DB.DataSource;
import com.dortenex.digitalvalley.pedometer.free.DB.SingleRow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class stateChart extends Fragment {

    /**
     * The weekly label formatter reuses this calendar on every call. It overwrites the day-of-week
     * before reading the display name, so a label depends only on the bar index and never on
     * today's date.
     */
    Calendar cal = Calendar.getInstance();
    /**
     * Both chart fields stay null until onCreateView assigns them from the inflated layout, and
     * the chart-filling methods use them without null checks.
     */
    private BarChart mBarCharViewWeek;
    private BarChart mBarCharViewMonthly;
    /**
     * Reads this week's rows and draws seven bars, from index 0 (Calendar day 1, Sunday) to index
     * 6 (Saturday). Days without a row stay at zero steps.
     */
    protected void weekChart() {
        DataSource dataSource1 = new DataSource(getActivity());
        dataSource1.open();
        // Today's day of week, week of year, month and year select which rows the data source
        // returns.
        Calendar calendar = Calendar.getInstance();
        int step[] = new int[7];//--step's array of week
        List<SingleRow> rows = dataSource1.getAllRecordsForWeek(calendar.get(Calendar.DAY_OF_WEEK),calendar.get(Calendar.WEEK_OF_YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR));
        // Each row lands in slot getDaysOfWeek() minus 1, so days 1 to 7 fill slots 0 to 6. A
        // later row for the same day overwrites the earlier one, and a day value outside 1 to 7
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < rows.size(); i++) {
           if (rows.get(i)!=null){
               step[rows.get(i).getDaysOfWeek()-1] = rows.get(i).getStepsForWeekView();
           }else{
               step[rows.get(i).getHours()] = 0;
           }
        }

        // An empty description keeps the chart library from drawing its default description text
        // in the chart corner.
        Description description1 = new Description();
        description1.setText("");
        mBarCharViewWeek.setDescription(description1);
        mBarCharViewWeek.setDrawGridBackground(false);
        mBarCharViewWeek.setDrawBarShadow(false);
        mBarCharViewWeek.getAxisLeft().setEnabled(true);
        mBarCharViewWeek.getAxisRight().setEnabled(true);
        XAxis xAxis = mBarCharViewWeek.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Turns a bar's x position into a short weekday name in the default locale. For example,
        // 2.0 truncates to 2 and sets day 3, which Calendar defines as Tuesday, giving "Tue" in an
        // English locale.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //DAY_OF_WEEK starts from 1 and ends with 7 but chart uses 0 to 6, so index i shows day i + 1
                int i = (int) value;
                switch (i) {
                    case 0:
                        cal.set(Calendar.DAY_OF_WEEK, 1);
                        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                                Locale.getDefault());
                    case 1:
                        cal.set(Calendar.DAY_OF_WEEK, 2);
                        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                                Locale.getDefault());
                    case 2:
                        cal.set(Calendar.DAY_OF_WEEK, 3);
                        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                                Locale.getDefault());
                    case 3:
                        cal.set(Calendar.DAY_OF_WEEK, 4);
                        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                                Locale.getDefault());
                    case 4:
                        cal.set(Calendar.DAY_OF_WEEK, 5);
                        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                                Locale.getDefault());
                    case 5:
                        cal.set(Calendar.DAY_OF_WEEK, 6);
                        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                                Locale.getDefault());
                    case 6:
                        cal.set(Calendar.DAY_OF_WEEK, 7);
                        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                                Locale.getDefault());
                    default:
                        cal.set(Calendar.DAY_OF_WEEK, 0);
                        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                                Locale.getDefault());
                }
            }
        });

        // Exactly seven entries are added, at x positions 0 to 6, which are the positions the
        // formatter above names.
        ArrayList<BarEntry> dataPoints = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            dataPoints.add(new BarEntry(i, step[i]));
        }

        // The dataset label comes from the weekly string resource. getActivity() must be non-null
        // here, which holds while the fragment is attached during onCreateView.
        BarDataSet barDataSet = new BarDataSet(dataPoints, getActivity().getResources().getString(R.string.weekly));
        barDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        barDataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // A value text size of zero keeps numbers from being drawn above the bars.
        barDataSet.setValueTextSize(0f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);

        mBarCharViewWeek.setData(data);
        // setFitBars widens the x range by half a bar on each side so the first and last bars are
        // not clipped, and invalidate then redraws with the new data.
        mBarCharViewWeek.setFitBars(true);
        mBarCharViewWeek.invalidate();

    }

    /**
     * Follows the same flow as weekChart but with 31 slots keyed by day of month, so every month
     * shows 31 bars. Days past the month's end, or with no row, read zero, and the step value
     * again comes from getStepsForWeekView.
     */
    protected void MontlyChart() {
        DataSource dataSource1 = new DataSource(getActivity());
        dataSource1.open();
        Calendar calendar = Calendar.getInstance();
        int step[] = new int[31];//--step's array of month
        // The query is keyed by today's day of week, month and year, read from a fresh Calendar.
        List<SingleRow> rows = dataSource1.getAllRecordsForMonth(calendar.get(Calendar.DAY_OF_WEEK),calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR));
        // Day of month 1 to 31 maps to slots 0 to 30, and for a repeated day the last row wins.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)!=null){
                step[rows.get(i).getDaysOfMonth()-1] = rows.get(i).getStepsForWeekView();
            }else{
                step[rows.get(i).getHours()] = 0;
            }
        }

        Description description1 = new Description();
        description1.setText("");
        mBarCharViewMonthly.setDescription(description1);
        mBarCharViewMonthly.setDrawGridBackground(false);
        mBarCharViewMonthly.setDrawBarShadow(false);
        mBarCharViewMonthly.getAxisLeft().setEnabled(true);
        mBarCharViewMonthly.getAxisRight().setEnabled(true);
        XAxis xAxis = mBarCharViewMonthly.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels are one-based day numbers: x 0 shows "1" and x 30 shows "31".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + ((int)value + 1);
            }
        });

        ArrayList<BarEntry> dataPoints = new ArrayList<>();

        for (int i = 0; i < 31; i++) {
            dataPoints.add(new BarEntry(i, step[i]));
        }

        // The label is the monthly string followed directly, with no separator, by the current
        // month's full name in the default locale.
        Calendar c = Calendar.getInstance();
        BarDataSet barDataSet = new BarDataSet(dataPoints, getActivity().getResources().getString(R.string.monthly)+c.getDisplayName(Calendar.MONTH, Calendar.LONG,
                Locale.getDefault()));
        barDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        barDataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        barDataSet.setValueTextSize(0f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);

        mBarCharViewMonthly.setData(data);
        mBarCharViewMonthly.setFitBars(true);
        mBarCharViewMonthly.invalidate();

    }
    /**
     * The public no-argument constructor lets the framework recreate the fragment on its own.
     */
    public stateChart() {

    }

    /**
     * Declares to the host that this fragment takes part in the options menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

    }

    /**
     * Both charts must be looked up before weekChart and MontlyChart run, because those methods
     * write straight into the fields. Both database reads and chart fills happen synchronously
     * while the view is being created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.states_chart, container, false);
        mBarCharViewWeek = rootView.findViewById(R.id.chart1_week);
        mBarCharViewMonthly = rootView.findViewById(R.id.chart1_month);

        weekChart();
        MontlyChart();

        return rootView;
    }

}
