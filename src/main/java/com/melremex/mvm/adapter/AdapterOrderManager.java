/*
 * Binds a seller's orders into list rows and handles the taps on each row. For each row it picks
 * one action bar, and the buttons on it, from the order's state, its order type and its contract
 * fields. getView fills a ViewHolder and stores the row index in it. The holder's onClick reads
 * the same list entry through that index. It then opens chat, contract, refund, logistics, review
 * or detail screens, or posts order changes with OkGo. Logistics buttons act on the label getView
 * wrote on them, so those labels and the click checks must stay in step. Successful posts edit or
 * remove list entries and call notifyDataSetChanged, and some also call the Fresh callback
 * supplied through setFresh.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.order.AdvertAddAceptType;
import com.melremex.mvm.activity.my.order.OrderIssueActivity;
import com.melremex.mvm.activity.my.order.OrderLookTransportActivity;
import com.melremex.mvm.activity.my.store.OrderManagerActivity;
import com.melremex.mvm.activity.my.store.OrderManagerBackMoneyActivity;
import com.melremex.mvm.activity.my.store.OrderManagerDetailsActivity;
import com.melremex.mvm.activity.server.logisticscontrol.LogisticsOrderManagerActivity;
import com.melremex.mvm.bean.BeanOrderManager;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.dialog.DialogDistributeDetail;
import com.melremex.mvm.dialog.DialogStopCooperate;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterOrderManager extends BaseAdapter {
    /**
     * Inflates the rows and starts every screen opened from a row; it is also the context for
     * dialogs, toasts and the user preferences.
     */
    private Activity activity;
    /**
     * Every row reads its order from here by index, both when it is bound and when one of its
     * buttons is tapped; network callbacks edit entries in place or remove them.
     */
    private List<BeanOrderManager.OrderListVoListBean> list;
    /**
     * Only compared with 4 in getView. With 4, an order whose supportState is 22020 shows the
     * refund bar, unless its orderState is 10010, which is tested first.
     */
    private int type;
    /**
     * Rewritten on every getView call, so after binding it points at the last row bound; clicks
     * are handled by the holder that owns the tapped view, not through this field.
     */
    ViewHolder holder;
    /**
     * Id sent as productId in the chat link. Only the shop-name tap writes it, so a tap whose
     * branch sets nothing reuses the value from an earlier tap on any row.
     */
    private String orderTypeId;
    /**
     * Code sent as productType in the chat link, set by the same tap, for example 2 for content
     * orders and 7 for commission orders; it is shared across rows like orderTypeId.
     */
    private String typeNum;

    /**
     * Rows are built from the list as it stands at each redraw, so changes made from outside need
     * notifyDataSetChanged to show.
     */
    public AdapterOrderManager(Activity activity, List<BeanOrderManager.OrderListVoListBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    /**
     * getView reads type on every bind, so the new value shows once the list is redrawn, for
     * example after notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int getCount() {
        // One row per order; the list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids shift when an order is removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Row views are recycled: a reused view keeps the texts and visibilities of the order it
        // showed before, and the code below must overwrite whatever differs.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_manager_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The holder keeps the index so that its onClick, shared by all buttons of this row, can
        // find the order later; otherwise a recycled view would act on the order it showed before.
        holder.setPosition(position);
        //订单号
        holder.orderNumber.setText("订单编号：" + list.get(position).getOrderId());
        //买家
        if (list.get(position).getUserName() != null) {
            holder.buyerName.setText("" + list.get(position).getUserName());
        } else {
            holder.buyerName.setText("");
        }
        // The amount is parsed as a BigDecimal only when it is non-empty, formatted by
        // FormatStr.keep2AfterPoint, and wrapped in a red font tag after a ¥ sign. The pay button
        // later splits this text on that ¥.
        if (!Constant.isEmpty(list.get(position).getOrderAmount()).equals("")) {
            BigDecimal totalMoney = new BigDecimal(Constant.isEmpty(list.get(position).getOrderAmount()));
            holder.totalMoney.setText(Html.fromHtml("实付：<font color='#d62219'>¥" + FormatStr.keep2AfterPoint(totalMoney) + "</font>"));
        }
//物流方式判断
        String sendMode = "";
        // The logistics mode comes from the first product only. It stays empty when there are no
        // products or the name is empty, and then every logistics button below reads 暂无物流信息.
        List<BeanOrderManager.OrderListVoListBean.ProductVoListBean> orderList = list.get(position).getProductVoList();
        BeanOrderManager.OrderListVoListBean.ProductVoListBean beanProduct = null;
        if (orderList != null && orderList.size() > 0) {
            beanProduct = orderList.get(0);
            if (!TextUtils.isEmpty(beanProduct.getSendModeName())) {
                sendMode = beanProduct.getSendModeName();
            }
        }
        //判断状态
        Log.i("===+++", "===aaaaaaa====" + String.valueOf(list.get(position)));
        // States are tested in order and the first match wins. Each branch shows one of the six
        // action bars and hides the rest, except 10060, which hides all six. An orderState
        // matching none of the codes leaves the bars untouched.
        if (Constant.isEmpty(list.get(position).getOrderState()).equals("10010")) {//10010待付款
            holder.orderState.setText("待付款");
            holder.waitPayLayout.setVisibility(View.VISIBLE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.backingLayout.setVisibility(View.GONE);
            holder.alreadySendLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitEvaluateLayout.setVisibility(View.GONE);
//待付款倒计时
            holder.waitPayTime.setText("剩余00天" + DateGetUtils.dateAddSub(list.get(position).getAfterThreeDay()) + "小时");

            // The countdown above is built from afterThreeDay with a fixed 00-day prefix.
            // getOrderType is called directly here, so every row needs an order type. Product
            // orders (00100) show only the countdown; all other types show the contract buttons
            // instead.
            if (list.get(position).getOrderType().equals("00100")) {//商品
                holder.waitPayTime.setVisibility(View.VISIBLE);
                holder.waitPayPay.setVisibility(View.GONE);
                holder.waitPayStopCooper.setVisibility(View.GONE);
                holder.waitPayUpAgreement.setVisibility(View.GONE);
                holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
            } else {
                holder.waitPayStopCooper.setText("终止合作");
                holder.waitPayTime.setVisibility(View.GONE);
                holder.waitPayStopCooper.setVisibility(View.VISIBLE);
                holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                holder.waitPayRefuseStopCooper.setVisibility(View.VISIBLE);
                holder.waitPayPay.setVisibility(View.VISIBLE);
                // A paymentObject of 1 hides the pay button. Any other value, or no contract info,
                // leaves it visible from the line above.
                if (!Constant.isEmpty(list.get(position).getContractInfo()).equals("")) {
                    if (Constant.isEmpty(list.get(position).getContractInfo().getPaymentObject()).equals("1")) {
                        holder.waitPayPay.setVisibility(View.GONE);
                    } else {
                        holder.waitPayPay.setVisibility(View.VISIBLE);
                    }
                }

                // The add-accept-type button is hidden in this branch, and nothing in getView
                // makes it visible.
                holder.waitPayAddAcceptType.setVisibility(View.GONE);

                // For propose 1, the payer side per the inline comment: state 26010 hides both
                // stop buttons; 26020 turns the stop button into 同意终止合作 beside the refuse button;
                // 26030 and any other state show only 终止合作.
                if (!Constant.isEmpty(list.get(position).getContractInfo()).equals("") && Constant.isEmpty(list.get(position).getContractInfo().getPropose()).equals("1")) {//付款方
                    if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26010")) {//无合作终止申请
                        holder.waitPayStopCooper.setVisibility(View.GONE);
                        holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                    } else if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26020")) {//收款放同意终止合作
                        holder.waitPayStopCooper.setText("同意终止合作");
                        holder.waitPayStopCooper.setVisibility(View.VISIBLE);
                        holder.waitPayRefuseStopCooper.setVisibility(View.VISIBLE);
                    } else if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26030")) {//收款放拒绝终止合作
                        holder.waitPayStopCooper.setText("终止合作");
                        holder.waitPayStopCooper.setVisibility(View.VISIBLE);
                        holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                    } else {
                        holder.waitPayStopCooper.setText("终止合作");
                        holder.waitPayStopCooper.setVisibility(View.VISIBLE);
                        holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                    }
                    // Apply states 01 and 02 leave the agreement button's text as it is; any other
                    // state relabels it 查看补充协议. The click handler uses the same test, opening the
                    // agreement editor for 01 and 02 and the read-only page otherwise.
                    if (Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("01") ||
                            Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("02")) {
                        holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                    } else {
                        holder.waitPayUpAgreement.setText("查看补充协议");
                        holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                    }
                } else if (!Constant.isEmpty(list.get(position).getContractInfo()).equals("") && Constant.isEmpty(list.get(position).getContractInfo().getPropose()).equals("2")) {//收款方
                    // On the receiver side the refuse button never shows. States 26010 and 26020
                    // hide the stop button, and any other state shows it.
                    holder.waitPayRefuseStopCooper.setVisibility(View.GONE);

                    if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26010") ||
                            Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26020")) {//无合作终止申请//收款放同意终止合作
                        holder.waitPayStopCooper.setVisibility(View.GONE);

                    } else if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26030")) {//收款放拒绝终止合作
                        holder.waitPayStopCooper.setVisibility(View.VISIBLE);
                    } else {
                        holder.waitPayStopCooper.setText("终止合作");
                        holder.waitPayStopCooper.setVisibility(View.VISIBLE);
                        holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                    }
                    if (Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("01") ||
                            Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("02")) {
                        holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                    } else {
                        holder.waitPayUpAgreement.setText("查看补充协议");
                        holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no contract info, or a propose value other than 1 or 2, the stop button
                    // shows as 终止合作. The agreement button then shows only for apply state 01 or
                    // 02.
                    holder.waitPayStopCooper.setText("终止合作");
                    holder.waitPayStopCooper.setVisibility(View.VISIBLE);
                    holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                    if (!Constant.isEmpty(list.get(position).getContractInfo()).equals("")) {
                        if (Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("01")) {
                            holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                        } else if (Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("02")) {
                            holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                        } else {
                            holder.waitPayUpAgreement.setVisibility(View.GONE);
                        }
                    } else {
                        holder.waitPayUpAgreement.setVisibility(View.GONE);
                    }
                }
            }
        } else if (list.get(position).getSupportState() != null && list.get(position).getSupportState().equals("22020") && type == 4) {
            /*退款中*/
            holder.orderState.setText("退款中");
            // Reached only when supportState is 22020 and type is 4; supportState is null-checked
            // before equals is called on it.
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.backingLayout.setVisibility(View.VISIBLE);
            holder.alreadySendLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitEvaluateLayout.setVisibility(View.GONE);
            //退款剩余时间
            if (!Constant.isEmpty(list.get(position).getSupportEndTime()).equals("")) {
                // The remaining-time text is rewritten only when supportEndTime is non-empty; that
                // end time is passed to DateGetUtils.dateAddSubDayAndHour.
                holder.backingTime.setText("买家未确认收货  剩余" + DateGetUtils.dateAddSubDayAndHour(Constant.isEmpty(list.get(position).getSupportEndTime())));
            }

            // The label decides what a tap does. A mode containing 邮递 gives 查看物流, which opens the
            // transport screen. 分发 gives 分发详情, which opens the distribution dialog. Anything else
            // gives a label the click handler ignores.
            if (sendMode.contains("邮递")) {
                holder.backingWuliu.setText("查看物流");
            } else if (sendMode.contains("分发")) {
                holder.backingWuliu.setText("分发详情");
            } else {
                holder.backingWuliu.setText("暂无物流信息");
            }
        } else if (Constant.isEmpty(list.get(position).getOrderState()).equals("10030")) {//10030待发货
            holder.orderState.setText("待发货");
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.VISIBLE);
            holder.backingLayout.setVisibility(View.GONE);
            holder.alreadySendLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitEvaluateLayout.setVisibility(View.GONE);
        } else if (Constant.isEmpty(list.get(position).getOrderState()).equals("10040")) {//10040已发货
            holder.orderState.setText("已发货");
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.backingLayout.setVisibility(View.GONE);
            holder.alreadySendLayout.setVisibility(View.VISIBLE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitEvaluateLayout.setVisibility(View.GONE);
            //已发货 剩余时间
            if (!list.get(position).getAfterFifteenDay().equals("-")) {
                // afterFifteenDay is compared with "-" directly, so it must not be null; a value
                // of "-" skips the countdown text.
                holder.alreadySendTime.setText("买家未确认收货  剩余" + DateGetUtils.dateAddSubDayAndHour(list.get(position).getAfterFifteenDay()));
            }
            if (sendMode.contains("邮递")) {
                holder.alreadySendWuliu.setText("查看物流");
            } else if (sendMode.contains("分发")) {
                holder.alreadySendWuliu.setText("分发详情");
            } else {
                holder.alreadySendWuliu.setText("暂无物流信息");
            }
        } else if (Constant.isEmpty(list.get(position).getOrderState()).equals("10050")) {//10050交易完成
            holder.orderState.setText("交易完成");
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.backingLayout.setVisibility(View.GONE);
            holder.alreadySendLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitEvaluateLayout.setVisibility(View.VISIBLE);

            //交易完成中的物流
            if (sendMode.contains("邮递")) {
                // Same label rules as the refund bar; taps are handled by the
                // waitevaluate_wuliu_info case.
                holder.waitEvaluateWuliu.setText("查看物流");
            } else if (sendMode.contains("分发")) {
                holder.waitEvaluateWuliu.setText("分发详情");
            } else {
                holder.waitEvaluateWuliu.setText("暂无物流信息");
            }

            // Only product orders keep this logistics button. The four other listed types hide it,
            // and an unlisted type leaves its visibility as it was.
            if (Constant.isEmpty(list.get(position).getOrderType()).equals("00100")) {//商品订单
                holder.waitEvaluateWuliu.setVisibility(View.VISIBLE);
            } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00200")) {//内容订单
                holder.waitEvaluateWuliu.setVisibility(View.GONE);
            } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00300")) {//艺术家订单
                holder.waitEvaluateWuliu.setVisibility(View.GONE);
            } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00400")) {//广告订单
                holder.waitEvaluateWuliu.setVisibility(View.GONE);
            } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00500")) {//佣金订单
                holder.waitEvaluateWuliu.setVisibility(View.GONE);
            }

        } else if (Constant.isEmpty(list.get(position).getOrderState()).equals("10080")) {//待结算-
            holder.orderState.setText("待结算");
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.backingLayout.setVisibility(View.GONE);
            holder.alreadySendLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.VISIBLE);
            holder.waitEvaluateLayout.setVisibility(View.GONE);
            // The label follows the same mode rules, but a tap on this button always opens the
            // order details screen, whatever the label says.
            if (sendMode.contains("邮递")) {
                holder.waitCalculateDistribute.setText("查看物流");
            } else if (sendMode.contains("分发")) {
                holder.waitCalculateDistribute.setText("分发详情");
            } else {
                holder.waitCalculateDistribute.setText("暂无物流信息");
            }

        } else if (Constant.isEmpty(list.get(position).getOrderState()).equals("10060")) {//10060已关闭
            holder.orderState.setText("已关闭");
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.backingLayout.setVisibility(View.GONE);
            holder.alreadySendLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitEvaluateLayout.setVisibility(View.GONE);
        }
