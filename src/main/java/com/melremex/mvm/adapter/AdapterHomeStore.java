/*
 * Binds recommended shops from listRecommendStore into cards that show an image, a name, a star
 * rating and a type label. Each card's root view carries its bean as a tag and shares one click
 * listener, so that listener can read the tapped shop from the view's tag.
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
import com.melremex.mvm.widget.StarBar;

import java.util.List;

public class AdapterHomeStore extends RecyclerView.Adapter {
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private View view;
        private TextView grade;
        private RoundedImageView pic;
        private TextView tvType;
        private StarBar starBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            name = (TextView) itemView.findViewById(R.id.name);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            grade = (TextView) itemView.findViewById(R.id.grade);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            starBar = (StarBar) itemView.findViewById(R.id.grade_level_store);
        }    
    }

    private Activity activity;
    private List<RecommendBean.DataBean> listRecommendStore;
    /**
     * Shared by every card and read only in onBindViewHolder. Set it before the list binds,
     * because rows bound earlier keep whatever value was present then.
     */
    private View.OnClickListener onClickListener;
    public AdapterHomeStore(Activity activity, List<RecommendBean.DataBean> listRecommendStore){
        this.activity = activity;
        this.listRecommendStore = listRecommendStore;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recycler_view_store, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        RecommendBean.DataBean recommendBean = listRecommendStore.get(position);
        // Glide shows the placeholder drawable until picUrl loads into the rounded image.
        Glide.with(activity).load(recommendBean.picUrl).placeholder(R.drawable.img_placeholder).into(myViewHolder.pic);
        myViewHolder.name.setText(recommendBean.shopName);
        myViewHolder.grade.setText(recommendBean.score+"");
        // The numeric score is written to the grade text, but that view is hidden, so only the
        // star bar shows the rating.
        myViewHolder.grade.setVisibility(View.GONE);
        // The score is turned into text and parsed back as a float, so a score of 4.5 becomes
        // 4.5f; dividing by 1 leaves the value unchanged.
        myViewHolder.starBar.setStarMark(Float.parseFloat(""+recommendBean.score)/1.f);
        myViewHolder.starBar.setClick(false);
        // The bean tag lets the shared click listener tell which shop was tapped.
        myViewHolder.view.setTag(recommendBean);
        myViewHolder.view.setOnClickListener(onClickListener);
        // The label is chosen from the start of proType, checked against six codes in order. A
        // value that starts with none of them leaves tvType untouched.
        if (recommendBean.proType.startsWith("001")){//影像
            myViewHolder.tvType.setText("影像");
        } else if (recommendBean.proType.startsWith("002")){//内容
            myViewHolder.tvType.setText("内容");
        } else if (recommendBean.proType.startsWith("003")){//演艺
            myViewHolder.tvType.setText("演艺");
        } else if (recommendBean.proType.startsWith("004")){//广告
            myViewHolder.tvType.setText("广告");
        } else if (recommendBean.proType.startsWith("005")){//想法
            myViewHolder.tvType.setText("想法");
        } else if (recommendBean.proType.startsWith("006")){//需求
            myViewHolder.tvType.setText("需求");
        }

    }
    public void setItemOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    @Override
    public int getItemCount() {
        return listRecommendStore.size();
    }


}
