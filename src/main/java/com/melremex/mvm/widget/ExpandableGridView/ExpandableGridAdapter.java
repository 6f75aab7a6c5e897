/*
 * Fits grouped data to an ExpandableListView by packing each group's items into rows of
 * getNumColumns cells. Subclasses supply the group count, each group's item count, the column
 * count, and the group and cell views. This class maps each list child to a row and each cell in a
 * row back to an item index. Cell clicks go to the listener that ExpandableGridView passes in
 * through the package-private setter.
 */
package com.melremex.mvm.widget.ExpandableGridView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

/**
 * 可展开的分组网格：每组的子项按getNumColumns列排成若干行
 */
public abstract class ExpandableGridAdapter extends BaseExpandableListAdapter {

    /**
     * Null means cell clicks are ignored.
     */
    private OnGridItemClickListener onGridItemClickListener;

    public abstract int getGridGroupCount();

    public abstract int getGridChildCount(int gridGroupPosition);

    public abstract View getGridGroupView(int gridGroupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    public abstract View getGridChildView(int gridGroupPosition, int gridChildPosition, View convertView, ViewGroup parent);

    /**
     * Must be positive, since zero divides by zero in getChildrenCount.
     */
    public abstract int getNumColumns(int gridGroupPosition);

    void setOnGridItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return getGridGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int columns = getNumColumns(groupPosition);
        // Ceiling division: 7 items in 3 columns give (7 + 2) / 3 = 3 rows.
        return (getGridChildCount(groupPosition) + columns - 1) / columns;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Groups and children are identified by their positions.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are positions, which shift when the data changes, so they are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return getGridGroupView(groupPosition, isExpanded, convertView, parent);
    }

    /**
     * 一行网格：每格由getGridChildView提供，点击交给OnGridItemClickListener
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is built on every call, and convertView is not reused, so every cell is
        // created again.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        int columns = getNumColumns(groupPosition);
        for (int i = 0; i < columns; i++) {
            // Row 2 of a 3-column group holds items 6, 7 and 8.
            final int child = childPosition * columns + i;
            View cell;
            if (child < getGridChildCount(groupPosition)) {
                cell = getGridChildView(groupPosition, child, null, row);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onGridItemClickListener != null) {
                            onGridItemClickListener.onGridItemClick(v, groupPosition, child);
                        }
                    }
                });
            } else {
                // Cells past the last item are blank views, so the last row keeps equal column
                // widths.
                cell = new View(parent.getContext());
            }
            // Width 0 with weight 1 splits the row evenly among the columns.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The cells handle their own clicks, so the row itself is not selectable.
        return false;
    }
}
