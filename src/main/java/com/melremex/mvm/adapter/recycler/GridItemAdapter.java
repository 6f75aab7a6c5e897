/*
 * Draws grid cells of selectable text through BaseRecyclerViewAdapter, styling each cell from its
 * DataBean flags. Enabled cells use a selector background with white or grey text depending on
 * selection. Disabled cells are made non-clickable and drawn with light text on a bordered white
 * background. DataBean also carries an optional payload of type T alongside its label.
 */
package com.melremex.mvm.adapter.recycler;

import android.widget.TextView;

import com.melremex.mvm.R;

import java.io.Serializable;
import java.util.List;

public class GridItemAdapter extends BaseRecyclerViewAdapter<GridItemAdapter.DataBean> {

    public GridItemAdapter(List<DataBean> list) {
        super(R.layout.item_recycler_view_grid_select, list);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, GridItemAdapter.DataBean item) {

        holder.setText(R.id.text, item.getText());
        TextView v = (TextView) holder.getView(R.id.text);
        boolean clickEnable = item.isClickEnable();
        // Set on every bind so a recycled cell does not keep the clickable state of the item it
        // showed before.
        holder.itemView.setClickable(clickEnable);
        if (clickEnable) {
            v.setBackgroundResource(R.drawable.select_item_red);
            boolean isSelected = item.isSelected();
            // Selected enabled cells get white text, unselected ones grey, and setSelected passes
            // the same flag to the view.
            v.setTextColor(isSelected ? v.getContext().getResources().getColor(R.color.white) : v.getContext().getResources().getColor(R.color.text_grey));

            v.setSelected(isSelected);
        } else {
            // Disabled cells take the bordered background and light text whatever their isSelected
            // value.
            v.setTextColor(v.getContext().getResources().getColor(R.color.text_light));
            v.setBackgroundResource(R.drawable.border_solid_white_grey_light_big);

        }

    }

    /**
     * The adapter uses it as a raw type, so T matters only to callers that read getT.
     * isClickEnable defaults to true, and every constructor except the four-argument one keeps it
     * true.
     */
    public static final class DataBean<T> implements Serializable {
        private String text;
        private boolean isSelected;
        private boolean isClickEnable = true;
        private T t;

        public DataBean() {
        }

        public DataBean(String text, boolean isSelected, boolean isClickEnable, T t) {
            this.text = text;
            this.isSelected = isSelected;
            this.isClickEnable = isClickEnable;
            this.t = t;

        }

        public DataBean(String text) {
            this(text, false);
        }

        public DataBean(String text, boolean isSelected) {
            this(text, isSelected, true, null);
        }

        public DataBean(String text, boolean isSelected, T t) {
            this(text, isSelected, true, t);

        }


        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isClickEnable() {
            return isClickEnable;
        }

        public void setClickEnable(boolean clickEnable) {
            isClickEnable = clickEnable;
        }

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }
    }


}
