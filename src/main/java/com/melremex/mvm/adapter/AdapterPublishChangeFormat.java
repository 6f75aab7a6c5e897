/*
 * Lists format choices with an image that marks whether each one is selected. The selection is
 * read from each bean's changeFormatSelecte flag during binding. Tapping the image passes the
 * image view and row index to the OnItemClickListener. The adapter itself never changes the flag,
 * so the listener decides what selecting means and must refresh the list to show it. The listener
 * must be set before the first tap.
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
import com.melremex.mvm.bean.BeanChangeFormat;

import java.util.List;

public class AdapterPublishChangeFormat extends RecyclerView.Adapter<AdapterPublishChangeFormat.YSViewHolder> {
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * This adapter only reads these beans; updates come from whoever handles the click.
     */
    public List<BeanChangeFormat.DataBean> mClassificationList;

    public AdapterPublishChangeFormat(Activity mActivity, List<BeanChangeFormat.DataBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_change_format, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Text comes from the bean's format value. The position is stored right after, so a tap on
        // this row reports the right index.
        holder.tv.setText(mClassificationList.get(position).getFormat());
        holder.setPosition(position);
        // The image background is set in both cases so recycled rows show their own state.
        if (mClassificationList.get(position).isChangeFormatSelecte()){
            holder.change_image.setBackground(mActivity.getResources().getDrawable(R.mipmap.selectafter));
        }else {
            holder.change_image.setBackground(mActivity.getResources().getDrawable(R.mipmap.selectbefore));
        }
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder{
        private ImageView change_image;
        private TextView tv;
        private int position;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.changetext);
            change_image=(ImageView)itemView.findViewById(R.id.change_image);
            // The listener is attached once per holder and reads the position field at click time,
            // so it follows whatever row the holder is bound to.
            change_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the image view, not the whole row, along with the current index.
                    itemClickListener.onClick(change_image,position);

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
