/*
 * Shows personal labels as chips and styles each chip from its select flag. Selected labels get
 * the red shape and red text. All others get the plain shape and the common text colour. The
 * adapter only reads the flags and never changes them, so whatever code flips a flag must also
 * trigger a redraw for the new style to appear.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.IndividualLabelBean;

import java.util.List;

public class LabelListAdapter extends BaseAdapter {

    private Context context;
    private List<IndividualLabelBean.DataBean> labelLists;

    public LabelListAdapter(Context context, List<IndividualLabelBean.DataBean> labelLists) {

        this.context = context;
        // The list is kept by reference, so changes the caller makes to its labels show on the
        // next redraw.
        this.labelLists = labelLists;
    }
    @Override
    public int getCount() {
        return labelLists.size();
    }

    @Override
    public Object getItem(int position) {
        return labelLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null){
            // Inflating with the parent and attachToRoot false keeps the chip's layout parameters
            // without attaching it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_labrl,parent,false);
            viewHolder.mTvPersonLabel = (TextView) convertView.findViewById(R.id.tv_personal_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTvPersonLabel.setText(labelLists.get(position).getLabelName());
        // 已经选择的标签变为红色
        if (labelLists.get(position).isSelect()){
            // Background and text colour are both reset in each branch, because recycled chips
            // keep the look of the previous item.
            viewHolder.mTvPersonLabel.setBackground(context.getResources().getDrawable(R.drawable.ll_bg_red_personal_label_shape));
            viewHolder.mTvPersonLabel.setTextColor(context.getResources().getColor(R.color.red_font));
        }else {
            viewHolder.mTvPersonLabel.setBackground(context.getResources().getDrawable(R.drawable.ll_bg_personal_label_shape));
            viewHolder.mTvPersonLabel.setTextColor(context.getResources().getColor(R.color.text_common_color));
        }

        return convertView;
    }

    class ViewHolder{
        private TextView mTvPersonLabel;
    }
}
