/*
 * Lists the conversion targets of a main-feature sub-batch, one row per DataBean. Each row has
 * four columns in item_server_paicihao: language, mode text, format text and movie number.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanServerConvertInfo;

import java.util.List;

/**
 * 正片审核：子批次的目标格式与派次号（语言、制式、格式、派次号）
 */
public class AdapterServerPaiCiHao extends BaseAdapter {
    private Activity activity;
    private List<BeanServerConvertInfo.DataBean> list;

    public AdapterServerPaiCiHao(Activity activity, List<BeanServerConvertInfo.DataBean> list) {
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
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_server_paicihao, parent, false);
        }
        // The bean is read once and its four fields fill the four TextViews. All four are written
        // on every bind so a recycled row keeps no values from its earlier item.
        BeanServerConvertInfo.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.language)).setText(bean.getProductLanguage());
        ((TextView) convertView.findViewById(R.id.mode)).setText(bean.getProductModeText());
        ((TextView) convertView.findViewById(R.id.format)).setText(bean.getProductConvertFormatText());
        ((TextView) convertView.findViewById(R.id.movie_num)).setText(bean.getMovieNum());
        return convertView;
    }
}
