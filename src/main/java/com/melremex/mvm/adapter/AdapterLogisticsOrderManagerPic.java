/*
 * Shows the order's products in a RecyclerView, one cell per product with its picture and name.
 * onCreateViewHolder inflates the cell and finds its image and text views once; onBindViewHolder
 * records the position, loads the picture URL into the image view through Picasso and sets the
 * name.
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
import com.melremex.mvm.bean.BeanLogisticsOrderManager;

import java.util.List;

public class AdapterLogisticsOrderManagerPic extends RecyclerView.Adapter<AdapterLogisticsOrderManagerPic.YSViewHolder> {
   public List<BeanLogisticsOrderManager.DataBean.ListBean.ProductListBean> list;
   public Activity mActivity;
    public OnItemClickListener itemClickListener;

    public AdapterLogisticsOrderManagerPic(Activity mActivity, List<BeanLogisticsOrderManager.DataBean.ListBean.ProductListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    /**
     * Stores the listener that receives a tapped view and its position.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public AdapterLogisticsOrderManagerPic.YSViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_wuliu_order_manager_pic, viewGroup, false);
        return new AdapterLogisticsOrderManagerPic.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterLogisticsOrderManagerPic.YSViewHolder holder, final int position) {
        holder.setPosition(position);
        // Picasso loads the URL asynchronously; when a cell is reused, a new load into the same
        // ImageView replaces the earlier request, so a late image does not land in the wrong cell.
        Picasso.with(mActivity)
                .load(list.get(position).getProductPicUrl())
                .into(holder.pic);

        // Concatenating with "" turns a null name into the text "null" rather than failing.
        holder.name.setText(""+list.get(position).getProductName());

    }



    @Override
    public int getItemCount() {
        // Follows the caller's list, so size changes show once the adapter is notified.
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;

        private ImageView pic;
        private TextView name;
        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);

        }

        @Override
        public void onClick(View view) {
            view.getId();
        }


    }

    /**
     * 定义一个OnItemClickListener接口
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);

    }
}
