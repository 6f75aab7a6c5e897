/*
 * Shows recruiting role entries as clickable labels and keeps the chosen one marked in the data
 * itself. onBindViewHolder paints each label from its bean's roleState flag. A click in the holder
 * clears that flag on every bean, sets it on the clicked bean, redraws the list and then hands the
 * index to the ItemCallBack. After any click exactly one bean is flagged. setItemCallBack must be
 * called before the first click, because the click handler calls the callback directly.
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

public class AdapterProjectFindActor extends RecyclerView.Adapter<AdapterProjectFindActor.YSViewHolder> {
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * Shared with the caller: clicks write roleState into these beans, so the caller's own list
     * reference shows the current selection.
     */
    public List<BeanProductDetail.DataBean.RecruitRoleCountBean> list;
    private ItemCallBack itemCallBack;

    public interface ItemCallBack {
        void sortData(int position);
    }

    public AdapterProjectFindActor(Activity mActivity, List<BeanProductDetail.DataBean.RecruitRoleCountBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_project_detail_find_actor, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // The holder stores the index so its click handler knows which bean to select. It is
        // refreshed on every bind because holders are recycled across rows.
        holder.setPosition(position);
        // The label is the name followed by the count in full-width brackets, e.g. name "A" with
        // count 3 gives "A（3）".
        holder.actor.setText(list.get(position).getName() + "（" + list.get(position).getCount() + "）");
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the previous row's look.
        if (list.get(position).isRoleState()) {
            holder.actor.setBackgroundResource(R.drawable.border_solid_red_red_big);
            holder.actor.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.actor.setBackgroundResource(R.drawable.border_solid_white_black_big);
            holder.actor.setTextColor(mActivity.getResources().getColor(R.color.text_black));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView actor;
        int position;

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
                    // Every flag is cleared first so that only the clicked entry stays selected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setRoleState(false);
                    }
                    list.get(position).setRoleState(true);
                    // A full refresh is used because the previously selected row, which may be
                    // anywhere in the list, also has to be redrawn.
                    AdapterProjectFindActor.this.notifyDataSetChanged();

                    // This runs after the state change, so the receiver already sees the new
                    // selection. itemCallBack has no default value.
                    itemCallBack.sortData(position);
                    break;

            }
        }
    }


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setItemCallBack(ItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }
}
