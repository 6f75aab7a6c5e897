/*
 * Backs a ListView of per-shop invoicing rows, each showing the shop name, the order total, the
 * not-yet-invoiced amount and a nested list of that shop's orders built by
 * AdapterOpenInvoiceGoods. Rows expand one at a time: tapping a title sets the open flag on that
 * row alone and redraws, and getView shows or hides the order and bottom sections from that flag.
 * The detail button opens InvoiceDetailActivity for the shop. The invoice button first asks the
 * server whether the shop supports invoices and, if it does, opens ShopAfterInvoiceActivity with
 * one entry per order.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.invoice_helper.InvoiceDetailActivity;
import com.melremex.mvm.activity.shop.ShopAfterInvoiceActivity;
import com.melremex.mvm.bean.BeanOpenInvoice;
import com.melremex.mvm.bean.BeanShopAfterinvoiceLast;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @说明: 开票管理列表适配器
 */
public class AdapterOpenInvoice extends BaseAdapter {

    private Activity activity;
    /**
     * Each nested goods adapter is handed this same list along with its row position.
     */
    private List<BeanOpenInvoice.DataBean.PageListBean> list;

    private Pay pay;


    public AdapterOpenInvoice(Activity context, List<BeanOpenInvoice.DataBean.PageListBean> list) {
        this.activity = context;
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

    /**
     * Reassigned on every getView call to the holder of the row being bound; click handling works
     * through each ViewHolder's own fields instead.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and tagged with its holder only when no recycled view is passed
        // in; otherwise the tagged holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_open_invoice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The recycled holder's position is overwritten here, so its click handlers act on the row
        // currently shown rather than the one it held before.
        holder.setPosition(position);

        //加载商品列表
        List<BeanOpenInvoice.DataBean.PageListBean.OrderListBean> listGoods = new ArrayList<>();
        listGoods.clear();
        listGoods.addAll(list.get(position).getOrderList());
        // A fresh nested adapter is built on every bind from a copy of this row's order list, so
        // the inner list matches the row being shown even after recycling.
        AdapterOpenInvoiceGoods adapterOrderGoods = new AdapterOpenInvoiceGoods(activity, listGoods,
                list, position);
        holder.recyclerView.setAdapter(adapterOrderGoods);

        holder.shopName.setText("" + list.get(position).getShopName());
        // Total is invoiced plus not-invoiced, summed as decimals before formatting, e.g. 100.10 +
        // 20.05 gives 120.15. A null or non-numeric amount throws here.
        holder.orderPrice.setText("订单总额：¥" + FormatStr.keep2AfterPoint(new BigDecimal(list.get(position).getTotalInvoiceAmount()).add(
                new BigDecimal(list.get(position).getTotalNoInvoiceAmount()))));

        // Like the total, this amount goes straight from its string to BigDecimal without a
        // float step.
        holder.noOpenPrice.setText(Html.fromHtml("未开票金额：<font color='#850508'>" + "¥" + FormatStr.keep2AfterPoint(new BigDecimal(list.get(position).getTotalNoInvoiceAmount())
        ) + "</font>"));


        // Visibility follows the bean's open flag; a recycled view still carries the previous
        // row's visibility, so both branches must set it explicitly.
        if (list.get(position).isOpenState()) {
            holder.orderChildLayout.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            holder.orderChildLayout.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {

        LinearLayout layout;
        ListViewInScrollView recyclerView;
        TextView shopName;
        TextView lookDetail;
        TextView orderPrice;
        TextView noOpenPrice;
        TextView applyOpen;
        RelativeLayout titleLayout;
        RelativeLayout orderChildLayout;
        RelativeLayout bottomLayout;


        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = view.findViewById(R.id.item_invoice_list);
            shopName = view.findViewById(R.id.shop_name);
            orderPrice = view.findViewById(R.id.order_price);
            noOpenPrice = view.findViewById(R.id.no_open_price);
            lookDetail = view.findViewById(R.id.look_detail);
            applyOpen = view.findViewById(R.id.open_invoice);
            recyclerView = view.findViewById(R.id.item_recycler_view);
            titleLayout = view.findViewById(R.id.title_layout);
            orderChildLayout = view.findViewById(R.id.order_child_layout);
            bottomLayout = view.findViewById(R.id.bottom_layout);

            //设置点击事件
            initOnClick(lookDetail, applyOpen, titleLayout);
        }

        /**
         * 为每个子view设置点击事件
         */
        private void initOnClick(View... views) {
            // Every view passed in gets this holder as its listener; onClick then tells them apart
            // by view id.
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.title_layout:
                    // Every row is closed first and then only the tapped one is opened. With three
                    // rows, tapping row 1 leaves rows 0 and 2 closed and row 1 open, and tapping
                    // an open row keeps it open.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOpenState(false);
                    }
                    list.get(position).setOpenState(true);
                    notifyDataSetChanged();

                    break;
                case R.id.look_detail:
                    //开票详情
                    intent = new Intent(activity, InvoiceDetailActivity.class);
                    intent.putExtra("shopId", "" + list.get(position).getShopId());
                    intent.putExtra("shopName", "" + list.get(position).getShopName());
                    activity.startActivity(intent);
                    break;
                case R.id.open_invoice:
                    //开票
                    Map<String, String> map = new HashMap<>();
                    // The position is copied before the asynchronous request because the holder
                    // can be rebound to another row before the response arrives, which would
                    // change its position field.
                    final int clickPosition = position;
                    map.put("shopId", "" + list.get(position).getShopId());
                    map.put("userId", Constant.getUserInfo("id"));
                    // The request sends the row's shop id and the user id taken from
                    // Constant.getUserInfo.
                    OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceTypeByShopId")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.i("====", "====****" + s);

                                    // The body is parsed only when ParseJson.dataStatus accepts
                                    // it; otherwise the tap ends with no visible result.
                                    if (ParseJson.dataStatus(s)) {
                                        try {
                                            JSONObject object = new JSONObject(s);
                                            JSONObject jsonObj = object.getJSONObject("data");
                                            // getBoolean throws if data or isSupportInvoice is
                                            // missing, and that lands in the catch below without
                                            // opening anything.
                                            boolean isSupportInvoice = jsonObj.getBoolean("isSupportInvoice");
                                            if (isSupportInvoice) {
                                                //参数：店铺id，订单id，是否开发票
                                                List<BeanShopAfterinvoiceLast> listInfo = new ArrayList<BeanShopAfterinvoiceLast>();
                                                for (int j = 0; j < list.get(clickPosition).getOrderList().size(); j++) {
                                                    // One entry per order of the clicked row, with its
                                                    // shop id and order id turned into strings and the
                                                    // third argument always false.
                                                    listInfo.add(new BeanShopAfterinvoiceLast("" + list.get(clickPosition).getOrderList().get(j).getShopId(), "" + list.get(clickPosition).getOrderList().get(j).getOrderId(), false));
                                                }

                                                // A row with no orders gives a toast instead of
                                                // opening the next screen.
                                                if (listInfo.size() == 0) {
                                                    Constant.showToast(activity, "暂无未开发票");
                                                } else {
                                                    Intent intent = new Intent(activity, ShopAfterInvoiceActivity.class);
                                                    intent.putExtra("list", (Serializable) listInfo);

                                                    //未开发票金额
                                                    intent.putExtra("price", FormatStr.keep2AfterPoint(new BigDecimal(list.get(clickPosition).getTotalNoInvoiceAmount())));
                                                    intent.putExtra("type", "buyer");
                                                    activity.startActivity(intent);
                                                }

                                            } else {
                                                Toast.makeText(activity, "该店铺暂无发票", Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });


                    break;
                default:
                    break;
            }

        }

    }

    public interface Pay {
        void orderPay(int position, String orderId);
    }

    public void setPay(Pay pay) {
        this.pay = pay;
    }
}
