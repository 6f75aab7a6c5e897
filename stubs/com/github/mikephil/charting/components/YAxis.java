// Stand-in for MPAndroidChart's YAxis: its range and labels.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** The longer of the labels of the axis' ends. */
    public String getLongestLabel() {
        String min = Float.isNaN(getAxisMinimum()) ? "" : getValueFormatter().getFormattedValue(getAxisMinimum(), this);
        String max = Float.isNaN(getAxisMaximum()) ? "" : getValueFormatter().getFormattedValue(getAxisMaximum(), this);
        return max.length() >= min.length() ? max : min;
    }
}
