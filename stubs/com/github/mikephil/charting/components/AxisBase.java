// Stand-in for MPAndroidChart's AxisBase: the settings an axis is given.
package com.github.mikephil.charting.components;

import android.content.res.Resources;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {

    private boolean enabled = true;
    private boolean drawGridLines = true;
    private int labelCount = 6;
    private IAxisValueFormatter formatter;
    private float minimum = Float.NaN;
    private float maximum = Float.NaN;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The formatter given, or one that prints the value. */
    public IAxisValueFormatter getValueFormatter() {
        if (formatter != null) return formatter;
        return new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf(value);
            }
        };
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    /** The minimum set, or NaN to follow the data. */
    public float getAxisMinimum() {
        return minimum;
    }

    /** The maximum set, or NaN to follow the data. */
    public float getAxisMaximum() {
        return maximum;
    }

    /** The label text size in pixels (10dp). */
    public float getTextSize() {
        return 10 * Resources.getSystem().getDisplayMetrics().density;
    }
}
