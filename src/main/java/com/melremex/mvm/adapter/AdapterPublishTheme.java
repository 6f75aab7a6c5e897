/*
 * Lists theme rows whose number equals the size of the given raw List, while each row shows the
 * same fixed text "喜剧" in its theme_text view and the list's elements are never read.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

public class AdapterPublishTheme extends RecyclerView.Adapter<AdapterPublishTheme.YSViewHolder>{
    public Activity mActivity;
    public List mClassificationList;

    public AdapterPublishTheme(Activity mActivity, List classificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = classificationList;
    }

    public interface OnItemClickListener { // 子view点击事件
        void onClick(View v, int position);
    }

    public AdapterPublishTheme.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterPublishTheme.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the item's layout params apply.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_publish_theme, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        YSViewHolder mholder = holder;
        // The text does not depend on position; e.g. a list of three elements gives three
        // identical rows.
        mholder.tv1.setText("喜剧");

    }

    @Override
    public int getItemCount() {
        // Any element type works, since only size() is called on the list.
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv1;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.theme_text);

        }

        @Override
        public void onClick(View v) {

        }

    }
}
