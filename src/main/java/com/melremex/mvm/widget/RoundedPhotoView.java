/*
 * A rounded image with 4dp corners. Its assignment runs after the parent constructor and replaces
 * the 6dp radius set there.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角照片（上传的照片、作品封面）
 */
public class RoundedPhotoView extends RoundedImageView {

    public RoundedPhotoView(Context context) {
        this(context, null);
    }

    public RoundedPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }
}
