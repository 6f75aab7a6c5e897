/*
 * Shows logistics companies, one row each, with the company name and labelled contact name,
 * customer hotline and level. Values go from the getters straight into the TextViews with no
 * formatting, and nothing here handles clicks.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanLogisticsCompany;

import java.util.List;

/**
 * 物流公司管理：公司名称、联系人、客服电话、等级
 */
public class AdapterLogisticsCompanyManager extends BaseAdapter {
    private Activity activity;
    private List<BeanLogisticsCompany.DataBean.ListBean> list;

    public AdapterLogisticsCompanyManager(Activity activity, List<BeanLogisticsCompany.DataBean.ListBean> list) {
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_logistics_company, parent, false);
        }
        // The name is set directly, and TextView shows null as empty; the labelled fields use
        // string concatenation, where a null value turns into the text "null".
        BeanLogisticsCompany.DataBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.company_name)).setText(bean.getCompanyName());
        ((TextView) convertView.findViewById(R.id.link_name)).setText("联系人：" + bean.getLinkName());
        ((TextView) convertView.findViewById(R.id.hotline)).setText("客服电话：" + bean.getConsumerHotline());
        ((TextView) convertView.findViewById(R.id.level)).setText("等级：" + bean.getLevel());
        return convertView;
    }
}
