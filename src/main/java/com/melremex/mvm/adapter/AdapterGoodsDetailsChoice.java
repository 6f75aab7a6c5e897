/*
 * Base for the details-page choice lists: subclasses supply each item's name and whether it is
 * chosen, and getView styles the row red on white or white on red. Taps go through the ViewHolder,
 * which reports the row position to ItemClick. The adapter never changes the selection itself; the
 * caller must update the items and ask the list to redraw.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

/**
 * 影片详情的选择列表（制式、购买方式）：每行一个名称，选中项为红底
 */
public abstract class AdapterGoodsDetailsChoice<T> extends BaseAdapter {

    public interface ItemClick {
        void itemCK(int position);
    }

    private Activity mActivity;
    private List<T> list;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private ItemClick itemClick;

    public AdapterGoodsDetailsChoice(Activity mActivity, List<T> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /** 行上显示的名称 */
    protected abstract String getName(T item);

    /** 是否选中 */
    protected abstract boolean isChosen(T item);

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_details_buytype, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The click listener is attached once per inflated view, so the position must be refreshed
        // on every bind. For example, a view first bound at 0 and recycled for row 5 now reports 5
        // instead of 0.
        holder.position = position;
        holder.name.setText(getName(list.get(position)));
        // Background and text colour are both set in each branch, so a recycled row never keeps
        // the other style.
        if (isChosen(list.get(position))) {
            holder.name.setBackgroundResource(R.drawable.border_sure_red);
            holder.name.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.name.setBackgroundResource(R.drawable.border_red_white);
            holder.name.setTextColor(mActivity.getResources().getColor(R.color.text_black));
        }
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        /**
         * The tap target is this container, not the name text.
         */
        LinearLayout zhishiLayout;
        TextView name;

        public ViewHolder(View item) {
            zhishiLayout = (LinearLayout) item.findViewById(R.id.zhishi_layout);
            name = (TextView) item.findViewById(R.id.name);
            // Registered once in the constructor; the holder's position field decides which row
            // the tap reports.
            zhishiLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClick != null) {
                itemClick.itemCK(position);
            }
        }
    }
}
