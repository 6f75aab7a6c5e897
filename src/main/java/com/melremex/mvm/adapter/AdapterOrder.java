/*
 * Renders each order in a list as one row and turns taps on that row into navigation, dialogs or
 * order-service requests. getView chooses the action bar and buttons from the order's state code,
 * order type and contract info, binds a nested product adapter and the header texts, and returns a
 * recycled view whose ViewHolder stores the current position. The ViewHolder is also the click
 * listener: onClick looks up the order at that position and then starts an activity, shows a
 * dialog, or posts to the order service through OkGo. After a successful request it removes or
 * updates the list entry and calls notifyDataSetChanged. Ordinary payment and list refreshes go
 * back to the host through the Pay and AdapterOrderGoods.Fresh callbacks, so both must be set
 * before those paths run.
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
import com.melremex.mvm.activity.my.order.CompliantActivity;
import com.melremex.mvm.activity.my.order.CompliantFailActivity;
import com.melremex.mvm.activity.my.order.OrderApplyServiceActivity;
import com.melremex.mvm.activity.my.order.OrderApplyServiceDetailsActivity;
import com.melremex.mvm.activity.my.order.OrderIssueActivity;
import com.melremex.mvm.activity.my.order.OrderLookTransportActivity;
import com.melremex.mvm.bean.BeanOrderList;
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

/**
 * Holds the caller's list object directly, so each removal made by a click handler changes the
 * same list the caller passed in. Every row value is read through list.get(position) at the moment
 * it is needed.
 */
