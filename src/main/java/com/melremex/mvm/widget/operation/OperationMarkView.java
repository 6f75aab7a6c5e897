/*
 * Abstract chart marker inflated from layout_operation_mark_view; subclasses implement coverView
 * to fill that layout for the entry passed in.
 */
package com.melremex.mvm.widget.operation;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.melremex.mvm.R;

/**
 * 折线图的气泡：日期和数值两行（R.id.date、R.id.content），内容由 coverView 按选中的点填写
 */
public abstract class OperationMarkView extends MarkerView {

    public OperationMarkView(Context context) {
        super(context, R.layout.layout_operation_mark_view);
    }

    /**
     * 按选中的点填写气泡
     */
    public abstract void coverView(Entry e);
}
