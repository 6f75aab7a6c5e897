/*
 * Lists popular products in a RecyclerView; each item shows a product name and a picture that
 * Picasso loads from the product's picture URL.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanPopularity;

import java.util.List;

public class AdapterPopularity extends RecyclerView.Adapter<AdapterPopularity.YSViewHolder> {
    public Activity mActivity;
    /**
     * Public and held by reference, so edits a caller makes to this list show up once a notify
     * call triggers a rebind.
     */
    public List<BeanPopularity.DataBean> mClassificationList;
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPopularity(Activity activity, List<BeanPopularity.DataBean> mList) {
        this.mActivity = activity;
        this.mClassificationList = mList;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_ attributes from the XML are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_television_new_recycler_view, null, false);
        return new YSViewHolder(view);
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv;
        private ImageView rightKey;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.new_text);
            rightKey = (ImageView) itemView.findViewById(R.id.new_image);
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public void onBindViewHolder(AdapterPopularity.YSViewHolder holder, int position) {
        // The name and picture come from the bean at the adapter position, so the list must not
        // change size without a matching notify call, or binding can read past its end.
        holder.tv.setText(mClassificationList.get(position).getProductName());
        // A null picture URL is passed to Picasso as null, which skips the load.
        Picasso.with(mActivity).load(mClassificationList.get(position).getProductPicUrl() == null ? null : mClassificationList.get(position).getProductPicUrl().toString()).into(holder.rightKey);
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
