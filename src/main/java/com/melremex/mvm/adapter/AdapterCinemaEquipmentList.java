/*
 * Shows cinema delivery addresses as list rows grouped under theater headers, and lets each row
 * add, edit, delete or set a default address. getView binds a row and stores its position in the
 * row's ViewHolder. The click listeners set up in the holder's constructor then read the shared
 * list at that stored position. Delete actions post to the server and change the list only when
 * ParseJson.dataStatus accepts the reply, then call notifyDataSetChanged so every row rebinds. Add
 * and edit open AddAddressActivity with intent extras. The list reference is the caller's own, so
 * every removal or flag change here is visible to the caller too.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.bean.BeanCinemaAdressInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterCinemaEquipmentList extends BaseAdapter {
    private List<BeanCinemaAdressInfo.ListBean> list;
    private Activity activity;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment;
     * listeners use their own holder instead.
     */
    ViewHolder holder;
    
    public AdapterCinemaEquipmentList(Activity activity, List<BeanCinemaAdressInfo.ListBean> list) {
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
        if (convertView == null) {
            // A new view gets a new holder, and its listeners are wired once here; recycled views
            // reuse the holder kept in the view tag.
            view = LayoutInflater.from(activity).inflate(R.layout.item_threater_equitmentmanager_info, parent,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind, including recycled views, or the listeners would act on the row
        // this view showed before.
        holder.setPosition(position);

        holder.threater_name.setText(list.get(position).getCircuitName() + "-" +  list.get(position).getTheaterName());
        if (position == 0) {
            holder.threater_item.setVisibility(View.VISIBLE);
        } else {
            // Only adjacent rows are grouped, so each theater's rows must arrive together.
            // Example: theater ids A, A, B show headers at rows 0 and 2 only.
            if (list.get(position).getTheaterId() == list.get(position - 1).getTheaterId()) {
                holder.threater_item.setVisibility(View.GONE);
            } else {
                holder.threater_item.setVisibility(View.VISIBLE);
            }
        }

        // An empty address id means the theater has no address yet, so only its header line shows.
        if (list.get(position).getAddressId().equals("")) {
            holder.content_layout.setVisibility(View.GONE);
        }else {
            holder.content_layout.setVisibility(View.VISIBLE);
        }
        holder.top_name.setText(list.get(position).getLinkname());
        holder.phone.setText(list.get(position).getPhone());
        holder.bottom_name.setText(list.get(position).getLinkname());
        // The address parts are joined with no separator, from country down to street.
        holder.address.setText(list.get(position).getCountry() +
                list.get(position).getProvince() +
                list.get(position).getCity() +
                list.get(position).getDistrict() +
                list.get(position).getStreet());

        // Only "0" counts as not default; any other value gets the default icon and red text.
        if (list.get(position).getIsDefaultAddress().equals("0")) {
            holder.set_image.setBackground(activity.getResources().getDrawable(R.mipmap.weimoren));
            holder.isSelect.setTextColor(activity.getResources().getColor(R.color.text_grey));
        }else {
            holder.set_image.setBackground(activity.getResources().getDrawable(R.mipmap.moren));
            holder.isSelect.setTextColor(activity.getResources().getColor(R.color.red_font));
        }
        return view;
    }

    class ViewHolder{
        TextView threater_name, top_name, phone, bottom_name, address, setMoren, delete,
                edit, add, delete_all, isSelect;
        ImageView set_image;
        RelativeLayout threater_item;
        LinearLayout content_layout;


        /**
         * Called from getView on each bind, so the listeners below always target the row currently
         * shown.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        public ViewHolder(View view) {
            threater_item = (RelativeLayout) view.findViewById(R.id.threater_item);
            content_layout = (LinearLayout) view.findViewById(R.id.content_layout);
            threater_name = (TextView) view.findViewById(R.id.threater_name);
            add = (TextView) view.findViewById(R.id.add);
            delete_all = (TextView) view.findViewById(R.id.delete_all);
            top_name = (TextView) view.findViewById(R.id.top_name);
            isSelect = (TextView) view.findViewById(R.id.isSelect);
            bottom_name = (TextView) view.findViewById(R.id.bottom_name);
            phone = (TextView) view.findViewById(R.id.phone);
            address = (TextView) view.findViewById(R.id.address);
            setMoren = (TextView) view.findViewById(R.id.setMoren);
            edit = (TextView) view.findViewById(R.id.edit);
            delete = (TextView) view.findViewById(R.id.delete);
            set_image = (ImageView) view.findViewById(R.id.set_image);

            // Deletes the whole theater entry on the server, then drops every local row with that
            // theater id.
            delete_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> map = new HashMap<>();
                    final BeanCinemaAdressInfo.ListBean target = list.get(position);
                    map.put("theaterId", target.getTheaterId() + "");
                    map.put("userId", Constant.getUserInfo("id") + "");
                    OkGo.<String>post(UrlCollect.HOST + "mvm_user/deleteTheaterDetail.action")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // On a failed status the list is left as it was and no rows
                                    // are redrawn.
                                    if (ParseJson.dataStatus(s)) {
                                        // 删除同一影院下的所有条目
                                        // The loop runs from the end so a removal only shifts rows
                                        // already checked. Example: matches at 0 and 2 of three
                                        // rows; i=2 is removed, 1 is kept, 0 is removed. The
                                        // target is the row tapped, taken when the request was
                                        // sent.
                                        for (int i = list.size() - 1; i >= 0; i--) {
                                            if (list.get(i).getTheaterId() == target.getTheaterId()) {
                                                list.remove(i);
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> map = new HashMap<>();
                    // The item is captured at click time so the callback removes that same object,
                    // even if rows shift before the reply arrives.
                    final BeanCinemaAdressInfo.ListBean item = list.get(position);
                    map.put("addressId", "" + item.getAddressId());
                    OkGo.<String>post(UrlCollect.HOST + "mvm_user/deletedeliveryInfo.action")
                            .params(map)
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        // Removes by object rather than by index, so an earlier
                                        // removal cannot make it delete a neighbouring row.
                                        list.remove(item);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }
            });

            // Opens the address form empty for a new address owned by this row's theater; state
            // "1" here against "2" in edit tells the form which mode to use.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent m = new Intent(activity, AddAddressActivity.class);
                    m.putExtra("shouhuoren", "");
                    m.putExtra("lianxifangshi", "");
                    m.putExtra("suozaidiqu1", "");
                    m.putExtra("suozaidiqu2", "");
                    m.putExtra("suozaidiqu3", "");
                    m.putExtra("suozaidiqu4", "");
                    m.putExtra("xiangxidizhi", "");
                    m.putExtra("youzhengbianma", "");
                    Log.d("threater_id", "" + list.get(position).getTheaterId());
                    // The theater id goes as a string; the form receives no address id in this
                    // mode.
                    m.putExtra("ownerId", list.get(position).getTheaterId() + "");
                    m.putExtra("biaoqian", "1");
                    m.putExtra("state", "1");
                    m.putExtra("isCinema","3");
                    m.putExtra("addressType", "3");
                    activity.startActivity(m);
                }
            });

            // Opens the same form filled with this row's contact and address fields plus its
            // address id, with state "2".
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent m = new Intent(activity, AddAddressActivity.class);
                    m.putExtra("shouhuoren", list.get(position).getLinkname());
                    m.putExtra("lianxifangshi", list.get(position).getCell());
                    m.putExtra("cell", list.get(position).getPhone());
                    m.putExtra("suozaidiqu1", list.get(position).getCountry());
                    m.putExtra("suozaidiqu2", list.get(position).getProvince());
                    m.putExtra("suozaidiqu3", list.get(position).getCity());
                    m.putExtra("suozaidiqu4", list.get(position).getDistrict());
                    m.putExtra("xiangxidizhi", list.get(position).getStreet());
                    m.putExtra("youzhengbianma", list.get(position).getPostcode());
                    m.putExtra("addressId", list.get(position).getAddressId() +"");
                    m.putExtra("biaoqian", "1");
                    m.putExtra("state", "2");
                    m.putExtra("isCinema","3");
                    m.putExtra("addressType","3");
                    activity.startActivity(m);
                }
            });

            // Marks this row's address as default on the server and locally; the local change does
            // not wait for the server reply, which is ignored.
            set_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> map = new HashMap<>();
                    map.put("addressId", "" + list.get(position).getAddressId());
                    map.put("userId", Constant.getUserInfo("id"));
                    map.put("isDefaultAddress", "1");
                    map.put("addressType", "3");
                    map.put("circuitId", list.get(position).getCircuitId() + "");
                    OkGo.<String>post(UrlCollect.HOST + "mvm_user/updateDefaultAddress.action")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                }
                            });
                    // Every row in the list is reset, across all theaters, not just this theater.
                    // Example: flags 1,0,0 become 0,0,0, then tapping row 2 gives 0,0,1.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsDefaultAddress("0");
                        isSelect.setTextColor(activity.getResources().getColor(R.color.text_grey));
                    }
                    list.get(position).setIsDefaultAddress("1");
                    isSelect.setTextColor(activity.getResources().getColor(R.color.red_font));
                    // Rebinding redraws the icon and text colour of every row from its flag, which
                    // overrides the colours set just above.
                    notifyDataSetChanged();


                }
            });
        }
    }
}
