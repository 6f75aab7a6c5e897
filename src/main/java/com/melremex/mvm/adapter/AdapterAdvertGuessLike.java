/*
 * Binds RecyclerView cards from advert beans, choosing which bean fields to show from the works
 * type string given at construction. Type "20009" uses the advert name, advert picture and budget
 * range; any other value uses the medium name, cover picture and advert offer. Pictures load
 * through Picasso. Each holder records its bound position. A tap on the card opens the advert
 * detail screen with the bean's id, the same works type and a fromAct value of "4011".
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
import com.melremex.mvm.activity.home.AdvertDetailActivity;
import com.melremex.mvm.bean.BeanAdvertGuessLike;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterAdvertGuessLike extends RecyclerView.Adapter<AdapterAdvertGuessLike.YSViewHolder> {


    public Activity mActivity;
    public List<BeanAdvertGuessLike.DataBean> list;
    public AdapterAdvertGuessLike.OnItemClickListener itemClickListener;
    /**
     * Must not be null: onBindViewHolder calls equals on it, so a null value throws on the first
     * bind.
     */
    private String worksType;

    public AdapterAdvertGuessLike(Activity activity, List<BeanAdvertGuessLike.DataBean> list, String type) {
        this.mActivity = activity;
        this.list = list;
        this.worksType = type;
    }

    public void setItemClickListener(AdapterAdvertGuessLike.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    @Override
    public AdapterAdvertGuessLike.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_daoyan, parent, false);
        return new AdapterAdvertGuessLike.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterAdvertGuessLike.YSViewHolder holder, final int position) {
        // onClick reads the bean at this stored index, so the list must not change without the
        // adapter being notified, or a tap opens the wrong item.
        holder.setPosition(position);
        // Only the exact string "20009" takes this branch.
        if (worksType.equals("20009")) {
            holder.name.setText(list.get(position).getAdvertName());
            // With an empty URL no load starts, and the reused image view is cleared.
            if (!"".equals(Constant.isEmpty(list.get(position).getAdvertPicUrl()))) {
                Picasso.with(mActivity).load(list.get(position).getAdvertPicUrl()).into(holder.pic);
            } else {
                Picasso.with(mActivity).cancelRequest(holder.pic);
                holder.pic.setImageDrawable(null);
            }
            // The price label is the quote prefix "报价：" followed by the budget range.
            holder.authorNum.setText("报价：" + list.get(position).getBudgetRange());
            // A null shop name is shown as empty text.
            holder.author.setText(list.get(position).getShopName() == null ? "" : "" + list.get(position).getShopName());
        } else {
            // Covers every works type other than "20009", reading the medium and cover fields of
            // the same bean class.
            holder.name.setText(list.get(position).getMediumName());
            if (!"".equals(Constant.isEmpty(list.get(position).getCoverPicUrl()))) {
                Picasso.with(mActivity).load(list.get(position).getCoverPicUrl()).into(holder.pic);
            } else {
                Picasso.with(mActivity).cancelRequest(holder.pic);
                holder.pic.setImageDrawable(null);
            }
            // This branch shows the advert offer rather than the budget range.
            holder.authorNum.setText("报价：" + list.get(position).getAdvertOffer());
            holder.author.setText(list.get(position).getShopName() == null ? "" : "" + list.get(position).getShopName());
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks its views up once per holder, and only the item_layout container gets the click
     * listener.
     */
    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int position;
        private View view;
        private RoundedImageView pic;
        private TextView name;
        private TextView authorNum;
        private TextView author;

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
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i = new Intent(mActivity, AdvertDetailActivity.class);
                    // Concatenating with "" sends the id as a String whatever type getId returns.
                    i.putExtra("id", "" + list.get(position).getId());
                    // The detail screen receives the adapter-wide type, not a per-item value.
                    i.putExtra("worksType", worksType);
                    // Differs from the "4000" sent by the home list adapter, so the two entry
                    // points can be told apart.
                    i.putExtra("fromAct", "4011");
                    mActivity.startActivity(i);
                    break;

                default:
                    break;
            }
        }
    }
}
