/*
 * A TextView that, when alignLength is positive, fixes its width to alignLength times the width of
 * one CJK character and spreads its characters evenly across it, so labels of different lengths
 * line up. onMeasure sets that width and turns spacing on. onDraw then draws each character by
 * hand in place of the normal text drawing. When the text contains a colon, the last character
 * gets no extra gap before it.
 */
package com.melremex.mvm.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melremex.mvm.R;

/**
 * 等宽textview
 */

public class AlignTextView extends TextView {
    private int alignLength = -1;
    private boolean isSpace = false;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAlignLength(context, attrs);
    }

    public AlignTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAlignLength(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AlignTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAlignLength(context, attrs);
    }

    /**
     * 获取属性
     */
    private void initAlignLength(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        // Reads the first AlignTextView styleable attribute, defaulting to -1, which leaves the
        // measured width unchanged.
        alignLength = typedArray.getInt(0, -1);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height comes from normal TextView measurement; only the width is replaced.
        setMeasuredDimension(getMaxTextWidth(), getMeasuredHeight());
    }

    /**
     * 获取最大宽度
     */
    private int getMaxTextWidth() {
        int maxTextWidth;
        if (alignLength > 0) {
            // Enables character spacing in onDraw; nothing switches it back off.
            isSpace = true;
            TextPaint paint = getPaint();
            maxTextWidth = (int) (paint.measureText("字") * alignLength);
        } else {
            maxTextWidth = getMeasuredWidth();
        }
        return maxTextWidth;
    }

    public int getAlignLength() {
        return alignLength;
    }

    public void setAlignLength(int alignLength) {
        this.alignLength = alignLength;
        // Only redraws; the width is recomputed at the next measure pass.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint p = getPaint();
        p.setColor(getCurrentTextColor());
        p.drawableState = getDrawableState();

        int mViewWidth = getMeasuredWidth();//本控件的宽度

        String mText = getText().toString();//文本内容

        int stringL = mText.length();

        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Centres the text vertically: half the height, minus descent, plus half the
        // ascent-to-descent span.
        float drawY = getMeasuredHeight() / 2 - fm.descent + (fm.descent - fm.ascent) / 2;

        int drawX = getPaddingLeft();
        drawY += getPaddingTop();

        int right = getPaddingRight();
        int space = 0;
        int removeCount = 1;

        int posDotLen = 0;//冒号的像素长度

        mViewWidth = mViewWidth - drawX - right;//控件宽度-左右边距
        if (mText.contains(":")) {
            posDotLen = (int) p.measureText(":");
        } else if (mText.contains("：")) {
            posDotLen = (int) p.measureText("：");
        }
        if (posDotLen != 0) {
            removeCount = 2;//减的数量
        }

        // 对齐时每个字符间的额外间距
        if (isSpace) {
            // Spare width is divided by the number of gaps: n-1 for n characters, or n-2 with a
            // colon. For alignLength 4, characters 40 px wide, no padding and text 姓名：, the width
            // is 160 and the text 120, so space = 40/(3-2) = 40.
            space = (int) ((mViewWidth - p.measureText(mText)) / (stringL - removeCount));
        }

        for (int i = 0; i < stringL; i++) {
            String sub = mText.substring(i, i + 1);
            if (i != 0) {
                // x is the left padding plus the width of the preceding text, plus i gaps (i-1 for
                // a last character after a colon). In the example, the characters land at x = 0,
                // 80 and 120.
                drawX = getPaddingLeft() + (int) p.measureText(mText.substring(0, i));
                if (isSpace) {
                    if (posDotLen == 0 || i != stringL - 1) {
                        drawX += space * i;

                    } else {
                        drawX += space * (i - 1);
                    }
                }

            }

            canvas.drawText(sub, drawX, drawY, p);
        }

    }
}
