/*
 * RoundedImageView that sets the inherited radius to Float.MAX_VALUE after the parent constructor
 * runs, for a circular image.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（头像、店铺图标）
 */
public class CirclrImageView extends RoundedImageView {

    public CirclrImageView(Context context) {
        this(context, null);
    }

    public CirclrImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = Float.MAX_VALUE;
    }
}
