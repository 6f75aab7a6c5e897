/*
 * Keeps the parent's full-height measuring. Only the two-argument constructor exists, so creating
 * one needs an AttributeSet.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不自己滚动、量出全部条目高度的 ListView（与 ListViewInScrollView 相同）
 */
public class NoScrollListView extends ListViewInScrollView {

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
