/*
 * Fills a ListView with the devices of one product in an order's details. The constructor takes
 * the device rows to show, plus the product list and an index into it; that product is read only
 * for its purchase mode. getView picks one of two ways to fill each row from the adapter-wide
 * deviceType. "2" shows a device category, name, serial and language/format. "1" shows circuit and
 * theater, hall, language/format, and either a quantity or a start/end period.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOrderManagerDetail;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterOrderManagerDetailsEquipment extends BaseAdapter {

    private Activity activity;
    /**
     * Only listMain.get(mainPosition) is ever read, so mainPosition must be a valid index into
     * listMain whenever deviceType is "1".
     */
    private List<BeanOrderManagerDetail.DataBean.OrderDetailProductVoListBean> listMain;
    private List<BeanOrderManagerDetail.DataBean.OrderDetailProductVoListBean.DeviceGroupInfoBean.DeviceVOListBean> list;
    /**
     * Overwritten on every getView call, so it only refers to the row currently being bound.
     */
    ViewHolder holder;
    private int mainPosition;
    private String orderState;
    private String deviceType;


    public AdapterOrderManagerDetailsEquipment(Activity activity, List<BeanOrderManagerDetail.DataBean.OrderDetailProductVoListBean> listMain,int mainPosition,String orderState,
                                               List<BeanOrderManagerDetail.DataBean.OrderDetailProductVoListBean.DeviceGroupInfoBean.DeviceVOListBean> list,String deviceType) {
        this.activity = activity;
        this.listMain = listMain;
        this.mainPosition = mainPosition;
        this.orderState = orderState;
        this.list = list;
        this.deviceType = deviceType;
    }


    @Override
    public int getCount() {
        // One row per device in list; the size of listMain has no effect on the row count.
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
        View view = convertView;
        // A view is inflated and tagged with its holder only once; recycled views get their holder
        // back from the tag, which skips the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_manager_details_equipment, parent, false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        // deviceType is the receiver of equals, so it must be non-null. With any value other than
        // "1" or "2", a recycled row keeps the texts from its previous binding.
        if (deviceType.equals("2")){
            // The type code maps to a label: "01" phone, "02" computer, "03" tablet, "04" TV, and
            // any other code gives "other".
            if (Constant.isEmpty(list.get(position).getDeviceType()).equals("01")){
                holder.yuanxian.setText("手机");
            }else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("02")){
                holder.yuanxian.setText("电脑");
            }else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("03")){
                holder.yuanxian.setText("平板");
            }else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("04")){
                holder.yuanxian.setText("电视");
            }else {
                holder.yuanxian.setText("其它");
            }
            // The ternary avoids calling toString on a null name. The serial number on the next
            // line is dereferenced directly, so it must be non-null.
            holder.tingNum.setText(Constant.isEmpty(list.get(position).getDeviceName() == null ? null : list.get(position).getDeviceName().toString()));
            holder.buyNum.setText(""+list.get(position).getDeviceSerialNumber().toString());
            holder.languageType.setText(list.get(position).getLanguageName()+" "+list.get(position).getFormatName());
        }else if(deviceType.equals("1")){
            // Circuit and theater names share one text view, split over two lines.
            holder.yuanxian.setText(list.get(position).getCircuitName()+"\n"+list.get(position).getTheaterName());
            holder.tingNum.setText(list.get(position).getHallId());
            holder.languageType.setText(list.get(position).getLanguageName()+" "+list.get(position).getFormatName());
            // The purchase mode comes from the parent product, so every row here fills buyNum the
            // same way. "09001" shows the quantity, and "09002" or "09003" show the start and end
            // on two lines. Any other mode leaves buyNum as the recycled row had it.
            // getPurchaseMode must be non-null.
            if(listMain.get(mainPosition).getPurchaseMode().equals("09001")){
                holder.buyNum.setText(""+list.get(position).getPurchaseQty());
            }else if (listMain.get(mainPosition).getPurchaseMode().equals("09002")||listMain.get(mainPosition).getPurchaseMode().equals("09003")){
                holder.buyNum.setText(Constant.isEmpty(list.get(position).getStartTime())+"\n"+Constant.isEmpty(list.get(position).getEndTime()));
            }

        }

        return view;
    }


    class ViewHolder implements View.OnClickListener {
        int position;
        TextView yuanxian;
        TextView tingNum;
        TextView buyNum;
        TextView languageType;


        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Caches the row's four text views, found once when the row is inflated.
         */
        public ViewHolder(View view) {
            yuanxian = (TextView) view.findViewById(R.id.yuanxian);
            tingNum = (TextView) view.findViewById(R.id.yingting_num);
            buyNum = (TextView) view.findViewById(R.id.buy_num);
            languageType = (TextView) view.findViewById(R.id.language_type);


        }

        @Override
        public void onClick(View v) {
        }
    }


}
