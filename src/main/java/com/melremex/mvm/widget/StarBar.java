/*
 * Draws five grey star bitmaps, then the red ones over them, clipped to a width derived from
 * starMark, so a fractional mark shows a partly red star. When click is on, a touch turns the
 * finger's x position into a mark through setStarMark, which clamps the value and may round it up,
 * and the new mark is then passed to the listener.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melremex.mvm.R;

/**
 * 五颗星的评分条：红星表示分数（0~5，可带小数），可点击/滑动评分
 */
public class StarBar extends View {
    private static final int COUNT = 5;
    private Bitmap starOn;
    private Bitmap starOff;
    /**
     * Pixel sizes computed from 16dp stars and 4dp gaps. Measuring, drawing and touch mapping all
     * use them.
     */
    private int starSize;
    private int spacing;
    private RectF rect = new RectF();
    private float starMark;
    private boolean integerMark;
    private boolean click = true;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (16 * density);
        spacing = (int) (4 * density);
        starOn = BitmapFactory.decodeResource(getResources(), R.mipmap.star_red);
        starOff = BitmapFactory.decodeResource(getResources(), R.mipmap.star_grey);
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(COUNT, mark));
        // The mark is clamped to 0..5 first. In integer mode it is then rounded up, so 2.3 becomes
        // 3. setIntegerMark only affects later calls, not the stored mark.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /**
     * 只取整数分
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * 是否可由触摸评分
     */
    public void setClick(boolean click) {
        this.click = click;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired width is 5 stars plus 4 gaps: 5*16 + 4*4 = 96dp.
        setMeasuredDimension(resolveSize(starSize * COUNT + spacing * (COUNT - 1), widthMeasureSpec), resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStars(canvas, starOff);
        canvas.save();
        int whole = (int) starMark;
        // Full stars span star plus gap, while the fraction covers only the star width. With 16 px
        // stars and 4 px gaps, a mark of 2.5 clips at 2*20 + 0.5*16 = 48, which reaches halfway
        // into the third star, starting at 40.
        canvas.clipRect(0, 0, whole * (starSize + spacing) + (starMark - whole) * starSize, starSize);
        drawStars(canvas, starOn);
        canvas.restore();
    }

    private void drawStars(Canvas canvas, Bitmap star) {
        for (int i = 0; i < COUNT; i++) {
            float left = i * (starSize + spacing);
            rect.set(left, 0, left + starSize, starSize);
            // A null source draws the whole bitmap, scaled into the starSize square.
            canvas.drawBitmap(star, null, rect, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!click) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Divides x by one star-plus-gap step. With 20 px steps, x = 50 gives 2.5, and touches
            // past the last star clamp to 5.
            setStarMark(event.getX() / (starSize + spacing));
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
        // Returning true claims the gesture, so the MOVE events that follow keep arriving here.
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
