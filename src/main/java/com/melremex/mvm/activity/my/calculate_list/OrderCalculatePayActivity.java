/*
 * Shows the box-office settlement rows for one order and takes the buyer through paying for them.
 * initData loads the rows selected by the orderId and productDetailIdList extras into list, which
 * the adapter displays, and keeps theaterId. onActivityResult with result code 5 re-prices one row
 * for a new settlement end date, and both paths recompute the total on screen. The go_calculate
 * click posts every row back to the server, then opens a bottom dialog whose choice passes the
 * returned amount and order id to apliPay, wechatPay or upPay. Payment outcomes are written into
 * WXPayEntryActivity's static fields before that activity starts: aliPayResultHandler does this
 * for the first route and the pay_result branch of onActivityResult for the third.
 */
package com.melremex.mvm.activity.my.calculate_list;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melremex.mvm.MVMApplication;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.order.OrderActivity;
import com.melremex.mvm.adapter.AdapterOrderCalculateGoodsPay;
import com.melremex.mvm.bean.BeanCalculateTimeMoney;
import com.melremex.mvm.bean.BeanOrderCalculatePay;
import com.melremex.mvm.bean.BeanWechatPay;
import com.melremex.mvm.bean.BoxOfficeDetailList;
import com.melremex.mvm.dialog.DialogPayChooseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PayResult;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;
import com.melremex.mvm.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：查看结算单详情
 */
public class OrderCalculatePayActivity extends BaseActivity {

    ImageView checkPic;
    TextView filmName;
    TextView shopName;
    TextView totalMoney;
    TextView orderNumber;
    ListViewInScrollView listView;
    private TextView goCalculate;

    private View view;
    private AdapterOrderCalculateGoodsPay adapter;
    /**
     * Rows shown by the adapter and later posted on settlement; callbacks only append to or edit
     * this list, and each change is followed by adapter.notifyDataSetChanged() so the list view
     * stays in step.
     */
    private List<BeanOrderCalculatePay.SettleListBean> list = new ArrayList<>();

    private XScrollView xScrollView;
    String orderId;
    String productDetailIdList;
    /**
     * Taken from the settlementBombFrame reply and sent with posSettlement; it stays null until
     * initData succeeds.
     */
    String theaterId;

    private TextView totalPrice;

