package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.bean.BeanGetAllCinema;

import java.util.List;

/**
 * 院线下拉列表，选中后回传院线名称和id
 */
public class AdapterAddEditTicketCinema extends BaseAdapter {
    private Activity activity;
    private List<BeanGetAllCinema.ListBean> list;
    private AddEQback addEQback;

    public AdapterAddEditTicketCinema(Activity activity, List<BeanGetAllCinema.ListBean> list) {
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
        ((TextView) convertView).setText("" + list.get(position).getCinemaName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addEQback != null) {
                    addEQback.chooseEQ("" + list.get(position).getCinemaName(), "" + list.get(position).getCinemaId());
                }
            }
        });
        return convertView;
    }

    public interface AddEQback {
        void chooseEQ(String name, String cinemaId);
    }
}
