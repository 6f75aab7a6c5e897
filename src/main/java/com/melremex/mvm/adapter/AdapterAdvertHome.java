/*
 * Binds a RecyclerView of advert cards from home list beans. Each card shows the advert name, a
 * picture loaded through Glide with a placeholder, a red bid label built from the budget range,
 * the shop name and the score. Each holder remembers its last bound position. A tap on the card
 * container opens the advert detail screen with the bean's own id and works type and a fromAct
 * value of "4000". The adapter reads the list it was given directly, so changes to that list
 * appear only after the caller notifies the adapter.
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
import com.melremex.mvm.bean.BeanAdvertHome;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterAdvertHome extends RecyclerView.Adapter<AdapterAdvertHome.YSViewHolder> {


    public Activity mActivity;
    public List<BeanAdvertHome.DataBean.ListBean> list;
    public AdapterAdvertHome.OnItemClickListener itemClickListener;

    public AdapterAdvertHome(Activity context, List<BeanAdvertHome.DataBean.ListBean> list) {
        this.mActivity = context;
        this.list = list;
    }

    public void setItemClickListener(AdapterAdvertHome.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    @Override
    public AdapterAdvertHome.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_daoyan, parent, false);
        return new AdapterAdvertHome.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterAdvertHome.YSViewHolder holder, final int position) {
        // onClick indexes the list with this stored value, so it has to be refreshed on every bind
        // of a recycled holder.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getAdvertName());
        // For an empty URL the placeholder is loaded instead, so a reused card drops its earlier
        // picture. Otherwise the placeholder appears only when a started load fails.
        if (!"".equals(Constant.isEmpty(list.get(position).getAdvertPicUrl()))) {
            Glide.with(mActivity).load(list.get(position).getAdvertPicUrl()).error(R.mipmap.img_placeholder).into(holder.pic);
        } else {
            Glide.with(mActivity).load(R.mipmap.img_placeholder).into(holder.pic);
        }
        // The colour is set on every bind, so a recycled card's bid text is always red whatever it
        // showed before.
        holder.authorNum.setTextColor(mActivity.getResources().getColor(R.color.red_font));
        // The bid prefix "出价：" is followed by the budget range, passed through Constant.isEmpty
        // first, as the shop name is on the next line.
        holder.authorNum.setText("出价：" + Constant.isEmpty(list.get(position).getBudgetRange()));
        holder.author.setText(Constant.isEmpty(list.get(position).getShopName()));
        // The score goes straight to the view, without the isEmpty pass used for the other texts.
        holder.grade.setText(list.get(position).getAdvertScore());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int position;
        private View view;
        private RoundedImageView pic;
        private TextView name;
        private TextView authorNum;
        private TextView author;
        private TextView grade;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            // Only this container listens for taps, so onClick handles only the item_layout id.
            view = itemView.findViewById(R.id.item_layout);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
            authorNum = (TextView) itemView.findViewById(R.id.author_num);
            author = (TextView) itemView.findViewById(R.id.author);
            grade = (TextView) itemView.findViewById(R.id.grade);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i = new Intent(mActivity, AdvertDetailActivity.class);
                    // The id goes in with the type getId returns, not converted to a String as the
                    // guess-like adapter does, so the reader must use the matching getter.
                    i.putExtra("id", list.get(position).getId());
                    // The works type comes from each bean, so items in one list can open the
                    // detail screen with different types.
                    i.putExtra("worksType", list.get(position).getWorksType());
                    i.putExtra("fromAct", "4000");
                    mActivity.startActivity(i);
                    break;

                default:
                    break;
            }
        }
    }
}
