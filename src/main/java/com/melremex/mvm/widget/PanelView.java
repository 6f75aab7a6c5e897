/*
 * Draws a gauge made of coloured arc segments laid end to end clockwise from START_ANGLE, plus a
 * needle and a hub at the centre. setColorsAndRanges swaps in the segment arrays and redraws.
 * setPointDegree animates the shared pointDegree field from its current value to the target, and
 * invalidates on each frame so that onDraw picks up the new needle angle. onMeasure fixes the
 * height at three fifths of the width.
 */
package com.melremex.mvm.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘：一段段彩色圆弧（每段的角度由 setColorsAndRanges 给出，从左下方顺时针接续），
 * 加一根指向 setPointDegree 所给角度的指针
 */
public class PanelView extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so 150 degrees puts the first segment's
     * start at the lower left.
     */
    private static final float START_ANGLE = 150f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] colors = new int[0];
    private int[] ranges = new int[0];
    /**
     * Current needle angle from the first segment's start. It is also the starting value of the
     * next setPointDegree animation.
     */
    private float pointDegree;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 圆弧的颜色和每段所占的角度，两个数组一样长
     */
    public void setColorsAndRanges(int[] colors, int[] ranges) {
        // The arrays are kept as given. onDraw stops at the shorter one, so extra entries in
        // either array are not drawn.
        this.colors = colors;
        this.ranges = ranges;
        invalidate();
    }

    /**
     * 指针在 duration 毫秒内转到 degree（从第一段圆弧的起点算起）
     */
    public void setPointDegree(int degree, int duration) {
        // Animating from the current pointDegree makes each call continue from wherever the needle
        // is drawn now.
        ValueAnimator animator = ValueAnimator.ofFloat(pointDegree, degree);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pointDegree = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. For example, a width of 500 gives a height of 300.
        setMeasuredDimension(width, width * 3 / 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getHeight() / 12f;
        // With 500x300: the stroke is 25, the radius is min(250, 180) - 25 = 155, and cy is 180,
        // so the outer edge of the arc stays 12.5 px below the top.
        float radius = Math.min(getWidth() / 2f, getHeight() * 0.6f) - stroke;
        float cx = getWidth() / 2f;
        float cy = stroke + radius;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        float angle = START_ANGLE;
        for (int i = 0; i < colors.length && i < ranges.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawArc(oval, angle, ranges[i], false, paint);
            angle += ranges[i];
        }
        // 指针
        double rad = Math.toRadians(START_ANGLE + pointDegree);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(stroke / 3);
        // The needle reaches 0.8 of the radius, so its tip stays inside the arc band.
        canvas.drawLine(cx, cy, (float) (cx + Math.cos(rad) * radius * 0.8), (float) (cy + Math.sin(rad) * radius * 0.8), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, stroke / 2, paint);
    }
}
