/*
 * Backs the target-format dropdown of the upload dialog with one centred param name per row.
 * getItem hands back the DataBean, so the selected format object can be read directly.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanFormatTarget;

import java.util.List;

/**
 * 上传影片对话框：目标格式下拉列表
 */
public class AdapterPublishDialogTarget extends BaseAdapter {

    private Context context;
    private List<BeanFormatTarget.DataBean> list;

    public AdapterPublishDialogTarget(Context context, List<BeanFormatTarget.DataBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Same layout and textView id as the language, file-type and mode lists, so all four
            // dropdowns render identically.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_one_text_center, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView)).setText(list.get(position).getParamName());
        return convertView;
    }
}
