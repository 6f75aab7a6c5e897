/*
 * An ExpandableListView measured at the full height of its visible groups and children, leaving
 * scrolling to an outer scroll container.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 放在 ScrollView 中的 ExpandableListView：量出全部条目的高度，不自己滚动
 */
public class XExpandListView extends ExpandableListView {

    public XExpandListView(Context context) {
        super(context);
    }

    public XExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can encode, and AT_MOST lets the list
        // report its whole content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
