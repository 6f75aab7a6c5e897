/*
 * Renders production categories as selectable labels, each showing a name and its count, with one
 * highlighted as the current filter. Selection is kept in each entry's titleState flag. A click
 * clears every flag, sets the clicked one, tells the host through PersonSortCallBack which
 * position was chosen, and redraws all rows. setPersonSortCallBack must be called before the first
 * click, because onClick invokes the callback without a null check.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanActorDetail;

import java.util.List;

public class AdapterActorPersonPro extends RecyclerView.Adapter<AdapterActorPersonPro.YSViewHolder> {

    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    /**
     * Null until setPersonSortCallBack is called.
     */
    private PersonSortCallBack personSortCallBack;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Held by reference; the adapter itself changes entries' titleState, so the caller sees the
     * selection in its own list.
     */
    public List<BeanActorDetail.DataBean.ProductionTypeSumBean> list;

    public AdapterActorPersonPro(Activity mActivity, List<BeanActorDetail.DataBean.ProductionTypeSumBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }


    @Override
    public AdapterActorPersonPro.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_project_detail_find_actor, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterActorPersonPro.YSViewHolder holder, int position) {
        holder.setPosition(position);
        // Full-width parentheses around the count; for example, name "Film" with typeNum 5 shows
        // "Film（5）".
        holder.actor.setText(list.get(position).getName() + "（" + list.get(position).getTypeNum() + "）");

        // Both branches set background and text colour, so a recycled label never keeps the
        // highlight of an earlier row.
        if (list.get(position).isTitleState()) {
            holder.actor.setBackgroundResource(R.drawable.border_solid_red_red);
            holder.actor.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.actor.setBackgroundResource(R.drawable.border_solid_white_black);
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
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.actor:
                    // Clearing every flag first leaves at most one entry selected after the click.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setTitleState(false);
                    }
                    list.get(position).setTitleState(true);
                    // Runs after the flags are updated, so the host already sees the new selection
                    // when it re-sorts.
                    personSortCallBack.sort(position);
                    // A full refresh is needed so the previously highlighted row is redrawn
                    // unselected, not just the clicked one.
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提供给Activity刷新数据
     */
    public void setPersonSortCallBack(PersonSortCallBack personSortCallBack) {
        this.personSortCallBack = personSortCallBack;
    }

    /**
     * 定义刷新分类排序接口
     */
    public interface PersonSortCallBack {
        void sort(int position);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
