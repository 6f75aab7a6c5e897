// Stand-in for MPAndroidChart's Description: the chart's caption, drawn at its position.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PointF;

public class Description {

    private boolean enabled = true;
    private String text = "Description Label";
    private Paint.Align align = Paint.Align.RIGHT;
    private PointF position;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextAlign(Paint.Align align) {
        this.align = align;
    }

    public Paint.Align getTextAlign() {
        return align;
    }

    /** The text size in pixels (8dp). */
    public float getTextSize() {
        return 8 * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setPosition(float x, float y) {
        position = new PointF(x, y);
    }

    /** Where the text is drawn, or null for the chart's bottom right corner. */
    public PointF getPosition() {
        return position;
    }
}
