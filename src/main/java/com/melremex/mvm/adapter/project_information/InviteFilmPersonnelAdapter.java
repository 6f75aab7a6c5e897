/*
 * Lists recruitment groups in a RecyclerView, each item showing its recommendation title above a
 * nested list of people. Each bind gives the nested list a new InviteFilmPersonItemAdapter over
 * that group's personnel list. Because the nested adapter records selection on those same beans,
 * selections made in any group are stored in this adapter's data.
 */
package com.melremex.mvm.adapter.project_information;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.my_release.perform.InviteFilmPersonnelActivity;
import com.melremex.mvm.bean.InviteFilmPersonBean;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.List;

public class InviteFilmPersonnelAdapter extends RecyclerView.Adapter<InviteFilmPersonnelAdapter.ViewHolder> {
    private InviteFilmPersonnelActivity context;
    private List<InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean> dataList;

    public InviteFilmPersonnelAdapter(InviteFilmPersonnelActivity context, List<InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the item the parent's layout params
        // and leaves adding it to the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_invite_film_personnel, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean bean = dataList.get(position);
        holder.setData(bean);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_title;
        private TextView mTv_recommand;
        private ListViewInScrollView mListview;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv_title = (TextView) itemView.findViewById(R.id.tv_title);
            mTv_recommand = (TextView) itemView.findViewById(R.id.tv_recommand);
            mListview = (ListViewInScrollView) itemView.findViewById(R.id.listview);
        }

        public void setData(InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean bean) {
            mTv_title.setText(bean.getRecommendTitle());
            // A new adapter on every bind makes a recycled holder show its new group's people; it
            // gets the group's list itself, so selection changes are written to this group's
            // beans.
            mListview.setAdapter(new InviteFilmPersonItemAdapter(context,bean.getPersonnelVOList()));
        }
    }
}
