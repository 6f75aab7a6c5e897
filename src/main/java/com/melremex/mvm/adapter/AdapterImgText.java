/*
 * Shows tiles with a label and an image from TwoParasBean entries, loading each picture from the
 * entry's URL or from a fixed icon. The data arrives later through addList, and taps go to an
 * onClickCallback with the position the tile was last bound to.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.TwoParasBean;

import java.util.List;

public class AdapterImgText extends RecyclerView.Adapter<AdapterImgText.ViewHolder> {
    private List<TwoParasBean> list;
    private Context context;
    /**
     * When false, the entry whose key equals "代理证明" has its footer hidden.
     */
    private boolean isShow = true;
    private String showType = "";

    public AdapterImgText(Context context) {
        this.context = context;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh by itself; a new value takes effect on the next bind.
     */
    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Keeps the given list reference rather than copying it, then redraws every tile.
     */
    public void addList(List<TwoParasBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<TwoParasBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The default icon is loaded first on every bind, so a recycled tile whose new entry has
        // no URL does not keep the previous picture.
        Glide.with(context).load(R.mipmap.add_solid_grey_small).asBitmap().into(holder.img);
        // This entry keeps only the default icon, and its title is not
        // updated.
        if (!isShow && list.get(position).getKey().equals("代理证明")) {
            holder.ll_foot.setVisibility(View.GONE);
            holder.setPosition(position);
        } else {
            // With an empty URL the default icon stays. With a URL, a showType of "movie" shows
            // the fixed movie icon in place of the remote picture.
            if (!StringUtils.isEmpty(list.get(position).getUrl())) {
                if ("movie".equals(showType)) {
                    Glide.with(context).load(R.mipmap.movie).asBitmap().into(holder.img);
                } else {
                    Glide.with(context).load(list.get(position).getUrl()).asBitmap().into(holder.img);
                }
            }
            holder.ll_foot.setVisibility(View.VISIBLE);
            holder.tv_title.setText(StringUtils.isEmpty(list.get(position).getKey()) ? "" : list.get(position).getKey());
            holder.setPosition(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0; otherwise the result is list.size(), since a size that is not above
        // 0 is already 0.
        return list == null ? 0 : list.size() > 0 ? list.size() : 0;
    }


    private onClickCallback callback;

    public void setOnClickCallback(onClickCallback callback) {
        this.callback = callback;
    }

    public interface onClickCallback {
        void onClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title;
        private ImageView img;
        private LinearLayout ll_foot;
        /**
         * Set in onBindViewHolder, so a click reports the index last bound to this holder.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            img = (ImageView) itemView.findViewById(R.id.img);
            ll_foot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnClickCallback must have been called before the first tap, because callback is
            // used without a check.
            callback.onClick(v, position);
        }
    }
}
