/*
 * Backs a ListView of ad audit entries, reusing a ViewHolder kept in each row's tag. getView fills
 * the name, type, shop and the submit and audit times, using "" or "-" when a value is empty.
 * translate turns the state code into a label, a state colour and the remark cell. A failed
 * entry's remark becomes a clickable "查看" link that opens a dialog with the rejection notes. The
 * adapter's list is shared with callers: setLists adopts the caller's list, addList appends to it,
 * and getList hands it out. The remark click reads the list again when it fires.
 */
package com.melremex.mvm.adapter.server;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.AdvAuditBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.ArrayList;
import java.util.List;

public class AdvAuditAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts as an empty list so that addList and getView work before setLists is ever called.
     */
    List<AdvAuditBean.DataBean.ListBean> list = new ArrayList<AdvAuditBean.DataBean.ListBean>();

    public AdvAuditAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the old list object, unless it is the one passed in, before swapping in the caller's
     * list by reference, so a different list passed in earlier is emptied as well.
     */
    public void setLists(List<AdvAuditBean.DataBean.ListBean> newlist) {
        if (this.list != newlist) this.list.clear();
        this.list = newlist;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list the adapter holds now. After setLists, that is the caller's own
     * list, which therefore grows too.
     */
    public void addList(List<AdvAuditBean.DataBean.ListBean> newlist) {
        this.list.addAll(newlist);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller who changes it must call
     * notifyDataSetChanged.
     */
    public List<AdvAuditBean.DataBean.ListBean> getList() {
        return this.list;
    }

    @Override
    public int getCount() {
        // Reports 0 rows after setLists(null).
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adv_audit, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.adv_name);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.audit_state);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.tv_merchant = (TextView) convertView.findViewById(R.id.tv_merchant);
            viewHolder.commit_time = (TextView) convertView.findViewById(R.id.tv_commit_time);
            viewHolder.audit_time = (TextView) convertView.findViewById(R.id.tv_audit_time);
            viewHolder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            // Taken once, when the row is created, so later binds can put the remark back to its
            // layout colour after a failed row has turned it blue.
            viewHolder.remarkColors = viewHolder.tv_remark.getTextColors();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Only the remark cell is reset before translate runs. The state text colour is not, so
        // for an unknown code it keeps the colour from the row's last use.
        AdvAuditBean.DataBean.ListBean bean = list.get(position);
        viewHolder.tv_name.setText(StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // translate also sets the state color and the remark cell. The remark is reset first, since
        // an empty or unknown state does not set it.
        viewHolder.tv_remark.setText("-");
        viewHolder.tv_remark.setTextColor(viewHolder.remarkColors);
        viewHolder.tv_remark.setOnClickListener(null);
        viewHolder.tv_state.setText(StringUtils.isEmpty(bean.getCheckState()) ? "" : translate(bean.getCheckState(), viewHolder, position));
        viewHolder.tv_type.setText(StringUtils.isEmpty(bean.getWorksTypeCN()) ? "" : bean.getWorksTypeCN());
        viewHolder.tv_merchant.setText(StringUtils.isEmpty(bean.getShopName()) ? "" : bean.getShopName());
        // An empty submit or audit time shows "-" instead of blank, to match the remark's
        // placeholder.
        viewHolder.commit_time.setText(StringUtils.isEmpty(bean.getCheckSubmitTime()) ? "-" : bean.getCheckSubmitTime());
        viewHolder.audit_time.setText(StringUtils.isEmpty(bean.getCheckTime()) ? "-" : bean.getCheckTime());

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_merchant;
        TextView tv_state;
        TextView commit_time;
        TextView audit_time;
        TextView tv_remark;
        ColorStateList remarkColors;
    }


    /**
     * Maps 01, 03 and 04 to the pending, passed and failed labels. Any other code returns "" and
     * leaves the state color as the recycled row had it and the remark as getView reset it.
     */
    private String translate(String checkState, ViewHolder holder, final int position) {
        String s = "";
        switch (checkState) {
            case "01":
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_audit_wait));
                holder.tv_remark.setText("-");
                // a recycled row may still carry the rejection listener
                holder.tv_remark.setOnClickListener(null);
                s = "待审核";
                break;
            case "03":
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                holder.tv_remark.setText("-");
                holder.tv_remark.setOnClickListener(null);
                s = "审核成功";
                break;
            case "04":
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_audit_fail));
                holder.tv_remark.setText("查看");
                holder.tv_remark.setTextColor(context.getResources().getColor(R.color.text_blue));
                holder.tv_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position was captured at bind time, but the list is read when the
                        // tap happens. If the list has changed in between, the notes come from
                        // whatever entry now sits at that index.
                        List<AdvAuditBean.DataBean.ListBean.CheckNoteBean> note = list.get(position).getCheckNote();
                        String s = "";
                        // Builds one line per note in the form "type：note". For example, two notes
                        // give two lines, each ending in a newline.
                        for (int i = 0; i < note.size(); i++) {
                            s += note.get(i).getCheckType() + "：" + note.get(i).getCheckNote() + "\n";
                        }
                        DialogOnebutton dialog = new DialogOnebutton(context);
                        // The dialog cannot be dismissed by back or an outside tap; only its
                        // button closes it.
                        dialog.setCancelable(false);
                        dialog.setGravity(Gravity.LEFT);
                        dialog.setTitleText("驳回原因");
                        dialog.setContentText(s);
                        dialog.show();
                    }
                });
                s = "审核失败";
                break;
        }
        return s;
    }
}
