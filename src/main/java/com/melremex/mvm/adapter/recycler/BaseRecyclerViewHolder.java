/*
 * Gives subclasses typed access to a row's child views. Each id's lookup is cached in a
 * SparseArray, so findViewById runs once per id per holder. It also offers shortcuts for setting
 * text and image resources.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用 ViewHolder：按 id 查找并缓存子 View
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A null lookup result is stored but reads back as null, so an id the layout lacks is
        // searched for again on each call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked. If the caller expects the wrong view type, a ClassCastException
        // is thrown where the result is assigned.
        return (T) view;
    }

    public void setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
    }

    public void setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
    }
}