public class AdapterOrder
        extends BaseAdapter {
    private Activity activity;
    private List<BeanOrderList.OrderListVoListBean> list;
    /**
     * Reassigned on each getView call to the holder of the view being bound, and used only as a
     * working reference during that call; taps go through each ViewHolder's own listener instead.
     */
    ViewHolder holder;
    private int type;
    /**
     * Receives orderFresh from each row's product adapter and after a successful stop-cooperation
     * request. It is dereferenced without a null check, so setFresh must run before either path
     * fires.
     */
    private AdapterOrderGoods.Fresh fresh;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The activity supplies the inflater context and starts every screen and dialog opened from a
     * row.
     */
    public AdapterOrder(Activity activity, List<BeanOrderList.OrderListVoListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Row count follows the live list, so an order removed by a click handler disappears after
        // the notifyDataSetChanged that follows each removal.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever an earlier order is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard view recycling: a new row is inflated without attaching it to the parent, and
        // its ViewHolder, which wires the click listeners once, is stored as the tag. A recycled
        // row reuses that holder, so every visibility and text below must be set explicitly for
        // each state, or the row keeps the values of the order it last showed.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rebinding the position makes a recycled holder's taps act on the order now shown in this
        // row, not the one the holder was created for.
        holder.setPosition(position);
        // This first pass decides only the countdown label and the shop header row. The state
        // switch further down runs afterwards and can override waitPayLastTime and
        // waitPayButtonLayout, so the two passes must stay in this order.
        if (list.get(position).getOrderState().equals("10010")) {
            // 待付款
            // waitPayment	待付款  10010
            holder.waitPayLastTime.setVisibility(View.VISIBLE);
            // The remaining time arrives as a numeric string of hours, and Float.parseFloat throws
            // NumberFormatException on anything non-numeric. A value of -1.5 takes the expired
            // branch; a value of 3.2 shows the remaining-hours text built by
            // FormatStr.keep0AfterPoint.
            String remainHours = DateGetUtils.dateAddSub(list.get(position).getAfterThreeDay());
            if (Float.parseFloat(remainHours) < 0) {  //已过期
                // Hiding the button bar lasts only until the state switch below. For non-product
                // orders that switch sets waitPayButtonLayout visible again, so expiry hides the
                // buttons only for order type 00100.
                holder.waitPayButtonLayout.setVisibility(View.GONE);
                holder.waitPayLastTime.setText("已过期");
            } else {
                holder.waitPayButtonLayout.setVisibility(View.VISIBLE);
                holder.waitPayLastTime.setText("剩余" + FormatStr.keep0AfterPoint(new BigDecimal(remainHours)) + "小时");
            }
            holder.shopNameLayout.setVisibility(View.GONE);

        } else if (list.get(position).getOrderState().equals("10060") && Constant.isEmpty(list.get(position).getSupportState()).equals("")) {
            // 交易关闭
            if (Constant.isEmpty(list.get(position).getOrderType()).equals("00100")) {
                // Either order type hides the shop header in this closed-order case.
                holder.shopNameLayout.setVisibility(View.GONE);
            } else {
                holder.shopNameLayout.setVisibility(View.GONE);
            }
            holder.waitPayLastTime.setVisibility(View.GONE);
        } else {
            // Every other state shows the shop header, which is also the tap target that opens the
            // chat page.
            holder.waitPayLastTime.setVisibility(View.GONE);
            holder.shopNameLayout.setVisibility(View.VISIBLE);
        }

        // Main state switch: each branch sets the state label and shows at most one action bar,
        // hiding the others and, where listed, both money lines.
        if (list.get(position).getOrderState().equals("10010")) {
            // 待付款
            // waitPayment	待付款  10010
            holder.state.setText("待付款");
            holder.waitPayLayout.setVisibility(View.VISIBLE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.waitAcceptLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitIssueLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.orderCloseLayout.setVisibility(View.GONE);
            holder.payMoney.setVisibility(View.GONE);
            holder.acceptMoney.setVisibility(View.GONE);
            // Pending payment for order type 00100 shows the pay, cancel, contact and countdown
            // views, and hides the agreement, refuse and add-placement buttons.
            if (list.get(position).getOrderType().equals("00100")) {    //产品订单
                holder.waitPayCancleOrder.setText("取消订单");
                holder.waitPayPay.setVisibility(View.VISIBLE);
                holder.waitPayCancleOrder.setVisibility(View.VISIBLE);
                holder.waitPayAddAcceptType.setVisibility(View.GONE);
                holder.waitPayLastTime.setVisibility(View.VISIBLE);
                holder.waitPayConnectSaler.setVisibility(View.VISIBLE);
                holder.waitPayUpAgreement.setVisibility(View.GONE);
                holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
            } else {
                //未支付发起合作
                holder.waitPayCancleOrder.setText("终止合作");
                // Non-product orders start from a cooperation layout: the cancel button is
                // relabelled and the countdown hidden. The contract checks below then adjust the
                // pay, cancel, refuse and agreement buttons.
                holder.waitPayButtonLayout.setVisibility(View.VISIBLE);
                holder.waitPayLastTime.setVisibility(View.GONE);
                holder.waitPayConnectSaler.setVisibility(View.GONE);
                holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                holder.waitPayPay.setVisibility(View.VISIBLE);
                // The add-placement button appears only for advert orders of type 00401 whose
                // isEquipment is 0. getAdvertOrderVO is read for every non-product pending order
                // at this point.
                if (list.get(position).getAdvertOrderVO().getType().equals("00401")) {    //广告订单
                    if (list.get(position).getAdvertOrderVO().getIsEquipment().equals("0")) {   //非器材可增加安装点
                        holder.waitPayAddAcceptType.setVisibility(View.VISIBLE);
                    } else {
                        holder.waitPayAddAcceptType.setVisibility(View.GONE);
                    }
                } else {
                    holder.waitPayAddAcceptType.setVisibility(View.GONE);
                }
                //发起合作
                if (!list.get(position).getContentOrderVO().getOrderType().equals("00202") && !list.get(position).getContentOrderVO().getOrderType().equals("00203") &&
                        !Constant.isEmpty(list.get(position).getContractInfo()).equals("")) {
                    // Entered only when the content order type is neither 00202 nor 00203 and
                    // contract info is present. A paymentObject of 1 hides the pay button; any
                    // other value shows it.
                    if (Constant.isEmpty(list.get(position).getContractInfo().getPaymentObject()).equals("1")) {
                        holder.waitPayPay.setVisibility(View.GONE);
                    } else {
                        holder.waitPayPay.setVisibility(View.VISIBLE);
                    }
                    // The button set depends on the contract's propose value (1, 2 or anything
                    // else), and for 1 and 2 also on cooperationState. With propose 1, state 26020
                    // shows the cancel button relabelled 同意终止合作 together with the refuse button;
                    // 26010 hides both; 26030 and any other state show 终止合作 without refuse. The
                    // click handler later reads the label chosen here to decide which state to
                    // send.
                    if (Constant.isEmpty(list.get(position).getContractInfo().getPropose()).equals("1")) {    //甲方发起合作
                        if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26010")) {
                            holder.waitPayCancleOrder.setVisibility(View.GONE);
                            holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                        } else if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26020")) {
                            holder.waitPayCancleOrder.setText("同意终止合作");
                            holder.waitPayCancleOrder.setVisibility(View.VISIBLE);
                            holder.waitPayRefuseStopCooper.setVisibility(View.VISIBLE);
                        } else if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26030")) {
                            holder.waitPayCancleOrder.setText("终止合作");
                            holder.waitPayCancleOrder.setVisibility(View.VISIBLE);
                            holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                        }else {
                            holder.waitPayCancleOrder.setText("终止合作");
                            holder.waitPayCancleOrder.setVisibility(View.VISIBLE);
                            holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                        }
                        // An applyState of 01 or 02 labels the agreement button for uploading; any
                        // other value, including blank, labels it for viewing. The click handler
                        // repeats the same test to choose which contract page to open.
                        if (Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("01") || Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("02")) {
                            holder.waitPayUpAgreement.setText("上传补充协议");
                            holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                        } else {
                            holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                            holder.waitPayUpAgreement.setText("查看补充协议");

                        }
                    }else if(Constant.isEmpty(list.get(position).getContractInfo().getPropose()).equals("2")){       //乙方是发起方
                        // With propose 2 the refuse button never shows, and cancel is hidden for
                        // 26010 and 26020. For 26030 the cancel button keeps its current label,
                        // which at this point is 终止合作 from the start of the non-product branch.
                        holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                        if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26010")||
                                Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26020")) {
                            holder.waitPayCancleOrder.setVisibility(View.GONE);
                        } else if (Constant.isEmpty(list.get(position).getContractInfo().getCooperationState()).equals("26030")) {
                            holder.waitPayCancleOrder.setVisibility(View.VISIBLE);
                        } else {
                            holder.waitPayCancleOrder.setText("终止合作");
                            holder.waitPayCancleOrder.setVisibility(View.VISIBLE);
                            holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                        }
                        if (Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("01") || Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("02")) {
                            holder.waitPayUpAgreement.setText("上传补充协议");
                            holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                        } else {
                            holder.waitPayUpAgreement.setText("查看补充协议");
                            holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // When propose is neither 1 nor 2, this branch always offers 终止合作 without
                        // refuse and uses the same agreement-label rule.
                        holder.waitPayCancleOrder.setText("终止合作");
                        holder.waitPayCancleOrder.setVisibility(View.VISIBLE);
                        holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                        if (Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("01") || Constant.isEmpty(list.get(position).getContractInfo().getApplyState()).equals("02")) {
                            holder.waitPayUpAgreement.setText("上传补充协议");
                            holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                        } else {
                            holder.waitPayUpAgreement.setText("查看补充协议");
                            holder.waitPayUpAgreement.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Without contract info, or for content order types 00202 and 00203, the row
                    // falls back to the plain cancel, pay and contact layout. Unlike order type
                    // 00100, the countdown stays hidden here.
                    holder.waitPayCancleOrder.setText("取消订单");
                    holder.waitPayPay.setVisibility(View.VISIBLE);
                    holder.waitPayCancleOrder.setVisibility(View.VISIBLE);
                    holder.waitPayAddAcceptType.setVisibility(View.GONE);
                    holder.waitPayLastTime.setVisibility(View.GONE);
                    holder.waitPayConnectSaler.setVisibility(View.VISIBLE);
                    holder.waitPayUpAgreement.setVisibility(View.GONE);
                    holder.waitPayRefuseStopCooper.setVisibility(View.GONE);
                }
            }


        } else if (list.get(position).getOrderState().equals("10020")) {
            // 付款确定中
            // waitPaymentConfirmation	付款确定中  10020
            holder.state.setText("付款确认中");
            // While payment is being confirmed, the row shows no action bar and no money lines.
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.waitAcceptLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitIssueLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.orderCloseLayout.setVisibility(View.GONE);
            holder.payMoney.setVisibility(View.GONE);
            holder.acceptMoney.setVisibility(View.GONE);
        } else if (list.get(position).getOrderState().equals("10030")) {
            // 待发货
            // waitForDelivery	待发货  10030
            holder.state.setText("待发货");
            holder.waitPayLayout.setVisibility(View.GONE);
            // Pending delivery shows only the delivery bar, with its complaint and service buttons
            // decided below.
            holder.waitSendLayout.setVisibility(View.VISIBLE);
            holder.waitAcceptLayout.setVisibility(View.GONE);
            holder.waitIssueLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.orderCloseLayout.setVisibility(View.GONE);
            holder.payMoney.setVisibility(View.GONE);
            holder.acceptMoney.setVisibility(View.GONE);
            // The apply-for-service button is set only when the order has at least one product,
            // and only the first product's mode and order type decide it. Product mode 04003 takes
            // the service-product path, where only order type 00102 shows the button; for other
            // modes the button is hidden once kdmState is 02.
            if (list.get(position).getProductVoList().size() != 0) {
                if (list.get(position).getProductVoList().get(0).getProductMode().equals("04003")) {
                    //服务产品没有物流
                    holder.waitSendApplyService.setVisibility(View.GONE);
                    if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00101")) {
                        //非产品售后
                        holder.waitSendApplyService.setVisibility(View.GONE);
                    } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00102")) {
                        //产品售后
                        holder.waitSendApplyService.setVisibility(View.VISIBLE);
                    } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00103")) {
                        //同城配送
                        holder.waitSendApplyService.setVisibility(View.GONE);
                    }
                } else {
                    if (list.get(position).getKdmState().equals("02")) {
                        //快递面单已打印，不可申请售后
                        holder.waitSendApplyService.setVisibility(View.GONE);
                    } else {
                        holder.waitSendApplyService.setVisibility(View.VISIBLE);
                    }
                }
            }


            // A complaintState of 24010 hides the complaint button; any other value shows it.
            if (list.get(position).getComplaintState().equals("24010")) {
                // 不可投诉
                holder.waitSendCompliantSaler.setVisibility(View.GONE);
            } else {
                holder.waitSendCompliantSaler.setVisibility(View.VISIBLE);
            }


        } else if (list.get(position).getOrderState().equals("10040")) {
            // 待收货
            // waitForReceivingOrder	待收货  10040
            holder.state.setText("待收货");
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.waitAcceptLayout.setVisibility(View.VISIBLE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitIssueLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.orderCloseLayout.setVisibility(View.GONE);
            holder.payMoney.setVisibility(View.GONE);
            holder.acceptMoney.setVisibility(View.GONE);
            // Follows the same first-product rule as the pending-delivery branch, but without the
            // empty-list check, so this state reads productVoList entry zero directly.
            if (list.get(position).getProductVoList().get(0).getProductMode().equals("04003")) {
                //服务产品没有物流
                holder.waitAcceptApplyService.setVisibility(View.GONE);
                if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00101")) {
                    //非产品售后
                    holder.waitAcceptApplyService.setVisibility(View.GONE);
                } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00102")) {
                    //产品售后
                    holder.waitAcceptApplyService.setVisibility(View.VISIBLE);
                } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00103")) {
                    //同城配送
                    holder.waitAcceptApplyService.setVisibility(View.GONE);
                }
            } else {
                if (list.get(position).getKdmState().equals("02")) {
                    holder.waitAcceptApplyService.setVisibility(View.GONE);
                } else {
                    holder.waitAcceptApplyService.setVisibility(View.VISIBLE);
                }
            }


            // sendMode picks the logistics button label, and the click handler branches on this
            // exact text. 13001 gives the distribution-detail dialog, 13002 gives the logistics
            // page and shows the confirm-receipt button, and any other value gives a label whose
            // tap opens nothing.
            if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getSendMode()).equals("13001")) {
                // 13001	分发
                holder.waitAcceptLookWuliu.setText("分发详情");
                holder.waitAcceptSureAccept.setVisibility(View.GONE);
            } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getSendMode()).equals("13002")) {
                // 13002	物流
                holder.waitAcceptLookWuliu.setText("查看物流");
                holder.waitAcceptSureAccept.setVisibility(View.VISIBLE);
            } else  {
                //无
                holder.waitAcceptLookWuliu.setText("暂无物流信息");
                holder.waitAcceptSureAccept.setVisibility(View.GONE);
            }

            // A complaintState of 24010 hides waitAcceptConnectSaler, whose tap opens the
            // complaint flow rather than a contact screen.
            if (list.get(position).getComplaintState().equals("24010")) {
               // 不可投诉
                holder.waitAcceptConnectSaler.setVisibility(View.GONE);
            } else {
                holder.waitAcceptConnectSaler.setVisibility(View.VISIBLE);
            }

        } else if (list.get(position).getOrderState().equals("10050")) {
            // 交易完成
            // transactionComplete	交易完成  10050
            holder.waitIssueLayout.setVisibility(View.VISIBLE);
            if (list.get(position).getIsEvaluation().equals("0")) {
                holder.state.setText("交易完成");
                if (list.get(position).getContractInfo() != null && Constant.isEmpty(list.get(position).getContractInfo().getPaymentObject()).equals("1")) {
                    holder.waitAcceptIssue.setVisibility(View.GONE);
                } else {
                    holder.waitAcceptIssue.setVisibility(View.VISIBLE);
                }
            } else {
                holder.state.setText("交易完成");
                holder.waitAcceptIssue.setVisibility(View.GONE);
            }

            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.waitAcceptLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.orderCloseLayout.setVisibility(View.GONE);

            // Each money line is hidden only when its amount string is exactly 0.00. acceptMoney
            // shows actualAmount and payMoney shows orderAmount, each after its label.
            if (Constant.isEmpty(list.get(position).getActualAmount()).equals("0.00")) {
                holder.acceptMoney.setVisibility(View.GONE);
            } else {
                holder.acceptMoney.setVisibility(View.VISIBLE);
                holder.acceptMoney.setText("实收：" + list.get(position).getActualAmount());
            }
            if (Constant.isEmpty(list.get(position).getOrderAmount()).equals("0.00")) {
                holder.payMoney.setVisibility(View.GONE);
            } else {
                holder.payMoney.setVisibility(View.VISIBLE);
                holder.payMoney.setText("实付：" + Constant.isEmpty(list.get(position).getOrderAmount()));
            }
            // The logistics button shows only for order types 00100 and 00400 that have at least
            // one product. Its label follows the first product's sendMode, using the same three
            // texts as the pending-receipt branch.
            if (list.get(position).getProductVoList().size() != 0) {
                if (list.get(position).getOrderType().equals("00100") || list.get(position).getOrderType().equals("00400")) {
                    if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getSendMode()).equals("13001")) {
                        // 13001	分发
                        holder.waitIssueLookTransport.setText("分发详情");
                    } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getSendMode()).equals("13002")) {
                        // 13002	物流
                        holder.waitIssueLookTransport.setText("查看物流");
                    } else {
                        //无
                        holder.waitIssueLookTransport.setText("暂无物流信息");
                    }
                    holder.waitIssueLookTransport.setVisibility(View.VISIBLE);
                } else {
                    holder.waitIssueLookTransport.setVisibility(View.GONE);
                }
            } else {
                holder.waitIssueLookTransport.setVisibility(View.GONE);
            }

            // Complaint state 24010 hides the complaint button; every other state shows it.
            if (Constant.isEmpty(list.get(position).getComplaintState()).equals("24010")) {
                // 不可投诉
                holder.waitIssueCompliant.setVisibility(View.GONE);
            } else {
                // 可投诉
                holder.waitIssueCompliant.setVisibility(View.VISIBLE);
            }


        } else if (list.get(position).getOrderState().equals("10060")) {
            // 交易关闭
            // transactionClose	交易关闭  10060
            holder.state.setText("交易结束");
            // Closed orders show only the delete bar, under the label 交易结束.
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.waitAcceptLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitIssueLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.orderCloseLayout.setVisibility(View.VISIBLE);
            holder.payMoney.setVisibility(View.GONE);
            holder.acceptMoney.setVisibility(View.GONE);
        } else if (list.get(position).getOrderState().equals("10070")) {
            // 退货中
            // returnOfGoods	退货中  10070
            holder.state.setText("退货中");
            // Orders being returned show no action bar and no money lines.
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.waitAcceptLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitIssueLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.orderCloseLayout.setVisibility(View.GONE);
            holder.payMoney.setVisibility(View.GONE);
            holder.acceptMoney.setVisibility(View.GONE);
        } else if (list.get(position).getOrderState().equals("10080")) {
            // 待结算
            // waitSettlement	待结算  10080
            holder.state.setText("待结算");
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.waitAcceptLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitIssueLayout.setVisibility(View.GONE);
            // This VISIBLE call overrides the GONE two lines above, so the branch ends with only
            // the settlement bar showing.
            holder.waitCalculateLayout.setVisibility(View.VISIBLE);
            holder.orderCloseLayout.setVisibility(View.GONE);
            holder.payMoney.setVisibility(View.GONE);
            holder.acceptMoney.setVisibility(View.GONE);
            // Applies the same first-product apply-for-service rule as the other delivery states,
            // this time to the settlement bar.
            if (list.get(position).getProductVoList().get(0).getProductMode().equals("04003")) {
                //服务产品没有物流
                holder.waitCalculateApplyService.setVisibility(View.GONE);
                if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00101")) {
                    //非产品售后
                    holder.waitCalculateApplyService.setVisibility(View.GONE);
                } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00102")) {
                    //产品售后
                    holder.waitCalculateApplyService.setVisibility(View.VISIBLE);
                } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00103")) {
                    //同城配送
                    holder.waitCalculateApplyService.setVisibility(View.GONE);
                }
            } else {
                if (list.get(position).getKdmState().equals("02")) {
                    holder.waitCalculateApplyService.setVisibility(View.GONE);
                } else {
                    holder.waitCalculateApplyService.setVisibility(View.VISIBLE);
                }
            }
            // As in the pending-receipt branch, the label text is what the click handler tests to
            // pick a dialog or the logistics page.
            if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getSendMode()).equals("13001")) {
                // 13001	分发
                holder.waitCalculateLookTransport.setText("分发详情");
            } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getSendMode()).equals("13002")) {
                // 13002	物流
                holder.waitCalculateLookTransport.setText("查看物流");
            } else {
                //无
                holder.waitCalculateLookTransport.setText("暂无物流信息");
            }


            // Complaint state 24010 hides the settlement bar's complaint button.
            if (list.get(position).getComplaintState().equals("24010")) {
                holder.waitCalculateCompiant.setVisibility(View.GONE);
            } else {
                holder.waitCalculateCompiant.setVisibility(View.VISIBLE);
            }


        } else if (list.get(position).getOrderState().equals("10100")) {
            // 待审核
            holder.state.setText("待审核");
            // Orders awaiting review show no action bar and no money lines.
            holder.waitPayLayout.setVisibility(View.GONE);
            holder.waitSendLayout.setVisibility(View.GONE);
            holder.waitAcceptLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.waitIssueLayout.setVisibility(View.GONE);
            holder.waitCalculateLayout.setVisibility(View.GONE);
            holder.orderCloseLayout.setVisibility(View.GONE);
            holder.payMoney.setVisibility(View.GONE);
            holder.acceptMoney.setVisibility(View.GONE);
        }
        // The goods-count row is shown only for order type 00100; the other four listed types hide
        // it.
        if (Constant.isEmpty(list.get(position).getOrderType()).equals("00100")) {
            holder.totalGoods.setVisibility(View.VISIBLE);//商品
        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00200")) {
            holder.totalGoods.setVisibility(View.GONE);//服务
        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00300")) {
            holder.totalGoods.setVisibility(View.GONE);//艺术品
        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00400")) {
            holder.totalGoods.setVisibility(View.GONE);//广告
        } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00500")) {
            holder.totalGoods.setVisibility(View.GONE);//文化艺术品
        }

        // A new list is built on every bind, so the nested adapter gets its own list object. A
        // null productVoList gives an empty list, and the nested list view then shows no rows.
        List<BeanOrderList.OrderListVoListBean.ProductVoListBean> listGoods = new ArrayList<>();
        listGoods.clear();
        if (list.get(position).getProductVoList() != null) {
            listGoods.addAll(list.get(position).getProductVoList());
        }

        // A new product adapter is created on every bind and also receives the whole order list
        // and this position. Its orderFresh callback is forwarded straight to this adapter's fresh
        // field.
        AdapterOrderGoods adapterOrderGoods = new AdapterOrderGoods(activity, listGoods,list,position);
        holder.recyclerView.setAdapter(adapterOrderGoods);
        adapterOrderGoods.setFresh(new AdapterOrderGoods.Fresh() {
            @Override
            public void orderFresh() {
                fresh.orderFresh();
            }
        });
        holder.shopName.setText(list.get(position).getShopName() + "");
        holder.creatTime.setText("创建时间：" + Constant.isEmpty(list.get(position).getCreationDate()));
        holder.orderNumber.setText("订单编号：" + Constant.isEmpty(list.get(position).getOrderId()));
        // Product orders count their product entries, so three entries give 共3件商品. Every other
        // type shows a fixed count of one.
        if (list.get(position).getOrderType().equals("00100")) {//商品
            holder.totalGoods.setText("共" + listGoods.size() + "件商品");
        } else {
            holder.totalGoods.setText("共1件商品");
        }
        // Orders without contract info show their orderAmount as the total, and contract orders
        // show their amount. A blank value becomes 0 before parsing, and a non-numeric string
        // makes new BigDecimal throw NumberFormatException. The pay click splits this rendered
        // text on the yen sign, so the 合计 prefix and the single yen sign must keep this format.
        String amount;
        if (Constant.isEmpty(list.get(position).getContractInfo()).equals("")){
            amount = Constant.isEmpty(list.get(position).getOrderAmount());
        }else {
            amount = Constant.isEmpty(list.get(position).getAmount());
        }
        String goodsMoney = TextUtils.isEmpty(amount) ? "0" : amount;
        holder.totalMoney.setText(Html.fromHtml("合计：<font color='#d62219'>¥" + FormatStr.keep2AfterPoint(new BigDecimal(goodsMoney)) + "</font>"));

        return view;
    }

    /**
     * Scratch values for the chat URL, written by a shop-header tap and read in that same tap. As
     * adapter fields they carry over from the previous shop-header tap when the current order type
     * matches none of the branches.
     */
    private String orderTypeId;
    private String typeNum;

    /**
     * Caches one row's views and serves as their shared click listener. position is its only
     * per-row state; getView refreshes it on each bind, and every handler looks up the order by
     * it.
     */
    class ViewHolder implements View.OnClickListener {
        int position;
        LinearLayout layout;
        RelativeLayout shopNameLayout;
        TextView creatTime, orderNumber, shopName, state, totalGoods, totalMoney,
                acceptMoney, payMoney;
        ListViewInScrollView recyclerView;

        //待付款
        RelativeLayout waitPayLayout;
        LinearLayout waitPayButtonLayout;
        TextView waitPayConnectSaler, waitPayCancleOrder,
                waitPayPay, waitPayUpAgreement,waitPayLastTime,
                waitPayRefuseStopCooper, waitPayAddAcceptType;

        //待发货
        RelativeLayout waitSendLayout;
        TextView waitSendCompliantSaler, waitSendApplyService;

        public void setPosition(int position) {
            this.position = position;
        }

        //待收货
        RelativeLayout waitAcceptLayout;
        TextView waitAcceptApplyService, waitAcceptConnectSaler, waitAcceptLookWuliu, waitAcceptSureAccept;

        //待结算
        RelativeLayout waitCalculateLayout;
        TextView waitCalculateApplyService, waitCalculateLookTransport, waitCalculateCompiant;

        //交易完成
        RelativeLayout waitIssueLayout;
        TextView waitIssueCompliant, waitIssueLookTransport, waitIssueDeleteOrder, waitAcceptIssue;

        //交易关闭
        RelativeLayout orderCloseLayout;
        TextView orderCloseDelete;

        /**
         * Looks up each view once per inflated row. The ids must exist in item_order_list, because
         * findViewById returns null for a missing id and initOnClick would then throw.
         */
        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.item_order_list);
            shopNameLayout = (RelativeLayout) view.findViewById(R.id.shop_name_layout);
            creatTime = (TextView) view.findViewById(R.id.order_creat_time);
            orderNumber = (TextView) view.findViewById(R.id.order_number);
            shopName = (TextView) view.findViewById(R.id.shop_name);
            state = (TextView) view.findViewById(R.id.state);

            totalGoods = (TextView) view.findViewById(R.id.number_price);
            totalMoney = (TextView) view.findViewById(R.id.total_money);
            acceptMoney = (TextView) view.findViewById(R.id.accept_money);
            payMoney = (TextView) view.findViewById(R.id.pay_money);
            recyclerView = (ListViewInScrollView) view.findViewById(R.id.item_recycler_view);
            //待付款
            waitPayLayout = (RelativeLayout) view.findViewById(R.id.wait_pay_layout);
            waitPayButtonLayout = (LinearLayout) view.findViewById(R.id.wait_pay_button_layout);
            waitPayConnectSaler = (TextView) view.findViewById(R.id.waitpay_connect_saler);
            waitPayCancleOrder = (TextView) view.findViewById(R.id.waitpay_cancle_order);
            waitPayPay = (TextView) view.findViewById(R.id.waitpay_pay);
            waitPayUpAgreement = (TextView) view.findViewById(R.id.waitpay_up_agreement);
            waitPayLastTime = (TextView) view.findViewById(R.id.wait_pay_last_time);
            waitPayRefuseStopCooper = (TextView) view.findViewById(R.id.waitpay_refuse_stop_cooperate);
            waitPayAddAcceptType = (TextView) view.findViewById(R.id.waitpay_add_accept_type);
            //待发货
            waitSendLayout = (RelativeLayout) view.findViewById(R.id.wait_send_layout);
            waitSendCompliantSaler = (TextView) view.findViewById(R.id.waitsend_complaint_saler);
            waitSendApplyService = (TextView) view.findViewById(R.id.waitsend_apply_service);
            //待收货
            waitAcceptLayout = (RelativeLayout) view.findViewById(R.id.wait_accept_layout);
            waitAcceptApplyService = (TextView) view.findViewById(R.id.waitaccept_apply_service);
            waitAcceptConnectSaler = (TextView) view.findViewById(R.id.waitaccept_connect_saler);
            waitAcceptLookWuliu = (TextView) view.findViewById(R.id.waitaccept_look_wuliu);
            waitAcceptSureAccept = (TextView) view.findViewById(R.id.waitaccept_sure_accept);
            //待结算
            waitCalculateLayout = (RelativeLayout) view.findViewById(R.id.wait_calculate_layout);
            waitCalculateApplyService = (TextView) view.findViewById(R.id.waitcalculate_apply_back);
            waitCalculateLookTransport = (TextView) view.findViewById(R.id.waitcalculate_look_transport);
            waitCalculateCompiant = (TextView) view.findViewById(R.id.waitcalculate_compliant);
            //交易完成
            waitIssueLayout = (RelativeLayout) view.findViewById(R.id.wait_issue_layout);
            waitIssueCompliant = (TextView) view.findViewById(R.id.waitissue_compliant_seller);
            waitIssueLookTransport = (TextView) view.findViewById(R.id.waitissue_look_transport);
            waitIssueDeleteOrder = (TextView) view.findViewById(R.id.waitissue_delete_order);
            waitAcceptIssue = (TextView) view.findViewById(R.id.waitissue_issue);

            //交易关闭
            orderCloseLayout = (RelativeLayout) view.findViewById(R.id.order_close_layout);
            orderCloseDelete = (TextView) view.findViewById(R.id.order_close_delete);

            // Registers this holder as the listener on the header, the state label and the action
            // buttons passed here; onClick then switches on the tapped view's id.
            initOnClick(shopNameLayout, state, waitPayConnectSaler, waitPayCancleOrder,
                    waitPayPay, waitPayUpAgreement, waitPayAddAcceptType,
                    waitSendCompliantSaler, waitSendApplyService, //待发货
                    waitAcceptApplyService, waitAcceptConnectSaler, waitAcceptLookWuliu, waitAcceptSureAccept,//待收货
                    waitCalculateApplyService, waitCalculateLookTransport, waitCalculateCompiant,//待结算
                    waitIssueCompliant, waitIssueLookTransport, waitIssueDeleteOrder, waitAcceptIssue,//交易完成
                    orderCloseDelete);


        }

        /**
         * Sets the same listener instance on each view passed, so one holder handles every tap in
         * its row.
         */
        private void initOnClick(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // data is captured once per tap. The asynchronous callbacks remove this object with
            // list.remove(data), so the row removed is the one that was tapped even if positions
            // shift before the response arrives.
            final BeanOrderList.OrderListVoListBean data = list.get(position);
            switch (v.getId()) {
                // Chooses a product id and a numeric type code from the order type, then opens the
                // chat page in WebViewLoadActivity.
                case R.id.shop_name_layout:
                    //店铺
                    if (Constant.isEmpty(list.get(position).getOrderType()).equals("00100")) { //商品订单
                        if (list.get(position).getProductVoList().size() > 0) {
                            orderTypeId = list.get(position).getProductVoList().get(0).getProductId();
                        }

                        // Loops over every product, so the last product with a recognised order
                        // type wins. For example, products with 00101 and then 00102 give typeNum
                        // 8.
                        for (int j = 0; j < list.get(position).getProductVoList().size(); j++) {
                            if (Constant.isEmpty(list.get(position).getProductVoList().get(j).getOrderType()).equals("00101")) {//非产品售后
                                typeNum = "1";
                            } else if (Constant.isEmpty(list.get(position).getProductVoList().get(j).getOrderType()).equals("00102")) {//产品售后
                                typeNum = "8";
                            } else if (Constant.isEmpty(list.get(position).getProductVoList().get(j).getOrderType()).equals("00103")) {//同城配送
                                typeNum = "10";
                            }
                        }


                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00200")) { //服务订单
                        //联系服务上架人
                        typeNum = "2";
                        orderTypeId = list.get(position).getContentOrderVO().getContentId();
                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00300")) { //艺术订单
                        // Artist orders of product type 转售 use the project id with type 9; other
                        // artist orders use the personnel id with type 4.
                        if ("转售".equals(list.get(position).getArtistOrderVO().getProductType())) {
                            typeNum = "9";
                            orderTypeId = list.get(position).getArtistOrderVO().getProjectId();
                        } else {
                            typeNum = "4";
                            orderTypeId = list.get(position).getArtistOrderVO().getPersonnelId();
                        }

                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00400")) { //广告

                        if (Constant.isEmpty(list.get(position).getAdvertOrderVO().getType()).equals("00401")) {
                            typeNum = "5"; //器材广告
                        } else {
                            typeNum = "6"; //其他广告
                        }
                        orderTypeId = list.get(position).getAdvertOrderVO().getAdvertId();
                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00500")) { //文化订单
                        typeNum = "7";
                        orderTypeId = list.get(position).getContentOrderVO().getContentId();
                    }

                    String toUserId;
                    // If the signed-in user's id matches the order's userId, the chat goes to the
                    // shop's user; otherwise it goes to the order's user. The chosen id fills both
                    // the to and toUserId parameters.
                    if (Constant.getUserInfo("id").equals(list.get(position).getUserId())) {//自己是甲方，向乙方发起聊天
                        toUserId = list.get(position).getShopUserId();
                    } else {//自己是乙方，向甲方发起聊天
                        toUserId = list.get(position).getUserId();
                    }
                    Intent intent = new Intent(activity, WebViewLoadActivity.class);
                    intent.putExtra("title", "聊天界面");
                    // Only the sender's name is URL-encoded with Uri.encode; the ids and type
                    // codes are appended as they are. The url is a relative page path handed to
                    // WebViewLoadActivity with its title bar state set to false.
                    intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" +
                            Uri.encode(Constant.getUserInfo("name")) + "&to=" + toUserId + "&toUser=&userId=" + Constant.getUserInfo("id") +
                            "&shopId=" + list.get(position).getShopId() + "&productId=" + orderTypeId + "&type=buyer&toUserId=" +
                            toUserId + "&productType="
                            + typeNum + "&init=0&isOrder=0");
                    intent.putExtra("title_state", false);
                    activity.startActivity(intent);
                    break;
                case R.id.waitpay_pay://待支付
                    // 支付
                    String m = totalMoney.getText().toString();
                    String[] money = m.split("¥");
                    if (!money[1].equals("0")) {
                        boolean payType = true;
                        // Any product with purchaseMode 09003 switches to the direct state update.
                        // Otherwise payment goes to the host's Pay callback with this position,
                        // the amount string and the order state, so pay must already be set.
                        for (BeanOrderList.OrderListVoListBean.ProductVoListBean bean : data.getProductVoList()) {
                            if ("09003".equals(bean.getPurchaseMode())) {
                                payType = false;
                                break;
                            }
                        }
                        if (payType) {
                            pay.orderPay(position, money[1], data.getOrderState());
                        } else {
                            // The direct path posts the transactionNo as orderId, an empty
                            // payMethod and identity buyer. On a success status the order is
                            // removed and the list redrawn; on any other status a failure toast
                            // appears.
                            Map<String, String> map = new HashMap<>();
                            map.put("orderId", data.getTransactionNo() + "");
                            map.put("payMethod", "");
                            map.put("identity", "buyer");
                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/updateOrderState").tag(this).params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("===+++", "----" + s);
                                            if (!ParseJson.dataStatus(s)) {
                                                Constant.showToast(activity, "支付失败");
                                            } else {
                                                Constant.showToast(activity, "支付成功");
                                                list.remove(data);
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                        }
                    }
                    break;
                case R.id.waitpay_cancle_order:
                    // Order type 00100 cancels the order; every other type runs the
                    // stop-cooperation flow, which is driven by the button's current label.
                    String orderType = data.getOrderType();
                    if ("00100".equals(orderType)) {
                        DialogConnectService cancleDialog = new DialogConnectService(activity, "确认取消订单", "确定");
                        cancleDialog.show();
                        cancleDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                            @Override
                            public void callService() {
                                // The dialog closes and the list redraws before the request is
                                // sent. The row disappears only after a success status, so a
                                // failed request leaves the list unchanged.
                                cancleDialog.cancel();
                                notifyDataSetChanged();
                                Map<String, String> map = new HashMap<>();
                                map.put("orderId", list.get(position).getOrderId() + "");
                                map.put("userId", Constant.getUserInfo("id"));
                                OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/orderCancel").tag(this).params(map)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                if (ParseJson.dataStatus(s)) {
                                                    list.remove(data);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                            }
                        });
                    } else {
                        //终止合作
                        String content="";
                        String cooperationState="";
                        // The label set in getView selects the request: 同意终止合作 sends 26010 and
                        // 终止合作 sends 26020. Any other label leaves both the dialog text and
                        // cooperationState as empty strings.
                        if (waitPayCancleOrder.getText().toString().equals("同意终止合作")) {
                            waitPayCancleOrder.setText("同意终止合作");
                            content = "确定同意终止合作吗？";
                            cooperationState = "26010";
                        } else if (waitPayCancleOrder.getText().toString().equals("终止合作")) {
                            waitPayCancleOrder.setText("终止合作");
                            content = "您需要先与对方进行沟通合作终止事宜，若对方同意终止合作，双方均可上传“补充协议”对违约金进行设置；若对方不同意，可再次申请。";
                            cooperationState = "26020";
                        }
                        final DialogStopCooperate dialogConnectService = new DialogStopCooperate(activity, content,
                                "确定");
                        dialogConnectService.show();
                        dialogConnectService.setCancleCallBack(new DialogStopCooperate.CancelCallBack() {
                            @Override
                            public void goToCancel() {
                                dialogConnectService.dismiss();
                            }
                        });
                    // Copied into a final local so the anonymous sure callback can read it.
                    final String finalCooperationState = cooperationState;
                        dialogConnectService.setSureCallBack(new DialogStopCooperate.SureCallBack() {
                            @Override
                            public void callService() {
                                Map<String, String> map = new HashMap<>();
                                map.put("orderId", list.get(position).getOrderId() + "");
                                map.put("userId", Constant.getUserInfo("id"));
                                map.put("cooperationState", finalCooperationState);
                                OkGo.<String>post(UrlCollect.HOST + "mvm_order/stopCooperation/updateCooperationState").tag(this).params(map)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Log.i("===", "++提出终止合作++" + s);
                                                if (ParseJson.dataStatus(s)) {
                                                    // On success the local contract state is set to
                                                    // 26010 regardless of the value sent; then the list
                                                    // redraws, the dialog closes and the host is asked
                                                    // to refresh. For example, sending 26020 from a
                                                    // propose-1 row redraws it with cancel and refuse
                                                    // both hidden, because getView hides both for 26010.
                                                    list.get(position).getContractInfo().setCooperationState("26010");
                                                    notifyDataSetChanged();
                                                    dialogConnectService.dismiss();
                                                    fresh.orderFresh();
                                                }
                                            }
                                        });
                            }
                        });
                    }

                    break;
                // All four complaint buttons share one flow. A complaintCount of 0 or a
                // complaintState of 24040 opens the complaint form; anything else opens the
                // complaint-failed screen. Both receive the order id.
                case R.id.waitsend_complaint_saler://待发货投诉
                case R.id.waitaccept_connect_saler://待收货-投诉
                case R.id.waitissue_compliant_seller://交易完成-投诉
                case R.id.waitcalculate_compliant://待结算-投诉
                    Intent tsi = new Intent();
                    if ("0".equals(list.get(position).getComplaintCount()) || "24040".equals(list.get(position).getComplaintState())) {
                        tsi.setClass(activity, CompliantActivity.class);
                    } else {
                        tsi.setClass(activity, CompliantFailActivity.class);
                    }
                    tsi.putExtra("orderId", list.get(position).getOrderId() + "");
                    activity.startActivity(tsi);
                    break;
                case R.id.waitsend_apply_service://待发货-售后申请
                case R.id.waitaccept_apply_service:
                case R.id.waitcalculate_apply_back:
                    // supportState is typed Object, so String.equals matches only when it is a
                    // String holding one of these four codes. Those codes open the existing
                    // service-request details with the shop's user and shop id; everything else
                    // opens a new service application.
                    Object supportState = list.get(position).getSupportState();
                    if ("22010".equals(supportState) || "22020".equals(supportState) || "22030".equals(supportState) || "22050".equals(supportState)) {
                        Intent backDetailIntent = new Intent(activity, OrderApplyServiceDetailsActivity.class);
                        backDetailIntent.putExtra("orderId", list.get(position).getOrderId() + "");
                        backDetailIntent.putExtra("toUserId", list.get(position).getShopUserId());
                        backDetailIntent.putExtra("shopId", list.get(position).getShopId());
                        activity.startActivity(backDetailIntent);
                    } else {
                        Intent backIntent = new Intent(activity, OrderApplyServiceActivity.class);
                        backIntent.putExtra("orderId", list.get(position).getOrderId() + "");
                        activity.startActivity(backIntent);
                    }
                    break;
                case R.id.waitaccept_look_wuliu:
                    //待收货-查看物流
                    if (waitAcceptLookWuliu.getText().toString().equals("分发详情")) {
                        new DialogDistributeDetail(activity, list.get(position).getOrderId() + "").show();
                    } else if (waitAcceptLookWuliu.getText().toString().equals("查看物流")) {
                        lookTransport();
                    }
                    break;
                case R.id.waitaccept_sure_accept:
                    //待收货-确认收货
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", data.getOrderId() + "");
                    map.put("userId", Constant.getUserInfo("id"));
                    map.put("orderState", "10050");
                    OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/confirmReceipt").tag(this).params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        Constant.showToast(activity, "确认收货成功");
                                        list.remove(data);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                    break;
                case R.id.waitissue_issue:
                    //交易完成-评价
                    Intent i = new Intent(activity, OrderIssueActivity.class);
                    i.putExtra("orderId", data.getOrderId() + "");
                    String perchaseType = "";
                    if (Constant.isEmpty(list.get(position).getOrderType()).equals("00100")) {
                        //商品
                        if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00101")) {
                            perchaseType = "00101";
                        } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00102")) {
                            perchaseType = "00102";
                        } else if (Constant.isEmpty(list.get(position).getProductVoList().get(0).getOrderType()).equals("00103")) {
                            perchaseType = "00103";
                        }
                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00200")) {
                        //服务
                        perchaseType = "00201";
                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00300")) {
                        //艺术品
                        String productType = list.get(position).getArtistOrderVO().getProductType();
                        if ("转售".equals(productType)) {
                            perchaseType = "00301";
                        } else {
                            perchaseType = "00302";
                        }

                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00400")) {
                        //广告
                        if (Constant.isEmpty(list.get(position).getAdvertOrderVO().getType()).equals("00401")) {
                            perchaseType = "00401"; //器材广告
                        } else {
                            perchaseType = "00402"; //其他广告
                        }
                    } else if (Constant.isEmpty(list.get(position).getOrderType()).equals("00500")) {
                        perchaseType = "00500";
                    }
                    i.putExtra("perchaseType", perchaseType);
                    activity.startActivity(i);
                    break;
                case R.id.waitissue_look_transport:
                    //交易完成-查看物流
                    if (waitIssueLookTransport.getText().toString().equals("分发详情")) {
                        new DialogDistributeDetail(activity, list.get(position).getOrderId() + "").show();
                    } else if (waitIssueLookTransport.getText().toString().equals("查看物流")) {
                        lookTransport();
                    }
                    break;
                case R.id.waitissue_delete_order:
                case R.id.order_close_delete:
                    // 交易完成-删除订单
                    // 交易关闭-删除订单
                    final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除订单", "确定");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            deleteDialog.cancel();
                            notifyDataSetChanged();
                            Map<String, String> map = new HashMap<>();
                            map.put("orderIdList", list.get(position).getOrderId() + "");
                            map.put("userId", Constant.getUserInfo("id"));
                            map.put("identifier", "buyer");
                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/orderDelete").tag(this).params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            if (ParseJson.dataStatus(s)) {
                                                list.remove(data);
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case R.id.waitcalculate_look_transport:
                    //待结算-查看物流
                    if (waitCalculateLookTransport.getText().toString().equals("分发详情")) {
                        new DialogDistributeDetail(activity, list.get(position).getOrderId() + "").show();
                    } else if (waitCalculateLookTransport.getText().toString().equals("查看物流")) {
                        lookTransport();
                    }
                    break;
                case R.id.waitpay_up_agreement:
                    //待支付-上传协议/查看
                    String applyState = list.get(position).getContractInfo().getApplyState();
                    if ("01".equals(applyState) || "02".equals(applyState)) {//上传补充协议
                        Intent cooperateIntent = new Intent(activity, WebViewLoadActivity.class);
                        cooperateIntent.putExtra("title", "合同管理");
                        String applyType = "";
                        // Maps the order type to the template's applyType. For example, an advert
                        // order of type 00401 gets 06. The upload template then receives the
                        // contractId as both applyId and contractId, with contractState 03.
                        if (list.get(position).getOrderType().equals("00100")) {
                            applyType = "03";
                        } else if (list.get(position).getOrderType().equals("00200")) {
                            applyType = "01";
                        } else if (list.get(position).getOrderType().equals("00300")) {
                            applyType = "02";
                        } else if (list.get(position).getOrderType().equals("00400")) {
                            if (list.get(position).getAdvertOrderVO().getType().equals("00401")) {
                                applyType = "06"; //器材广告
                            } else {
                                applyType = "07"; //其他广告
                            }
                        } else if (list.get(position).getOrderType().equals("00500")) {
                            applyType = "05";
                        }
                        cooperateIntent.putExtra("url", "compact/compact_template2.html?" +
                                "applyType=" + applyType + "&applyId=" + list.get(position).getContractInfo().getContractId() +
                                "&templateId=" + 0 + "&" + "contractState=" + "03" + "&userId=" + Constant.getUserInfo("id") + "&contractId=" +
                                list.get(position).getContractInfo().getContractId()+ "&org="+"y"+
                                 "&version=" + "0.0"
                        );
                        cooperateIntent.putExtra("title_state", false);
                        activity.startActivity(cooperateIntent);
                    }else {//查看补充协议
                        // The view template instead receives the contract's applyId as both
                        // applyId and contractId, with contractState 01 and the remaining
                        // parameters blank.
                        Intent cooperateIntent = new Intent(activity, WebViewLoadActivity.class);
                        cooperateIntent.putExtra("title", "合同管理");
                        cooperateIntent.putExtra("url","compact/compact_template3.html?" +
                        "applyType="+""+"&applyId="+list.get(position).getContractInfo().getApplyId()+"&templateId="
                        +""+ "&" + "contractState="+"01"+"&userId="+Constant.getUserInfo("id")+"&contractId="+
                        list.get(position).getContractInfo().getApplyId()+ "&org="+""+
                        "&version="+""
                );
                        cooperateIntent.putExtra("title_state", false);
                        activity.startActivity(cooperateIntent);
                    }
                    break;
                case R.id.waitpay_refuse_stop_cooperate:
                    //待支付-拒绝终止合作
                    final DialogStopCooperate dialogrefuseService = new DialogStopCooperate(activity, "确定拒绝终止合作吗", "确定");
                    dialogrefuseService.show();
                    dialogrefuseService.setCancleCallBack(new DialogStopCooperate.CancelCallBack() {
                        @Override
                        public void goToCancel() {
                            dialogrefuseService.dismiss();
                        }
                    });
                    dialogrefuseService.setSureCallBack(new DialogStopCooperate.SureCallBack() {
                        //拒绝终止合作
                        @Override
                        public void callService() {
                            Map<String, String> mapRefuseCooper = new HashMap<>();
                            mapRefuseCooper.put("userId", Constant.getUserInfo("id"));
                            mapRefuseCooper.put("orderId", list.get(position).getOrderId() + "");
                            mapRefuseCooper.put("cooperationState", "26030");
                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/stopCooperation/updateCooperationState").tag(this).params(mapRefuseCooper)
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
                        }
                    });
                    break;
                case R.id.waitpay_add_accept_type:
                    // Opens the placement screen in order mode, passing the order id and the
                    // advert id as goodsId.
                    Intent adIntent = new Intent(activity, AdvertAddAceptType.class);
                    adIntent.putExtra("orderId", data.getOrderId() + "");
                    adIntent.putExtra("type","order");
                    adIntent.putExtra("goodsId", data.getAdvertOrderVO().getAdvertId());
                    activity.startActivity(adIntent);
                default:
                    break;
            }
        }

        /**
         * Joins each product's image URL with commas and adds no trailing comma, so a, b and c
         * become a,b,c; an empty product list gives an empty string. The logistics page receives
         * this string together with the order id.
         */
        private void lookTransport() {
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < list.get(position).getProductVoList().size(); j++) {
                builder.append(list.get(position).getProductVoList().get(j).getProductUrl());
                if (j != list.get(position).getProductVoList().size() - 1) {
                    builder.append(",");
                }
            }
            Intent transportIntent = new Intent(activity, OrderLookTransportActivity.class);
            transportIntent.putExtra("orderId", list.get(position).getOrderId() + "");
            transportIntent.putExtra("pic", builder.toString());
            activity.startActivity(transportIntent);
        }
    }

    /**
     * Host-supplied handler for the ordinary payment path. onClick calls it without a null check,
     * so setPay must run before a pay tap.
     */
    private Pay pay;

    /**
     * money is the amount text taken from the rendered total, and position is the row index at the
     * time of the tap.
     */
    public interface Pay {
        void orderPay(int position, String money, String orderState);
    }

    public void setPay(Pay pay) {
        this.pay = pay;
    }

    /**
     * Stores the refresh target used by both the nested product adapters and the stop-cooperation
     * success path.
     */
    public void setFresh(AdapterOrderGoods.Fresh fresh) {
        this.fresh = fresh;
    }

    public interface Fresh {
        void orderFresh();
    }
}
