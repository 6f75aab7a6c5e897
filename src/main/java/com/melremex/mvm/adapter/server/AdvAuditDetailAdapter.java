/*
 * Lists the check steps of an ad, taking them from either advList or advPoList, each set by its
 * own setter. Binding, counting and clicks all use advList when it is non-null and otherwise fall
 * back to advPoList. Each row shows the check name and a translated state label with a matching
 * colour. Tapping a row whose state is not "03" passes its position to the jumpInterFace
 * registered through setJumpTo, so that callback must be set before such rows can be tapped.
 */
package com.melremex.mvm.adapter.server;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.AdvCheckDetailBean;
import com.melremex.mvm.bean.AdvPoCheckDetailBean;

import java.util.List;

public class AdvAuditDetailAdapter extends RecyclerView.Adapter<AdvAuditDetailAdapter.MyViewHolder> {
    /**
     * Only one of the two lists drives the view: advList wins whenever it is non-null, so setting
     * both leaves advPoList ignored.
     */
    List<AdvCheckDetailBean.DataBean.CheckListBean> advList;
    List<AdvPoCheckDetailBean.DataBean.CheckListBean> advPoList;
    Context context;
    public jumpInterFace interFace;

    public AdvAuditDetailAdapter(Context context) {
        this.context = context;
    }

    public void setListAdv(List<AdvCheckDetailBean.DataBean.CheckListBean> newlist) {
        this.advList = newlist;
        notifyDataSetChanged();
    }

    public void setListAdvPo(List<AdvPoCheckDetailBean.DataBean.CheckListBean> newlist) {
        this.advPoList = newlist;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advaudit_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(advList != null ? advList.get(position).getCheckName() : advPoList.get(position).getCheckName());
        // translate also colours the state view. An unknown code returns "" and leaves the colour
        // from the holder's earlier use.
        holder.state.setText(translate(advList != null ? advList.get(position).getCheckState() : advPoList.get(position).getCheckState(), holder));
        holder.setPosition(position);
    }

    private String translate(String checkState, MyViewHolder holder) {
        String s = "";
        // A switch on a String throws on null, so every bound item must have a non-null state.
        switch (checkState) {
            case "01":
                holder.state.setTextColor(context.getResources().getColor(R.color.text_audit_wait));
                s = "待审核";
                break;
            case "03":
                holder.state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                s = "审核成功";
                break;
            case "04":
                holder.state.setTextColor(context.getResources().getColor(R.color.text_audit_fail));
                s = "审核失败";
                break;
        }
        return s;
    }


    @Override
    public int getItemCount() {
        // Gives 0 rows until one of the setters has been called with a non-null list.
        return advList != null ? advList.size() : advPoList != null ? advPoList.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name;
        private TextView state;
        /**
         * The bound position, refreshed on every bind, which onClick uses to look the item up
         * again.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            state = (TextView) itemView.findViewById(R.id.state);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (advList != null) {
                // Rows in state "03" ignore the tap. The literal is the receiver of equals, so a
                // null state counts as not "03" and still jumps.
                if (!"03".equals(advList.get(position).getCheckState())) {
                    interFace.jumpTo(position);
                }
            }
            // The advList == null check keeps this branch from also firing when advList already
            // handled the tap.
            if (advList == null && advPoList != null) {
                if (!"03".equals(advPoList.get(position).getCheckState())) {
                    interFace.jumpTo(position);
                }
            }


        }
    }

    public void setJumpTo(jumpInterFace interFace) {
        this.interFace = interFace;
    }

    public interface jumpInterFace {
        void jumpTo(int position);
    }
}
