/*
 * Shows one row per invoice entry, labelled with its order id and shaded grey when its check state
 * is set, white otherwise. Row taps go to the registered OnItemClickListener with the position
 * last bound into the holder. The adapter never changes the check state itself, so the listener
 * must update it and refresh the rows for the shading to change.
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
import com.melremex.mvm.bean.BeanShopAfterinvoiceLast;

import java.util.List;

public class AdapterBIllAllOrderAddress extends RecyclerView.Adapter<AdapterBIllAllOrderAddress.YSViewHolder> {
    public Activity mActivity;
    public List<BeanShopAfterinvoiceLast> mClassificationList;
    /**
     * Must be set through setItemClickListener before any row is tapped; a tap with no listener
     * throws a NullPointerException.
     */
    public OnItemClickListener itemClickListener;


    public AdapterBIllAllOrderAddress(Activity context, List<BeanShopAfterinvoiceLast> classificationList) {
        mActivity = context;
        mClassificationList = classificationList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_add_address_list, null, false);
        return new YSViewHolder(v);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {

        holder.setPosition(position);


        // Appending to an empty string makes a String, because passing the id as an int to setText
        // would be taken as a resource id.
        holder.name.setText(mClassificationList.get(position).getOrderId() + "");
        if (mClassificationList.get(position).isCheckState()) {
            holder.name.setBackgroundColor(mActivity.getResources().getColor(R.color.grey_background));
        } else {
            holder.name.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }


    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder {
        private int position;
        LinearLayout layout;
        TextView name;

        public YSViewHolder(View v) {
            super(v);

            layout = (LinearLayout) v.findViewById(R.id.item_layout);
            name = (TextView) v.findViewById(R.id.textview);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position from the last bind, which onBindViewHolder keeps
                    // current.
                    itemClickListener.onClick(v, position);
                }
            });
        }


        public void setPosition(int position) {
            this.position = position;
        }

    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

}
