/*
 * Lists the orders of a settlement screen. Each row shows the order header, a box-office total
 * summed from its products and a nested goods list built by AdapterOrderCalculateGoods.
 * goCalculate switches the display mode and party type and redraws every row. In "goCalculate"
 * mode with type "buyer", rows get a checkbox and an expand toggle. Clicks on these change flags
 * stored on the beans rather than in the adapter, so only one order is checked and at most one is
 * expanded after each click; notifyDataSetChanged then redraws rows from those flags.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOrderCalculate;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.math.BigDecimal;
import java.util.List;

public class AdapterOrderCalculateState extends BaseAdapter {
    private List<BeanOrderCalculate.OrderListVoListBean> list;
    private Activity activity;
    /**
     * Only the exact value "goCalculate" picks the pending-settlement layout in getView; this
     * default and any other value show the settled total instead.
     */
    private String calculate = "calculate";
    private String type = "buyer";

    public AdapterOrderCalculateState(Activity activity, List<BeanOrderCalculate.OrderListVoListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Both values are read on every getView, so the new mode applies to all rows, including
     * recycled ones, after the redraw this triggers.
     */
    public void goCalculate(String calculate, String type) {
        this.calculate = calculate;
        this.type = type;
        notifyDataSetChanged();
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
     * Reassigned on every getView call. Each row keeps its own holder in the view tag, and click
     * handling uses that holder's position, not this field.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_calculate_orderinfo, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Recycled views move between rows, so the position must be refreshed on each bind;
        // onClick indexes the list with it.
        holder.setPosition(position);

        BeanOrderCalculate.OrderListVoListBean bean = list.get(position);
        holder.filmName.setText(bean.getCircuitName() + bean.getTheaterName());
        holder.shopName.setText(bean.getShopName());
        holder.orderNumber.setText(bean.getOrderId() + "");
        // Sums the pending amounts of all products, skipping entries whose Constant.isEmpty result
        // equals "". For example, "12.5", "" and "7" give 19.5.
        double price = 0;
        for (int i = 0; i < list.get(position).getProductVoList().size(); i++) {
            if (!Constant.isEmpty(list.get(position).getProductVoList().get(i).getBoxAmountVO().getNoSettledBoxOffice()).equals("")) {
                double p = Double.parseDouble(list.get(position).getProductVoList().get(i).getBoxAmountVO().getNoSettledBoxOffice());
                price = price + p;
            }
        }

        // The settled sum also skips "-" entries. For example, "10", "-" and "5.25" give 15.25.
        double priceNum = 0;
        for (int i = 0; i < list.get(position).getProductVoList().size(); i++) {
            if (!Constant.isEmpty(list.get(position).getProductVoList().get(i).getBoxAmountVO().getSettledBoxOffice()).equals("")&&!Constant.isEmpty(list.get(position).getProductVoList().get(i).getBoxAmountVO().getSettledBoxOffice()).equals("-")) {
                double p = Double.parseDouble(list.get(position).getProductVoList().get(i).getBoxAmountVO().getSettledBoxOffice());
                priceNum = priceNum + p;
            }
        }
        if (calculate.equals("goCalculate")) {
            // new BigDecimal(double) takes the exact binary value of the sum, and
            // FormatStr.keep2AfterPoint turns it into the displayed text.
            holder.totalMoney.setText(Html.fromHtml("待结算票房总计：<font color='#d62219'>¥" + FormatStr.keep2AfterPoint(new BigDecimal(price)) + "</font>"));
            // Only buyers can check and collapse orders. The nested list follows the row's
            // showCloseState flag, and the down icon marks an expanded row.
            if (type.equals("buyer")) {
                holder.checkPic.setVisibility(View.VISIBLE);
                holder.updownKey.setVisibility(View.VISIBLE);

                if (list.get(position).isShowCloseState()) {
                    holder.listView.setVisibility(View.VISIBLE);
                    holder.updownKey.setImageResource(R.mipmap.down_key_grey);
                } else {
                    holder.listView.setVisibility(View.GONE);
                    holder.updownKey.setImageResource(R.mipmap.up_key_grey);
                }
            } else {
                // For any type other than "buyer", the toggle is hidden and the goods list is
                // always expanded.
                holder.checkPic.setVisibility(View.GONE);
                holder.updownKey.setVisibility(View.GONE);
                holder.listView.setVisibility(View.VISIBLE);
                holder.updownKey.setImageResource(R.mipmap.down_key_grey);
            }
        } else {
            // The settled layout never offers selection or collapsing, so both controls are hidden
            // and the list stays open.
            holder.totalMoney.setText(Html.fromHtml("结算总计：<font color='#d62219'>¥" + FormatStr.keep2AfterPoint(new BigDecimal(priceNum)) + "</font>"));
            holder.checkPic.setVisibility(View.GONE);
            holder.updownKey.setVisibility(View.GONE);
            holder.listView.setVisibility(View.VISIBLE);
        }


        // The check image is set even when checkPic is hidden, so it is already correct when the
        // mode switches back.
        if (list.get(position).isOrderCheckState()) {
            holder.checkPic.setImageResource(R.mipmap.checkbox_true_grey);
        } else {
            holder.checkPic.setImageResource(R.drawable.checkbox_false);
        }
        List<BeanOrderCalculate.OrderListVoListBean.ProductVoListBean> listGoods = bean.getProductVoList();
        // A new child adapter is built on every bind and receives the current mode and row index.
        AdapterOrderCalculateGoods adapterOrderCalculateGoods = new AdapterOrderCalculateGoods(activity, listGoods, calculate, position);
        holder.listView.setAdapter(adapterOrderCalculateGoods);
        return view;
    }

    /**
     * Binds one row's views. It registers itself as the listener for the checkbox and the toggle,
     * so both clicks land in onClick with the row's current position.
     */
    class ViewHolder implements View.OnClickListener {
        ImageView checkPic;
        TextView filmName;
        TextView shopName;
        TextView totalMoney;
        TextView orderNumber;
        ImageView updownKey;
        ListViewInScrollView listView;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            checkPic = (ImageView) view.findViewById(R.id.checkbox);
            filmName = (TextView) view.findViewById(R.id.circuitName);
            shopName = (TextView) view.findViewById(R.id.shop_name);
            totalMoney = (TextView) view.findViewById(R.id.total_money);
            orderNumber = (TextView) view.findViewById(R.id.order_number);
            updownKey = (ImageView) view.findViewById(R.id.up_down_key);
            listView = (ListViewInScrollView) view.findViewById(R.id.list_view);

            checkPic.setOnClickListener(this);
            updownKey.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.checkbox:
                    // Single selection: every flag is cleared before the clicked order is set.
                    // Clicking an already checked order leaves it checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOrderCheckState(false);
                    }
                    list.get(position).setOrderCheckState(true);
                    notifyDataSetChanged();
                    break;
                case R.id.up_down_key:
                    // Accordion behaviour: clicking an expanded row collapses it; clicking a
                    // collapsed row collapses all others and expands it. With rows A (open) and B,
                    // clicking B leaves only B open.
                    if (list.get(position).isShowCloseState()) {
                        list.get(position).setShowCloseState(false);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setShowCloseState(false);
                        }
                        list.get(position).setShowCloseState(true);
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    }

}
