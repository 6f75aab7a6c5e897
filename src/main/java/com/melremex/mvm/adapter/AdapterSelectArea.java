/*
 * Shows a list of selectable parameter entries as rows whose text is each entry's parameter name
 * and whose colours follow the entry's selected flag. The activity passed in supplies the inflater
 * and the colour and drawable resources. The list is kept by reference, so the caller must notify
 * the adapter before changes appear. Taps on a row's container go to the listener set through
 * setItemClickListener, together with the position last bound into that holder.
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

public class AdapterSelectArea extends RecyclerView.Adapter<AdapterSelectArea.YSViewHolder> {

    public Activity mActivity;
    public List<BeanSelectContentType.DataBean> mClassificationList;

    public AdapterSelectArea(Activity activity, List<BeanSelectContentType.DataBean> list) {
        this.mActivity=activity;
        this.mClassificationList=list;
    }
    /**
     * Must be set before the first tap, because the row click handler calls it without any check.
     */
    public AdapterSelectArea.OnItemClickListener itemClickListener;
    public void setItemClickListener(AdapterSelectArea.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AdapterSelectArea.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_select_type_view, null, false);
        return new AdapterSelectArea.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterSelectArea.YSViewHolder holder, final int position) {
        final AdapterSelectArea.YSViewHolder mholder = holder;
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // Both branches set both text colour and background, so a recycled view never keeps the
        // previous row's highlight. Selected rows get white text on the red border drawable; all
        // others get black text on white.
        if (mClassificationList.get(position).getIsSelect()){
            mholder.tv.setTextColor(mActivity.getResources().getColor(R.color.white));
            mholder.tv.setBackground(mActivity.getResources().getDrawable(R.drawable.border_select_red));
        }else {
            mholder.tv.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            mholder.tv.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }
        // Stored so the click handler reports this row's position: a holder that showed row 3 and
        // is rebound to row 7 then reports 7.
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
