/*
 * Lists the address entries of BeanInvoiceTypeOneInfo in rows of item_add_address_list, each
 * showing one joined address string. Each holder registers its click handler once when it is
 * created. That handler reads a position field that onBindViewHolder rewrites on every bind, so a
 * tap reports the entry most recently bound to that row. The listener from setItemClickListener is
 * called on every tap without a check, so it has to be set before rows can be tapped.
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
import com.melremex.mvm.bean.BeanInvoiceTypeOneInfo;

import java.util.List;

public class AdapterRecycleBillAddress extends RecyclerView.Adapter<AdapterRecycleBillAddress.YSViewHolder> {

    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    public List<BeanInvoiceTypeOneInfo.DataBean.AddressListBean> mClassificationList;

    public AdapterRecycleBillAddress(Activity activity, List<BeanInvoiceTypeOneInfo.DataBean.AddressListBean> classificationList) {
        mActivity = activity;
        mClassificationList = classificationList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's own layout_* attributes are not
        // turned into layout params. The RecyclerView supplies defaults from its layout manager
        // instead.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_add_address_list, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Holders are reused for other entries, so this write on every bind keeps the click
        // handler pointing at the row's current entry.
        holder.setPosition(position);
        // Joins the five parts with no separator, e.g. parts A, B, C, D, E give "ABCDE". A part
        // that is null appears as the text "null".
        holder.name.setText(mClassificationList.get(position).getCountry() + mClassificationList.get(position).getProvince() + mClassificationList.get(position).getCity() + mClassificationList.get(position).getDistrict() + mClassificationList.get(position).getStreet());
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView name;
        private int position;

        public YSViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            name = (TextView) itemView.findViewById(R.id.textview);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads itemClickListener at tap time, so a listener set after the rows exist
                    // still works. A null listener here throws NullPointerException.
                    itemClickListener.onClick(v, position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
