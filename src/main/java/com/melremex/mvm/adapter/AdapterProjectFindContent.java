/*
 * Shows recruiting content entries as clickable labels with the selection stored in each bean's
 * contentState flag. Binding reads the flag to choose a red or white style. A click clears the
 * flag on all beans, sets it on the clicked one, refreshes the list and reports the index through
 * the callback. The callback type taken by setItemCallBack is
 * AdapterProjectFindActor.ItemCallBack, not the ItemCallBack nested here, so one receiver can
 * serve this list and the role list. The callback has to be set before any click.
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

public class AdapterProjectFindContent extends RecyclerView.Adapter<AdapterProjectFindContent.YSViewHolder> {
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * Clicks write contentState into these beans in place, so the caller's list reflects the
     * current choice.
     */
    public List<BeanProductDetail.DataBean.RecruitContentCountBean> list;
    /**
     * Declared with the role adapter's callback type, the same type the setter accepts.
     */
    private AdapterProjectFindActor.ItemCallBack itemCallBack;
    public AdapterProjectFindContent(Activity mActivity, List<BeanProductDetail.DataBean.RecruitContentCountBean> list) {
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

        // The index is rebound each time because a recycled holder may now show a different row.
        holder.setPosition(position);
        // The label is the name plus the count in full-width brackets, e.g. "B" with count 5 gives
        // "B（5）".
        holder.actor.setText(list.get(position).getName()+"（"+list.get(position).getCount()+"）");
        // Selected entries get white text on red. Unselected entries use grey text here, unlike
        // the black used in the role list.
        if (list.get(position).isContentState()){
            holder.actor.setBackgroundResource(R.drawable.border_solid_red_red_big);
            holder.actor.setTextColor(mActivity.getResources().getColor(R.color.white));
        }else {
            holder.actor.setBackgroundResource(R.drawable.border_solid_white_black_big);
            holder.actor.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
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
                    // Resetting every flag before setting one keeps the selection single.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setContentState(false);
                    }
                    list.get(position).setContentState(true);
                    // The whole list is redrawn since the previously selected row also changes
                    // style.
                    AdapterProjectFindContent.this.notifyDataSetChanged();

                    // Called only after the flags are updated, so the receiver can read the new
                    // state from the list.
                    itemCallBack.sortData(position);
                    break;

            }
        }
    }


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface ItemCallBack {
        void sortData(int position);
    }

    /**
     * Accepts AdapterProjectFindActor.ItemCallBack, so callers implement that interface rather
     * than the one nested in this class.
     */
    public void setItemCallBack(AdapterProjectFindActor.ItemCallBack itemCallBack){
        this.itemCallBack=itemCallBack;
    }
}
