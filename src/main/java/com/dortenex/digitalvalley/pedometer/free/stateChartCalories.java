/*
 * Shows calories burned as three charts: a 24-point line chart for today by hour, and bar charts
 * for the current week and month by day. onCreateView inflates the layout, stores the three chart
 * views in fields, then calls DailyChart, weekChart and MontlyChart in that order. Each of these
 * opens DataSource, queries the rows for its period, folds them into a zero-filled float array
 * indexed by hour or day, sets up axis labels and gives its chart a single dataset. The cal field
 * is shared state that the weekly label formatter rewrites. All three chart fields must be
 * assigned before any of these methods runs.
 */
package com.dortenex.digitalvalley.pedometer.free;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dortenex.digitalvalley.pedometer.free.DB.DataSource;
import com.dortenex.digitalvalley.pedometer.free.DB.SingleRow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class stateChartCalories extends Fragment {
     /**
      * These are the week and month bar charts, with the daily line chart declared below. All
      * three stay null until onCreateView assigns them.
      */
     private BarChart mBarCharViewWeek;
    private BarChart mBarCharViewMonthly;
    /**
     * The weekly label formatter reuses this calendar, setting its day-of-week field on every call
     * before reading the name.
     */
    Calendar cal = Calendar.getInstance();
     /**
      * One slot per hour from 0 to 23. It sizes the array that DailyChart indexes by getHours(),
      * and it sets how many points the line gets.
      */
     private final int itemcount = 24;
    LineChart mChartView;


    /**
     * The public no-argument constructor lets the framework recreate the fragment on its own.
     */
    public stateChartCalories() {

    }

    /**
     * Declares to the host that this fragment takes part in the options menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.states_chart_cal, container, false);
        mBarCharViewWeek = rootView.findViewById(R.id.chart1_week);
        mBarCharViewMonthly = rootView.findViewById(R.id.chart1_month);


        // The daily chart comes from the card1Cal view. Because the field is a LineChart, that
        // view must be one or the assignment fails at run time.
        mChartView = rootView.findViewById(R.id.card1Cal);

        // Each method fills its own chart independently, but all three depend on the field lookups
        // above having run first.
        DailyChart();
        weekChart();
        MontlyChart();

        return rootView;
    }
    /**
     * Follows the same weekly flow as the step chart, but stores getCaloriesBurn per day in a
     * float array, so fractional calories reach the bars unchanged.
     */
    protected void weekChart() {
        DataSource dataSource1 = new DataSource(getActivity());
        dataSource1.open();
        Calendar calendar = Calendar.getInstance();
        float calories[] = new float[7];//--calories array of week
        List<SingleRow> rows = dataSource1.getAllRecordsForWeek(calendar.get(Calendar.DAY_OF_WEEK),calendar.get(Calendar.WEEK_OF_YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR));
        // Row day of week 1 to 7 maps to slots 0 to 6, and a repeated day keeps the last row's
        // calories. Any value outside that range throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)!=null){
                calories[rows.get(i).getDaysOfWeek()-1] = rows.get(i).getCaloriesBurn();
            }else{
                calories[rows.get(i).getHours()] = 0;
            }
        }

        // An empty description keeps the chart library from drawing its default description text.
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
        // Maps an x position to a short weekday name. For example, 6.0 becomes index 6 and sets
        // day 7, which Calendar defines as Saturday, so an English locale shows "Sat".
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

        // Seven entries are added, at x 0 to 6, matching the formatter's cases.
        ArrayList<BarEntry> dataPoints = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            dataPoints.add(new BarEntry(i, calories[i]));
        }

        // getActivity() must be non-null for these resource and colour lookups, which holds while
        // onCreateView runs.
        BarDataSet barDataSet = new BarDataSet(dataPoints, getActivity().getResources().getString(R.string.weekly));
        barDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        barDataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // A value text size of zero keeps the calorie numbers from being drawn above the bars.
        barDataSet.setValueTextSize(0f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);

        mBarCharViewWeek.setData(data);
        // setFitBars pads the x range so the edge bars are fully visible, and invalidate redraws
        // with the new data.
        mBarCharViewWeek.setFitBars(true);
        mBarCharViewWeek.invalidate();

    }

    /**
     * Uses 31 day-of-month slots regardless of the month's real length. Slots with no matching
     * row, including days past the month's end, show zero calories.
     */
    protected void MontlyChart() {
        DataSource dataSource1 = new DataSource(getActivity());
        dataSource1.open();
        Calendar calendar = Calendar.getInstance();
        float calories[] = new float[31];//--calories array of month
        // The rows are chosen by today's day of week, month and year.
        List<SingleRow> rows = dataSource1.getAllRecordsForMonth(calendar.get(Calendar.DAY_OF_WEEK),calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR));
        // Day of month 1 to 31 lands in slots 0 to 30, and a repeated day keeps the last row's
        // value.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)!=null){
                calories[rows.get(i).getDaysOfMonth()-1] = rows.get(i).getCaloriesBurn();
            }else{
                calories[rows.get(i).getHours()] = 0;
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
        // Turns the zero-based x position into a one-based day: 0 shows "1" and 14 shows "15".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + ((int)value + 1);
            }
        });

        ArrayList<BarEntry> dataPoints = new ArrayList<>();

        // Always adds 31 bars so the axis spans a full month.
        for (int i = 0; i < 31; i++) {
            dataPoints.add(new BarEntry(i, calories[i]));
        }

        // The monthly string is joined directly to the current month's full name in the default
        // locale.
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
     * Plots today's calories by hour as one line of 24 points, with hours that have no row left at
     * zero.
     */
    protected void DailyChart(){
        float calories[] = new float[itemcount];
        DataSource dataSource1 = new DataSource(getActivity());
        dataSource1.open();
        Calendar calendar = Calendar.getInstance();
        // Rows for today are picked by day of month, month and year.
        List<SingleRow> rows = dataSource1.getAllRecordsForDay(calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR));
        // Each row's getHours() picks its slot, so hours must lie in 0 to 23 or the write throws.
        // A repeated hour keeps the last row's value.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)!=null){
                calories[rows.get(i).getHours()] = rows.get(i).getCaloriesBurn();
            }else{
                calories[rows.get(i).getHours()] = 0;
            }
        }

        Description description1 = new Description();
        description1.setText("");
        mChartView.setDescription(description1);
        mChartView.setDrawGridBackground(false);
        mChartView.getAxisLeft().setEnabled(true);
        mChartView.getAxisRight().setEnabled(true);
        XAxis xAxis = mChartView.getXAxis();
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole hours, so each label matches one data point.
        xAxis.setGranularity(1f); // only intervals of 1 hour
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Converts the 24-hour x value to a 12-hour label: 0 gives "12 AM", 9 gives "9 AM", 12
        // gives "12 PM", and 15 gives 15 minus 12, "3 PM".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String labelName;
                if (value == 0) labelName = "12 AM";
                else if (value < 12) labelName = (int)value + " AM";
                else if (value == 12) labelName = "12 PM";
                else labelName = (int) value - 12 + " PM";
                return labelName;
            }
        });

        ArrayList<Entry> dataPoints = new ArrayList<>();

        // Builds one entry per hour, with the loop bound taken from the array's length so it
        // follows itemcount.
        for (int i = 0; i < calories.length; i++) {
            dataPoints.add(new Entry(i, calories[i]));
        }

        // The line's label comes from the daily string resource and shares the primary colour used
        // by the bar charts.
        LineDataSet lineDataSet = new LineDataSet(dataPoints, getActivity().getResources().getString(R.string.daily));
        lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        lineDataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // A zero text size hides the per-point calorie numbers along the line.
        lineDataSet.setValueTextSize(0f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);
        // The line chart receives its single dataset, and invalidate redraws it.
        mChartView.setData(data);
        mChartView.invalidate();

    }
}
