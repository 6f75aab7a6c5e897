/*
 * Shows the user's saved delivery addresses in a list, where each row can delete its address, open
 * it for editing or make it the default. getView fills a recycled row from the bean at its
 * position and colours the default marker from the isDefaultAddress flag. Delete and set-default
 * taps post to the server through OkGo. Only when ParseJson.dataStatus accepts the reply do they
 * change the shared list and call notifyDataSetChanged, so getView redraws rows from the updated
 * beans. Editing hands the bean's fields to AddAddressActivity and makes no request here.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.bean.BeanPersonalAddress;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人收货地址列表
 */

public class AdapterAddPersonalAddress extends BaseAdapter {
    /**
     * Holds only the most recently bound holder; each row's own holder lives in its view tag.
     */
    ViewHolder holder;
    private Activity activity;
    private List<BeanPersonalAddress.ListBean> list;

    /**
     * The list is shared with the caller, and the delete and default callbacks change it in place.
     */
    public AdapterAddPersonalAddress(Activity activity, List<BeanPersonalAddress.ListBean> list) {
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
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_add_personal_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The listeners set up in the holder's constructor read this position when tapped, so it
        // must be updated on every bind.
        holder.setPosition(position);

        // The link name fills both the top and bottom name views.
        holder.top_name.setText(list.get(position).getLinkname());
        holder.bottom_name.setText(list.get(position).getLinkname());
        holder.phone.setText(list.get(position).getCell());
        // The five parts are joined with no separator; a country X, province Y and city Z with
        // empty district and street show as XYZ.
        holder.address.setText(list.get(position).getCountry() + list.get(position).getProvince()
                + list.get(position).getCity() + list.get(position).getDistrict() + list.get(position).getStreet());
        // The string 1 marks the default address. Any other value, including the 0 written when
        // another row becomes default, gets the not-default icon and a grey label. The flag must
        // be non-null, since equals is called on it.
        if (list.get(position).getIsDefaultAddress().equals("1")) {
            holder.set_image.setBackground(activity.getResources().getDrawable(R.mipmap.moren));
            holder.isSelect.setTextColor(activity.getResources().getColor(R.color.red_font));
        } else {
            holder.set_image.setBackground(activity.getResources().getDrawable(R.mipmap.weimoren));
            holder.isSelect.setTextColor(activity.getResources().getColor(R.color.text_grey));
        }
        return view;
    }

    class ViewHolder {
        int position;

        TextView top_name;
        TextView isSelect, bottom_name, phone, address;
        TextView setMoren, edit, delete;
        ImageView set_image;


        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Listeners are attached once per holder. Each one reads the holder's position field at
         * tap time, so it acts on whichever row the holder was last bound to.
         */
        public ViewHolder(View view) {
            top_name = (TextView) view.findViewById(R.id.top_name);
            isSelect = (TextView) view.findViewById(R.id.isSelect);
            bottom_name = (TextView) view.findViewById(R.id.bottom_name);
            phone = (TextView) view.findViewById(R.id.phone);
            address = (TextView) view.findViewById(R.id.address);
            setMoren = (TextView) view.findViewById(R.id.setMoren);
            edit = (TextView) view.findViewById(R.id.edit);
            delete = (TextView) view.findViewById(R.id.delete);
            set_image = (ImageView) view.findViewById(R.id.set_image);

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map map = new HashMap();
                    // The bean is captured before the request, so the success callback removes
                    // that exact object even if rows shift while the request is pending.
                    final BeanPersonalAddress.ListBean item = list.get(position);
                    map.put("addressId", item.getAddressId());
                    // Only the addressId is sent; the row stays visible until a reply arrives, and
                    // a reply that dataStatus rejects leaves the list unchanged.
                    OkGo.post(UrlCollect.HOST + "mvm_user/deletePersonalDeliveryInfo.action")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    //判断网络请求后的状态
                                    if (ParseJson.dataStatus(s)) {
                                        list.remove(item);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }
            });

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // addressId is turned into a String by concatenation, so it travels as a
                    // String extra, not as its original type.
                    intent.putExtra("addressId", list.get(position).getAddressId() + "");
                    intent.putExtra("isCinema", "");
                    intent.putExtra("biaoqian", "1");
                    intent.putExtra("state", "4");   //(编辑状态)
                    intent.putExtra("address_type", "");
                    Log.d("编辑地址", "------------");
                    activity.startActivity(intent);
                }
            });
            set_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map map = new HashMap();
                    // Captured before the request for the same reason as in delete: the callback
                    // must flag the tapped bean, not whatever sits at the position later.
                    final BeanPersonalAddress.ListBean item = list.get(position);
                    map.put("addressId", item.getAddressId());
                    // Sends the current user id from Constant.getUserInfo along with the address
                    // id, with isDefaultAddress and addressType fixed to 1.
                    map.put("userId", Constant.getUserInfo("id"));
                    map.put("isDefaultAddress", "1");
                    map.put("addressType", "1");
                    OkGo.post(UrlCollect.HOST + "mvm_user/updatePersonlDefaultAddress.action")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    //判断网络请求后的状态
                                    if (ParseJson.dataStatus(s)) {
                                        // Every bean is reset to 0 before the tapped one is set to
                                        // 1, which leaves exactly one default in the list.
                                        // notifyDataSetChanged then makes getView recolour each
                                        // row from these flags, overriding the colour set directly
                                        // on this holder's label.
                                        for (int i = 0; i < list.size(); i++) {
                                            list.get(i).setIsDefaultAddress("0");
                                            isSelect.setTextColor(activity.getResources().getColor(R.color.text_grey));
                                        }
                                        item.setIsDefaultAddress("1");
                                        isSelect.setTextColor(activity.getResources().getColor(R.color.red_font));
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }
            });
        }
    }
}