//商品数量
        if (list.get(position).getOrderType().equals("00100")) {
            // Product orders count their products, so three products give 共3件商品 and a null list
            // gives 共0件商品. Every other type shows a fixed 共1件商品, which the visibility block below
            // hides for the listed types.
            holder.totalGoods.setText("共" + (list.get(position).getProductVoList() == null ? 0 : list.get(position).getProductVoList().size()) + "件商品");
        } else {
            holder.totalGoods.setText("共1件商品");
        }
//创建时间
        holder.creatTime.setText("创建时间：" + Constant.isEmpty(list.get(position).getCreationDate()));
//晒图
        if (list.get(position).getContractInfo() != null && "2".equals(list.get(position).getContractInfo().getPaymentObject())) {
            // Shown only when contract info exists and its paymentObject is exactly "2". The click
            // handler repeats that test before opening the review screen.
            holder.waitEvaluateLook.setVisibility(View.VISIBLE);
        } else {
            holder.waitEvaluateLook.setVisibility(View.GONE);
        }

        // Only product orders show the goods count; the four other listed types hide it.
        if (Constant.isEmpty(list.get(position).getOrderType()).equals("00100")) {//商品
            holder.totalGoods.setVisibility(View.VISIBLE);
        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00200")) {//内容
            holder.totalGoods.setVisibility(View.GONE);
        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00300")) {//艺术家
            holder.totalGoods.setVisibility(View.GONE);
        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00400")) {//广告
            holder.totalGoods.setVisibility(View.GONE);
        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00500")) {//佣金
            holder.totalGoods.setVisibility(View.GONE);
        }
        // The goods adapter gets its own list holding the order's products. Adding or removing
        // items there leaves the order's list alone, and a null product list gives an empty one.
        List<BeanOrderManager.OrderListVoListBean.ProductVoListBean> listGoods = new ArrayList<>();
        listGoods.clear();
        if (list.get(position).getProductVoList() != null) {
            listGoods.addAll(list.get(position).getProductVoList());
        }
        // A new goods adapter is built on every bind. It receives the whole order list, this row's
        // index and the order id, and its refresh request is passed on to the Fresh set through
        // setFresh.
        final AdapterOrderManagerGoods adapterOrderGoods = new AdapterOrderManagerGoods(activity, list, position, listGoods, "" + list.get(position).getOrderId());
        holder.recyclerView.setAdapter(adapterOrderGoods);
        adapterOrderGoods.setFresh(new AdapterOrderManagerGoods.Fresh() {
            @Override
            public void orderFresh() {
                fresh.orderFresh();
            }
        });
        return view;
    }

    /**
     * One holder per inflated row view, stored as the view's tag. It is the click listener for all
     * fifteen views passed to initOnClick, and onClick chooses the action by the tapped view's id.
     */
    class ViewHolder implements View.OnClickListener {
        RelativeLayout waitCalculateLayout;
        TextView waitCalculateDistribute;//分发详情

        RelativeLayout shop_name_layout;
        TextView totalGoods;
        TextView orderState;//状态
        TextView buyerName;//买家
        TextView totalMoney;
        TextView orderNumber;//订单编号
        TextView creatTime;//创建时间
        ListViewInScrollView recyclerView;
        LinearLayout layout;

        RelativeLayout waitPayLayout;
        TextView waitPayPay;//待付款付款按钮
        TextView waitPayTime;//待付款时间
        TextView waitPayChangePrice;//修改价格
        TextView waitPayUpAgreement;//上传协议
        TextView waitPayRefuseStopCooper;//拒绝终止合作
        TextView waitPayStopCooper;//同意终止合作终止订单
        TextView waitPayAddAcceptType;

        RelativeLayout waitSendLayout;
        TextView waitSendWuliu;
        RelativeLayout backingLayout;
        TextView backingWuliu;

        TextView backingbackMoney;//退款/拒绝退货
        TextView backingTime;

        RelativeLayout alreadySendLayout;
        TextView alreadySendWuliu;
        TextView alreadySendTime;//剩余15天

        RelativeLayout waitEvaluateLayout;
        TextView waitEvaluateWuliu;//待评价物流

        TextView waitEvaluateDelete;//待评价删除订单
        TextView waitEvaluateLook;//待评价查看评价

        /**
         * Index of the order this view currently shows, refreshed by getView on each bind; every
         * click case and lookTransport reach the order through list.get(position).
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Every id must exist in item_order_manager_list, because initOnClick calls
         * setOnClickListener on each view found here.
         */
        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.item_order_list);
            layout = (LinearLayout) view.findViewById(R.id.item_order_list);
            buyerName = (TextView) view.findViewById(R.id.buyer_name);
            orderNumber = (TextView) view.findViewById(R.id.order_number);
            orderState = (TextView) view.findViewById(R.id.state);
            totalGoods = (TextView) view.findViewById(R.id.number_price);
            totalMoney = (TextView) view.findViewById(R.id.total_money);
            recyclerView = view.findViewById(R.id.item_recycler_view);
            creatTime = (TextView) view.findViewById(R.id.order_time);
            shop_name_layout = (RelativeLayout) view.findViewById(R.id.shop_name_layout);


            waitPayLayout = view.findViewById(R.id.wait_pay_layout);
            waitPayPay = (TextView) view.findViewById(R.id.waitpay_pay);
            waitPayTime = (TextView) view.findViewById(R.id.waitpay_time_order);
            waitPayChangePrice = (TextView) view.findViewById(R.id.wait_pay_change_price);
            waitPayUpAgreement = (TextView) view.findViewById(R.id.waitpay_up_agreement);
            waitPayRefuseStopCooper = (TextView) view.findViewById(R.id.waitpay_refuse_stop_cooperate);
            waitPayStopCooper = (TextView) view.findViewById(R.id.waitpay_cancle_order);
            waitPayAddAcceptType = (TextView) view.findViewById(R.id.waitpay_add_accept_type);

            waitSendLayout = view.findViewById(R.id.wait_send_layout);
            waitSendWuliu = (TextView) view.findViewById(R.id.waitsend_wuliu_info);
            backingLayout = view.findViewById(R.id.wait_backing_layout);
            backingWuliu = (TextView) view.findViewById(R.id.waitbacking_wuliu_info);
            backingbackMoney = (TextView) view.findViewById(R.id.waitbacking_backmoney_info);
            backingTime = (TextView) view.findViewById(R.id.waitbacking_time);

            alreadySendLayout = view.findViewById(R.id.already_send_layout);
            alreadySendWuliu = (TextView) view.findViewById(R.id.already_send_look_wuliu);
            alreadySendTime = view.findViewById(R.id.already_send_time);

            waitCalculateLayout = view.findViewById(R.id.wait_calculate_layout);
            waitCalculateDistribute = (TextView) view.findViewById(R.id.wait_calculate_distribute);

            waitEvaluateLayout = view.findViewById(R.id.wait_evaluate_layout);
            waitEvaluateWuliu = (TextView) view.findViewById(R.id.waitevaluate_wuliu_info);
            waitEvaluateDelete = (TextView) view.findViewById(R.id.waitevaluate_delete_info);
            waitEvaluateLook = (TextView) view.findViewById(R.id.waitevaluate_evaluate_info);


            initOnClick(shop_name_layout, waitPayChangePrice, waitPayUpAgreement, waitPayPay, waitPayRefuseStopCooper, waitPayStopCooper, waitPayAddAcceptType, waitSendWuliu, backingWuliu, backingbackMoney, alreadySendWuliu
                    , waitCalculateDistribute, waitEvaluateWuliu, waitEvaluateDelete, waitEvaluateLook);
        }

        /**
         * Registers this holder on each view, so one onClick serves the whole row.
         */
        private void initOnClick(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Each case acts on whatever order the row shows when tapped. The stop and refuse
            // cases read list.get(position) again when the response arrives, while pay and delete
            // remove the bean captured at tap time.
            switch (v.getId()) {
                case R.id.shop_name_layout://点击店铺跳转聊天
                    // For product orders, productId is the first product's id. typeNum is
                    // overwritten for each product in turn, so the last product with a known type
                    // decides it: 00101 gives 1, 00102 gives 8, 00103 gives 10.
                    if (Constant.isEmpty(list.get(position).getOrderType()).equals("00100")) {//商品订单
                        if (list.get(position).getProductVoList().size() > 0) {
                            orderTypeId = list.get(position).getProductVoList().get(0).getProductId();
                        }
                        for (int j = 0; j < list.get(position).getProductVoList().size(); j++) {
                            if (Constant.isEmpty(list.get(position).getProductVoList().get(j).getOrderType()).equals("00101")) {//实体商品
                                typeNum = "1";
                            } else if (Constant.isEmpty(list.get(position).getProductVoList().get(j).getOrderType()).equals("00102")) {//非实体商品
                                typeNum = "8";
                            } else if (Constant.isEmpty(list.get(position).getProductVoList().get(j).getOrderType()).equals("00103")) {//活动订单
                                typeNum = "10";
                            }
                        }

                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00200")) {//内容订单
                        typeNum = "2";
                        orderTypeId = list.get(position).getContentOrderVO().getContentId();
                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00300")) {//艺术家订单
                        // Artist orders whose productType equals 转售 send type 9 with the project
                        // id; all others send type 4 with the personnel id.
                        if ("转售".equals(list.get(position).getArtistOrderVO().getProductType())) {
                            typeNum = "9";
                            orderTypeId = list.get(position).getArtistOrderVO().getProjectId();
                        } else {
                            typeNum = "4";
                            orderTypeId = list.get(position).getArtistOrderVO().getPersonnelId();
                        }

                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00400")) {//广告订单
                        // Advert type 00401 maps to 5 and any other advert type to 6; the advert
                        // id is the productId either way.
                        if (Constant.isEmpty(list.get(position).getAdvertOrderVO().getType()).equals("00401")) {
                            typeNum = "5";
                        } else {
                            typeNum = "6";
                        }
                        orderTypeId = list.get(position).getAdvertOrderVO().getAdvertId();

                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00500")) {//佣金订单

                        typeNum = "7";
                        orderTypeId = list.get(position).getContentOrderVO().getContentId();
                    }
                    String conversationId;//聊天对方的用户id
                    // The chat partner is the shop user when the logged-in user is this order's
                    // buyer, and the buyer otherwise.
                    if (Constant.getUserInfo("id").equals(list.get(position).getUserId())) {
                        conversationId = list.get(position).getShopUserId();
                    } else {
                        conversationId = list.get(position).getUserId();
                    }
                    Intent intent = new Intent(activity, WebViewLoadActivity.class);
                    intent.putExtra("title", "聊天界面");
                    // The URL is relative and is loaded by WebViewLoadActivity. Only the sender's
                    // name is URI-encoded; the ids are appended unchanged.
                    intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + conversationId
                            + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=" + Constant.getShopId() + "&productId=" + orderTypeId + "&type=seller"
                            + "&toUserId=" + conversationId + "&productType=" + typeNum + "&init=0&isOrder=0");
                    intent.putExtra("title_state", false);
                    activity.startActivity(intent);
                    break;
                case R.id.waitpay_pay://待付款付款按钮
                    // A single product with purchase mode 09003 switches the whole order to the
                    // direct state update. getPurchaseMode is compared with equals, so every
                    // product must have a purchase mode.
                    boolean payType = true;
                    for (int i = 0; i < list.get(position).getProductVoList().size(); i++) {
                        if (list.get(position).getProductVoList().get(i).getPurchaseMode().equals("09003")) {
                            //购买方式为09003时直接更新订单状态
                            payType = false;
                        }
                    }
                    if (payType) {
                        // The amount is cut from the label getView set. For example, 实付：¥12.50
                        // splits on ¥ into 实付： and 12.50, and money[1] goes to the pay callback
                        // together with the position and the order type.
                        String m = totalMoney.getText().toString();
                        String[] money = m.split("¥");
                        pay.orderPay(position, money[1], list.get(position).getOrderType());
                    } else {
                        // The direct update sends the transaction number, not the order id, as
                        // orderId, with an empty payMethod and identity buyer.
                        Map<String, String> map = new HashMap<>();
                        final BeanOrderManager.OrderListVoListBean payOrder = list.get(position);
                        map.put("orderId", "" + list.get(position).getTransactionNo());
                        map.put("payMethod", "");
                        map.put("identity", "buyer");
                        OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/updateOrderState")
                                .tag(this)
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.i("===+++", "----" + s);
                                        if (!ParseJson.dataStatus(s)) {
                                            Constant.showToast(activity, "支付失败");
                                        } else {
                                            Constant.showToast(activity, "支付成功");
                                            // The order removed is the one captured when the
                                            // button was tapped, not the row's current position.
                                            // list is the caller's own list, kept by reference in
                                            // the constructor, so the removal also changes the
                                            // caller's data.
                                            list.remove(payOrder);
                                            notifyDataSetChanged();
                                        }

                                    }
                                });
                    }
                    break;
                case R.id.waitpay_cancle_order://同意终止合作/终止订单
                    // The request is sent only when the dialog is confirmed; its cancel callback
                    // just dismisses it.
                    final DialogStopCooperate dialogConnectService = new DialogStopCooperate(activity, "您需要先与对方进行沟通合作终止事宜，若对方同意终止合作，双方均可上传“补充协议”对违约金进行设置；若对方不同意，可再次申请。", "确定");
                    dialogConnectService.show();
                    dialogConnectService.setCancleCallBack(new DialogStopCooperate.CancelCallBack() {
                        @Override
                        public void goToCancel() {
                            dialogConnectService.dismiss();
                        }
                    });
                    dialogConnectService.setSureCallBack(new DialogStopCooperate.SureCallBack() {
                        @Override
                        public void callService() {
                            //同意终止合作/终止订单
                            Map<String, String> map = new HashMap<>();
                            // Confirming posts cooperationState 26020 for this order and user. On
                            // success the local contract info takes the same state, so the row
                            // redraws with the matching buttons, then the dialog closes and the
                            // Fresh callback is called.
                            map.put("orderId", "" + list.get(position).getOrderId());
                            map.put("userId", Constant.getUserInfo("id"));
                            map.put("cooperationState", "26020");
                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/stopCooperation/updateCooperationState")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("===", "++提出终止合作++" + s);
                                            if (ParseJson.dataStatus(s)) {
                                                list.get(position).getContractInfo().setCooperationState("26020");
                                                notifyDataSetChanged();
                                                dialogConnectService.dismiss();
                                                fresh.orderFresh();
                                            }
                                        }
                                    });
                        }
                    });

                    break;
                // Apply states other than 01 and 02 open the read-only template3 page and return
                // early. The contract id fills both applyId and templateId in that URL.
                case R.id.waitpay_up_agreement://上传协议/查看协议
                    //判断审核状态,00待申请.01待对方审核.02待我审核.03已审核
                    if (!Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("01") &&
                            !Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("02")) {
                        //查看合作协议
                        Intent intentCooper = new Intent(activity, WebViewLoadActivity.class);
                        intentCooper.putExtra("title", "合同管理");
                        intentCooper.putExtra("url", "compact/compact_template3.html?applyType=&applyId=" + list.get(position).getContractInfo().getContractId() + "&contractId=&contractState=01&userId=" + Constant.getUserInfo("id") +
                                "&templateId=" + list.get(position).getContractInfo().getContractId() + "&org=&version=");
                        intentCooper.putExtra("title_state", false);
                        activity.startActivity(intentCooper);
                        return;
                    }
