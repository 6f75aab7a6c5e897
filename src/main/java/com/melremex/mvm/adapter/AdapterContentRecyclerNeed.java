/*
 * Binds demand entries into RecyclerView rows that show a title, type, theme, joined adaptation
 * names, a price range with currency and a deadline badge. When the user is logged in, a tap on a
 * row's item_layout starts WebViewLoadActivity with a relative details-page URL. That URL is built
 * from the demand id, the stored user id and the saved user type. Each holder records its bound
 * position through setPosition, so the click handler can look up the same list entry.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.bean.BeanContentHomeNeed;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;

import java.util.List;

public class AdapterContentRecyclerNeed extends RecyclerView.Adapter<AdapterContentRecyclerNeed.YSViewHolder> {
    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    /**
     * Kept by reference; getItemCount, binding and the click handler all read it directly.
     */
    public List<BeanContentHomeNeed.DataBean.ListBean> list;

    public AdapterContentRecyclerNeed(Activity activity, List<BeanContentHomeNeed.DataBean.ListBean> list) {
        this.mActivity = activity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_content_home_need, parent, false);
        return new YSViewHolder(view);
    }


    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Holders are reused, so the position is refreshed on each bind for the click handler.
        holder.setPosition(position);

        holder.name.setText(list.get(position).getDemandTitle());
        holder.type.setText(list.get(position).getDemandTypeVO().getParaName());
        holder.issueTime.setText(list.get(position).getDemandThemeArr());

        StringBuilder str = new StringBuilder();
        // Joins paraName values with "、" and adds no trailing separator, so A, B and C become
        // "A、B、C"; an empty list leaves the text empty.
        for (int i = 0; i < list.get(position).getExceptAdaptationList().size(); i++) {
            str.append(list.get(position).getExceptAdaptationList().get(i).getParaName());
            if (i != list.get(position).getExceptAdaptationList().size() - 1) {
                str.append("、");
            }
        }

        holder.needIntroduce.setText(str.toString());
        // Shows low~high followed directly by the currency with no space, with each amount
        // formatted by FormatStr.getMoney.
        holder.price.setText(FormatStr.getMoney(list.get(position).getLowestPrice()) + "~" + FormatStr.getMoney(list.get(position).getHighestPrice()) + list.get(position).getCurrency());

        // The deadline string is parsed as an integer, and non-numeric text throws
        // NumberFormatException. A value of 0 or less shows closed on grey. A value from 1 to 7
        // shows a red countdown, for example 采纳倒计时5天 for "5". A value above 7 shows in progress on
        // blue.
        if (Integer.valueOf(list.get(position).getDeadlineTime()) <= 0) {
            holder.sure.setText("已截止");
            holder.sure.setBackgroundResource(R.drawable.border_solid_grey_grey);
        } else if (Integer.valueOf(list.get(position).getDeadlineTime()) <= 7) {
            holder.sure.setText("采纳倒计时" + list.get(position).getDeadlineTime() + "天");
            holder.sure.setBackgroundResource(R.drawable.border_solid_red_red);
        } else {
            holder.sure.setText("采纳中");
            holder.sure.setBackgroundResource(R.drawable.border_solid_blue_blue);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View view;
        private TextView name;
        private TextView type;
        private TextView issueTime;
        private TextView needIntroduce;
        private TextView price;
        private TextView sure;

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);

            name = (TextView) itemView.findViewById(R.id.name);
            type = (TextView) itemView.findViewById(R.id.type);
            issueTime = (TextView) itemView.findViewById(R.id.issue_time);
            needIntroduce = (TextView) itemView.findViewById(R.id.need_introduce);
            price = (TextView) itemView.findViewById(R.id.price);
            sure = (TextView) itemView.findViewById(R.id.sure);

            // Only item_layout gets the listener, so onClick only ever sees that id.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    // When the user is not logged in, the tap does nothing.
                    if (Constant.isLogin(mActivity)) {
                        Intent i = new Intent(mActivity, WebViewLoadActivity.class);
                        // userType falls back to an empty string when the "user" preferences hold
                        // no user_type. The demand id is also passed as a separate extra.
                        i.putExtra("url", "demand_hall/demand_details.html?demandId="
                                + AdapterContentRecyclerNeed.this.list.get(position).getDemandId()
                                + "&userId=" + Constant.getUserInfo("id")
                                + "&userType=" + mActivity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_type", ""));
                        i.putExtra("title", "需求详情");
                        i.putExtra("title_state", false);
                        i.putExtra("demandId", AdapterContentRecyclerNeed.this.list.get(position).getDemandId());
                        i.putExtra("fromAct", "2000");
                        mActivity.startActivity(i);
                    }
                    break;
            }
        }

    }

}
