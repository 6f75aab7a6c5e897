/*
 * Lists the address entries of BeanInvoiceTypeThreeInfo in rows of item_add_address_list, showing
 * country through street joined into one string. The click handler is attached once per holder
 * when it is created. It reports the position that the latest onBindViewHolder stored in that
 * holder. The adapter keeps the caller's list by reference, and callers must register an
 * OnItemClickListener before any tap, since the handler calls it directly.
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
import com.melremex.mvm.bean.BeanInvoiceTypeThreeInfo;

import java.util.List;

public class AdapterRecycleBillThreeAddress extends RecyclerView.Adapter<AdapterRecycleBillThreeAddress.YSViewHolder> {

    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    public List<BeanInvoiceTypeThreeInfo.DataBean.AddressListBean> mClassificationList;

    public AdapterRecycleBillThreeAddress(Activity activity, List<BeanInvoiceTypeThreeInfo.DataBean.AddressListBean> classificationList) {
        mActivity = activity;
        mClassificationList = classificationList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public com.melremex.mvm.adapter.AdapterRecycleBillThreeAddress.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the XML layout params of the item's root are dropped and the
        // RecyclerView applies its defaults.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_add_address_list, null, false);
        return new com.melremex.mvm.adapter.AdapterRecycleBillThreeAddress.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Must run on every bind: a recycled holder still holds the position of its previous entry
        // until this overwrites it.
        holder.setPosition(position);
        // Joins the parts directly, with no spaces; for parts A, B, C, D and E the row reads
        // "ABCDE", and a null part is printed as "null".
        holder.name.setText(mClassificationList.get(position).getCountry() + mClassificationList.get(position).getProvince() + mClassificationList.get(position).getCity() + mClassificationList.get(position).getDistrict() + mClassificationList.get(position).getStreet());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, so that list must be non-null and any
        // change to it needs a notify call.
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
                    // Passes the position stored at bind time; if no listener was set, this tap
                    // throws NullPointerException.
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
