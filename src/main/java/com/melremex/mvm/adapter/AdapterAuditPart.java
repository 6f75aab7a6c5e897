/*
 * Base for the audit-detail sub-lists: each row shows a fixed label followed by its 1-based
 * position, together with the audit status that a subclass pulls out of the item through getState.
 * The status string chooses both the text and the colour of the state view, and any value other
 * than the two known codes is shown as a failure.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

/**
 * 审核详情里的分项列表（海报、预告片、正片、主题曲、游戏包…）：每行“名称+序号”和审核状态
 * 状态 "0"-待审核 "1"-审核成功 其他-审核失败
 */
public abstract class AdapterAuditPart<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    private String label;

    public AdapterAuditPart(Context context, List<T> list, String label) {
        this.context = context;
        this.list = list;
        this.label = label;
    }

    /** 该项的审核状态 */
    protected abstract String getState(T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server_audit_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(label + (position + 1));
        TextView state = (TextView) convertView.findViewById(R.id.state);
        String s = getState(list.get(position));
        if ("0".equals(s)) {
            state.setText(R.string.audit_wait);
            state.setTextColor(context.getResources().getColor(R.color.text_light));
        } else if ("1".equals(s)) {
            state.setText(R.string.audit_success);
            state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
        } else {
            state.setText(R.string.audit_fail);
            state.setTextColor(context.getResources().getColor(R.color.btn_bg));
        }
        return convertView;
    }
}
