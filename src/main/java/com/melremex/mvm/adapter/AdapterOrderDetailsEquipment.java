/*
 * Shows the devices belonging to one ordered product, as the nested list inside an
 * AdapterOrderDetailsGoods row. The deviceType string chooses which of two column layouts fills
 * the four text fields. The parent product's purchase-mode code, read from listMain at
 * mainPosition, decides what the count column shows. For deviceType values other than "1" and "2",
 * no text is set.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOrderDetailsEQ;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterOrderDetailsEquipment extends BaseAdapter {
    private List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean.DeviceGroupInfoBean.DeviceVOListBean> list;
    private List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean> listMain;
    private Activity activity;
    /**
     * Index of the owning product in listMain. Every row reads that product's purchase mode, so it
     * must be a valid index for as long as this adapter is displayed.
     */
    private int mainPosition;
    /**
     * Compared with equals in getView, so it must be non-null. The goods adapter passes the
     * Constant.isEmpty result for the product's device type.
     */
    private String deviceType;

    public AdapterOrderDetailsEquipment(Activity activity, List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean> listMain, int mainPosition, List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean.DeviceGroupInfoBean.DeviceVOListBean> list, String deviceType) {
        this.activity = activity;
        this.listMain = listMain;
        this.mainPosition = mainPosition;
        this.list = list;
        this.deviceType = deviceType;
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

    ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_details_equipment, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        Log.i("===+++", "====------" + list.get(position).getDeviceType());
        // Layout "2": yuanxian shows the device group. For mode "09001" tingNum shows the purchase
        // quantity, for "09002" or "09003" the total days, and for "09005" a fixed "1". Any other
        // mode leaves tingNum unchanged.
        if (deviceType.equals("2")) {
            holder.yuanxian.setText(list.get(position).getDeviceGroup() + "");
            if (listMain.get(mainPosition).getPurchaseMode().equals("09001")) {
                holder.tingNum.setText(Constant.isEmpty(list.get(position).getPurchaseQty()));
            } else if (listMain.get(mainPosition).getPurchaseMode().equals("09002") || listMain.get(mainPosition).getPurchaseMode().equals("09003")) {
                holder.tingNum.setText(Constant.isEmpty(list.get(position).getTotalDay()));
            } else if (listMain.get(mainPosition).getPurchaseMode().equals("09005")) {
                holder.tingNum.setText("1");
            }
            holder.buyNum.setText(Constant.isEmpty(list.get(position).getDeviceName()) + "");
            // The language and format names are joined with a space, for example "A" and "B" give
            // "A B".
            holder.languageType.setText(Constant.isEmpty(list.get(position).getLanguageName()) + " " + Constant.isEmpty(list.get(position).getFormatName()));
        }else if(deviceType.equals("1")){
            // Layout "1": circuit and theater are stacked on two lines, and tingNum shows the hall
            // id.
            holder.yuanxian.setText(list.get(position).getCircuitName() + "\n" + list.get(position).getTheaterName());
            holder.tingNum.setText(list.get(position).getHallId());
                holder.languageType.setText(list.get(position).getLanguageName() + " " + list.get(position).getFormatName());
            // buyNum shows the quantity for "09001" and start and end on two lines for "09002" or
            // "09003". Any other mode leaves it unchanged.
            if (listMain.get(mainPosition).getPurchaseMode().equals("09001")) {
                holder.buyNum.setText(list.get(position).getPurchaseQty() + "");
            } else if (listMain.get(mainPosition).getPurchaseMode().equals("09002") || listMain.get(mainPosition).getPurchaseMode().equals("09003")) {
                holder.buyNum.setText(Constant.isEmpty(list.get(position).getStartTime()) + "\n" + Constant.isEmpty(list.get(position).getEndTime()));
            }
        }
        return view;
    }

    /**
     * Caches the four text views found once per inflated row, so recycled rows skip the
     * findViewById lookups.
     */
    class ViewHolder implements View.OnClickListener {
        TextView yuanxian;
        TextView tingNum;
        TextView buyNum;
        TextView languageType;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            yuanxian = (TextView) view.findViewById(R.id.yuanxian);
            tingNum = (TextView) view.findViewById(R.id.yingting_num);
            buyNum = (TextView) view.findViewById(R.id.buy_num);
            languageType = (TextView) view.findViewById(R.id.language_type);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    }
}
