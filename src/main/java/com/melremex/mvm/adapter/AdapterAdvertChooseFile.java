/*
 * Lists advert files as checkbox rows, each labelled with the file name and its format, so the
 * user can tick any number of them. The checked state lives in each ListBean rather than in the
 * views: getView reads the flag to set the checkbox and the click listener flips it, so the caller
 * reads the selection back from the same list it passed in.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanAdvertChooseFile;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 可投放的广告文件，可多选
 */
public class AdapterAdvertChooseFile extends BaseAdapter {
    private Activity activity;
    private List<BeanAdvertChooseFile.DataBean.ListBean> list;

    public AdapterAdvertChooseFile(Activity activity, List<BeanAdvertChooseFile.DataBean.ListBean> list) {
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_advert_choose_file, parent, false);
        }
        final BeanAdvertChooseFile.DataBean.ListBean bean = list.get(position);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        checkBox.setText(bean.getFileName() + "  " + Constant.isEmpty(bean.getFileFormat()));
        // Set from the bean on every bind because the row may be recycled from another position.
        checkBox.setChecked(bean.isCheckState());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's flag on each click so it stays in step with the checkbox; no
                // redraw is requested.
                bean.setCheckState(!bean.isCheckState());
            }
        });
        return convertView;
    }
}
