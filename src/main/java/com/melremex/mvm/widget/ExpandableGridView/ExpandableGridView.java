/*
 * ExpandableListView that works with an ExpandableGridAdapter. It keeps the grid click listener in
 * step with the current adapter, whichever of the two is set first, and can measure itself to its
 * full content height.
 */
package com.melremex.mvm.widget.ExpandableGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 分组可展开、组内为网格的列表
 */
public class ExpandableGridView extends ExpandableListView {

    private ExpandableGridAdapter adapter;
    private OnGridItemClickListener onGridItemClickListener;
    private boolean overwriteOnMeasure;

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandableGridAdapter(ExpandableGridAdapter adapter) {
        this.adapter = adapter;
        // Passes on the listener stored so far, possibly null, so setting the listener before the
        // adapter also works.
        adapter.setOnGridItemClickListener(onGridItemClickListener);
        setAdapter(adapter);
    }

    public void setOnGridItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
        if (adapter != null) {
            adapter.setOnGridItemClickListener(onGridItemClickListener);
        }
    }

    /**
     * true时按全部内容的高度测量（放在可滚动的布局中时用）
     */
    public void setOverwriteOnMeasure(boolean overwriteOnMeasure) {
        this.overwriteOnMeasure = overwriteOnMeasure;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (overwriteOnMeasure) {
            // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits. AT_MOST with it lets the
            // list report the height of all its rows, so an enclosing scroll view does the
            // scrolling.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
