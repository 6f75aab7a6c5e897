/*
 * Clips the image drawing to a rounded rectangle the size of the view. The radius is 6dp by
 * default, and subclasses may reassign the protected field.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class RoundedImageView extends ImageView {
    private Path path = new Path();
    private RectF rect = new RectF();
    protected float radius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once at construction, so a later change of display density is not
        // reflected.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // Caps the radius at half the shorter side. An 8x8 view with a 9 px radius is drawn as a
        // full circle of radius 4.
        float r = Math.min(radius, Math.min(getWidth(), getHeight()) / 2f);
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // Saving and restoring around the clip keeps it from affecting whatever is drawn on this
        // canvas after the image.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
