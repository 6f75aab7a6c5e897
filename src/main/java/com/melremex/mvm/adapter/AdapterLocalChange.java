/*
 * Lists saved delivery addresses as rows showing receiver, phone, a joined region-and-street line
 * and a checkbox image that follows each bean's check flag. Each row's holder listens on three
 * views. Edit opens AddAddressActivity with the address passed as intent extras. The checkbox
 * marks only that address as selected and posts it to the server as the default. Delete posts a
 * removal and drops the row once the server confirms it. The type string given to the constructor
 * chooses which address type and id go with the default update. Changes are written into the
 * shared list and then redrawn with notifyDataSetChanged.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.bean.BeanGoodsLocalChoose;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品_地址列表
 *
 */
public class AdapterLocalChange extends BaseAdapter {

    /**
     * Used to inflate rows, as the Intent context and to start the editor.
     */
    private Activity activity;
    /**
     * Check flags and removals are written into this list, so whoever holds the same list sees
     * them.
     */
    private List<BeanGoodsLocalChoose.ListBean> list;

    /**
     * The checkbox handler calls equals on type, so it must not be null; "3" and "4" are the
     * values that add address-type fields.
     */
    public AdapterLocalChange(Activity activity, List<BeanGoodsLocalChoose.ListBean> list, String type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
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

    /**
     * Holder of the row bound most recently; clicks use each row's own holder.
     */
    ViewHolder holder;
    private String type;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_local_change, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled view keeps its holder, so the position is refreshed here to make its clicks
        // act on the row it now shows.
        holder.setPosition(position);
        BeanGoodsLocalChoose.ListBean bean = list.get(position);
        holder.acceptName.setText(bean.getLinkname());
        holder.acceptPeople.setText(bean.getLinkname());
        holder.acceptPhone.setText(bean.getCell());
        // Province, district and street are joined with no separator; city and country are not
        // shown in the row.
        holder.acceptLocal.setText(bean.getProvince() + bean.getDistrict() + bean.getStreet());
        // The image follows only the bean's flag, so the flag must change before
        // notifyDataSetChanged for a new selection to appear.
        if (list.get(position).isCheckType()) {
            holder.checkBox.setImageResource(R.mipmap.checkbox_true_grey);
        } else {
            holder.checkBox.setImageResource(R.drawable.checkbox_false);
        }

        return convertView;
    }

    class ViewHolder implements View.OnClickListener{
        LinearLayout layout, editLayout, deleteLayout;
        TextView acceptName, acceptPeople, acceptPhone, acceptLocal;
        ImageView checkBox;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View v) {
            acceptName = (TextView) v.findViewById(R.id.accept_name);
            acceptPeople = (TextView) v.findViewById(R.id.accept_people);
            acceptPhone = (TextView) v.findViewById(R.id.accept_phone);
            acceptLocal = (TextView) v.findViewById(R.id.accept_local);
            editLayout = (LinearLayout) v.findViewById(R.id.edit_layout);
            deleteLayout = (LinearLayout) v.findViewById(R.id.delete_layout);
            checkBox = (ImageView) v.findViewById(R.id.checkbox);
            checkBox.setOnClickListener(this);
            editLayout.setOnClickListener(this);
            deleteLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.edit_layout:
                    // Numeric ids and the default flag go in as strings through "" concatenation;
                    // biaoqian, state and addressType are fixed values, not read from the bean.
                    Intent editIntent = new Intent(activity, AddAddressActivity.class);
                    editIntent.putExtra("shouhuoren", list.get(position).getLinkname());
                    editIntent.putExtra("lianxifangshi", list.get(position).getCell());
                    editIntent.putExtra("cell", list.get(position).getPhone());
                    editIntent.putExtra("suozaidiqu1", list.get(position).getCountry());
                    editIntent.putExtra("suozaidiqu2", list.get(position).getProvince());
                    editIntent.putExtra("suozaidiqu3", list.get(position).getCity());
                    editIntent.putExtra("suozaidiqu4", list.get(position).getDistrict());
                    editIntent.putExtra("xiangxidizhi", list.get(position).getStreet());
                    editIntent.putExtra("youzhengbianma", list.get(position).getPostcode());
                    editIntent.putExtra("addressId", "" + list.get(position).getAddressId());
                    editIntent.putExtra("isDefaultAddress", "" + list.get(position).getIsDefaultAddress());
                    editIntent.putExtra("biaoqian", "1");
                    editIntent.putExtra("state", "2");
                    editIntent.putExtra("addressType", "3");
                    if (list.get(position).getTheaterName().equals("")) {
                        editIntent.putExtra("isCinema", "3");
                    } else {
                        editIntent.putExtra("isCinema", "3");
                    }
                    activity.startActivity(editIntent);
                    break;
                case R.id.checkbox:
                    // Clearing every flag first leaves at most one address checked. The change
                    // shows at once, before the server answers, and is not undone if the request
                    // fails.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheckType(false);
                    }
                    list.get(position).setCheckType(true);
                    notifyDataSetChanged();
                    // Tells the server that the tapped address is now the current user's default.
                    Map mapMoren = new HashMap();
                    mapMoren.put("addressId", "" + list.get(position).getAddressId());
                    mapMoren.put("userId", Constant.getUserInfo("id"));
                    mapMoren.put("isDefaultAddress", "1");
                    // Type "3" sends the theater id and "4" the circuit id, both under circuitId;
                    // any other type sends neither addressType nor circuitId.
                    if (type.equals("3")) {
                        mapMoren.put("addressType", "3");
                        mapMoren.put("circuitId", "" + list.get(position).getTheaterId());
                    } else if (type.equals("4")) {
                        mapMoren.put("addressType", "4");
                        mapMoren.put("circuitId", "" + list.get(position).getCircuitId());
                    }

                    OkGo.post(UrlCollect.HOST + "mvm_user/updateDefaultAddress.action").params(mapMoren).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // ParseJson.dataStatus decides success. On success the list is only
                            // redrawn, because the flags were already set; a failed response
                            // changes nothing.
                            if (ParseJson.dataStatus(s)) {
                                notifyDataSetChanged();
                            }
                        }
                    });
                    break;
                case R.id.delete_layout:
                    // The bean is captured now because the holder's position can be reassigned to
                    // another row before the response arrives.
                    final BeanGoodsLocalChoose.ListBean deletedBean = list.get(position);
                    Map map = new HashMap();
                    map.put("addressId", "" + deletedBean.getAddressId());
                    OkGo.post(UrlCollect.HOST + "mvm_user/deletedeliveryInfo.action")
                            .params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (ParseJson.dataStatus(s)) {
                                // The row is removed only after the server reports success. The
                                // removed row is the one that was tapped.
                                list.remove(deletedBean);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
