/*
 * Lists refund reasons and colours a row red when its code name equals the reason text held by the
 * adapter. The held reason starts as the constructor argument and is replaced on every tap, so
 * highlighting goes by name, not by position: two beans with the same name would both turn red. A
 * tap stores the new name, redraws the list so the old row turns black, then reports name and code
 * id through BackReason. BackReason must be set with setBackReason before any row is tapped.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanDialogApplyReturnMoney;

import java.util.List;

/**
 * 退款原因列表：当前选中的原因标红，点一行回传原因和它的id
 */
public class AdapterDialogReturnMoney extends BaseAdapter {
    private Activity activity;
    private List<BeanDialogApplyReturnMoney.CodeInfoVOListBean> list;
    /**
     * Name of the highlighted reason, compared with equals against each bean's code name; a null
     * here matches no row.
     */
    private String reason;
    private BackReason backReason;

    public AdapterDialogReturnMoney(Activity activity, List<BeanDialogApplyReturnMoney.CodeInfoVOListBean> list, String reason) {
        this.activity = activity;
        this.list = list;
        this.reason = reason;
    }

    public void setBackReason(BackReason backReason) {
        this.backReason = backReason;
    }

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_text, parent, false);
        }
        final BeanDialogApplyReturnMoney.CodeInfoVOListBean bean = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(bean.getCodeName());
        // Both colours are set explicitly because a recycled convertView may still be red from
        // another row.
        name.setTextColor(activity.getResources().getColor(bean.getCodeName().equals(reason) ? R.color.red_font : R.color.text_black));
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = bean.getCodeName();
                // The redraw comes before the callback, so the new highlight is already requested
                // when the caller is told.
                notifyDataSetChanged();
                backReason.reason(bean.getCodeName(), bean.getCodeId());
            }
        });
        return convertView;
    }

    public interface BackReason {
        void reason(String reason, String id);
    }
}
