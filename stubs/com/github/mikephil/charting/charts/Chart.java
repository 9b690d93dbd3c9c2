/* Stand-in for the MPAndroidChart class of this name: only what this app calls, drawn plainly. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Keeps the data and settings that it is given and draws them plainly: each data set's label on
 * top, its entries one slot apart, the x axis labels from the axis' formatter.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private Description description = new Description();
    private boolean drawGridBackground = true;
    private T data;
    private float minX;
    private float slot;
    private float scale;
    private float left;
    protected float top;
    protected float bottom;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public void setData(T data) {
        // Only stores the data here; MPAndroidChart's setData also gives the data sets a default
        // value formatter and calls notifyDataSetChanged.
        this.data = data;
    }

    public T getData() {
        return data;
    }

    protected float xPixel(float x) {
        return left + slot * (x - minX + 0.5f);
    }

    protected float yPixel(float y) {
        return bottom - y * scale;
    }

    protected float getSlotWidth() {
        return slot;
    }

    /** Draws one data set's entries, in the paint's colour. */
    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set);

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawGridBackground) {
            canvas.drawColor(Color.rgb(240, 240, 240));
        }
        // With no data, or no entries, only the background is drawn here; MPAndroidChart draws its
        // no-data text instead.
        if (data == null) {
            return;
        }
        float text = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(text);
        minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX < minX) {
            return;
        }
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        left = text;
        top = text * (data.getDataSetCount() + (labelsOnTop ? 2 : 1));
        bottom = getHeight() - text * (labelsOnTop ? 1 : 2);
        slot = (getWidth() - 2 * left) / (maxX - minX + 1);
        scale = maxY > 0 ? (bottom - top) / maxY : 0;

        paint.setColor(Color.DKGRAY);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(getWidth() - left, top, getWidth() - left, bottom, paint);
        }
        float lastLabel = -Float.MAX_VALUE;
        float labelEnd = -Float.MAX_VALUE;
        for (float x = minX; x <= maxX; x++) {
            String label = xAxis.getFormattedLabel(x);
            float width = paint.measureText(label);
            float start = xPixel(x) - width / 2;
            // Labels stay the axis' granularity apart, and one that would overlap is left out.
            if (x - lastLabel < xAxis.getGranularity() || start < labelEnd) {
                continue;
            }
            lastLabel = x;
            labelEnd = start + width + text / 2;
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(xPixel(x), top, xPixel(x), bottom, paint);
            }
            canvas.drawText(label, start, labelsOnTop ? top - text / 2 : bottom + text * 1.5f, paint);
        }
        String descriptionText = description.getText();
        if (descriptionText != null && !descriptionText.isEmpty()) {
            canvas.drawText(descriptionText, getWidth() - left - paint.measureText(descriptionText),
                    getHeight() - text / 4, paint);
        }

        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            paint.setColor(set.getColor());
            paint.setTextSize(text);
            canvas.drawText(set.getLabel(), left, text * (s + 1), paint);
            drawDataSet(canvas, set);
            if (set.getValueTextSize() > 0) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    // Values are printed with String.valueOf here, not through the data set's
                    // value formatter as in MPAndroidChart.
                    canvas.drawText(String.valueOf(e.getY()), xPixel(e.getX()), yPixel(e.getY()) - 4, paint);
                }
            }
        }
    }
}
