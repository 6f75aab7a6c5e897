package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOMBMHandleGoods;
import com.melremex.mvm.adapter.AdapterOMBMHandlePZPic;
import com.melremex.mvm.bean.BeanOMBMHandle;
import com.melremex.mvm.bean.BeanWechatPay;
import com.melremex.mvm.dialog.DialogPayChooseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PayResult;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;
import com.melremex.mvm.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 退款处理
 */
public class OrderManagerBackMoneyActivity extends BaseActivity {

    private XScrollView xScrollView;
    private View view;
    private String orderId;

    private LinearLayout backSucceFailLayout;
    private RelativeLayout backHandleingLayout;
    private TextView backState;
    private TextView lastTime;
    private TextView applyTime;
    private TextView refuseTime;
    private TextView refuseMoney;
    private EditText refuseInfoEd;
    private ListViewInScrollView listView;
    private AdapterOMBMHandleGoods adapter;

    private TextView backReson;
    private TextView backMoney;
    private TextView backInfo;
    private List<BeanOMBMHandle.OrderInfoBean.OrderInfoVOBean> list = new ArrayList<>();
    private List<String> listPic = new ArrayList<>();

    private RecyclerView recyclerView;
    private AdapterOMBMHandlePZPic adapterOMBMHandlePZPic;

