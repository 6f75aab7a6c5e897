/*
 * Adapter for a grid of filter options, backed by a list of Data items whose selected flag it
 * reads and changes. Each cell is a TextView built in code. Its selected state drives the
 * select_item_red background, and its text is white when selected and black otherwise. changeState
 * applies single or multiple choice to the list.
 */
package com.melremex.mvm.widget.filter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

/**
 * 筛选面板里一组可选项：选中为红底白字，未选中为白底黑字
 */
public class GridViewAdapter extends BaseAdapter {
    private List<FilterAdapter.DataBean.Data> list;

    public GridViewAdapter(List<FilterAdapter.DataBean.Data> list) {
        this.list = list;
    }

    /**
     * 单选时只留下 position 被选中并刷新；多选时切换 position 的选中状态（格子由调用方直接更新）
     */
    public void changeState(int position, boolean isSingle) {
        if (isSingle) {
            // Every flag is rewritten: picking position 2 of 4 leaves only index 2 selected, which
            // clears any earlier choice.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
        } else {
            // Only the data flag changes here, with no notifyDataSetChanged, so a cell's look
            // follows the flag only the next time getView binds it.
            FilterAdapter.DataBean.Data data = list.get(position);
            data.setSelected(!data.isSelected());
        }
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid; getItem, getView and changeState still expect a
        // non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            TextView text = new TextView(parent.getContext());
            // Converts 8 dp to pixels, for example 16 px at density 2.
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine();
            text.setBackgroundResource(R.drawable.select_item_red);
            convertView = text;
            holder = new ViewHolder();
            holder.text = text;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FilterAdapter.DataBean.Data data = list.get(position);
        holder.text.setText(data.getName());
        holder.text.setSelected(data.isSelected());
        holder.text.setTextColor(data.isSelected() ? Color.WHITE : Color.BLACK);
        return convertView;
    }

    public static class ViewHolder {
        TextView text;
    }
}