    /**
     * Built from the application context when the activity is constructed; wechatPay sends its
     * PayReq through it.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(MVMApplication.getApplication(), "YOUR_WECHAT_APP_ID");
    /**
     * Tags the message posted from the payment thread to aliPayResultHandler, whose handleMessage
     * ignores any other what.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void initView() {
        // Both extras are read before any request: initData sends them as they are, and orderId is
        // also used by posSettlement and by the pay_result branch.
        orderId = getIntent().getStringExtra("orderId");
        productDetailIdList = getIntent().getStringExtra("productDetailIdList");
        setContentBaseView(R.layout.xscroll_view_ordercalculate_pay, true, "结算", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Pull-to-refresh and load-more are both off, so the page is loaded once, by initData.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // The content is inflated separately and handed to the scroll view, so its widgets are
        // looked up on view, while totalPrice and goCalculate below come from the activity's own
        // layout.
        view = LayoutInflater.from(this).inflate(R.layout.activity_order_calculate_pay, null);
        xScrollView.setView(view);

        checkPic = (ImageView) view.findViewById(R.id.checkbox);
        filmName = (TextView) view.findViewById(R.id.circuitName);
        shopName = (TextView) view.findViewById(R.id.shop_name);
        totalMoney = (TextView) view.findViewById(R.id.total_money);
        orderNumber = (TextView) view.findViewById(R.id.order_number);
        listView = (ListViewInScrollView) view.findViewById(R.id.list_view);
        // The adapter holds list itself rather than a copy, which is why the network callbacks
        // change list and then notify.
        adapter = new AdapterOrderCalculateGoodsPay(this, list);
        listView.setAdapter(adapter);

        totalPrice = (TextView) findViewById(R.id.total_price);
        goCalculate = (TextView) findViewById(R.id.go_calculate);
        initListeners(goCalculate);

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("productDetailIdList", productDetailIdList);
        // The progress indicator is hidden again in both onSuccess and onError.
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/boxOffice/settlementBombFrame")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // When ParseJson.dataStatus rejects the reply, only a toast appears; the
                        // list, the totals and theaterId stay unchanged.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(OrderCalculatePayActivity.this, "暂无数据");
                        } else {
                            BeanOrderCalculatePay bean = new Gson().fromJson(s, BeanOrderCalculatePay.class);
                            // Rows are appended, not replaced, so a second successful load would
                            // show each row twice.
                            list.addAll(bean.getSettleList());
                            adapter.notifyDataSetChanged();

                            theaterId = bean.getTheaterId();

                            // 累加非空且非负的卖方应付金额
                            double price = 0;
                            // Worked example: paymentSeller values 100.5, empty, -20 and 30 sum to
                            // 130.5, because the empty one fails the isEmpty test and the negative
                            // one contains a minus sign; any other non-numeric text makes
                            // Double.parseDouble throw NumberFormatException.
                            for (int i = 0; i < list.size(); i++) {
                                if (!Constant.isEmpty(list.get(i).getPaymentSeller()).equals("")) {
                                    if (!list.get(i).getPaymentSeller().contains("-")) {
                                        double p = Double.parseDouble(list.get(i).getPaymentSeller());
                                        price += p;
                                    }
                                }
                            }

                            filmName.setText(bean.getCircuitName() + bean.getTheaterName());
                            shopName.setText(bean.getShopName());
                            orderNumber.setText(bean.getOrderId() + "");
                            // The same sum fills both the in-page total and the bottom-bar total;
                            // it is wrapped in BigDecimal for FormatStr.keep2AfterPoint, and
                            // Html.fromHtml renders the amount in red.
                            totalMoney.setText(Html.fromHtml("待结算票房总计：<font color='#d62219'>¥" + FormatStr.keep2AfterPoint(new BigDecimal(price)) + "</font>"));
                            totalPrice.setText(Html.fromHtml("总计：<font color='#d62219'>¥" + FormatStr.keep2AfterPoint(new BigDecimal(price)) + "</font>"));

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error only the progress is hidden; no message is shown and
                        // the list stays empty.
                        hideProgress();
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.go_calculate:
                // Each row is copied with its current settlement times and paymentSeller, so an
                // end date and amount changed through onActivityResult are what get submitted.
                List<BoxOfficeDetailList> listBean = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listBean.add(new BoxOfficeDetailList(list.get(i).getProductDetailId(),
                            list.get(i).getSettleStartTime(), list.get(i).getStartTime(),
                            list.get(i).getSettleEndTime(), list.get(i).getSettleBoxOffice() + "",
                            list.get(i).getSpecialSalesTax(), list.get(i).getSpecialFunds(),
                            list.get(i).getPaymentSeller()));
                }
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("theaterId", theaterId);
                Gson gson = new Gson();
                // All rows travel as one JSON string parameter, not as separate form fields.
                String boxList = gson.toJson(listBean);
                Log.i("===***", "====" + orderId + "===" + boxList);
                map.put("boxOfficeDetailList", boxList);
                // This request has no progress indicator and no onError override, so a failed
                // request leaves the screen unchanged and shows no message.
                OkGo.<String>post(UrlCollect.HOST + "mvm_order/boxOffice/posSettlement")
                        .tag(OrderCalculatePayActivity.this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("===***", "====" + s);
                                if (!ParseJson.dataStatus(s)) {
                                    Constant.showToast(OrderCalculatePayActivity.this, "暂无数据");
                                } else {
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        // The amount and order id that get charged come from this
                                        // reply, not from the total shown on screen; a missing key
                                        // throws JSONException, which is caught below, and then no
                                        // dialog opens.
                                        final String totalMoney = object.getString("totalPrice");
                                        final String orderIdObj = object.getString("orderId");

                                        final DialogPayChooseActivity dialogPayChooseActivity = new DialogPayChooseActivity(OrderCalculatePayActivity.this);
                                        InitiView.initiBottomDialog(dialogPayChooseActivity);
                                        dialogPayChooseActivity.show();
                                        dialogPayChooseActivity.setSureCallBack(new DialogPayChooseActivity.SureCallBack() {
                                            @Override
                                            public void callService(int type) {
                                                // Dialog choice codes: 1 goes to apliPay, 2 to
                                                // wechatPay and 3 to upPay; any other value does
                                                // nothing and leaves the dialog open.
                                                if (type == 1) {
                                                    apliPay(totalMoney, orderIdObj);
                                                    dialogPayChooseActivity.dismiss();
                                                } else if (type == 2) {
                                                    dialogPayChooseActivity.dismiss();
                                                    wechatPay(totalMoney, orderIdObj);
                                                } else if (type == 3) {
                                                    dialogPayChooseActivity.dismiss();
                                                    upPay(totalMoney, orderIdObj);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });
                }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two independent checks run in turn: result code 5 re-prices a row, then any non-null
        // data is inspected for a pay_result extra, whatever the request code.
        switch (resultCode) {
            case 5:
                // position is the row index as decimal text; it is parsed with Integer.valueOf at
                // each use and must fall inside list, and data must be non-null on this path.
                final String mainPosition = data.getStringExtra("mainPosition");
                final String position = data.getStringExtra("position");
                final String date = data.getStringExtra("date");
                Map<String, String> map = new HashMap<>();
                // orderId and productDetailId are taken from the chosen row, not from the
                // activity's orderId field.
                map.put("orderId", list.get(Integer.valueOf(position)).getOrderId() + "");
                map.put("productDetailId", list.get(Integer.valueOf(position)).getProductDetailId() + "");
                map.put("startTime", list.get(Integer.valueOf(position)).getStartTime());
                // date is joined directly to 23:59:59 with no separator, and on success the same
                // string is stored in the row, so the later settlement carries it.
                map.put("settleEndTime", date + "23:59:59");
                map.put("endTime", list.get(Integer.valueOf(position)).getEndTime());
                OkGo.<String>post(UrlCollect.HOST + "mvm_order/boxOffice/settlementDate")
                        .tag(OrderCalculatePayActivity.this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("===+++", "-----" + s);
                                if (!ParseJson.dataStatus(s)) {
                                    Constant.showToast(OrderCalculatePayActivity.this, "暂无数据...");
                                } else {
                                    BeanCalculateTimeMoney bean = new Gson().fromJson(s, BeanCalculateTimeMoney.class);
                                    // Only the chosen row's paymentSeller and settleEndTime
                                    // change; the total is then summed again over every row with
                                    // the same skip rules as initData.
                                    list.get(Integer.valueOf(position)).setPaymentSeller(bean.getSettleList().getPaymentSeller());
                                    list.get(Integer.valueOf(position)).setSettleEndTime(date + "23:59:59");
                                    adapter.notifyDataSetChanged();



                                    // 累加非空且非负的卖方应付金额
                                    double price = 0;
                                    for (int j = 0; j < list.size(); j++) {
                                        if (!Constant.isEmpty(list.get(j).getPaymentSeller()).equals("")) {
                                            if (!list.get(j).getPaymentSeller().contains("-")) {
                                                double p = Double.parseDouble(list.get(j).getPaymentSeller());
                                                price += p;
                                            }
                                        }
                                    }
                                    totalMoney.setText(Html.fromHtml("待结算票房总计：<font color='#d62219'>¥" + FormatStr.keep2AfterPoint(new BigDecimal(price)) + "</font>"));
                                    totalPrice.setText(Html.fromHtml("总计：<font color='#d62219'>¥" + FormatStr.keep2AfterPoint(new BigDecimal(price)) + "</font>"));

                                }
                            }
                        });

                break;

        }
        // This branch reads the pay_result extra (success, fail or cancel, compared ignoring
        // case); PAY_TYPE set to UPPay below ties it to the upPay route.
        if (data != null) {
            switch (requestCode) {
                default:
                    String str = data.getStringExtra("pay_result");
                    // Without pay_result nothing more happens, so results from screens that do not
                    // send it are ignored.
                    if (str == null) {
                        break;
                    }
                    if (str.equalsIgnoreCase("success")) {
                        if (data.hasExtra("result_data")) {
                            String result = data.getExtras().getString("result_data");
                            try {
                                JSONObject resultJson = new JSONObject(result);
                                String sign = resultJson.getString("sign");
                                String dataOrg = resultJson.getString("data");
                            } catch (JSONException e) {
                            }
                        }
                        WXPayEntryActivity.PAY_STATE = "支付成功";
                    } else if (str.equalsIgnoreCase("fail")) {
                        WXPayEntryActivity.PAY_STATE = "支付失败";
                    } else if (str.equalsIgnoreCase("cancel")) {
                        WXPayEntryActivity.PAY_STATE = "取消支付";
                    }
                    // Any other pay_result text leaves PAY_STATE as it was, but the fields below
                    // are still set and the result screen still opens.
                    WXPayEntryActivity.PAY_TYPE = "UPPay";
                    WXPayEntryActivity.USER_TYPE = "buyer";
                    WXPayEntryActivity.COME_ACTIVITY = "FragmentOrderTotal";
                    // WXPayEntryActivity reads its input from these static fields, so they are all
                    // set before it starts; TOTAL_MONEY comes from this activity's total_price
                    // extra, and appending "" turns a missing extra into the text null.
                    WXPayEntryActivity.TOTAL_MONEY = getIntent().getStringExtra("total_price") + "";
                    WXPayEntryActivity.ORDER_ID = orderId;
                    WXPayEntryActivity.ORDER_WAIT_PAY = "order_wait_pay";
                    // It is started with request code 1, so its own return also passes through
                    // this method, where a result without pay_result is ignored.
                    startActivityForResult(new Intent(this, WXPayEntryActivity.class), 1);
                    break;
            }
        }
    }

    /**
     * First payment route: checks that the app is installed, stores the amount and order id for
     * the result screen, asks the server for a signed order string, then runs PayTask on a worker
     * thread.
     */
    private void apliPay(String totalMoney, String orderIdObj) {
        if (!Constant.checkAliPayInstall(this)) {
            Constant.showToast(this, "未检测到支付宝，请先安装");
            return;
        }
        // These are set here because aliPayResultHandler later opens WXPayEntryActivity without
        // setting them.
        WXPayEntryActivity.TOTAL_MONEY = totalMoney;
        WXPayEntryActivity.ORDER_ID = orderIdObj;

        Map<String, String> mapApli = new HashMap<>();
        mapApli.put("orderNo", orderIdObj + "");
        mapApli.put("orderSubject", "UCS");
        mapApli.put("totalAmount", totalMoney);
        mapApli.put("comment", "12541");
        OkGo.<String>post(UrlCollect.HOST_ORDER + "pay/aliPay/createAppPay")
                .params(mapApli)
                .tag(OrderCalculatePayActivity.this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)) {
                            Toast.makeText(OrderCalculatePayActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                JSONObject objectApli = new JSONObject(s);
                                // The reply's data field is the order string, passed unchanged to
                                // PayTask.pay.
                                final String payInfo = objectApli.getString("data");
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(OrderCalculatePayActivity.this);
                                        // pay blocks until the payment screen finishes, which is
                                        // why it runs on payThread rather than in this callback.
                                        String result = alipay.pay(payInfo, true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // The result text goes back through the handler, so the
                                        // result screen is started on the thread that owns the
                                        // handler.
                                        aliPayResultHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(OrderCalculatePayActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * It is created during construction with no Looper argument, so it is bound to the thread that
     * constructs the activity, which is the main thread.
     */
    private Handler aliPayResultHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("===", "****====" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    WXPayEntryActivity.PAY_TYPE = "apli";
                    WXPayEntryActivity.USER_TYPE = "buyer";
                    WXPayEntryActivity.COME_ACTIVITY = "OrderCalculatePayActivity";
                    // Status mapping: 9000 is success, 8000 means the result is still being
                    // confirmed, 6001 is cancelled, and any other code or null is failure; for
                    // example, 6001 sets the state to cancelled.
                    WXPayEntryActivity.PAY_STATE = TextUtils.equals(resultStatus, "9000") ? "支付成功" : (TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : (TextUtils.equals(resultStatus, "6001") ? "取消支付" : "支付失败"));
                    startActivityForResult(new Intent(OrderCalculatePayActivity.this, WXPayEntryActivity.class), 1);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Second payment route: requests prepay parameters from the server, copies them into a PayReq
     * and sends it with msgApi; of the result fields it sets only USER_TYPE and COME_ACTIVITY.
     */
    private void wechatPay(String totalMoney, final String orderIdObj) {
        if (!Constant.checkWechatInstall(this)) {
            Constant.showToast(this, "未检测到微信，请先安装");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderSubject", "UCS");
        map.put("orderNo", "" + orderIdObj);
        map.put("totalAmount", totalMoney);
        OkGo.<String>post(UrlCollect.HOST_ORDER + "pay/weixinPay/AppPay")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final BeanWechatPay beanWeChatPay = new Gson().fromJson(s, BeanWechatPay.class);
                        // A null reply or missing data both end in the failure toast; this reply
                        // is not checked with ParseJson.dataStatus.
                        if (beanWeChatPay != null && beanWeChatPay.getData() != null) {
                            Log.i("====", "===微信---" + s);
                            PayReq req = new PayReq();
                            req.appId = beanWeChatPay.getData().getAppid();
                            req.partnerId = beanWeChatPay.getData().getPartnerid();
                            req.prepayId = beanWeChatPay.getData().getPrepayid();
                            req.packageValue = beanWeChatPay.getData().getPackageX();
                            req.nonceStr = beanWeChatPay.getData().getNoncestr();
                            req.timeStamp = beanWeChatPay.getData().getTimestamp();
                            req.sign = beanWeChatPay.getData().getSign();
                            req.extData = "app data"; // optional

                            WXPayEntryActivity.USER_TYPE = "buyer";
                            WXPayEntryActivity.COME_ACTIVITY = "OrderCalculatePayActivity";
                            msgApi.sendReq(req);
                        } else {
                            Toast.makeText(OrderCalculatePayActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Third payment route: fetches a transaction number from the server and starts the payment
     * assistant with it.
     */
    private void upPay(final String totalMoney, final String orderIdObj) {

        Log.i("===", "====***aaa**");

        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + orderIdObj);
        map.put("txnAmt", "" + totalMoney);
        // Unlike the other routes, this one posts to a fixed full address rather than one built
        // from UrlCollect, and it sends the amount as txnAmt.
        OkGo.<String>post("https://pay.example:8080/pay/bankPay/AppPay")
                .tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("===", "====*****" + s);
                if (ParseJson.dataStatus(s)) {
                    try {
                        JSONObject ob = new JSONObject(s);
                        // queryId from the reply is the transaction handed to startPayByJAR; a
                        // missing key lands in the catch and shows the retry toast.
                        UPPayAssistEx.startPayByJAR(OrderCalculatePayActivity.this, OrderActivity.class, null, null, ob.getString("queryId"), "00");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(OrderCalculatePayActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OrderCalculatePayActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
