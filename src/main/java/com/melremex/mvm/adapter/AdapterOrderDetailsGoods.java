/*
 * Lists the products of an order-detail screen, grouped under a shop header that appears on the
 * first row of each run of equal shop ids. Each row fills its price and quantity labels according
 * to the product's purchase-mode code. A per-bean lookDetailState flag expands a nested
 * AdapterOrderDetailsEquipment, which is built from all of the product's device groups flattened
 * into one list. Tapping the header opens StoreInfoDetails for that shop. Tapping the detail area
 * flips the flag and redraws the list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.bean.BeanOrderDetailsEQ;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderDetailsGoods extends BaseAdapter {

    private List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean> listMap;
    private Activity activity;
    private String productMode;

    public AdapterOrderDetailsGoods(Activity activity, List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean> listMap, String productMode) {
        this.activity = activity;
        this.listMap = listMap;
        this.productMode = productMode;
    }

    @Override
    public int getCount() {
        return listMap.size();
    }

    @Override
    public Object getItem(int position) {
        return listMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder holder;

    /**
     * Visibility is set on every branch because recycled rows carry over the visibility of
     * whatever product they showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_detail_goods, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        // The store header is shown only on the first item of each shop
        if (position == 0) {
            holder.storeNameLayout.setVisibility(View.VISIBLE);
        } else {
            // Only the previous row is compared, so items of one shop must be contiguous. For
            // shops A, A, B, A, headers appear at rows 0, 2 and 3.
            if (listMap.get(position).getShopId() == listMap.get(position - 1).getShopId()) {
                holder.storeNameLayout.setVisibility(View.GONE);
            } else {
                holder.storeNameLayout.setVisibility(View.VISIBLE);
            }
        }

        holder.storName.setText(listMap.get(position).getShopName());
        holder.goodsName.setText(listMap.get(position).getProductName());
        holder.buyType.setText("购买类型：" + listMap.get(position).getPurchaseModeName());
        holder.buyfangshi.setText("影像制式：" + listMap.get(position).getProductModeName());
        holder.sendType.setText("运送方式：" + listMap.get(position).getSendModeName());
        // Picasso loads the product image URL asynchronously into goodsPic.
        Picasso.with(activity).load(listMap.get(position).getProductUrl()).into(holder.goodsPic);
        holder.price.setText("¥" + listMap.get(position).getUnitPrice());
        // "09005" shows the day count with no second count and offers details. "09004" hides the
        // details link, both headers and the nested list, and clears the count. "09002" and
        // "09003" show halls and days. Every other mode shows halls and purchase quantity.
        if (listMap.get(position).getPurchaseMode().equals("09005")) {
            holder.tingNumber.setText("X " + listMap.get(position).getTotalDay());
            holder.cishu.setVisibility(View.GONE);
            holder.lookDetailLayout.setVisibility(View.VISIBLE);
        } else if (listMap.get(position).getPurchaseMode().equals("09004")) {
            holder.listView.setVisibility(View.GONE);
            holder.vedioLayout.setVisibility(View.GONE);
            holder.movieLayout.setVisibility(View.GONE);
            holder.lookDetailLayout.setVisibility(View.GONE);
            holder.tingNumber.setText("");
            holder.cishu.setVisibility(View.GONE);
        } else {
            if (listMap.get(position).getPurchaseMode().equals("09002") || listMap.get(position).getPurchaseMode().equals("09003")) {
                holder.tingNumber.setText("X " + listMap.get(position).getTotalHall() + "厅");
                holder.cishu.setText("X " + listMap.get(position).getTotalDay() + "天");
                holder.cishu.setVisibility(View.VISIBLE);
                holder.lookDetailLayout.setVisibility(View.VISIBLE);
            } else {
                holder.tingNumber.setText("X " + listMap.get(position).getTotalHall() + "厅");
                holder.cishu.setText("X " + listMap.get(position).getTotalPurchaseQty() + "次");
                holder.cishu.setVisibility(View.VISIBLE);

                holder.lookDetailLayout.setVisibility(View.VISIBLE);
            }
        }

        // The default label is chosen by the Chinese mode name containing "时间" (time) or "票房" (box
        // office). When the row is expanded with device type "1", the code-based check below
        // overwrites it.
        if(listMap.get(position).getPurchaseModeName().contains("时间")||listMap.get(position).getPurchaseModeName().contains("票房")){
            holder.buyQuantity.setText("购买天数");
        }else {
            holder.buyQuantity.setText("购买次数");
        }


        // An expanded row first shows all sections, then narrows them by device type. Type "1"
        // keeps the movie header, type "2" keeps the video header, and any other type hides both
        // headers but keeps the device list visible.
        if (listMap.get(position).isLookDetailState()) {
            holder.vedioLayout.setVisibility(View.VISIBLE);
            holder.movieLayout.setVisibility(View.VISIBLE);
            holder.listView.setVisibility(View.VISIBLE);
            holder.lookDetailPic.setImageResource(R.mipmap.up_key_blue);
            if (Constant.isEmpty(listMap.get(position).getDeviceType()).equals("1")) {
                holder.vedioLayout.setVisibility(View.GONE);
                holder.movieLayout.setVisibility(View.VISIBLE);

                // These checks use contains on the mode code rather than equals. A mode matching
                // none of them keeps the label set above.
                if (listMap.get(position).getPurchaseMode().contains("09002") || listMap.get(position).getPurchaseMode().contains("09003")) {
                    holder.buyQuantity.setText("购买时间");
                } else if (listMap.get(position).getPurchaseMode().contains("09001")) {
                    holder.buyQuantity.setText("购买次数");
                } else if (listMap.get(position).getPurchaseMode().contains("09005")) {
                    holder.buyQuantity.setText("一次性");
                }
            } else if (Constant.isEmpty(listMap.get(position).getDeviceType()).equals("2")) {
                holder.vedioLayout.setVisibility(View.VISIBLE);
                holder.movieLayout.setVisibility(View.GONE);

                if (listMap.get(position).getPurchaseMode().contains("09002") || listMap.get(position).getPurchaseMode().contains("09003")) {
                    holder.vedioBuyQuantity.setText("购买时间");
                } else if (listMap.get(position).getPurchaseMode().contains("09001")) {
                    holder.vedioBuyQuantity.setText("购买次数");
                } else if (listMap.get(position).getPurchaseMode().contains("09005")) {
                    holder.vedioBuyQuantity.setText("一次性");
                }
            } else {
                holder.vedioLayout.setVisibility(View.GONE);
                holder.movieLayout.setVisibility(View.GONE);
            }
        } else {
            holder.vedioLayout.setVisibility(View.GONE);
            holder.movieLayout.setVisibility(View.GONE);
            holder.listView.setVisibility(View.GONE);
            // The arrow icon points down while the row is collapsed and up while it is expanded.
            holder.lookDetailPic.setImageResource(R.mipmap.down_key_blue);
        }


        // Flattens every device of every group in group order. Groups of 2 and 3 devices give a
        // child list of 5 rows.
        List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean.DeviceGroupInfoBean.DeviceVOListBean> listChildEqp = new ArrayList<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean.DeviceGroupInfoBean.DeviceVOListBean>();
        for (int i = 0; i < listMap.get(position).getDeviceGroupInfo().size(); i++) {
            for (int j = 0; j < listMap.get(position).getDeviceGroupInfo().get(i).getDeviceVOList().size(); j++) {
                listChildEqp.add(listMap.get(position).getDeviceGroupInfo().get(i).getDeviceVOList().get(j));
            }
        }
        // A new child adapter is made on each bind. It receives the whole product list and this
        // row's position so it can read the purchase mode, and the same device-type string tested
        // above, so both adapters agree on the layout.
        AdapterOrderDetailsEquipment adapter = new AdapterOrderDetailsEquipment(activity, listMap, position, listChildEqp, Constant.isEmpty(listMap.get(position).getDeviceType()));
        holder.listView.setAdapter(adapter);

        return view;
    }

    /**
     * Binds one product row. Only the shop header and the detail area are given click listeners,
     * and both dispatch to onClick by view id.
     */
    class ViewHolder implements View.OnClickListener {
        TextView storName;
        TextView goodsName;
        TextView buyType;
        TextView buyfangshi;
        TextView sendType;
        ImageView goodsPic;
        TextView buyQuantity;
        TextView vedioBuyQuantity;
        RelativeLayout movieLayout;
        TextView price;
        TextView tingNumber;
        TextView cishu;
        LinearLayout lookDetailLayout;
        ImageView lookDetailPic;
        RelativeLayout vedioLayout;
        ListViewInScrollView listView;
        LinearLayout storeNameLayout;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            storeNameLayout = (LinearLayout) view.findViewById(R.id.store_layout);
            storName = (TextView) view.findViewById(R.id.store_name);
            goodsName = (TextView) view.findViewById(R.id.goods_name);
            buyType = (TextView) view.findViewById(R.id.buy_type);
            buyfangshi = (TextView) view.findViewById(R.id.buy_fangshi);
            sendType = (TextView) view.findViewById(R.id.send_type);
            goodsPic = (ImageView) view.findViewById(R.id.goods_pic);
            buyQuantity = (TextView) view.findViewById(R.id.buy_quantity);
            vedioBuyQuantity = (TextView) view.findViewById(R.id.buy_type_quantity);
            movieLayout = (RelativeLayout) view.findViewById(R.id.equipment_title);
            price = (TextView) view.findViewById(R.id.price);
            tingNumber = (TextView) view.findViewById(R.id.ting_number);
            cishu = (TextView) view.findViewById(R.id.cishu);
            lookDetailLayout = (LinearLayout) view.findViewById(R.id.look_detail_layout);
            lookDetailPic = (ImageView) view.findViewById(R.id.up_down_key);
            lookDetailLayout.setOnClickListener(this);
            vedioLayout = (RelativeLayout) view.findViewById(R.id.equipment_vedio_title);
            listView = (ListViewInScrollView) view.findViewById(R.id.ting_list_view);
            storeNameLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.store_layout:
                    Intent intent = new Intent(activity, StoreInfoDetails.class);
                    // The shop id is passed as a string extra named "shopId".
                    intent.putExtra("shopId", listMap.get(position).getShopId() + "");
                    activity.startActivity(intent);
                    break;
                case R.id.look_detail_layout:
                    // Each product's flag toggles on its own, so several products can be expanded
                    // at the same time.
                    if (listMap.get(position).isLookDetailState()) {
                        listMap.get(position).setLookDetailState(false);
                    } else {
                        listMap.get(position).setLookDetailState(true);
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
