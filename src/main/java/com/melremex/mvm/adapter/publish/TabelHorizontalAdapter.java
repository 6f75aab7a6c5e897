/*
 * Shows work-type chips, each reading a type's name followed by its count in parentheses, with
 * selected types drawn in a highlighted style. The selection state lives on each WorkTypeBean and
 * the adapter only reads it, so callers change the flag and call notifyDataSetChanged to restyle
 * the chips.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.WorkTypeBean;

import java.util.List;

public class TabelHorizontalAdapter extends BaseAdapter {
    private Context context;
    private List<WorkTypeBean> tabelList;

    public TabelHorizontalAdapter(Context context, List<WorkTypeBean> tabelList) {
        this.context = context;
        this.tabelList = tabelList;
    }

    @Override
    public int getCount() {
        return tabelList.size();
    }

    @Override
    public Object getItem(int position) {
        return tabelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_work_label, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mTv_personal_work_type_label = (TextView) convertView.findViewById(R.id.tv_personal_work_type_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // E.g. a bean named "Model" with number 4 reads "Model(4)"; a null name would appear as
        // "null(4)".
        viewHolder.mTv_personal_work_type_label.setText(tabelList.get(position).getName() + "(" + tabelList.get(position).getNumber() + ")");
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // other state's style.
        if (tabelList.get(position).isSelect()) {
            // Selected chips get the select shape with white text.
            viewHolder.mTv_personal_work_type_label.setBackground(context.getResources().getDrawable(R.drawable.ll_bg_personal_label_select_shape));
            viewHolder.mTv_personal_work_type_label.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            // Unselected chips get the plain shape with grey text.
            viewHolder.mTv_personal_work_type_label.setBackground(context.getResources().getDrawable(R.drawable.ll_bg_personal_label_shape));
            viewHolder.mTv_personal_work_type_label.setTextColor(context.getResources().getColor(R.color.text_grey));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView mTv_personal_work_type_label;
    }

}
