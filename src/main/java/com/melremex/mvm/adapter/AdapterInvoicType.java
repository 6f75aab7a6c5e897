/*
 * Lists invoice types as selectable text tiles in a RecyclerView, using each item's type name as
 * the label and its select flag to pick the background. The list passed in is kept as given and
 * read by position. A tap on a tile reports the tile's last bound position to the
 * OnItemClickListener, and no flag is changed here.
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
import com.melremex.mvm.bean.BeanIsInvoicStore;

import java.util.List;

public class AdapterInvoicType extends RecyclerView.Adapter<AdapterInvoicType.YSViewHolder> {
    public Activity mActivity;
    public List<BeanIsInvoicStore.DataBean.InvoiceTypeListBean> mClassificationList;

    public AdapterInvoicType.OnItemClickListener itemClickListener;

    public AdapterInvoicType(Activity activity, List<BeanIsInvoicStore.DataBean.InvoiceTypeListBean> classificationList) {
        this.mActivity = activity;
        this.mClassificationList = classificationList;
    }

    public void setItemClickListener(AdapterInvoicType.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 重写onCreateViewHolder（）方法
     */
    @Override
    public AdapterInvoicType.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        //创建一个View
        View view= LayoutInflater.from(mActivity).inflate(R.layout.item_copy_right,null,false);
        //创建一个ViewHolder
        return new AdapterInvoicType.YSViewHolder(view);
    }
    /**
     * 重写onBindViewHolder（）方法
     */
    @Override
    public void onBindViewHolder(AdapterInvoicType.YSViewHolder holder, int position){
        // Label and position are set on every bind because holders are reused for other rows.
        holder.tv.setText(mClassificationList.get(position).getTypeName());
        holder.setPosition(position);



        // A recycled holder carries its previous background, so both outcomes set one explicitly;
        // e.g. a type whose flag is false always gets cartweixuanzhong.
        if (mClassificationList.get(position).isInvoiceTypeSelect()){
            holder.tv.setBackground(mActivity.getResources().getDrawable(R.mipmap.cartxuanzhong));
        }

      else {
            holder.tv.setBackground(mActivity.getResources().getDrawable(R.mipmap.cartweixuanzhong));

        }
    }
    /**
     * 重写getItemCount()方法
     */
    @Override
    public int getItemCount() {
        // Reads the constructor's list directly, so that list must not be null.
        return mClassificationList.size();
    }
    /**
     * 创建ViewHolder
     */
    public  class YSViewHolder extends RecyclerView.ViewHolder{
        private TextView tv;
        private int position;
        private LinearLayout item_copy_layout;
        private ImageView rightKey;
        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.textCopy);

            item_copy_layout = (LinearLayout) itemView.findViewById(R.id.item_copy_layout);
            // No null check guards the listener, so it must be set before a tile is tapped. The
            // position comes from the holder field written in onBindViewHolder, so it is the one
            // from the latest bind.
            item_copy_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
