/*
 * Binds a caller-supplied list of company delivery-address beans to list rows, and lets each row
 * delete its address on the server, open AddAddressActivity prefilled for editing, or become the
 * chosen entry. getView reuses row views through a ViewHolder kept in the view's tag. On each bind
 * it updates the holder's position, so the click listeners, which are attached once in the holder
 * constructor, act on whichever item the row shows now. The list is shared with the caller and
 * changed in place: a delete removes its bean, and a choice resets the choose flags. Each change
 * is followed by notifyDataSetChanged so the rows redraw.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.melremex.mvm.bean.BeanCompanyLocalMaiduan;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterChooseCompanyAddress extends BaseAdapter {

    private Activity activity;
    /**
     * Holds the caller's list reference, so removals and choose-flag changes made here are visible
     * to the caller.
     */
    private List<BeanCompanyLocalMaiduan.ListBean> list;
    /**
     * Used only as a scratch slot inside getView; it ends up holding the holder of whichever row
     * was bound last.
     */
    ViewHolder holder;

    public AdapterChooseCompanyAddress(Activity activity, List<BeanCompanyLocalMaiduan.ListBean> list) {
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
        // The id is just the index, so ids of later rows shift down by one when a row is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate and look up child views only for a new row; a recycled row brings its holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_add_personal_list_company, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This must run on every bind, because the listeners read position to pick their item;
        // without it a recycled row would edit, delete or choose the item it showed before.
        holder.setPosition(position);
        holder.top_name.setText(list.get(position).getLinkname());
        holder.bottom_name.setText(list.get(position).getLinkname());
        holder.phone.setText(list.get(position).getPhone());
        // The address parts are joined with no separator, e.g. country "A", province "B", city
        // "C", district "D" and street "E" give "ABCDE".
        holder.address.setText(list.get(position).getCountry()+""
                +list.get(position).getProvince()+""
                +list.get(position).getCity() +""
                +list.get(position).getDistrict()+""
                +list.get(position).getStreet());

        // The theater name is appended only when it is not empty, e.g. circuit "X" with theater
        // "Y" shows "XY", and with theater "" shows just "X".
        if (!list.get(position).getTheaterName().equals("")) {
            holder.circuitName.setText(list.get(position).getCircuitName() + list.get(position).getTheaterName());
        } else {
            holder.circuitName.setText(list.get(position).getCircuitName());
        }
        // A chosen item gets the filled icon and red label, and every other item gets the hollow
        // icon and grey label.
        if (list.get(position).isChoose() == true) {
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
         * Index in the list of the item this row is currently bound to, refreshed by setPosition
         * from getView.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Runs once per inflated row, so each listener is created once and reused for every item
         * the row later shows.
         */
        public ViewHolder(View v) {
            circuitName = v.findViewById(R.id.circuitName);
            top_name = v.findViewById(R.id.top_name);
            isSelect = v.findViewById(R.id.isSelect);
            bottom_name = v.findViewById(R.id.bottom_name);
            phone = v.findViewById(R.id.phone);
            address = v.findViewById(R.id.address);
            setMoren = v.findViewById(R.id.setMoren);
            edit = v.findViewById(R.id.edit);
            delete = v.findViewById(R.id.delete);
            set_image = v.findViewById(R.id.set_image);

            // The row is removed locally only after the server reports success. The item is taken
            // from the holder when the request is sent.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    final BeanCompanyLocalMaiduan.ListBean item = list.get(position);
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
            // Copies the current item's fields into intent extras and starts the edit screen; the
            // list itself is not changed here.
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

                    if (list.get(position).getTheaterName().equals("")) {
                        intent.putExtra("isCinema", "3");
                    } else {
                        intent.putExtra("isCinema", "3");
                    }
                    intent.putExtra("biaoqian", "1");
                    intent.putExtra("state", "2");
                    intent.putExtra("address_type", "");
                    activity.startActivity(intent);
                }
            });


            // Choosing is local only, with no server call. Every flag is cleared before the
            // clicked one is set, so exactly one item is chosen afterwards, and the redraw updates
            // every row's icon and colour.
            set_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(false);
                    }
                    list.get(position).setChoose(true);
                    AdapterChooseCompanyAddress.this.notifyDataSetChanged();
                }
            });

        }

        TextView circuitName, top_name, isSelect, bottom_name, phone, address, setMoren, edit, delete;
        ImageView set_image;
    }
}
