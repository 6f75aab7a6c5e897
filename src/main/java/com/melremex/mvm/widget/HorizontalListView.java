/*
 * Horizontal scroller that puts every adapter item into one LinearLayout, with no view recycling.
 * Setting an adapter registers a DataSetObserver. Each change notification clears the row, asks
 * the adapter for every view again and attaches click handlers that report the item's position and
 * id.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表，由Adapter提供每一项
 */
public class HorizontalListView extends HorizontalScrollView {

    private LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Rebuilds only on onChanged, since onInvalidated is not overridden.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds a single direct child, so all items go into this container.
        addView(container);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its notifications from rebuilding this view. A
        // null adapter throws on the register call below.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillViews();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void fillViews() {
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so each rebuild creates fresh item views.
            View child = adapter.getView(i, null, container);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The AdapterView argument is null because this is not an AdapterView, so
                        // listeners must rely on the position and id.
                        onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                    }
                }
            });
            container.addView(child);
        }
    }
}
