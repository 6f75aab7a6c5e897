/*
 * Binds a caller-supplied list of personal delivery-address beans to list rows with recycled
 * ViewHolders. Each row can delete its address, open AddAddressActivity prefilled for editing, or
 * be made the default address. Deleting and setting the default both go through the server, and
 * the shared list is changed only when ParseJson.dataStatus accepts the response. The holder's
 * position, refreshed in getView, tells the listeners attached in the holder constructor which
 * item to act on. Local changes are followed by notifyDataSetChanged, which redraws each row's
 * default icon and colour from the beans' isDefaultAddress strings.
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

public class AdapterChoosePersonalAddress extends BaseAdapter {

    private Activity activity;
    /**
     * The caller's list, edited in place when a delete or default change succeeds.
     */
    private List<BeanPersonalAddress.ListBean> list;
    ViewHolder holder;

    public AdapterChoosePersonalAddress(Activity activity, List<BeanPersonalAddress.ListBean> list) {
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
        // The id equals the index, so it shifts for later rows after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Child views are looked up only when a row is first inflated, and recycled rows reuse the
        // holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_choose_personal_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This keeps the listeners pointing at the item now shown; otherwise a recycled row would
        // act on its earlier item.
        holder.setPosition(position);
        holder.top_name.setText(list.get(position).getLinkname());
        holder.bottom_name.setText(list.get(position).getLinkname());
        holder.phone.setText(list.get(position).getPhone());
        // The parts are concatenated with no separator, e.g. "A" + "B" + "C" + "D" + "E" gives
        // "ABCDE".
        holder.address.setText(list.get(position).getCountry()+""
                +list.get(position).getProvince()+""
                +list.get(position).getCity() +""
                +list.get(position).getDistrict()+""
                +list.get(position).getStreet());

        // Only the exact string "1" counts as default, so "0" or any other value shows the hollow
        // icon and grey label.
        if (list.get(position).getIsDefaultAddress().equals("1")) {
            holder.set_image.setBackground(activity.getResources().getDrawable(R.mipmap.moren));
            holder.isSelect.setTextColor(activity.getResources().getColor(R.color.red_font));
        } else {
            holder.set_image.setBackground(activity.getResources().getDrawable(R.mipmap.weimoren));
            holder.isSelect.setTextColor(activity.getResources().getColor(R.color.text_grey));
        }
        return convertView;
    }

    class ViewHolder {
        /**
         * Index of the item this row is bound to, set from getView before any click can happen.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View v) {
            top_name = v.findViewById(R.id.top_name);
            isSelect = v.findViewById(R.id.isSelect);
            bottom_name = v.findViewById(R.id.bottom_name);
            phone = v.findViewById(R.id.phone);
            address = v.findViewById(R.id.address);
            setMoren = v.findViewById(R.id.setMoren);
            edit = v.findViewById(R.id.edit);
            delete = v.findViewById(R.id.delete);

            set_image = v.findViewById(R.id.set_image);

            // The bean itself, not its index, is captured before the request, so when the response
            // arrives the removal targets that bean even if rows have shifted meanwhile; a
            // rejected response leaves the list unchanged.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, String> params = new HashMap<>();
                    final BeanPersonalAddress.ListBean item = list.get(position);
                    params.put("addressId", item.getAddressId());
                    OkGo.post(UrlCollect.HOST + "mvm_user/deletePersonalDeliveryInfo.action")
                            .params(params)
                            .execute(new StringCallback() {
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
            // Fills the edit screen with the current item's fields; unlike the company adapter
            // this sends state "4" and an empty isCinema.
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
                    intent.putExtra("addressId", list.get(position).getAddressId() + "");
                    intent.putExtra("isCinema", "");
                    intent.putExtra("biaoqian", "1");
                    intent.putExtra("state", "4");
                    intent.putExtra("address_type", "");
                    Log.d("编辑地址","------------");
                    activity.startActivity(intent);
                }
            });

            // Sends the address id, the stored user id, and "1" for both isDefaultAddress and
            // addressType; nothing changes locally until the server replies.
            set_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, String> params = new HashMap<>();
                    final BeanPersonalAddress.ListBean item = list.get(position);
                    params.put("addressId", item.getAddressId());
                    params.put("userId", Constant.getUserInfo("id"));
                    params.put("isDefaultAddress", "1");
                    params.put("addressType", "1");
                    OkGo.post(UrlCollect.HOST + "mvm_user/updatePersonlDefaultAddress.action")
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // On success every bean is reset to "0" and then the captured
                                    // bean set to "1", so exactly one default remains locally. The
                                    // redraw that follows then sets every row's label colour from
                                    // those flags in getView.
                                    if (ParseJson.dataStatus(s)) {
                                        for (int i = 0; i < list.size(); i++) {
                                            list.get(i).setIsDefaultAddress("0");
                                            isSelect.setTextColor(activity.getResources().getColor(R.color.text_grey));
                                        }
                                        item.setIsDefaultAddress("1");
                                        isSelect.setTextColor(activity.getResources().getColor(R.color.red_font));
                                        AdapterChoosePersonalAddress.this.notifyDataSetChanged();
                                    }
                                }
                            });


                }
            });

        }

        /**
         * These fields are filled in the constructor and read by getView and by the listeners.
         */
        TextView top_name, isSelect, bottom_name,  phone, address, setMoren, edit, delete;
        ImageView set_image;
    }
}
