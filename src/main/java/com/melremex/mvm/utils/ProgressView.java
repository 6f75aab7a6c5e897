/*
 * Shows and hides an in-page loading overlay built from a layout and image supplied by the caller.
 * The image is set to custom_progress_bar, and its animation starts and stops along with the
 * visibility when that drawable is an AnimationDrawable.
 */
package com.melremex.mvm.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melremex.mvm.R;

/**
 * 页面内的进度圈（与 BaseActivity 的进度相同），显示时拦截触摸
 */
public class ProgressView {
    private LinearLayout progressLayout;
    private ImageView progressImg;

    public ProgressView(LinearLayout progressLayout, ImageView progressImg) {
        this.progressLayout = progressLayout;
        this.progressImg = progressImg;
        progressImg.setImageResource(R.drawable.custom_progress_bar);
        // Consuming every touch keeps taps from reaching the views under the overlay while it is
        // visible.
        progressLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        Drawable drawable = progressImg.getDrawable();
        // instanceof is also false for null, so a missing drawable just skips the animation.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public void hideProgress() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space in the layout.
        progressLayout.setVisibility(View.GONE);
        Drawable drawable = progressImg.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }
}
