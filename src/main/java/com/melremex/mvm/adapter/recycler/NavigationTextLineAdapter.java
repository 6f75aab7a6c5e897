/*
 * Draws a row of text items in which one index is marked selected: both the text and its underline
 * view get the selected state when the row's position matches selectPosition. convert reads the
 * row's position from an Integer tag on itemView. A click on a view tagged with an Integer moves
 * the selection, redraws every row, and then passes the click on to the base adapter.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

public class NavigationTextLineAdapter extends BaseRecyclerViewAdapter<CharSequence> {
    /**
     * Starts at 0, so the first item is shown selected until something is clicked.
     */
    private int selectPosition;

    public NavigationTextLineAdapter(List<CharSequence> data) {
        this(R.layout.item_navigation_text_line, data);
    }

    public NavigationTextLineAdapter(@LayoutRes int layoutResId, List<CharSequence> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, CharSequence item) {
        TextView text = helper.getView(R.id.text);
        View line = helper.getView(R.id.line);

        // The cast unboxes the tag, so itemView must carry an Integer tag before convert runs.
        int position = (int) helper.itemView.getTag();

        text.setText(item);
        text.setSelected(position == selectPosition);
        line.setSelected(position == selectPosition);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            selectPosition = (int) tag;
            // A full refresh is needed because both the old and the new selected rows must redraw.
            notifyDataSetChanged();
        }
        super.onClick(view);
    }
}
