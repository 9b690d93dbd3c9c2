/* Stand-in for the MPAndroidChart class of this name: only what this app calls, drawn plainly. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A bar per entry. */
public class BarChart extends Chart<BarData> {

    private boolean drawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    /** Each bar here is drawn inside its own slot, so the edge bars always fit whole. */
    public void setFitBars(boolean fitBars) {
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set) {
        // Bars here are a fixed 0.8 of a slot wide; MPAndroidChart takes the width from BarData,
        // 0.85 by default.
        float half = getSlotWidth() * 0.4f;
        int color = paint.getColor();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPixel(e.getX());
            if (drawBarShadow) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(x - half, top, x + half, bottom, paint);
                paint.setColor(color);
            }
            canvas.drawRect(x - half, yPixel(e.getY()), x + half, bottom, paint);
        }
    }
}
