/*
 * Backs a list with the entries of one group, showing each entry's name in its own row.
 * setDataBeans swaps in another group's entries as a whole and redraws at once.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.DataPackageBean;

import java.util.List;

/**
 * 两级菜单的右边：左边选中的那一组的各项
 */
public class RightAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied. getCount, getItem and getView read it directly, so it must
     * not be null.
     */
    private List<DataPackageBean.DataBean> dataBeans;

    public RightAdapter(Context context, List<DataPackageBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    public List<DataPackageBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    /** 换成另一组的项 */
    public void setDataBeans(List<DataPackageBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Without this call the list keeps drawing the old group's row count and names.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is passed in. A reused row keeps its layout, and
            // only its name text is replaced below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_right_list, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(dataBeans.get(position).getName());
        return convertView;
    }
}
