/*
 * Measures a RecyclerView at the full height of all its items and leaves scrolling to the outer
 * ScrollView.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 中的 RecyclerView：量出全部条目的高度，滚动交给外层
 */
public class RecyclerViewInScrollView extends RecyclerView {

    public RecyclerViewInScrollView(Context context) {
        super(context);
        // With nested scrolling off, drags and flings are not passed on as nested scroll events,
        // so the outer container scrolls normally.
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec holds, and AT_MOST asks for the
        // complete content height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
