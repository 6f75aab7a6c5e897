/*
 * Shows address rows grouped by circuit, one header per run of rows with the same circuit name,
 * each row with contact, phone, full address and a default-address marker. Each ViewHolder wires
 * its buttons once, when its row view is first inflated, and reads its row through the position
 * field that getView resets on every bind. The delete buttons post to the server and change the
 * shared list only when ParseJson.dataStatus accepts the reply, then call notifyDataSetChanged.
 * The default toggle changes the list at once, and the add and edit buttons open
 * AddAddressActivity.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.bean.BeanThreaterAddressInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterThreaterEquipmentList extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference, not copied, so every removal and default-flag change below lands in the
     * caller's list.
     */
    private List<BeanThreaterAddressInfo.ListBean> list;
    /**
     * Points only at the holder of the most recently bound row; each click listener belongs to its
     * own ViewHolder, not to this field.
     */
    ViewHolder holder;

    public AdapterThreaterEquipmentList(Activity activity, List<BeanThreaterAddressInfo.ListBean> list) {
        super();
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
        View view = convertView;
        // A null convertView means a new row: inflate it and attach a holder. Otherwise reuse the
        // holder stored in the tag, along with the listeners it already wired.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_threater_equitmentmanager_info, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind, because a recycled view's listeners read position from its
        // holder. Without it a click would act on the row the view showed before.
        holder.setPosition(position);
        Log.d("影院信息", list.get(position).getCircuitName() + "-----");
        holder.threater_name.setText(list.get(position).getCircuitName());

        // Shows the header on row 0 and wherever the circuit name differs from the row above. For
        // example, names A, A, B give visible, gone, visible. The grouping therefore relies on
        // rows of one circuit being adjacent in the list.
        if (position == 0) {
            holder.threater_item.setVisibility(View.VISIBLE);
        } else {
            if (list.get(position).getCircuitName().equals(list.get(position - 1).getCircuitName())) {
                holder.threater_item.setVisibility(View.GONE);
            } else {
                holder.threater_item.setVisibility(View.VISIBLE);
            }
        }

        // An empty addressId marks a circuit with no address: the content block is hidden and the
        // row shows only its header, if any. getAddressId() must not be null here.
        if (list.get(position).getAddressId().equals("")) {
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);
        }


        holder.top_name.setText(list.get(position).getLinkname());
        holder.phone.setText(list.get(position).getPhone());
        holder.bottom_name.setText(list.get(position).getLinkname());
        // The address parts are joined with no separator, and a null part would appear as the text
        // "null".
        holder.address.setText(list.get(position).getCountry() + list.get(position).getProvince()
                + list.get(position).getCity() + list.get(position).getDistrict() + list.get(position).getStreet());

        // Only "0" counts as not default; any other value draws the default icon and a red label.
        if (list.get(position).getIsDefaultAddress().equals("0")) {
            holder.set_image.setBackground(activity.getResources().getDrawable(R.mipmap.weimoren));
            holder.isSelect.setTextColor(activity.getResources().getColor(R.color.text_grey));
        } else {
            holder.set_image.setBackground(activity.getResources().getDrawable(R.mipmap.moren));
            holder.isSelect.setTextColor(activity.getResources().getColor(R.color.red_font));
        }
        return view;
    }

    /**
     * Holds one row's views and click listeners; every listener looks up its row as
     * list.get(position) when clicked.
     */
    class ViewHolder {

        TextView threater_name;
        TextView top_name;
        TextView isSelect;
        TextView bottom_name;
        TextView phone;
        TextView address;
        TextView setMoren;
        TextView edit;
        TextView add;
        TextView delete_all;
        TextView delete;
        ImageView set_image;
        RelativeLayout threater_item;
        LinearLayout contentLayout;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            contentLayout = view.findViewById(R.id.content_layout);
            threater_name = view.findViewById(R.id.threater_name);
            add = view.findViewById(R.id.add);
            delete_all = view.findViewById(R.id.delete_all);
            top_name = view.findViewById(R.id.top_name);
            isSelect = view.findViewById(R.id.isSelect);

            bottom_name = view.findViewById(R.id.bottom_name);
            phone = view.findViewById(R.id.phone);
            address = view.findViewById(R.id.address);
            setMoren = view.findViewById(R.id.setMoren);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);
            set_image = view.findViewById(R.id.set_image);
            threater_item = view.findViewById(R.id.threater_item);

            //删除该影院下的全部设备
            delete_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<String, String>();
                    // Captured before the request, so the rows removed in the callback belong to
                    // the circuit clicked, even if this holder is rebound meanwhile.
                    final BeanThreaterAddressInfo.ListBean target = list.get(position);
                    map.put("chinaId", "" + list.get(position).getCircuitId());
                    map.put("userId", Constant.getUserInfo("id") + "");
                    Log.d("chinaId", "" + list.get(position).getCircuitId());
                    OkGo.<String>post(UrlCollect.HOST + "mvm_user/deleteTheaterChain.action").params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (ParseJson.dataStatus(s)) {
                                // Walks backwards so that a removal does not shift rows not yet
                                // visited. With ids X, X, Y it checks index 2, then removes index
                                // 1 and index 0.
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    if (list.get(i).getCircuitId() == target.getCircuitId()) {
                                        list.remove(i);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });

            //删除地址操作
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<String, String>();
                    // Captured so that remove(item) drops this object rather than whatever sits at
                    // position when the reply arrives.
                    final BeanThreaterAddressInfo.ListBean item = list.get(position);
                    map.put("addressId", "" + item.getAddressId());
                    OkGo.<String>post(UrlCollect.HOST + "mvm_user/deletedeliveryInfo.action").params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (ParseJson.dataStatus(s)) {
                                list.remove(item);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });

            //添加地址
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the form with blank fields; only ownerId, the row's circuit id, ties
                    // the new address to this circuit, and state "1" selects the add case.
                    Intent intent = new Intent(activity, AddAddressActivity.class);
                    intent.putExtra("shouhuoren", "");
                    intent.putExtra("lianxifangshi", "");
                    intent.putExtra("suozaidiqu1", "");
                    intent.putExtra("suozaidiqu2", "");
                    intent.putExtra("suozaidiqu3", "");
                    intent.putExtra("suozaidiqu4", "");
                    intent.putExtra("xiangxidizhi", "");
                    intent.putExtra("youzhengbianma", "");
                    intent.putExtra("addressId", "");
                    intent.putExtra("ownerId", list.get(position).getCircuitId() + "");
                    intent.putExtra("biaoqian", "1");
                    intent.putExtra("state", "1"); //新增标志
                    intent.putExtra("addressType", "4");
                    intent.putExtra("isCinema", "3");
                    activity.startActivity(intent);
                }
            });

            //修改地址
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prefills the form from this row. Note that lianxifangshi gets getCell()
                    // while cell gets getPhone(). state "2" and the addressId select editing, and
                    // ownerId is left blank.
                    Intent intent = new Intent(activity, AddAddressActivity.class);
                    intent.putExtra("shouhuoren", list.get(position).getLinkname());
                    intent.putExtra("lianxifangshi", list.get(position).getCell());
                    intent.putExtra("cell", list.get(position).getPhone());
                    intent.putExtra("suozaidiqu1", list.get(position).getCountry());
                    intent.putExtra("suozaidiqu2", list.get(position).getProvince());
                    intent.putExtra("suozaidiqu3", list.get(position).getCity());
                    intent.putExtra("suozaidiqu4", list.get(position).getDistrict());
                    intent.putExtra("xiangxidizhi", list.get(position).getStreet());
                    intent.putExtra("youzhengbianma", list.get(position).getPostcode());
                    intent.putExtra("addressId", list.get(position).getAddressId() + "");
                    intent.putExtra("isDefaultAddress", list.get(position).getIsDefaultAddress() + "");
                    intent.putExtra("ownerId", "");
                    intent.putExtra("isCinema", "3");
                    intent.putExtra("biaoqian", "1");
                    intent.putExtra("state", "2");
                    activity.startActivity(intent);
                }
            });


            set_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the server to make this address the default for its circuit, sending
                    // addressType "4" and the circuitId.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("addressId", "" + list.get(position).getAddressId());
                    map.put("userId", Constant.getUserInfo("id"));
                    map.put("isDefaultAddress", "1");
                    map.put("addressType", "4");
                    map.put("circuitId", "" + list.get(position).getCircuitId());

                    OkGo.<String>post(UrlCollect.HOST + "mvm_user/updateDefaultAddress.action").params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }
                    });

                    //同一院线的地址先变为非默认状态
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i).getCircuitId(), list.get(position).getCircuitId())) {
                            list.get(i).setIsDefaultAddress("0");
                        }
                        isSelect.setTextColor(activity.getResources().getColor(R.color.text_grey));
                    }
                    //当前地址设置为默认地址
                    list.get(position).setIsDefaultAddress("1");
                    isSelect.setTextColor(activity.getResources().getColor(R.color.red_font));
                    // Redraws all rows, so getView repaints every default icon and label from the
                    // updated flags.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
