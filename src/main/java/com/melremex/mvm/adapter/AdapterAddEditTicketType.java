package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 添加/编辑售票：接入类型下拉列表
 */
public class AdapterAddEditTicketType extends BaseAdapter {
    private Activity activity;
    private List<String> list;
    private AddEQback addEQback;

    public AdapterAddEditTicketType(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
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
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addEQback != null) {
                    addEQback.chooseEQ(list.get(position));
                }
            }
        });
        return convertView;
    }

    public interface AddEQback {
        void chooseEQ(String name);
    }
}
