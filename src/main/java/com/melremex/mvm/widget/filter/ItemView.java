/*
 * Filter-bar label TextView set up in code as centred, single-line, 14 sp text in the text_black
 * colour.
 */
package com.melremex.mvm.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.melremex.mvm.R;

/**
 * 筛选栏上的一个标签，选中时由 FilterLayout 改为红字
 */
public class ItemView extends TextView {

    public ItemView(Context context) {
        // Delegates so that labels built in code and labels inflated from XML get the same
        // styling.
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(getResources().getColor(R.color.text_black));
        setSingleLine();
    }
}
