/*
 * Shows one row per pickup location with its circuit or theater name, contact and address, and
 * turns taps on the row's controls into navigation. getView fills a recycled ViewHolder and stores
 * the row position in it; the holder is the click listener for the add, edit and switch controls
 * and reads that position back to pick the entry from the shared list. Whether the entry has a
 * link name decides which controls are visible, and whether it has a theater name decides the
 * owner id and type codes sent to the next screen. Add and edit both open AddAddressActivity,
 * differing in the state extra and whether the fields are prefilled.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.activity.my.store.ChooseAcceptLocalActivity;
import com.melremex.mvm.bean.BeanGoodsLocalChoose;

import java.util.List;

public class AdapterLocalChoose extends BaseAdapter {
    private List<BeanGoodsLocalChoose.ListBean> list;
    private Activity activity;
    /**
     * Reassigned on every getView call; each row's own holder lives in its view's tag, so this
     * field only refers to the holder bound last.
     */
    ViewHolder holder;

    /**
     * Keeps the caller's list itself, so changes made to it appear after notifyDataSetChanged
     * without building a new adapter.
     */
    public AdapterLocalChoose(Activity activity, List<BeanGoodsLocalChoose.ListBean> list) {
        this.activity = activity;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change whenever entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates and looks up child views only when no recycled view is offered; the holder kept
        // as the tag lets later calls skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_goods_local_choose, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must be set on every bind because a recycled holder may have served another row, and the
        // click handlers index the list with this value.
        holder.setPosition(position);

         BeanGoodsLocalChoose.ListBean pro = list.get(position);
         holder.acceptName.setText(pro.getLinkname());
         holder.acceptPeople.setText(pro.getLinkname());
         holder.acceptPhone.setText(pro.getPhone());
        // A theater row shows the circuit name followed directly by the theater name with no
        // separator, e.g. "A" and "B" give "AB"; otherwise only the circuit name.
        if(!list.get(position).getTheaterName().equals("")){
            holder.circuitName.setText(pro.getCircuitName()+pro.getTheaterName());
        }else {
            holder.circuitName.setText(pro.getCircuitName());
        }

        // Joins province, district and street with no separators; country and city are not shown
        // here, though the edit screen receives them.
        holder.acceptLocal.setText(pro.getProvince()+pro.getDistrict()+pro.getStreet());

        //没有收货人时显示添加地址，否则显示收货信息
        if(list.get(position).getLinkname().equals("")){
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.addText.setVisibility(View.VISIBLE);
            holder.acceptLayout.setVisibility(View.GONE);
            holder.editLayout.setVisibility(View.GONE);
            holder.changeLayout.setVisibility(View.GONE);

        }else{
            holder.addLayout.setVisibility(View.GONE);
            holder.addText.setVisibility(View.GONE);
            holder.acceptLayout.setVisibility(View.VISIBLE);
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.changeLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * Non-static so its click handler can reach the adapter's list and activity.
     */
    class ViewHolder implements View.OnClickListener {
        int position;
         LinearLayout layout;
         TextView circuitName;//影院名
         TextView acceptName;//收货人 第一行
         TextView acceptPeople;//收货人 第二行
         TextView acceptPhone;//收货人 手机号
         TextView acceptLocal;//俱体详细地址
         LinearLayout acceptLayout;//收货地址布局
          TextView addText;
          LinearLayout addLayout;//添加收货信息布局
          LinearLayout editLayout;//编辑
          LinearLayout changeLayout;//切换门店

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            circuitName = (TextView) view.findViewById(R.id.circuitName);
            acceptName = (TextView) view.findViewById(R.id.accept_name);
            acceptPeople = (TextView) view.findViewById(R.id.accept_people);
            acceptPhone = (TextView) view.findViewById(R.id.accept_phone);
            acceptLocal = (TextView) view.findViewById(R.id.accept_local);
            acceptLayout = (LinearLayout) view.findViewById(R.id.accept_layout);
            addText = (TextView) view.findViewById(R.id.add_text);
            addLayout = (LinearLayout) view.findViewById(R.id.add_layout);
            editLayout = (LinearLayout) view.findViewById(R.id.edit_layout);
            changeLayout = (LinearLayout) view.findViewById(R.id.change_layout);
            // Both add views lead to the same case; the address block itself gets no listener, so
            // tapping it does nothing.
            addText.setOnClickListener(this);
            addLayout.setOnClickListener(this);
            editLayout.setOnClickListener(this);
            changeLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.add_layout:
                case R.id.add_text:
                    // Add flow: every address field goes out empty, state is "1", and only the
                    // row's cell number and owner data are taken from the entry.
                    Intent intent=new Intent(activity, AddAddressActivity.class);
//                  收货人
                    intent.putExtra("shouhuoren","");
//              联系方式
                    intent.putExtra("lianxifangshi","");
//              所在地区  国家
                    intent.putExtra("suozaidiqu1","");
//              省
                    intent.putExtra("suozaidiqu2","");
//              市
                    intent.putExtra("suozaidiqu3","");
//              区
                    intent.putExtra("suozaidiqu4","");
//                  详细地址
                    intent.putExtra("xiangxidizhi","");
//              邮政编码
                    intent.putExtra("youzhengbianma","");
//              地址id
                    intent.putExtra("addressId","");
//                    同步手机手机号
                    intent.putExtra("cell",list.get(position).getCell());
//                      ownerId
                    if(!(  list.get(position).getTheaterName().equals(""))){
                        // A row with a theater name sends its theater id as owner with address
                        // type "3"; any other row sends its circuit id with "4". Prefixing ""
                        // turns the id into a string whatever its numeric type.
                        intent.putExtra("ownerId",""+list.get(position).getTheaterId());
                        intent.putExtra("addressType","3");
                    }else {
                        intent.putExtra("ownerId",""+list.get(position).getCircuitId());
                        intent.putExtra("addressType","4");
                    }
//                  默认的标签
                    intent.putExtra("biaoqian","1");
//                  state标签  表示添加和编辑    1添加  2编辑
                    intent.putExtra("state","1");
//                    是否影院
                    if(list.get(position).getTheaterName().equals("")){
                        intent.putExtra("isCinema","3");
                    }else {
                        intent.putExtra("isCinema","3");
                    }

                    activity.startActivity(intent);
                    break;
                case R.id.edit_layout://编辑
                    // Edit flow: the fields are prefilled from the entry, with the address id and
                    // default flag turned into strings, and state "2". Here getCell goes into
                    // lianxifangshi while the cell extra carries getPhone.
                    Intent intent2=new Intent(activity, AddAddressActivity.class);
//                  收货人
                    intent2.putExtra("shouhuoren",list.get(position).getLinkname());
//              联系方式
                    intent2.putExtra("lianxifangshi",list.get(position).getCell());
//              所在地区  国家
                    intent2.putExtra("suozaidiqu1",list.get(position).getCountry());
//              省
                    intent2.putExtra("suozaidiqu2",list.get(position).getProvince());
//              市
                    intent2.putExtra("suozaidiqu3",list.get(position).getCity());
//              区
                    intent2.putExtra("suozaidiqu4",list.get(position).getDistrict());
//                  详细地址
                    intent2.putExtra("xiangxidizhi",list.get(position).getStreet());
//              邮政编码
                    intent2.putExtra("youzhengbianma",list.get(position).getPostcode());
//              地址id
                    intent2.putExtra("addressId",""+list.get(position).getAddressId());
//            是否默认
                    intent2.putExtra("isDefaultAddress",""+list.get(position).getIsDefaultAddress());
//            固定电话
                    intent2.putExtra("cell",list.get(position).getPhone());
//          默认的标签
                    intent2.putExtra("biaoqian","1");
//          state标签  表示添加和编辑    1添加  2编辑
                    intent2.putExtra("state","2");
//                ownerId
                    if(!(  list.get(position).getTheaterName().equals(""))){
                        // Same owner rule as the add flow: theater id with "3" when a theater name
                        // exists, circuit id with "4" otherwise.
                        intent2.putExtra("ownerId",""+list.get(position).getTheaterId());
                        intent2.putExtra("addressType","3");
                    }else {
                        intent2.putExtra("ownerId",""+list.get(position).getCircuitId());
                        intent2.putExtra("addressType","4");
                    }
                    //isCinema
                    if(list.get(position).getTheaterName().equals("")){
                        intent2.putExtra("isCinema","3");
                    }else {
                        intent2.putExtra("isCinema","3");
                    }

                    activity.startActivity(intent2);
                    break;

                case R.id.change_layout://切换门店
                    // Passes both ids as strings and a type code chosen by the same theater-name
                    // rule, so the chooser receives the same "3" or "4" that the address screens
                    // get.
                    Intent intent3=new Intent(activity, ChooseAcceptLocalActivity.class);
                    intent3.putExtra("circuitId",""+list.get(position).getCircuitId());
                    intent3.putExtra("theaterId",""+list.get(position).getTheaterId());
                    if(!(list.get(position).getTheaterName().equals(""))){
                        intent3.putExtra("type","3");
                    }else {
                        intent3.putExtra("type","4");
                    }

                    activity.startActivity(intent3);
                    break;

            }
        }
    }


}
