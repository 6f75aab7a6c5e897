/*
 * Shows a ranked list of hot search terms, numbering rows from 1 and giving the first three rank
 * badges their own backgrounds. Row clicks are passed to an optional OnItemClickListener together
 * with the row position.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

public class AdapterHotSearchRecycle extends RecyclerView.Adapter<AdapterHotSearchRecycle.YSViewHolder> {

    public Activity      mActivity;
    public List<String>  mClassificationList;
    public OnItemClickListener itemClickListener;

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView level_tv;
        private TextView  name_tv;
        private Drawable level_bg;

        public YSViewHolder(View itemView) {
            super(itemView);
            level_tv = (TextView) itemView.findViewById(R.id.level_tv);
            // Saves the badge's background from the layout. Rows ranked fourth and below are reset
            // to it, so a recycled holder does not keep a top-three background.
            level_bg = level_tv.getBackground();
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until setItemClickListener supplies a listener.
            if (itemClickListener != null ) {
                itemClickListener.onClick(v, getPosition());
            }
        }
    }

    public AdapterHotSearchRecycle(Activity mActivity, List<String> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_hotsearch_recycle_view, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        holder.name_tv.setText(mClassificationList.get(position));
        // Positions 0, 1 and 2 get ranks 1 to 3, each with its own drawable. Any later position
        // shows position + 1 on the saved background; for example, position 7 shows "8".
        if(position == 0) {
            holder.level_tv.setText("1");
            holder.level_tv.setBackground(mActivity.getResources().getDrawable(R.drawable.border_select_hotred));
        }  else if(position == 1) {
            holder.level_tv.setText("2");
            holder.level_tv.setBackground(mActivity.getResources().getDrawable(R.drawable.border_select_orange));
        } else if(position == 2) {
            holder.level_tv.setText("3");
            holder.level_tv.setBackground(mActivity.getResources().getDrawable(R.drawable.border_select_yellow));
        } else {
            holder.level_tv.setText((position + 1) + "");
            holder.level_tv.setBackground(holder.level_bg);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor, so changes to that list
        // show after the adapter is notified.
        return mClassificationList.size();
    }
}
