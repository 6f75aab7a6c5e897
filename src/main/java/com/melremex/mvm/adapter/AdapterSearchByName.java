/*
 * Supplies name suggestions for typed search text, showing one product name per row from the beans
 * passed in. No filtering happens here; the list is shown exactly as given.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanSearchByName;

import java.util.List;

/**
 * 输入时按名称联想的商品名
 */
public class AdapterSearchByName extends BaseAdapter {

    private Activity activity;
    private List<BeanSearchByName.DataBean> list;

    public AdapterSearchByName(Activity activity, List<BeanSearchByName.DataBean> list) {
        this.activity = activity;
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
            // Only fresh rows are inflated; recycled rows just have their name text replaced.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_by_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getProductName());
        return convertView;
    }
}
