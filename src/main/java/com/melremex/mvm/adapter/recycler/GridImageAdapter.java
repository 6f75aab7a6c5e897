/*
 * Shows each BeanActivityJump as a grid cell, with its text in R.id.text_view and its image
 * resource in R.id.image_view, through BaseRecyclerViewAdapter's per-item convert call.
 */
package com.melremex.mvm.adapter.recycler;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanActivityJump;

import java.util.List;

public class GridImageAdapter extends BaseRecyclerViewAdapter<BeanActivityJump> {

    public GridImageAdapter(List<BeanActivityJump> list) {
        super(R.layout.item_recycler_view_grid_image, list);
    }


    @Override
    protected void convert(BaseRecyclerViewHolder holder, BeanActivityJump item) {

        holder.setText(R.id.text_view, item.getText());
        holder.setImageResource(R.id.image_view, item.getImageResId());


    }
}
