/*
 * Fills the nested list inside one device group row: each row shows a label made from the device
 * group plus a word picked from the device type code, then the device name and serial number. It
 * has no click handling; its only state is the child list handed over by the parent adapter.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanVedioChooseEqp;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 商品录屏 选择录屏设备
 */

public class AdapterGoodsVedioChooseEqpChild extends BaseAdapter {

    private Activity activity;
    ViewHolder holder;
    private List<BeanVedioChooseEqp.ResDataBean.ListBean> list;

    public AdapterGoodsVedioChooseEqpChild(Activity activity, List<BeanVedioChooseEqp.ResDataBean.ListBean> list) {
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
        // A new row view is inflated only when none is recycled; otherwise the holder saved in the
        // tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_vedio_choose_eqp_child, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setPosition(position);

        // The device type goes through Constant.isEmpty before comparison; "01" gives 手机, "02" 电脑,
        // "03" 平板, "04" 电视 and any other value 其它, so group "A" with type "02" shows "A电脑".
        if (Constant.isEmpty(list.get(position).getDeviceType()).equals("01")) {
            holder.type.setText(list.get(position).getDeviceGroup() + "手机");
        }else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("02")){
            holder.type.setText(list.get(position).getDeviceGroup() + "电脑");
        }else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("03")){
            holder.type.setText(list.get(position).getDeviceGroup() + "平板");
        }else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("04")){
            holder.type.setText(list.get(position).getDeviceGroup() + "电视");
        }else {
            holder.type.setText(list.get(position).getDeviceGroup() + "其它");
        }
        // Prefixing an empty string turns the name and serial values into text before they are
        // set.
        holder.name.setText(""+list.get(position).getDeviceName());
        holder.meid.setText(""+list.get(position).getDeviceSerialNumber());
        return convertView;
    }

    /**
     * Caches the row's views once per inflated row so rebinding avoids repeated findViewById
     * calls.
     */
    class ViewHolder {
        int position;
        RelativeLayout topLayout;
        TextView type;
        TextView name;

        public void setPosition(int position) {
            this.position = position;
        }
        TextView meid;

        public ViewHolder(View view) {
            topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
            type = (TextView) view.findViewById(R.id.vedio_type);
            name = (TextView) view.findViewById(R.id.name);
            meid = (TextView) view.findViewById(R.id.meid);
        }
    }
}
