/*
 * Shows category names as chips with a single selection held in each bean's mainState flag.
 * onBindViewHolder paints the selected chip red with white text and the others white with dark
 * text. The holder's click handler moves the selection, redraws the list and reports the chosen
 * category id to the listener.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanPositionName;

import java.util.List;

public class AdapterShopActorTotalChoose extends RecyclerView.Adapter<AdapterShopActorTotalChoose.YSViewHolder> {
    public Activity activity;
    private List<BeanPositionName.DataBean> list;
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterShopActorTotalChoose(Activity activity, List<BeanPositionName.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the item XML root are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_shop_title_type, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Saved so the holder's click handler reads the item at this position.
        holder.setPosition(position);
        if (list.get(position).isMainState()) {
            holder.name.setBackgroundResource(R.drawable.border_solid_red_red_big);
            holder.name.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.name.setBackgroundResource(R.drawable.border_solid_white_grey_big);
            holder.name.setTextColor(activity.getResources().getColor(R.color.text_black));
        }

        holder.name.setText(list.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            name.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title:
                    // Tapping the chip that is already selected does nothing. Otherwise every flag
                    // is cleared before the tapped one is set, so only one stays true: selecting
                    // item 2 after item 0 leaves only item 2 selected.
                    if (!list.get(position).isMainState()) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setMainState(false);
                        }
                        list.get(position).setMainState(true);
                        notifyDataSetChanged();
                        // Called without a null check, so setItemClickListener must run before the
                        // first tap.
                        itemClickListener.onClick(position, list.get(position).getCategoryId());
                    }
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, String categoryId);
    }

}