    private TextView refuseApply;
    private TextView agreeApply;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view_order_manager_bm_handle, true, "退款处理", OrderManagerBackMoneyActivity.this);

        orderId = getIntent().getStringExtra("orderId");

        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        view = LayoutInflater.from(OrderManagerBackMoneyActivity.this).inflate(R.layout.activity_order_manager_bm_handle, null);
        xScrollView.setView(view);


        backHandleingLayout = (RelativeLayout) findViewById(R.id.back_handleing_layout);
        backSucceFailLayout = (LinearLayout) findViewById(R.id.back_succes_fail_layout);
        backState = (TextView) findViewById(R.id.back_state);
        lastTime = (TextView) findViewById(R.id.last_time);
        applyTime = (TextView) findViewById(R.id.apply_time);
        refuseTime = (TextView) findViewById(R.id.back_time);
        refuseMoney = (TextView) findViewById(R.id.back_money);
        refuseInfoEd = (EditText) findViewById(R.id.refuse_info_ed);
        listView = (ListViewInScrollView) findViewById(R.id.list_view);

        backReson = (TextView) findViewById(R.id.back_reason);
        backMoney = (TextView) findViewById(R.id.order_back_money);
        backInfo = (TextView) findViewById(R.id.back_info);


        recyclerView = (RecyclerView) findViewById(R.id.pingzheng_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(OrderManagerBackMoneyActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // 传入适配器
        adapterOMBMHandlePZPic = new AdapterOMBMHandlePZPic(OrderManagerBackMoneyActivity.this, listPic);
        recyclerView.setAdapter(adapterOMBMHandlePZPic);

        refuseApply = (TextView) findViewById(R.id.refuse_apply_tv);
        agreeApply = (TextView) findViewById(R.id.agree_apply_tv);

        initListeners(refuseApply, agreeApply);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkGo
                .post(UrlCollect.HOST + "mvm_order/sellerSupport/sellerRefundMessage")
                .tag(OrderManagerBackMoneyActivity.this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===+++", "===" + s);
                        if (ParseJson.dataStatus(s)) {
                            BeanOMBMHandle bean = new Gson().fromJson(s, BeanOMBMHandle.class);
                            adapter = new AdapterOMBMHandleGoods(OrderManagerBackMoneyActivity.this, bean);
                            listView.setAdapter(adapter);

                            if (bean.getOrderInfo().getOrderInfoVO().getSupportState().equals("22010")) {
                                backState.setText("退款成功");
                                lastTime.setVisibility(View.GONE);
                                backHandleingLayout.setVisibility(View.GONE);
                                backSucceFailLayout.setVisibility(View.VISIBLE);
                            } else if (bean.getOrderInfo().getOrderInfoVO().getSupportState().equals("22030")) {
                                backState.setText("已拒绝买家退款申请");
                                lastTime.setVisibility(View.GONE);
                                backHandleingLayout.setVisibility(View.GONE);
                                backSucceFailLayout.setVisibility(View.VISIBLE);
                            }else {
                                backState.setText("请处理退款申请");
                                lastTime.setVisibility(View.VISIBLE);
                                lastTime.setText("还剩" + DateGetUtils.dateAddSubDayAndHour(bean.getOrderInfo().getEndTime()));
                                backHandleingLayout.setVisibility(View.VISIBLE);
                                backSucceFailLayout.setVisibility(View.GONE);
                            }

                            applyTime.setText("买家发起申请退款时间：" + bean.getOrderInfo().getSubmitTime());

                            refuseTime.setText("退款时间：" + bean.getOrderInfo().getAgreeReturnsTime());
                            refuseMoney.setText(Html.fromHtml("退款金额：<font color='#850508'>¥" + bean.getOrderInfo().getOrderInfoVO().getActurlAmount() + "</font>"));

                            backReson.setText("退款原因：" + bean.getOrderInfo().getSubmitReason());
                            backMoney.setText(Html.fromHtml("退款金额：<font color='#850508'>¥" + bean.getOrderInfo().getOrderInfoVO().getActurlAmount() + "</font>"));
                            backInfo.setText("退款说明：" + bean.getOrderInfo().getSubmitDescrible());
                            listPic.addAll(bean.getOrderInfo().getSubmitVoucherVO());
                            adapterOMBMHandlePZPic.notifyDataSetChanged();

                            goodsMoney = bean.getOrderInfo().getOrderInfoVO().getActurlAmount() + "";

                        } else {
                            Constant.showToast(OrderManagerBackMoneyActivity.this, "暂无数据");
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.refuse_apply_tv:
                if (refuseInfoEd.getText().toString().equals("")) {
                    Constant.showToast(OrderManagerBackMoneyActivity.this, "请填写拒绝理由");
                } else {
                    Map<String, String> mapRefuse = new HashMap<>();
                    mapRefuse.put("orderId", orderId);
                    mapRefuse.put("userId", Constant.getUserInfo("id"));
                    mapRefuse.put("refusedDescrible", refuseInfoEd.getText().toString());
                    OkGo
                            .post(UrlCollect.HOST + "mvm_order/sellerSupport/disagreeRefund")
                            .tag(OrderManagerBackMoneyActivity.this)
                            .params(mapRefuse)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        Constant.ORDER_MANAGER_FRESH = true;
                                        Constant.showToast(OrderManagerBackMoneyActivity.this, "拒绝申请");
                                        finish();
                                    } else {
                                        Constant.showToast(OrderManagerBackMoneyActivity.this, "提交失败");
                                    }
                                }
                            });
                }
                break;
            case R.id.agree_apply_tv:
                Log.i("===***", "====");
                // 弹出支付选择框
                final DialogPayChooseActivity dialogPay = new DialogPayChooseActivity(this);
                InitiView.initiBottomDialog(dialogPay);
                dialogPay.show();
                dialogPay.setSureCallBack(new DialogPayChooseActivity.SureCallBack() {
                    @Override
                    public void callService(int state) {
                        if (state == 1) {
                            dialogPay.dismiss();
                            alipay();
                        } else if (state == 2) {
                            dialogPay.dismiss();
                            weChat();
                        } else if (state == 3) {
                            dialogPay.dismiss();
                            UPPay();
                        }
                    }
                });

                break;
        }
    }

    // 支付宝支付
    private static final int SDK_PAY_FLAG = 1;

    private void alipay() {
        if (!Constant.checkAliPayInstall(OrderManagerBackMoneyActivity.this)) {
            Constant.showToast(this, "未检测到支付宝，请先安装");
        } else {
            Map<String, String> mapApli = new HashMap<>();
            mapApli.put("orderNo", "tk" + orderId);
            mapApli.put("orderSubject", "UCS");
            mapApli.put("totalAmount", goodsMoney);
            mapApli.put("comment", "12541");
            OkGo
                    .post(UrlCollect.HOST_ORDER + "pay/aliPay/createAppPay")
                    .params(mapApli)
                    .tag(OrderManagerBackMoneyActivity.this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (ParseJson.dataStatus(s)) {
                                try {
                                    JSONObject jsonObject1 = new JSONObject(s);
                                    final String payInfo = jsonObject1.getString("data");
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // 构造PayTask 对象
                                            PayTask alipay = new PayTask(OrderManagerBackMoneyActivity.this);
                                            // 调用支付接口，获取支付结果
                                            String result = alipay.pay(payInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            aliPayResultHandler.sendMessage(msg);
                                        }
                                    };
                                    // 在子线程中调用支付接口
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(OrderManagerBackMoneyActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(OrderManagerBackMoneyActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    public static String apliPayStatus = "";
    private Handler aliPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    Log.i("===", "****====" + resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        WXPayEntryActivity.PAY_TYPE = "apli";
                        WXPayEntryActivity.USER_TYPE = "seller";
                        WXPayEntryActivity.COME_ACTIVITY = "OrderManagerBackMoneyActivity";
                        WXPayEntryActivity.PAY_STATE = TextUtils.equals(resultStatus, "9000") ? "支付成功" : TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : TextUtils.equals(resultStatus, "6001") ? "取消支付" : "支付失败";
                        WXPayEntryActivity.TOTAL_MONEY = goodsMoney;
                        WXPayEntryActivity.ORDER_ID = orderId;
                        startActivityForResult(new Intent(OrderManagerBackMoneyActivity.this, WXPayEntryActivity.class), 1);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            WXPayEntryActivity.PAY_TYPE = "apli";
                            WXPayEntryActivity.USER_TYPE = "seller";
                            WXPayEntryActivity.COME_ACTIVITY = "OrderManagerBackMoneyActivity";
                            WXPayEntryActivity.PAY_STATE = TextUtils.equals(resultStatus, "9000") ? "支付成功" : TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : TextUtils.equals(resultStatus, "6001") ? "取消支付" : "支付失败";
                            WXPayEntryActivity.TOTAL_MONEY = goodsMoney;
                            WXPayEntryActivity.ORDER_ID = orderId;
                            startActivityForResult(new Intent(OrderManagerBackMoneyActivity.this, WXPayEntryActivity.class), 1);
                        } else {
                            // 其他值判断为支付失败，包括用户主动取消支付
                            WXPayEntryActivity.PAY_TYPE = "apli";
                            WXPayEntryActivity.USER_TYPE = "seller";
                            WXPayEntryActivity.COME_ACTIVITY = "OrderManagerBackMoneyActivity";
                            WXPayEntryActivity.PAY_STATE = TextUtils.equals(resultStatus, "9000") ? "支付成功" : TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : TextUtils.equals(resultStatus, "6001") ? "取消支付" : "支付失败";
                            WXPayEntryActivity.TOTAL_MONEY = goodsMoney;
                            WXPayEntryActivity.ORDER_ID = orderId;
                            startActivityForResult(new Intent(OrderManagerBackMoneyActivity.this, WXPayEntryActivity.class), 1);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    // 微信支付
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//填写微信appId

    private void weChat() {
        if (!Constant.checkWechatInstall(OrderManagerBackMoneyActivity.this)) {
            Constant.showToast(this, "未检测到微信，请先安装");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("orderSubject", "UCS");
            map.put("orderNo", "tk" + orderId);
            map.put("totalAmount", goodsMoney);
            OkGo.post("http://192.168.30.35:8080/mvm_pay/weChatPay/AppPay.action")
                    .tag(OrderManagerBackMoneyActivity.this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            BeanWechatPay beanWeChatPay = new Gson().fromJson(s, BeanWechatPay.class);
                            Log.i("====", "===---" + s);
                            if (beanWeChatPay == null || beanWeChatPay.getData() == null) {
                                Toast.makeText(OrderManagerBackMoneyActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            PayReq req = new PayReq();
                            req.appId = beanWeChatPay.getData().getAppid();
                            req.partnerId = beanWeChatPay.getData().getPartnerid();
                            req.prepayId = beanWeChatPay.getData().getPrepayid();
                            req.packageValue = beanWeChatPay.getData().getPackageX();
                            req.nonceStr = beanWeChatPay.getData().getNoncestr();
                            req.timeStamp = beanWeChatPay.getData().getTimestamp();
                            req.sign = beanWeChatPay.getData().getSign();
                            req.extData = "app data"; // optional
                            WXPayEntryActivity.USER_TYPE = "seller";
                            WXPayEntryActivity.TOTAL_MONEY = goodsMoney;
                            WXPayEntryActivity.ORDER_ID = orderId;
                            WXPayEntryActivity.COME_ACTIVITY = "OrderManagerBackMoneyActivity";
                            msgApi.sendReq(req);
                        }
                    });
        }
    }

    private final String mMode = "01";

    private void UPPay() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + orderId);
        map.put("txnAmt", goodsMoney);

        OkGo
                .post("http://www.shop.example:8080/pay/bankPay/AppPay")
                .tag(OrderManagerBackMoneyActivity.this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "====*****" + s);
                        if (ParseJson.dataStatus(s)) {
                            try {
                                JSONObject ob = new JSONObject(s);
                                String tn = ob.getString("queryId");
                                UPPayAssistEx.startPayByJAR(OrderManagerBackMoneyActivity.this, OrderManagerBackMoneyActivity.class, null, null, tn, mMode);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(OrderManagerBackMoneyActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(OrderManagerBackMoneyActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                    }
                });
    }

    String goodsMoney = "";

    private static final String TN_URL_01 = "http://203.0.113.1:8091/sim/getacptn";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            // 银联返回的签名数据
            if (data.hasExtra("result_data")) {
                data.getExtras().getString("result_data");
                WXPayEntryActivity.PAY_STATE = "支付成功";
            }
        } else if (str.equalsIgnoreCase("fail")) {
            WXPayEntryActivity.PAY_STATE = "支付失败";
        } else if (str.equalsIgnoreCase("cancel")) {
            WXPayEntryActivity.PAY_STATE = "取消支付";
        }
        WXPayEntryActivity.PAY_TYPE = "UPPay";
        WXPayEntryActivity.USER_TYPE = "seller";
        WXPayEntryActivity.COME_ACTIVITY = "OrderManagerBackMoneyActivity";
        WXPayEntryActivity.TOTAL_MONEY = goodsMoney;
        WXPayEntryActivity.ORDER_ID = orderId;
        WXPayEntryActivity.ORDER_WAIT_PAY = "order_wait_pay";
        Intent intentPay = new Intent(OrderManagerBackMoneyActivity.this, WXPayEntryActivity.class);
        startActivityForResult(intentPay, 1);
    }
}
