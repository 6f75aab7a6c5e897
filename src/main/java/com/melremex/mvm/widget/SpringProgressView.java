/*
 * Draws two concentric 270-degree gauges and a text label. The outer gauge fills by currentCount
 * over maxCount, and the inner one by the value over the maximum passed to setBar. Each setter
 * stores its values and invalidates. onDraw derives every size from the current height, so the
 * setters may be called in any order and before layout.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：外环按 currentCount/maxCount 画进度，内环按 setBar 的分值/满分画，中间写评价文字
 */
public class SpringProgressView extends View {

    /**
     * Defaults of 100 for both maxima mean a count or bar value set alone reads as a percentage.
     */
    private float maxCount = 100;
    private float currentCount;
    private float barValue;
    private float barMax = 100;
    private String barText = "";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public SpringProgressView(Context context) {
        super(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    /**
     * @param value 分值
     * @param max   满分
     * @param text  评价文字
     */
    public void setBar(int value, int max, String text) {
        this.barValue = value;
        this.barMax = max;
        this.barText = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        // A width of 0 falls back to 120dp. The height asks for 120dp and follows the parent's
        // spec through resolveSize.
        setMeasuredDimension(width == 0 ? size : width, resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The sizes depend only on the height. At a height of 240 the stroke is 20, the radius is
        // 100 and the gauges are centred horizontally.
        float stroke = getHeight() / 12f;
        float radius = getHeight() / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(Color.parseColor("#e5e5e5"));
        // Starting at 135 degrees and sweeping 270 leaves a 90-degree gap centred at the bottom.
        canvas.drawArc(rect, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#f25252"));
        // The ratio is capped at 1, and a maxCount of 0 or less draws no progress instead of
        // dividing by zero. For example, 30 of 60 sweeps 135 degrees.
        canvas.drawArc(rect, 135, maxCount > 0 ? 270 * Math.min(currentCount / maxCount, 1f) : 0, false, paint);
        // The inner ring sits 1.5 strokes inside the outer one, which leaves a gap of half a
        // stroke between the two bands.
        float inner = radius - stroke * 1.5f;
        rect.set(cx - inner, cy - inner, cx + inner, cy + inner);
        paint.setColor(Color.parseColor("#f5a623"));
        // Uses the same cap and zero guard as the outer ring, applied to the setBar value and
        // maximum.
        canvas.drawArc(rect, 135, barMax > 0 ? 270 * Math.min(barValue / barMax, 1f) : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 3);
        paint.setColor(Color.DKGRAY);
        // drawText places the baseline at y. Moving it down by radius/9, a third of the text size,
        // roughly centres the label vertically.
        canvas.drawText(barText, cx, cy + radius / 9, paint);
    }
}
