/*
 * Shows a user's registered devices in a ListView and lets each row be deleted or edited. getView
 * turns the two-digit device type code into a type label and picks a serial-number label, either
 * MEID/UDID or MAC address. The delete button asks for confirmation, posts the item's id to the
 * deleteIndividualDevice endpoint and removes the row once the server answers with success. The
 * edit button opens DialogAddPersonEQP with values parsed back out of the row's displayed text,
 * and it refreshes the list when that dialog closes.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGoodsEqpVedioList;
import com.melremex.mvm.dialog.DialogAddPersonEQP;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterPersonalEquipmentList extends BaseAdapter {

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

    private Activity activity;
    private List<BeanGoodsEqpVedioList.ListBean> list;
    ViewHolder holder;
    /**
     * Keeps the edit dialog opened last; each edit tap replaces it.
     */
    DialogAddPersonEQP dialogAddPersonEQP;

    public AdapterPersonalEquipmentList(Activity activity, List<BeanGoodsEqpVedioList.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_personal_equitment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is refreshed on every bind, so the click listeners created once in the
        // constructor act on the row the holder currently shows.
        holder.setPosition(position);
        holder.num.setText(list.get(position).getId());
        holder.name_tv.setText("设 备  名 称：" + list.get(position).getDeviceName());
        // Codes 01 and 03 (phone, tablet) label the serial as MEID/UDID; 02, 04 and any other code
        // label it as a MAC address, and other codes get 其它 as the type.
        if (Constant.isEmpty(list.get(position).getDeviceType()).equals("01")) {
            holder.type_tv.setText("设 备  类 型：手机");
            holder.adress.setText("MEID/UDID：" + list.get(position).getDeviceSerialNumber());
        } else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("02")) {
            holder.type_tv.setText("设 备  类 型：电脑");
            holder.adress.setText("M A C 地址：" + list.get(position).getDeviceSerialNumber());
        } else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("03")) {
            holder.type_tv.setText("设 备  类 型：平板");
            holder.adress.setText("MEID/UDID：" + list.get(position).getDeviceSerialNumber());
        } else if (Constant.isEmpty(list.get(position).getDeviceType()).equals("04")) {
            holder.type_tv.setText("设 备  类 型：电视");
            holder.adress.setText("M A C 地址：" + list.get(position).getDeviceSerialNumber());
        } else {
            holder.type_tv.setText("设 备  类 型：其它");
            holder.adress.setText("M A C 地址：" + list.get(position).getDeviceSerialNumber());
        }
        return convertView;
    }

    class ViewHolder {
        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        TextView name_tv;
        TextView type_tv;
        TextView adress;
        TextView edit;
        TextView delete;
        TextView num;

        public ViewHolder(View view) {
            num = view.findViewById(R.id.num);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);
            type_tv = view.findViewById(R.id.type_tv);
            name_tv = view.findViewById(R.id.name_tv);
            adress = view.findViewById(R.id.adress);
            // Listeners are attached once per row view; they read position and the text views at
            // click time instead of capturing values when they are created.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除", "删除");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> map = new HashMap<>();
                            // The item object is captured when the user confirms, so the response
                            // removes that exact object by identity even if rows shift while the
                            // request is in flight.
                            final BeanGoodsEqpVedioList.ListBean item = list.get(position);
                            map.put("id", item.getId());
                            OkGo.post(UrlCollect.HOST + "mvm_setting/deleteIndividualDevice")
                                    .params(map)
                                    .execute(new StringCallback() {
                                        // Only a successful response changes anything: it removes
                                        // the row, redraws the list and closes the confirmation
                                        // dialog.
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.d("删除个人设备", "------");
                                            list.remove(item);
                                            notifyDataSetChanged();
                                            deleteDialog.dismiss();
                                        }
                                    });
                        }
                    });
                }
            });
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each text argument is the part after the full-width colon of a displayed
                    // row. For example, "设 备  类 型：手机" splits into the label and "手机", so index 1
                    // is the shown value. The limit -1 keeps an empty value as "". The row's id,
                    // its position as a string and the adapter's own list object are passed along
                    // as well.
                    dialogAddPersonEQP = new DialogAddPersonEQP(activity,
                            type_tv.getText().toString().split("：", -1)[1],
                            name_tv.getText().toString().split("：", -1)[1],
                            adress.getText().toString().split("：", -1)[1],
                            list.get(position).getId(),
                            position + "", list);
                    dialogAddPersonEQP.show();
                    // Redrawing on dismiss shows whatever state the dialog left the shared list
                    // in.
                    dialogAddPersonEQP.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }
}
