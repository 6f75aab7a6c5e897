/*
 * Callback for a tapped cell, given the cell view, its group and its item index within the group
 * rather than its row.
 */
package com.melremex.mvm.widget.ExpandableGridView;

import android.view.View;

/**
 * 点击分组网格里的一项
 */
public interface OnGridItemClickListener {
    void onGridItemClick(View view, int gridGroupPosition, int gridChildPosition);
}
