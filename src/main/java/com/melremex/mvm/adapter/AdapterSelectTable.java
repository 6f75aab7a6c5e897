/*
 * Fills product cards from a list of result entries. Name, title and score go into three text
 * views, and Picasso loads the picture URL into a rounded image. Tapping the image starts the
 * goods details activity for that row's product id, with two fixed extras. The activity passed in
 * is the inflater context, the image loader context and the launcher of the details screen. The
 * list is read by reference on every bind and every click.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.bean.BeanChangeType;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterSelectTable extends RecyclerView.Adapter<AdapterSelectTable.YSViewHolder> {

    public Activity mActivity;
    public List<BeanChangeType.DataBean.ResultDataBean> mClassificationList;

    public AdapterSelectTable(Activity activity, List<BeanChangeType.DataBean.ResultDataBean> list) {
        this.mActivity=activity;
        this.mClassificationList=list;
    }
    public OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AdapterSelectTable.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_select_table_view, null, false);
        return new AdapterSelectTable.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterSelectTable.YSViewHolder holder, final int position) {
        final AdapterSelectTable.YSViewHolder mholder = holder;
        // toString is called on the title and the picture URL, so each entry needs both values to
        // be non-null.
        mholder.tv1.setText(mClassificationList.get(position).getProductName());
        mholder.tv2.setText(mClassificationList.get(position).getProductTitle().toString());
        mholder.grade.setText(mClassificationList.get(position).getProductScore());
        Picasso.with(mActivity).load(mClassificationList.get(position).getProductPicUrl().toString()).into(mholder.rightKey);
        // A new listener is attached on every bind and replaces the one from the row this holder
        // showed before, so a tap always opens the product at the currently bound position.
        mholder.rightKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(mActivity, GoodsDetailsActivity.class);
                // The id is read from the list at click time. If the list changes without a
                // rebind, the tapped position can map to a different product.
                m.putExtra("productId", mClassificationList.get(position).getProductId());
                m.putExtra("klokVedio", "vedio");
                m.putExtra("fromAct","1010");
                mActivity.startActivity(m);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv1;
        private TextView tv2;
        private  TextView grade;
        private RoundedImageView rightKey;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv1=(TextView)itemView.findViewById(R.id.select_table_tv1);
            tv2=(TextView)itemView.findViewById(R.id.select_table_tv2);
            grade=(TextView)itemView.findViewById(R.id.grade);
            rightKey = (RoundedImageView)itemView.findViewById(R.id.select_table_image);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
