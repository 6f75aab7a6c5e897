/*
 * Feeds one RecyclerView from one of three lists, hot video products, hot literary works or hot
 * performers, chosen by the type string. onBindViewHolder, getItemCount and the click handler all
 * branch on the same type, so the list that is counted is also the one bound and used for
 * navigation. Each row shows a name, a picture loaded with Picasso and a subtitle. A tap opens the
 * goods, novel or performer detail screen with that item's id and a fromAct value.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.bean.BeanShopActor;
import com.melremex.mvm.bean.BeanShopNovelHotSell;
import com.melremex.mvm.bean.BeanStoreHotGoods;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterShopNovelHotSell extends RecyclerView.Adapter<AdapterShopNovelHotSell.YSViewHolder> {
    private Activity mActivity;
    /**
     * Only the list selected by type is read, by getItemCount or by binding, so the other two are
     * never touched.
     */
    private List<BeanStoreHotGoods.DataBean.ResBean> listVedioHot;
    private List<BeanShopActor.DataBean.PageListBean> listActorHot;
    private List<BeanShopNovelHotSell.DataBean.ListBean> listNovel;
    /**
     * Selects the list: "影像热卖" for video products, "文学作品热卖" for literary works, and any other
     * value for performers.
     */
    String type = "影像热卖";
    private OnItemClickListener itemClickListener;
    /**
     * Sent as the fromAct extra to every detail screen this adapter opens.
     */
    private String curPoint = "6062";

    public AdapterShopNovelHotSell(Activity activity,
                                   List<BeanStoreHotGoods.DataBean.ResBean> listVedioHot,
                                   List<BeanShopNovelHotSell.DataBean.ListBean> listNovel,
                                   List<BeanShopActor.DataBean.PageListBean> listActorHot) {
        this.mActivity = activity;
        this.listVedioHot = listVedioHot;
        this.listNovel = listNovel;
        this.listActorHot = listActorHot;
    }

    /**
     * Does not notify the adapter, so the caller must refresh the view after switching type.
     */
    public void setType(String type) {
        this.type = type;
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
        // Stored for the click handler, which reads the same list at this position.
        holder.setPosition(position);
        if (type.equals("影像热卖")) {
            holder.name.setText(listVedioHot.get(position).getProductName());
            // Picasso is called only when the URL check gives something other than "". Otherwise
            // the image view is cleared.
            if (!"".equals(Constant.isEmpty(listVedioHot.get(position).getProductPicUrl()))) {
                Picasso.with(mActivity).load(listVedioHot.get(position).getProductPicUrl()).into(holder.pic);
            } else {
                // Cancelling matters on recycled holders: without it, an earlier load could finish
                // later and put another item's picture into this row.
                Picasso.with(mActivity).cancelRequest(holder.pic);
                holder.pic.setImageDrawable(null);
            }
            // Video rows hide the author-count line and repeat the product name as the subtitle.
            holder.authorNum.setVisibility(View.GONE);
            holder.author.setText(listVedioHot.get(position).getProductName());
        } else if (type.equals("文学作品热卖")) {
            holder.name.setText(listNovel.get(position).getName());
            if (!"".equals(Constant.isEmpty(listNovel.get(position).getPicUrl()))) {
                Picasso.with(mActivity).load(listNovel.get(position).getPicUrl()).into(holder.pic);
            } else {
                Picasso.with(mActivity).cancelRequest(holder.pic);
                holder.pic.setImageDrawable(null);
            }
            // Literary rows show the author name on the count line and use the introduction as the
            // subtitle.
            holder.authorNum.setVisibility(View.VISIBLE);
            holder.authorNum.setText("作者：" + listNovel.get(position).getAuthorName());
            holder.author.setText(listNovel.get(position).getIntroduction());

        } else {
            // Made visible again because the holder may last have been bound as a video row, which
            // hid this view.
            holder.authorNum.setVisibility(View.VISIBLE);
            holder.name.setText(listActorHot.get(position).getName());
            if (!"".equals(Constant.isEmpty(listActorHot.get(position).getPictureUrl()))) {
                Picasso.with(mActivity).load(listActorHot.get(position).getPictureUrl()).into(holder.pic);
            } else {
                Picasso.with(mActivity).cancelRequest(holder.pic);
                holder.pic.setImageDrawable(null);
            }
            // The production count is printed as text, so a sum of 3 shows "3部作品".
            holder.authorNum.setText(listActorHot.get(position).getProductionSum() + "部作品");

            // The subtitle is the first production's name; an empty production list gives blank
            // text.
            if (listActorHot.get(position).getProduction().size() != 0) {
                holder.author.setText(listActorHot.get(position).getProduction().get(0).getProductionName());
            } else {
                holder.author.setText("");
            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts only the list chosen by type; each inner ternary gives the size in both branches,
        // so an empty list simply yields 0.
        return type.equals("影像热卖") ? (listVedioHot.size() == 0 ? 0 : listVedioHot.size()) :
                type.equals("文学作品热卖") ? (listNovel.size() == 0 ? 0 : listNovel.size()) :
                        (listActorHot.size() == 0 ? 0 : listActorHot.size());
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View view;
        int position;
        private RoundedImageView pic;
        private TextView name, authorNum, author;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            pic = itemView.findViewById(R.id.pic);
            name = itemView.findViewById(R.id.name);
            authorNum = itemView.findViewById(R.id.author_num);
            author = itemView.findViewById(R.id.author);
            // Only the item_layout view receives clicks; other parts of the row do not trigger
            // navigation here.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    // Routing uses the same type test as binding, so a tap opens the screen for
                    // the item shown.
                    if (type.equals("影像热卖")) {//影像热卖
                        Intent i = new Intent(mActivity, GoodsDetailsActivity.class);
                        i.putExtra("productId",
                                listVedioHot.get(position).getProductId());
                        // The video screen also gets a fixed klokVedio extra of "vedio".
                        i.putExtra("klokVedio", "vedio");
                        i.putExtra("fromAct", curPoint);
                        mActivity.startActivity(i);
                    } else if (type.equals("文学作品热卖")) {//文学作品
                        Intent i = new Intent(mActivity, NovelDetailsActivity.class);
                        i.putExtra("worksId",
                                "" + listNovel.get(position).getWorksId());
                        i.putExtra("fromAct", curPoint);
                        mActivity.startActivity(i);
                    } else {
                        Intent i = new Intent(mActivity, ActorDetailsActivity.class);
                        i.putExtra("personnelId",
                                listActorHot.get(position).getPersonnelId());
                        i.putExtra("fromAct", curPoint);
                        mActivity.startActivity(i);
                    }

                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
