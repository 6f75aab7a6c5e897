/*
 * Binds a list of home-page listing beans to RecyclerView cards and opens a detail screen when a
 * card is tapped. onCreateViewHolder inflates each card, and the holder's constructor makes the
 * holder itself the click handler of the card's root layout. onBindViewHolder fills the texts and
 * cover image and records the bound position in the holder. The click handler later reads the bean
 * at that recorded position from the shared list, so the list given to the constructor must stay
 * in step with what the RecyclerView shows.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.AdvertDetailActivity;
import com.melremex.mvm.bean.BeanAdvertPositionHome;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 首页 —媒介需求列表适配器
 */
public class AdapterAdvertPositionHome extends RecyclerView.Adapter<AdapterAdvertPositionHome.YSViewHolder> {

    public OnItemClickListener itemClickListener;

    public Activity mActivity;
    /**
     * Shared by binding and click handling; the adapter keeps the reference it was given, and
     * getItemCount reports that list's current size.
     */
    public List<BeanAdvertPositionHome.DataBean.ListBean> list;

    public AdapterAdvertPositionHome(Activity activity, List<BeanAdvertPositionHome.DataBean.ListBean> list) {
        this.mActivity = activity;
        this.list = list;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_daoyan, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YSViewHolder holder, int position) {
        final YSViewHolder mholder = holder;
        // Stored so that onClick, which fires later, can look up the bean this card shows;
        // rebinding a recycled holder overwrites it.
        holder.setPosition(position);
        mholder.name.setText(list.get(position).getMediumName());
        // The cover is loaded only when Constant.isEmpty returns non-empty text for the URL; otherwise the image is cleared.
        if (!"".equals(Constant.isEmpty(list.get(position).getCoverPicUrl()))) {
            Glide.with(mActivity).load(list.get(position).getCoverPicUrl()).into(holder.pic);
        } else {
            // Loading a null model into the view replaces a cover that a recycled holder may still
            // show from its previous item.
            Glide.with(mActivity).load((String) null).into(holder.pic);
        }
        // The bid line is recoloured on every bind, and the offer goes through Constant.isEmpty
        // before the label is put in front of it.
        mholder.authorNum.setTextColor(mActivity.getResources().getColor(R.color.red_font));
        mholder.authorNum.setText("出价：" + Constant.isEmpty(list.get(position).getAdvertOffer()));
        // Concatenating with an empty string turns a null shop name into the text "null" instead
        // of handing null to setText.
        mholder.author.setText("" + list.get(position).getShopName());
        mholder.grade.setText(list.get(position).getScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RoundedImageView pic;
        private TextView name;
        private TextView authorNum;
        private TextView author;
        private TextView grade;
        private View view;

        /**
         * Index into list of the item last bound to this holder; only setPosition writes it.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
            authorNum = (TextView) itemView.findViewById(R.id.author_num);
            author = (TextView) itemView.findViewById(R.id.author);
            grade = (TextView) itemView.findViewById(R.id.grade);
            // Only the item_layout view gets this listener, which is why onClick's switch has a
            // single case.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent i;
            switch (v.getId()) {
                case R.id.item_layout://查看需求广告详情
                    i = new Intent(mActivity, AdvertDetailActivity.class);
                    // The detail screen receives three extras: the bean's id, its works type and a
                    // fixed fromAct value.
                    i.putExtra("id", list.get(position).getId());
                    i.putExtra("worksType", list.get(position).getWorksType());
                    i.putExtra("fromAct", "4000");
                    mActivity.startActivity(i);
                    break;
            }

        }
    }
}
