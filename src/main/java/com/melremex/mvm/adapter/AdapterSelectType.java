/*
 * Lists selectable parameter entries, binding each entry's parameter name into a row and styling
 * it by the entry's selected flag. The activity from the constructor serves as inflater context
 * and resource source. The list is held by reference and read on every bind. Taps on the row
 * container are forwarded, with the last bound position, to the listener given to
 * setItemClickListener.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanSelectContentType;

import java.util.List;

public class AdapterSelectType extends RecyclerView.Adapter<AdapterSelectType.YSViewHolder> {

    public Activity mActivity;
    public List<BeanSelectContentType.DataBean> mClassificationList;

    public AdapterSelectType(Activity activity, List<BeanSelectContentType.DataBean> list) {
        this.mActivity=activity;
        this.mClassificationList=list;
    }
    /**
     * Needs to be set before a row can be tapped, because the click handler invokes it unchecked.
     */
    public OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AdapterSelectType.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_select_type_view, null, false);
        return new AdapterSelectType.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterSelectType.YSViewHolder holder, final int position) {
        final AdapterSelectType.YSViewHolder mholder = holder;
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // Setting text colour and background in both branches keeps a recycled row from showing
        // the old row's state. Selected rows are white on the red border drawable; all others are
        // black on white.
        if (mClassificationList.get(position).getIsSelect()){
            mholder.tv.setTextColor(mActivity.getResources().getColor(R.color.white));
            mholder.tv.setBackground(mActivity.getResources().getDrawable(R.drawable.border_select_red));
        }else {
            mholder.tv.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            mholder.tv.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }
        // The click handler reports this field, so it must be refreshed on every bind. A holder
        // reused for row 4 reports 4.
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
