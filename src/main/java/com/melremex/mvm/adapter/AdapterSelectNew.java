/*
 * Renders selectable parameter entries, each row showing the entry's parameter name in a style
 * that depends on its selected flag. The activity given to the constructor provides the inflater
 * plus the colour and drawable resources. The list is read by reference on every bind, so the
 * caller notifies the adapter after changing it. A tap on the row container is passed to the
 * registered listener with the position most recently bound into that holder.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanSelectContentType;

import java.util.List;

public class AdapterSelectNew extends RecyclerView.Adapter<AdapterSelectNew.YSViewHolder> {

    public Activity mActivity;
    public List<BeanSelectContentType.DataBean> mClassificationList;

    public AdapterSelectNew(Activity activity, List<BeanSelectContentType.DataBean> list) {
        this.mActivity=activity;
        this.mClassificationList=list;
    }
    /**
     * Has to be assigned before any row is tapped, since the click handler calls it directly.
     */
    public AdapterSelectNew.OnItemClickListener itemClickListener;
    public void setItemClickListener(AdapterSelectNew.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AdapterSelectNew.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_select_type_view, null, false);
        return new AdapterSelectNew.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterSelectNew.YSViewHolder holder, final int position) {
        final AdapterSelectNew.YSViewHolder mholder = holder;
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // Each branch resets both text colour and background, which stops a reused view from
        // carrying over another row's style. The selected style is white text on the red border
        // drawable; the unselected style is black text on a white background.
        if (mClassificationList.get(position).getIsSelect()){
            mholder.tv.setTextColor(mActivity.getResources().getColor(R.color.white));
            mholder.tv.setBackground(mActivity.getResources().getDrawable(R.drawable.border_select_red));
        }else {
            mholder.tv.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            mholder.tv.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }
        // The click handler reads this value, so a holder moved from row 2 to row 5 reports 5 on
        // its next tap.
        mholder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv;
        int position;
        private LinearLayout itemSelectType;
        private ImageView rightKey;

        public void setPosition(int position) {
            this.position = position;
        }
        public YSViewHolder(View itemView) {
            super(itemView);
            tv=(TextView)itemView.findViewById(R.id.select_contenttype);
            itemSelectType=(LinearLayout)itemView.findViewById(R.id.item_select_type);
            itemSelectType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(itemView, position);
                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
