/*
 * Lists TransBean entries by name in a RecyclerView using the item_wuliumoban row layout. Every
 * row is drawn with the cartxuanzhong background, and no per-bean flag is read or written. A tap
 * on a row's text reaches the holder's click handler, but that handler changes nothing and does
 * not call the listener.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanPublishAttribute;

import java.util.List;

public class AdapterPublishLogisticsTypeType extends RecyclerView.Adapter<AdapterPublishLogisticsTypeType.YSViewHolder> {
    public Activity mActivity;
    public List<BeanPublishAttribute.DataBean.TransBean> mClassificationList;

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick(View v, int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPublishLogisticsTypeType(Activity mActivity, List<BeanPublishAttribute.DataBean.TransBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder still looks up a TextView with id textCopy, so item_wuliumoban must contain a
        // view with that id.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_wuliumoban, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, final int position) {
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // The index is stored on each bind, but the click handler shown here does not read it.
        holder.setPosition(position);
        // No bean state is consulted, so every row is drawn with the same background whatever its
        // content.
        holder.tv.setBackground(mActivity.getResources().getDrawable(R.mipmap.cartxuanzhong));
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView rightKey;
        private TextView tv;
        private int position;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.textCopy);
            // The listener is attached to the text only, so taps elsewhere in the row do not reach
            // onClick.
            tv.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textCopy:


                    // The textCopy case ends straight away, so a tap leaves the list and the
                    // display unchanged.
                    break;

            }
        }
    }
}
