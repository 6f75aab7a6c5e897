/*
 * Lists script-version options as tappable titles, with the selection held in each bean's state
 * flag and the selected title drawn in red. onBindViewHolder colours and labels each title. A tap
 * clears every flag, sets the tapped one, redraws all rows and reports that option's paraId to the
 * listener.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanScriptVersion;

import java.util.List;

public class AdapterShopNovelTotalChoose extends RecyclerView.Adapter<AdapterShopNovelTotalChoose.YSViewHolder> {
    private Activity activity;
    private List<BeanScriptVersion.DataBean.ListBean> list;
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterShopNovelTotalChoose(Activity activity, List<BeanScriptVersion.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the item XML root are dropped.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_shop_title_type, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YSViewHolder holder, int position) {
        // Only the text colour marks the selection; the background stays as inflated.
        if (list.get(position).isState()) {
            holder.name.setTextColor(activity.getResources().getColor(R.color.red_font));
        } else {
            holder.name.setTextColor(activity.getResources().getColor(R.color.text_black));
        }
        holder.setPosition(position);
        holder.name.setText(list.get(position).getParaName());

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

                    // There is no check of the current state, so tapping the already selected
                    // title still redraws the rows and calls the listener again.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setState(false);
                    }
                    list.get(position).setState(true);
                    notifyDataSetChanged();
                    // Called without a null check, so setItemClickListener must run before the
                    // first tap.
                    itemClickListener.onClick(position, list.get(position).getParaId());
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, String paraId);
    }

}
