/*
 * Shows recruiting position entries as selectable labels. The choice is kept in each bean's
 * positonState flag. Binding turns that flag into a red (selected) or white (unselected) style. A
 * click clears the flag everywhere, sets it on the tapped entry, redraws the list and forwards the
 * index to the callback. The setter takes the role adapter's ItemCallBack type, so one receiver
 * can listen to all three find lists. The callback must be set before the first click.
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

public class AdapterProjectFindPosition extends RecyclerView.Adapter<AdapterProjectFindPosition.YSViewHolder> {
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * The beans' positonState flags are changed in place on click, so the owner of this list sees
     * the selection without a separate getter.
     */
    public List<BeanProductDetail.DataBean.RecruitPositionCountBean> list;
    /**
     * Typed as the role adapter's callback, matching setItemCallBack.
     */
    private AdapterProjectFindActor.ItemCallBack itemCallBack;
    public AdapterProjectFindPosition(Activity mActivity, List<BeanProductDetail.DataBean.RecruitPositionCountBean> list) {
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

        // Storing the index on bind lets the click handler reach the right bean even after the
        // holder is recycled.
        holder.setPosition(position);
        // The label is the name followed by the count in full-width brackets, e.g. "C" and 2 give
        // "C（2）".
        holder.actor.setText(list.get(position).getName()+"（"+list.get(position).getCount()+"）");
        // Both branches set background and text colour so no style carries over from a recycled
        // row.
        if (list.get(position).isPositonState()){
            holder.actor.setBackgroundResource(R.drawable.border_solid_red_red_big);
            holder.actor.setTextColor(mActivity.getResources().getColor(R.color.white));
        }else {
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
                    // Clearing all flags first keeps at most one position marked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setPositonState(false);
                    }
                    list.get(position).setPositonState(true);
                    // A full refresh is needed because the row that lost its selection may be
                    // anywhere in the list.
                    AdapterProjectFindPosition.this.notifyDataSetChanged();

                    // Fires after the flags change so the receiver observes the updated selection.
                    // There is no default callback.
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
     * The parameter is AdapterProjectFindActor.ItemCallBack, not the interface nested above.
     */
    public void setItemCallBack(AdapterProjectFindActor.ItemCallBack itemCallBack){
        this.itemCallBack=itemCallBack;
    }
}