//订单类型01内容订单02艺术家订单03商品订单04广告服务订单05活动订单
                    //上传协议
                    Intent intentCooper = new Intent(activity, WebViewLoadActivity.class);
                    intentCooper.putExtra("title", "合同管理");
                    String applyType = "";
                    // For example, an advert order of advert type 00401 gets applyType 06, and any
                    // other advert type gets 07. An order type not listed leaves applyType empty
                    // in the URL.
                    if (list.get(position).getOrderType().equals("00100")) {
                        applyType = "03";
                    } else if (list.get(position).getOrderType().equals("00200")) {
                        applyType = "01";
                    } else if (list.get(position).getOrderType().equals("00300")) {
                        applyType = "02";
                    } else if (list.get(position).getOrderType().equals("00400")) {
                        //05活动服务,06端时服务类,07长时服务类

                        if (list.get(position).getAdvertOrderVO().getType().equals("00401")) {
                            applyType = "06";
                        } else {
                            applyType = "07";
                        }

                    } else if (list.get(position).getOrderType().equals("00500")) {
                        applyType = "05";
                    }
                    // The editor page gets the contract id as both applyId and contractId, with
                    // templateId 0, contractState 03 and org y.
                    intentCooper.putExtra("url", "compact/compact_template2.html?applyType=" + applyType + "&applyId=" + list.get(position).getContractInfo().getContractId() +
                            "&templateId=0&contractState=03&userId=" + Constant.getUserInfo("id") + "&contractId=" + list.get(position).getContractInfo().getContractId() + "&org=y&version=0.0");
                    intentCooper.putExtra("title_state", false);
                    activity.startActivity(intentCooper);


                    break;
                case R.id.waitpay_refuse_stop_cooperate://拒绝终止合作
                    // The refusal is sent at once, without a dialog, with cooperationState 26030.
                    // On success only the local state changes and the list redraws, with no Fresh
                    // call; a failure shows a toast.
                    Map<String, String> mapRefuseCooper = new HashMap<>();
                    mapRefuseCooper.put("userId", Constant.getUserInfo("id"));
                    mapRefuseCooper.put("orderId", "" + list.get(position).getOrderId());
                    mapRefuseCooper.put("cooperationState", "26030");
                    OkGo.<String>post(UrlCollect.HOST + "mvm_order/stopCooperation/updateCooperationState")
                            .tag(this)
                            .params(mapRefuseCooper)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.i("=====", "====拒绝终止合作" + s);
                                    if (!ParseJson.dataStatus(s)) {
                                        Constant.showToast(activity, "拒绝失败");
                                    } else {
                                        list.get(position).getContractInfo().setCooperationState("26030");
                                        notifyDataSetChanged();
                                    }

                                }
                            });
                    break;
                case R.id.waitpay_add_accept_type:
                    // Opens the accept-type screen for this order, marked with type order.
                    Intent adIntent = new Intent(activity, AdvertAddAceptType.class);
                    adIntent.putExtra("orderId", list.get(position).getOrderId());
                    adIntent.putExtra("type", "order");
                    activity.startActivity(adIntent);
                    break;
                case R.id.waitsend_wuliu_info://待发货查看物流
                    // Opens the logistics manager screen with no order data attached.
                    Intent logisticsIntent = new Intent(activity, LogisticsOrderManagerActivity.class);
                    activity.startActivity(logisticsIntent);
                    break;
                case R.id.waitbacking_backmoney_info://退款信息
                    // The refund screen receives the order id as a string.
                    Intent i = new Intent(activity, OrderManagerBackMoneyActivity.class);
                    i.putExtra("orderId", "" + list.get(position).getOrderId());
                    activity.startActivity(i);
                    break;
                // The label written in getView selects the action. 暂无物流信息 matches neither test, so
                // the tap does nothing.
                case R.id.waitbacking_wuliu_info://退款中，无物流则是“暂无物流信息”，问邮递是“查看物流”，问分发是“分发详情”
                    //分发详情
                    if (backingWuliu.getText().toString().equals("分发详情")) {
                        new DialogDistributeDetail(activity, "" + list.get(position).getOrderId()).show();
                        return;
                    }
                    //查看物流
                    if (backingWuliu.getText().toString().equals("查看物流")) {
                        lookTransport();
                    }
                    break;
                case R.id.already_send_look_wuliu://已发货中查看物流
                    // Same label rules as the refund bar's logistics button.
                    if (alreadySendWuliu.getText().toString().equals("分发详情")) {
                        new DialogDistributeDetail(activity, "" + list.get(position).getOrderId()).show();
                        return;
                    }
                    //查看物流
                    if (alreadySendWuliu.getText().toString().equals("查看物流")) {
                        lookTransport();
                    }
                    break;
                case R.id.wait_calculate_distribute://待结算中查看订单详情
                    // Opens the details screen with the order id and the shop id held statically
                    // by OrderManagerActivity, whatever label the button shows.
                    Intent psdIntent = new Intent(activity, OrderManagerDetailsActivity.class);
                    psdIntent.putExtra("orderId", "" + list.get(position).getOrderId());
                    psdIntent.putExtra("shopId", "" + OrderManagerActivity.shopId);
                    activity.startActivity(psdIntent);
                    break;
                case R.id.waitevaluate_wuliu_info://待评价中物流
                    //分发详情
                    if (waitEvaluateWuliu.getText().toString().equals("分发详情")) {
                        new DialogDistributeDetail(activity, "" + list.get(position).getOrderId()).show();
                        return;
                    }
                    //查看物流
                    if (waitEvaluateWuliu.getText().toString().equals("查看物流")) {
                        lookTransport();
                    }
                    break;
                case R.id.waitevaluate_evaluate_info://评价或晒图
                    // Only paymentObject "2" opens the review screen. getContractInfo and
                    // getPaymentObject are called directly here, matching getView, which shows
                    // this button only in that case.
                    if (list.get(position).getContractInfo().getPaymentObject().equals("2")) {
                        //去评价
                        Intent commentIntent = new Intent(activity, OrderIssueActivity.class);
                        commentIntent.putExtra("orderId", "" + list.get(position).getOrderId());
                        // perchaseType narrows the order type. Product orders take the first
                        // product's own type. Artist orders get 00301 for 转售 and 00302 otherwise.
                        // Advert orders get 00401 or 00402. Content orders get 00201 and
                        // commission orders 00500.
                        String perchaseType = "";
                        if (Constant.isEmpty(list.get(position).getOrderType()).equals("00100")) {//商品订单
                            if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00101")) {//实体商品
                                perchaseType = "00101";
                            } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00102")) {//非实体商品
                                perchaseType = "00102";
                            } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00103")) {//活动订单
                                perchaseType = "00103";
                            }
                        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00200")) {//内容订单
                            perchaseType = "00201";
                        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00300")) {//艺术家订单
                            String productType = list.get(position).getArtistOrderVO().getProductType();
                            if ("转售".equals(productType)) {
                                perchaseType = "00301";
                            } else {
                                perchaseType = "00302";
                            }
                        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00400")) {//广告订单
                            if (Constant.isEmpty(list.get(position).getAdvertOrderVO().getType()).equals("00401")) {
                                perchaseType = "00401";
                            } else {
                                perchaseType = "00402";
                            }
                        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00500")) {//佣金订单
                            perchaseType = "00500";
                        }

                        commentIntent.putExtra("perchaseType", perchaseType);
                        activity.startActivity(commentIntent);
                    }


                    break;
                case R.id.waitevaluate_delete_info://删除订单
                    // The order is captured before the dialog, so a successful delete removes this
                    // bean even if the list has changed in the meantime.
                    final BeanOrderManager.OrderListVoListBean deleteOrder = list.get(position);
                    final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除订单", "确定");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            deleteDialog.cancel();
                            notifyDataSetChanged();
                            Map<String, String> map = new HashMap<>();
                            // Sends this order as a one-entry orderIdList, as seller, with the
                            // shop id read from the user preferences (empty if absent). The row
                            // goes away only when the server reports success.
                            map.put("orderIdList", "" + list.get(position).getOrderId());
                            map.put("userId", Constant.getUserInfo("id"));
                            map.put("identifier", "seller");
                            map.put("shopId", activity.getSharedPreferences("user", Activity.MODE_PRIVATE).getString("shop_id", ""));
                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/orderDelete")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            if (ParseJson.dataStatus(s)) {
                                                list.remove(deleteOrder);
                                                notifyDataSetChanged();
                                            }

                                        }
                                    });
                        }
                    });

                    break;

            }
        }

        /**
         * 查看物流
         */
        private void lookTransport() {
            // Product image URLs are joined with commas and no trailing comma: three products a, b
            // and c give "a,b,c", and an empty product list gives an empty string.
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < list.get(position).getProductVoList().size(); j++) {
                builder.append(list.get(position).getProductVoList().get(j).getProductUrl());
                if (j != list.get(position).getProductVoList().size() - 1) {
                    builder.append(",");
                }
            }
            // The transport screen gets the order id, plus the joined image list under pic.
            Intent transportIntent = new Intent(activity, OrderLookTransportActivity.class);
            transportIntent.putExtra("orderId", "" + list.get(position).getOrderId());
            transportIntent.putExtra("pic", builder.toString());
            activity.startActivity(transportIntent);
        }
    }

    /**
     * Callback for the pay button when no product uses purchase mode 09003. It is typed as
     * AdapterOrder.Pay, whose orderPay is called with position, amount and order type.
     */
    private AdapterOrder.Pay pay;

    public void setPay(AdapterOrder.Pay pay) {
        this.pay = pay;
    }

    /**
     * Declares a two-argument orderPay; the pay field and setPay use AdapterOrder.Pay instead.
     */
    public interface Pay {
        void orderPay(int position, String money);
    }

    /**
     * Called when a goods adapter asks for a refresh and after a successful stop-cooperation post;
     * typed as AdapterOrderGoods.Fresh.
     */
    private AdapterOrderGoods.Fresh fresh;

    public void setFresh(AdapterOrderGoods.Fresh fresh) {
        this.fresh = fresh;
    }

    /**
     * Same single-method shape as AdapterOrderGoods.Fresh; setFresh takes that type, not this one.
     */
    public interface Fresh {
        void orderFresh();
    }


}
