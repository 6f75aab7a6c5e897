/*
 * Binds the goods of an order detail, one product per row. Each row shows the name, purchase and
 * product modes, the shipping label, a Picasso-loaded image, the price and quantity texts chosen
 * by the purchase mode code. Each row also has an expandable section. The expanded state is kept
 * on each bean as lookDetailState. Tapping the toggle flips that state and calls
 * notifyDataSetChanged, so getView redraws the section open or closed. When open, the device type
 * picks a movie or video header. The devices of all device groups are flattened into one list for
 * AdapterOrderManagerDetailsEquipment, which also receives the whole list, the position and the
 * order state.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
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
import com.melremex.mvm.bean.BeanOrderManagerDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderManagerDetailGoods extends BaseAdapter {
    private Activity activity;
    private List<BeanOrderManagerDetail.DataBean.OrderDetailProductVoListBean> listMap;
    /**
     * Never read here; it is passed unchanged to each equipment adapter.
     */
    private String orderState;

    public AdapterOrderManagerDetailGoods(Activity activity, List<BeanOrderManagerDetail.DataBean.OrderDetailProductVoListBean> listMap, String orderState) {
        this.activity = activity;
        this.listMap = listMap;
        this.orderState = orderState;
    }

    @Override
    public int getCount() {
        return listMap.size();
    }

    @Override
    public Object getItem(int i) {
        return listMap.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_manager_detail_goods, viewGroup, false);//attachToRoot设为false
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        holder.goodsName.setText(listMap.get(position).getProductName());
        holder.buyType.setText("影像制式：" + listMap.get(position).getPurchaseModeName());
        holder.buyfangshi.setText("购买方式：" + listMap.get(position).getProductModeName());
        // Only send modes "13001" and "13002" show the server-supplied name. Every other mode is
        // labelled 下载. A null send mode throws.
        if (listMap.get(position).getSendMode().equals("13001") || listMap.get(position).getSendMode().equals("13002")) {
            holder.sendType.setText("运送方式：" + listMap.get(position).getSendModeName());

        } else {
            holder.sendType.setText("运送方式：下载");
        }
        Picasso.with(activity).load(listMap.get(position).getProductUrl()).into(holder.goodsPic);
        holder.price.setText("¥" + listMap.get(position).getTotalAmount());
        // Purchase mode chooses the quantity texts. "09005" shows the day total and hides the
        // count field. "09002" and "09003" show halls and days. Any other mode shows halls and the
        // purchase quantity, for example hall 2 and quantity 5 give "X 2厅" and "X 5次".
        if (listMap.get(position).getPurchaseMode().equals("09005")) {
            holder.tingNumber.setText("X " + listMap.get(position).getTotalDay());
            holder.cishu.setVisibility(View.GONE);
            holder.lookDetailLayout.setVisibility(View.VISIBLE);
        } else if (listMap.get(position).getPurchaseMode().equals("09004")) {
            // Mode "09004" hides the toggle and the detail parts. The expansion block below still
            // runs, and it shows them again if the bean's flag is already true.
            holder.listView.setVisibility(View.GONE);
            holder.vedioLayout.setVisibility(View.GONE);
            holder.movieLayout.setVisibility(View.GONE);
            holder.lookDetailLayout.setVisibility(View.GONE);
        } else if (listMap.get(position).getPurchaseMode().equals("09002") || listMap.get(position).getPurchaseMode().equals("09003")) {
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
        // A default label from the purchase mode name: names containing 时间 or 票房 get 购买天数, the
        // rest get 购买次数. For device type "1", the open section below may replace it.
        if (listMap.get(position).getPurchaseModeName().contains("时间") || listMap.get(position).getPurchaseModeName().contains("票房")) {
            holder.buyQuantity.setText("购买天数");
        } else {
            holder.buyQuantity.setText("购买次数");
        }
        // Open state shows both headers, the list and the up arrow. The device type then decides
        // which header stays.
        if (listMap.get(position).isLookDetailState()) {
            holder.vedioLayout.setVisibility(View.VISIBLE);
            holder.movieLayout.setVisibility(View.VISIBLE);
            holder.listView.setVisibility(View.VISIBLE);
            holder.lookDetailPic.setImageResource(R.mipmap.up_key_blue);
            // The mode checks here use contains rather than equals, so a code matches anywhere
            // inside the mode string.
            if (Constant.isEmpty(listMap.get(position).getDeviceType()).equals("1")) {
                holder.vedioLayout.setVisibility(View.GONE);
                holder.movieLayout.setVisibility(View.VISIBLE);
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
            holder.lookDetailPic.setImageResource(R.mipmap.down_key_blue);
        }

        // Flattens the devices of every group into one list, skipping groups whose device list is
        // null. For example, groups of 2 and 3 devices plus one null group give 5 entries. A null
        // group list throws.
        List<BeanOrderManagerDetail.DataBean.OrderDetailProductVoListBean.DeviceGroupInfoBean.DeviceVOListBean> listChildEqp = new ArrayList<>();
        for (int i = 0; i < listMap.get(position).getDeviceGroupInfo().size(); i++) {
            if (listMap.get(position).getDeviceGroupInfo().get(i).getDeviceVOList() != null) {
                for (int i1 = 0; i1 < listMap.get(position).getDeviceGroupInfo().get(i).getDeviceVOList().size(); i1++) {
                    listChildEqp.add(listMap.get(position).getDeviceGroupInfo().get(i).getDeviceVOList().get(i1));
                }
            }
        }

        // An adapter is set only when there are devices; otherwise the list view keeps whatever
        // adapter it already had.
        if (listChildEqp.size() != 0) {
            AdapterOrderManagerDetailsEquipment adapter = new AdapterOrderManagerDetailsEquipment(activity, listMap, position, orderState, listChildEqp, Constant.isEmpty(listMap.get(position).getDeviceType()));
            holder.listView.setAdapter(adapter);
        }

        return view;
    }

    /**
     * Points at the last bound row's holder and is replaced on every getView call.
     */
    ViewHolder holder;

    class ViewHolder implements View.OnClickListener {
        ImageView goodsPic, lookDetailPic;
        TextView goodsName, buyType, buyfangshi, sendType, buyQuantity, price, tingNumber, cishu;
        TextView vedioBuyQuantity;
        ListViewInScrollView listView;
        RelativeLayout movieLayout, vedioLayout;
        LinearLayout lookDetailLayout;

        /**
         * Set on each bind so that onClick toggles the bean of the row currently shown.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            goodsName = view.findViewById(R.id.goods_name);
            buyType = view.findViewById(R.id.buy_type);
            buyfangshi = view.findViewById(R.id.buy_fangshi);
            sendType = view.findViewById(R.id.send_type);
            goodsPic = view.findViewById(R.id.goods_pic);
            buyQuantity = view.findViewById(R.id.buy_quantity);
            vedioBuyQuantity = view.findViewById(R.id.buy_type_quantity);
            price = view.findViewById(R.id.price);
            tingNumber = view.findViewById(R.id.ting_number);
            cishu = view.findViewById(R.id.cishu);
            movieLayout = view.findViewById(R.id.equipment_title);
            vedioLayout = view.findViewById(R.id.equipment_vedio_title);
            listView = view.findViewById(R.id.ting_list_view);
            lookDetailLayout = view.findViewById(R.id.look_detail_layout);
            lookDetailPic = view.findViewById(R.id.up_down_key);

            // The toggle is the only click source this holder registers.
            lookDetailLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.look_detail_layout:
                    // Flips the bean's flag. notifyDataSetChanged then makes getView rebuild the
                    // rows with the new open or closed layout.
                    if (listMap.get(position).isLookDetailState()) {
                        listMap.get(position).setLookDetailState(false);
                    } else {
                        listMap.get(position).setLookDetailState(true);
                    }
                    AdapterOrderManagerDetailGoods.this.notifyDataSetChanged();
                    break;
            }
        }
    }
}
