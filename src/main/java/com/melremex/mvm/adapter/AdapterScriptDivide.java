/*
 * Shows a product's recruit role counts as selectable chips, each labeled with the role name and
 * count, highlighted by the bean's roleState flag. Tapping a chip clears roleState on all entries,
 * sets it on the tapped one, and redraws the whole list. After any tap exactly one entry is
 * selected. The selection lives in the caller's beans rather than in the adapter, so code holding
 * the same list can read the choice. Each holder learns its position from setPosition during
 * binding.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanProductDetail;

import java.util.List;

public class AdapterScriptDivide extends RecyclerView.Adapter<AdapterScriptDivide.YSViewHolder> {

    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    public List<BeanProductDetail.DataBean.RecruitRoleCountBean> list;

    public AdapterScriptDivide(Activity activity, List<BeanProductDetail.DataBean.RecruitRoleCountBean> classificationList) {
        mActivity = activity;
        list = classificationList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public AdapterScriptDivide.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_project_detail_find_actor, parent, false);
        return new AdapterScriptDivide.YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        holder.setPosition(position);
        // Full-width parentheses wrap the count, e.g. name "X" with count 3 shows "X（3）".
        holder.actor.setText(list.get(position).getName() + "（" + list.get(position).getCount() + "）");
        // Both branches set background and text color, so a recycled chip never keeps the
        // highlight of the entry it showed before.
        if (list.get(position).isRoleState()) {
            holder.actor.setBackgroundResource(R.drawable.border_solid_red_red);
            holder.actor.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.actor.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.actor.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Refreshed by setPosition on every bind and read when the chip is tapped.
         */
        int position;
        private TextView actor;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            actor = (TextView) itemView.findViewById(R.id.actor);
            actor.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.actor:
                    // Clears every entry first, so the previously selected chip loses its state
                    // wherever it sits in the list.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setRoleState(false);
                    }
                    list.get(position).setRoleState(true);
                    // A full refresh is needed because two rows change at once, the old selection
                    // and the new one, and the old one may be anywhere.
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
