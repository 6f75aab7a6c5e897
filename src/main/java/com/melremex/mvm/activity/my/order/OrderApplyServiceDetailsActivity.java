/*
 * Shows the refund application details for one order, loaded from the server by order id. initView
 * puts the detail layout into a scroll view, binds the product list to its adapter and registers
 * click listeners. initData then posts the order id, parses the reply into the bean field, fills
 * the product list and sets status texts and button visibility from the refund state code. onClick
 * reads that same bean, so the customer-service and seller buttons do nothing until the reply has
 * arrived. The cancel button either opens a new application or, after confirmation, posts a revoke
 * state and closes the screen.
 */
package com.melremex.mvm.activity.my.order;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterOrderBackMoneyDetail;
import com.melremex.mvm.bean.BeanBackMoneyDetail;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderApplyServiceDetailsActivity extends BaseActivity {
    private XScrollView xScrollView;
    private View view;
    private TextView orderState;
    private TextView orderTime;
    private TextView threeText, fourText;
    private TextView service;
    private TextView connectService;
    private TextView connectSaler;
    private TextView cancleApply;
    private BeanBackMoneyDetail bean;
    private ListViewInScrollView listView;
    /**
     * The adapter is built on this exact instance, and initData adds products to it and then
     * notifies the adapter, so the list must not be reassigned.
     */
    private List<BeanBackMoneyDetail.SupportVOBean.OrderInfoVOBean.ProductVOBean> list = new ArrayList<>();
    private AdapterOrderBackMoneyDetail adapterGoods;
    //退款原因
    private TextView backReason;
    //退款金额
    private TextView backMoney;
    //申请时间
    private TextView applyTime;
    //退款编号
    private TextView backNumber;
    /**
     * Read once in initView and sent by the revoke request; initData and the reapply path read the
     * intent extra again instead.
     */
    String orderId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.back_money_detail_xscroll_view, true, "申请详情", this);
        orderId = getIntent().getStringExtra("orderId");

        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Both pull gestures are off, so the page is filled only by the single request in
        // initData.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // The detail views below are looked up on this inflated view, while connectSaler and
        // connectService are looked up on the activity's own layout.
        view = LayoutInflater.from(OrderApplyServiceDetailsActivity.this).inflate(R.layout.activity_order_back_money_details, null);
        xScrollView.setView(view);
        //订单状态
        orderState = view.findViewById(R.id.wait_doing);
        //当前订单时间
        orderTime = view.findViewById(R.id.time);
        //第3行文字
        threeText = view.findViewById(R.id.wait_for_text_one);
        //第4行文字
        fourText = view.findViewById(R.id.wait_for_text_two);
        //联系客服
        service = view.findViewById(R.id.service);
        //撤销和再次申请
        cancleApply = view.findViewById(R.id.cancle_apply);
        //商品列表部分
        listView = view.findViewById(R.id.goods_list_view);
        adapterGoods = new AdapterOrderBackMoneyDetail(OrderApplyServiceDetailsActivity.this, list);
        listView.setAdapter(adapterGoods);
        //退款原因
        backReason = view.findViewById(R.id.back_reason);
        //退款金额
        backMoney = view.findViewById(R.id.back_money);
        //申请时间
        applyTime = view.findViewById(R.id.apply_time);
        //退款编号
        backNumber = view.findViewById(R.id.back_number);
        //联系卖家
        connectSaler = findViewById(R.id.connect_saler);
        //联系官方客服
        connectService = findViewById(R.id.connect_service);

        // onClick receives the id of whichever of these views was tapped.
        initListeners(service, cancleApply, connectSaler, connectService);


    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        //联网加载数据
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // value.
        params.put("orderId", "" + getIntent().getStringExtra("orderId"));
        // The tag is the activity, so the request can be found and cancelled by that tag.
        OkGo.post(UrlCollect.HOST + "mvm_order/support/sellerDealing").tag(this)
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("====****", "====" + s);
                // When the status check fails, only a toast is shown and every text keeps its
                // layout default.
                if (ParseJson.dataStatus(s)) {
                    bean = new Gson().fromJson(s, BeanBackMoneyDetail.class);
                    // The products are appended to whatever entries the list already holds.
                    list.addAll(bean.getSupportVO().getOrderInfoVO().getProductVO());
                    adapterGoods.notifyDataSetChanged();
                    //22010:退款成功
                    //22030:退款失败
                    //22020:等待商家处理
                    //22040:已撤销
                    //22050:商家未处理，系统默认退款
                    if (bean.getSupportVO().getOrderInfoVO().getSupportState().equals("22010")) {
                        // State 22040 and any unlisted code match none of these branches, so the
                        // status lines stay unchanged while the four detail fields below are still
                        // filled.
                        orderState.setText("退款成功");
                        orderTime.setText("商家于" + bean.getSupportVO().getAgreeReturnsTime().toString() + "同意您的申请");
                        threeText.setText("商家已经将钱退回您的支付账户，请注意查收");
                        fourText.setVisibility(View.GONE);
                        service.setVisibility(View.GONE);
                        cancleApply.setVisibility(View.GONE);
                    } else if (bean.getSupportVO().getOrderInfoVO().getSupportState().equals("22030")) {

                        orderState.setText("退款失败");
                        // Unlike the success branch, the time is passed through Constant.isEmpty
                        // before it is shown.
                        orderTime.setText("商家于" + Constant.isEmpty(bean.getSupportVO().getAgreeReturnsTime()) + "拒绝您的申请");
                        threeText.setText("商家于" + Constant.isEmpty(bean.getSupportVO().getAgreeReturnsTime()) + "拒绝您的申请");
                        // onClick compares against this exact label to choose reapplying over
                        // revoking, so the two strings must stay the same.
                        cancleApply.setText("再次申请");
                        // Service button rule, repeated in the 22020 and 22050 branches: an empty
                        // beyondTime hides it only when complaintCount is "1", "no" hides it,
                        // "yes" shows it, and any other value leaves the current visibility.
                        if (bean.getSupportVO().getBeyondTime().equals("")) {
                            //为空
                            if(bean.getSupportVO().getComplaintCount().equals("1")){
                                service.setVisibility(View.GONE);
                            }else {
                                service.setVisibility(View.VISIBLE);
                            }
                        } else if (bean.getSupportVO().getBeyondTime().equals("no")) {
                            //="no"时，隐藏客服电话
                            service.setVisibility(View.GONE);
                        } else if (bean.getSupportVO().getBeyondTime().equals("yes")) {
                            //显示客服联系方式
                            service.setVisibility(View.VISIBLE);
                        }

                    } else if (bean.getSupportVO().getOrderInfoVO().getSupportState().equals("22020")) {
                        orderState.setText("等待商家处理");
                        // endTime is passed to DateGetUtils, and the result is shown after "还剩".
                        orderTime.setText("还剩" + DateGetUtils.dateAddSubDayAndHour(bean.getSupportVO().getEndTime()));
                        threeText.setText("您已成功发起退款申请，请耐心等待商家处理");
                        fourText.setText("如果商家拒绝，您可以修改退款申请再次发起，商家会再次重新处理");
                        // While the merchant is still deciding the cancel button is hidden, but
                        // fourText stays visible with the hint.
                        cancleApply.setVisibility(View.GONE);
                        if (bean.getSupportVO().getBeyondTime().equals("")) {
                            //为空
                            if(bean.getSupportVO().getComplaintCount().equals("1")){
                                service.setVisibility(View.GONE);
                            }else {
                                service.setVisibility(View.VISIBLE);
                            }
                        } else if (bean.getSupportVO().getBeyondTime().equals("no")) {
                            //="no"时，隐藏客服电话
                            service.setVisibility(View.GONE);
                        } else if (bean.getSupportVO().getBeyondTime().equals("yes")) {
                            //显示客服联系方式
                            service.setVisibility(View.VISIBLE);
                        }
                    } else if (bean.getSupportVO().getOrderInfoVO().getSupportState().equals("22050")) {
                        orderState.setText("商家未处理，系统默认退款");
                        orderTime.setText("还剩" + DateGetUtils.dateAddSubDayAndHour(bean.getSupportVO().getEndTime()));
                        threeText.setText("您申请的退款卖家未处理，系统默认卖家同意退款，卖家会在5个工作日内给你退款，逾期未付可以请求电影平台介入。");
                        fourText.setVisibility(View.GONE);
                        if (bean.getSupportVO().getBeyondTime().equals("")) {
                            //为空
                            if(bean.getSupportVO().getComplaintCount().equals("1")){
                                service.setVisibility(View.GONE);
                            }else {
                                service.setVisibility(View.VISIBLE);
                            }
                        } else if (bean.getSupportVO().getBeyondTime().equals("no")) {
                            //="no"时，隐藏客服电话
                            service.setVisibility(View.GONE);
                        } else if (bean.getSupportVO().getBeyondTime().equals("yes")) {
                            //显示客服联系方式
                            service.setVisibility(View.VISIBLE);
                        }

                        // Only this branch reads isUndo. States 22010 and 22020 always hide the
                        // button, and 22030 keeps its layout visibility with the reapply label.
                        if (bean.getSupportVO().isUndo()) {
                            //可以撤回
                            cancleApply.setVisibility(View.VISIBLE);
                        } else {
                            //不可以撤回
                            cancleApply.setVisibility(View.GONE);
                        }


                    }
                    //退款原因
                    backReason.setText("退款原因：" + bean.getSupportVO().getSubmitReason());
                    //退款金额
                    backMoney.setText("退款金额：" + bean.getSupportVO().getReturnsAmount());
                    //申请时间
                    applyTime.setText("申请时间：" + bean.getSupportVO().getSubmitTime());
                    //退款编号
                    backNumber.setText("退款编号：" + bean.getSupportVO().getSupportId());
                } else {
                    Constant.showToast(OrderApplyServiceDetailsActivity.this, "暂无数据");
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.service:
                // bean stays null until the detail reply is parsed, so taps made earlier are
                // ignored.
                if (bean == null) {
                    break;
                }
                String type = null;
                // Maps order type to productType: "00101" gives "1", "00102" gives "8", "00103"
                // gives "10"; any other code leaves type null, which is appended to the URL as
                // "null".
                if (Constant.isEmpty(bean.getSupportVO().getOrderInfoVO().getOrderType()).equals("00101")) {
                    type = "1";
                } else if (Constant.isEmpty(bean.getSupportVO().getOrderInfoVO().getOrderType()).equals("00102")) {
                    type = "8";
                } else if (Constant.isEmpty(bean.getSupportVO().getOrderInfoVO().getOrderType()).equals("00103")) {
                    type = "10";
                }
                //联系客服
                Intent intent = new Intent(this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                // The chat page gets a relative path. Only the user name is URL-encoded, and
                // productId comes from the first product, so the order must contain at least one
                // product.
                intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=" +
                        "&fromUser=" + Uri.encode(Constant.getUserInfo("name")) +
                        "&to=&toUser=&userId=" + Constant.getUserInfo("id") +
                        "&shopId=&productId=" + bean.getSupportVO().getOrderInfoVO().getProductVO().get(0).getProductId() +
                        "&type=platform&toUserId=&productType=" + type +
                        "&init=0");
                // title_state is passed to the web view screen as false.
                intent.putExtra("title_state", false);
                startActivity(intent);
                break;
            case R.id.cancle_apply:
                // The branch is chosen by the button's current label, which only the 22030 branch
                // changes.
                if (cancleApply.getText().toString().equals("再次申请")) {
                    //再次申请
                    Intent backIntent = new Intent(this, OrderApplyServiceActivity.class);
                    backIntent.putExtra("orderId", "" + getIntent().getStringExtra("orderId"));
                    startActivity(backIntent);
                    // Finishing means that going back from the new application skips this details
                    // page.
                    finish();
                } else {
                    //撤销
                    DialogConnectService dialog = new DialogConnectService(OrderApplyServiceDetailsActivity.this, "请确认问题是否解决。本次申请主动撤销后， 将不能再次发起申请", "确定");
                    dialog.show();
                    // The revoke request is sent only from the dialog's confirm callback;
                    // dismissing the dialog another way sends nothing.
                    dialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            dialog.dismiss();
                            Map<String, String> map = new HashMap();
                            map.put("userId", Constant.getUserInfo("id"));
                            // Uses the field saved in initView, not a fresh read of the intent.
                            map.put("orderId", orderId);
                            //退款状态 22040:撤销
                            map.put("supportState", "22040");
                            // Inside the anonymous callback, this is the SureCallBack object and
                            // not the activity, so this request is tagged with the callback.
                            OkGo.post(UrlCollect.HOST + "mvm_order/support/updateSupportStatus").tag(this)
                                    .params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.i("====****", "==撤销==" + s);
                                    if (ParseJson.dataStatus(s)) {
                                        // Raises the shared static refresh flag before the screen
                                        // closes.
                                        Constant.ORDER_FRESH = true;
                                        Constant.showToast(OrderApplyServiceDetailsActivity.this, "撤销成功");
                                        finish();
                                    } else {
                                        Constant.showToast(OrderApplyServiceDetailsActivity.this, "撤销失败");
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.connect_saler:
                if (bean == null) {
                    break;
                }
                // Reuses the intent variable declared in the service case, which is in scope
                // across the whole switch.
                intent = new Intent(this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                // to and toUserId both use the shop user id from the bean, while shopId and
                // productId come from the "shopId" and "id" intent extras, not from the bean.
                intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=" +
                        "&fromUser=" + Uri.encode(Constant.getUserInfo("name")) +
                        "&to=" + bean.getSupportVO().getOrderInfoVO().getShopUserId() +
                        "&toUser=&userId=" + Constant.getUserInfo("id") +
                        "&shopId=" + getIntent().getStringExtra("shopId") +
                        "&productId=" + getIntent().getStringExtra("id") +
                        "&type=buyer&toUserId=" + bean.getSupportVO().getOrderInfoVO().getShopUserId() +
                        "&productType=&init=0");
                intent.putExtra("title_state", false);
                startActivity(intent);
                break;


        }
    }
}
