/*
 * Shows recommended entries as RecyclerView rows inflated from item_recommend_idel. Each row gets
 * a Glide-loaded picture and a free or paid label, plus score, name, author and description text.
 * The activity and list are kept by reference, so the row count follows whatever the caller's list
 * holds when the RecyclerView asks. One click listener from setItemOnClickListener is attached to
 * every row's layout. Each row's bean is stored as that layout's tag, so the listener can tell
 * which entry was tapped.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterRecommendIdel extends RecyclerView.Adapter {
    public List<RecommendBean.DataBean> listRecommend;
    public Activity activity;
    /**
     * Shared by all rows and null until setItemOnClickListener runs. Rows bound before that call
     * keep the old value until they are bound again.
     */
    private View.OnClickListener onClickListener;

    public AdapterRecommendIdel(Activity activity, List<RecommendBean.DataBean> listRecommend) {
        this.activity = activity;
        this.listRecommend = listRecommend;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the RecyclerView to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_idel, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendBean.DataBean dataBean = listRecommend.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The raw ifFree value goes through Constant.isEmpty first. Only a result equal to "0"
        // shows the free label, and any other result shows the paid one, e.g. "0" gives 免费 and "1"
        // gives 付费.
        if (Constant.isEmpty(listRecommend.get(position).ifFree).equals("0")) {
            myViewHolder.tvType.setText("免费");
        } else {
            myViewHolder.tvType.setText("付费");
        }
        Glide.with(activity).load(dataBean.picUrl).into(myViewHolder.ivPic);
        // Appending "" turns the score into text. If score is an int, passing it directly would
        // pick setText(int) and look it up as a resource id.
        myViewHolder.tvGrade.setText(dataBean.score + "");
        myViewHolder.tvName.setText(dataBean.name);
        myViewHolder.tvAuthorName.setText("作者：" + dataBean.author);
        myViewHolder.tvDesc.setText(dataBean.describe);
        // The shared listener reads the tapped bean back from this tag. Rebinding a recycled row
        // overwrites it with the new entry.
        myViewHolder.rlAll.setTag(dataBean);
        myViewHolder.rlAll.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null; the count is read live from it on
        // each call.
        return listRecommend.size();
    }

    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat the
     * findViewById searches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivPic;
        private TextView tvType, tvGrade, tvName, tvAuthorName, tvDesc;
        private LinearLayout rlAll;


        public MyViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.pic);
            tvType = itemView.findViewById(R.id.type);
            tvGrade = itemView.findViewById(R.id.grade);
            tvName = itemView.findViewById(R.id.name);
            tvAuthorName = itemView.findViewById(R.id.author_num);
            tvDesc = itemView.findViewById(R.id.desc);
            rlAll = itemView.findViewById(R.id.item_layout);
        }
    }
}
