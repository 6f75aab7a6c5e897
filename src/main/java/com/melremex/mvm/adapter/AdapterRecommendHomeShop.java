/*
 * Shows recommended products as cards with a Glide-loaded picture, name, description, score and a
 * type label. The label comes from the proType code, which must be non-null. Its first three
 * characters pick the category, and codes starting with 001 are split further by their full value.
 * Each card's item_layout view carries its DataBean as the tag and gets the one listener set
 * through setOnItemOnClickListener, which identifies the tapped item from that tag.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 首页推荐的适配器
 */

public class AdapterRecommendHomeShop extends RecyclerView.Adapter {
    private Activity activity;
    private List<RecommendBean.DataBean> listRecommendShop;
    private View.OnClickListener onClickListener;

    public AdapterRecommendHomeShop(Activity activity, List<RecommendBean.DataBean> listRecommendShop) {
        this.activity = activity;
        this.listRecommendShop = listRecommendShop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recycler_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        RecommendBean.DataBean recommendBean = listRecommendShop.get(position);
        // placeholder shows img_placeholder while the image is loading.
        Glide.with(activity).load(recommendBean.picUrl).placeholder(R.drawable.img_placeholder).into(myViewHolder.pic);
        myViewHolder.name.setText(recommendBean.name);
        myViewHolder.describe.setText(recommendBean.describe);
        // Concatenation hands setText a string; an int passed directly would be read as a string
        // resource id.
        myViewHolder.grade.setText(recommendBean.score+"");

        // Tagging the bean lets the shared listener know which card was tapped.
        myViewHolder.view.setTag(recommendBean);
        myViewHolder.view.setOnClickListener(onClickListener);
        // 按商品类型编码前缀显示类型标签
        if (recommendBean.proType.startsWith("001")){
            // Exact codes 00101, 00102 and 00103 get their own label; any other 001 code, e.g.
            // 00104 or plain 001, falls to "影像".
            if (recommendBean.proType.equals("00101")){
                myViewHolder.tvType.setText("电影");
            } else if (recommendBean.proType.equals("00102")){
                myViewHolder.tvType.setText("游戏");
            } else if (recommendBean.proType.equals("00103")){
                myViewHolder.tvType.setText("卡拉OK");
            } else {
                myViewHolder.tvType.setText("影像");
            }

        }
        else if (recommendBean.proType.startsWith("002")){
            // e.g. 00201 and 002 both show "内容"; for prefixes 002 to 006 the rest of the code is
            // not looked at.
            myViewHolder.tvType.setText("内容");
        }else if (recommendBean.proType.startsWith("003")){
            myViewHolder.tvType.setText("演艺");
        }else if (recommendBean.proType.startsWith("004")){
            myViewHolder.tvType.setText("广告");
        }else if (recommendBean.proType.startsWith("005")){
            myViewHolder.tvType.setText("想法");
        }else if (recommendBean.proType.startsWith("006")){
            myViewHolder.tvType.setText("需求");
        }else {
            // Setting text in this branch too clears whatever label a recycled holder showed for
            // its previous row.
            myViewHolder.tvType.setText("");
        }

        // Made visible on every row. A proType matching no prefix gets an empty label.
        myViewHolder.tvType.setVisibility(View.VISIBLE);
    }

    /**
     * onBindViewHolder copies the current listener onto each card, so set it before rows bind.
     */
    public void setOnItemOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return listRecommendShop.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView describe;
        private RoundedImageView pic;
        private TextView grade;
        private TextView tvType;
        private View view; //Layout布局

        public MyViewHolder(View itemView) {
            super(itemView);
            // Clicks and the tag are attached to this inner item_layout view, not to itemView.
            view = itemView.findViewById(R.id.item_layout);
            name = (TextView) itemView.findViewById(R.id.name);
            describe = (TextView) itemView.findViewById(R.id.describe);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            grade = (TextView) itemView.findViewById(R.id.grade);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
