/*
 * Shows each jump entry as a row with its text in R.id.text_view and its image resource in
 * R.id.image_view, using one fixed row layout.
 */
package com.melremex.mvm.adapter.recycler;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanActivityJump;

import java.util.List;

public class TableListAdapter extends BaseRecyclerViewAdapter<BeanActivityJump> {

    public TableListAdapter(List<BeanActivityJump> data) {
        super(R.layout.item_recycler_view_table_list, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, BeanActivityJump item) {
        helper.setText(R.id.text_view, item.getText());
        helper.setImageResource(R.id.image_view, item.getImageResId());
    }
}
