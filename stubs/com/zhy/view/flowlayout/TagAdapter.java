// Stand-in for hongyang's TagAdapter: the tags of a TagFlowLayout and the view of each.
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {

    private final T[] data;

    public TagAdapter(T[] data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.length;
    }

    public T getItem(int position) {
        return data[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
