/*
 * Walks a user through the three steps needed to open a store: identity verification, paying a
 * margin deposit and binding a payout account. When all three are done, it submits the store
 * opening. initData posts the user id and type to openStore and fills the status labels and
 * account fields from the reply. It runs from initView and again on every onResume, so statuses
 * refresh after returning from the verification, payment or binding screens. Each deposit flow
 * passes its outcome to WXPayEntryActivity through that class's static fields rather than intent
 * extras.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melremex.mvm.MVMApplication;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.login.ApproveCompanyActivity;
import com.melremex.mvm.activity.login.ApproveFailActivity;
import com.melremex.mvm.activity.login.ApprovePersonActivity;
import com.melremex.mvm.activity.login.ApproveingActivity;
import com.melremex.mvm.activity.my.order.OrderActivity;
import com.melremex.mvm.bean.BeanOpenStore;
import com.melremex.mvm.bean.BeanWechatPay;
import com.melremex.mvm.dialog.DialogPayChooseActivity;
import com.melremex.mvm.utils.AESUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PayResult;
import com.melremex.mvm.utils.RSAUtils;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开店实名认证
 */
public class ShopIdentifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Row containers registered in initView; their view ids select the branch taken in onClick.
     */
    private RelativeLayout identifyLayout, payLayout, bindLayout;
    /**
     * Status labels. The exact text initData writes to payText and identifyText is read back in
     * onClick to decide whether a deposit payment may start, so these strings also act as state.
     */
    private TextView identifyText, payText, bindText, submit_TextView;
    /**
     * Parsed openStore reply, replaced on each successful reply; it stays null until the first one
     * arrives and feeds the submit check.
     */
    BeanOpenStore beanOpenStore;

    /**
     * Message code the Alipay worker thread posts to aliPayResultHandler; the handler acts only on
     * this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * WeChat API handle built from the application context; wechatPay sends its payment request
     * through it.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(MVMApplication.getApplication(), "WECHAT_APP_ID_PLACEHOLDER");

    /**
     * Verification status code from the server: "00" or "0" unverified, "01" pending, "02"
     * verified, "03" rejected. It starts at "00", so a tap before the reply arrives routes to the
     * start-verification screen.
     */
    String isIdentify = "00";
    private final String mMode = "00";
    /**
     * User type returned by openStore, sent back unchanged as userSite when the store is
     * submitted.
     */
    String beanUserType = "";
    /**
     * Rejection reason from the openStore reply, shown by ApproveFailActivity when the status is
     * "03".
     */
    String audit_note = "";

    /**
     * Order id of the current deposit payment. It is generated in the chooser callback and copied
     * into WXPayEntryActivity.ORDER_ID by each payment's result step.
     */
    String payId;
    /**
     * Payout account values handed to the binding screen. The Alipay account, name and WeChat
     * account are filled from the openStore reply; the bank card stays as initialised here.
     */
    String bankCardNum="";
    String aliCardNum="";
    String aliCardName="";
    String wechatCardNum="";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_shop_identify, true, "免费开店", this);
        identifyLayout = (RelativeLayout) findViewById(R.id.identifyLayout);
        payLayout = (RelativeLayout) findViewById(R.id.payLayout);
        bindLayout = (RelativeLayout) findViewById(R.id.bindLayout);
        identifyText = (TextView) findViewById(R.id.identifyText);
        payText = (TextView) findViewById(R.id.payText);
        bindText = (TextView) findViewById(R.id.bindText);
        submit_TextView = (TextView) findViewById(R.id.submit_TextView);
        // The request is asynchronous, so the labels keep their layout text until the reply
        // arrives.
        initData();
        // The four views passed here are exactly the ids onClick(int) switches on.
        initListeners(identifyLayout, payLayout, bindLayout, submit_TextView);
    }


    @Override
    protected void initData() {
        Map<String, String> m = new HashMap<>();
        m.put("userId", Constant.getUserInfo("id"));
        // format is the raw user_type from the "user" preferences, or empty if none is stored. The
        // submit request instead maps it to "01" or "00".
        m.put("format", getSharedPreferences("user", MODE_PRIVATE).getString("user_type", ""));
        Log.d("开店回显信息", Constant.getUserInfo("id") + "==" + getSharedPreferences("user", MODE_PRIVATE).getString("user_type", ""));
        // The progress indicator is hidden again in both onSuccess and onError.
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_store/openStore")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // When ParseJson.dataStatus rejects the reply, nothing below runs and all
                        // labels and fields keep their previous values.
                        if (ParseJson.dataStatus(s)) {
                            Log.d("开店回显信息", s.toString());
                            // Read with org.json in its own try. A missing key throws
                            // JSONException at that getString, leaving that field and the later
                            // ones unchanged, while the Gson parse below still runs.
                            try{
                                JSONObject object = new JSONObject(s);
                                audit_note=object.getJSONObject("data").getString("audit_note");
                                aliCardNum=object.getJSONObject("data").getString("alipay_account");
                                aliCardName=object.getJSONObject("data").getString("real_name");
                                wechatCardNum=object.getJSONObject("data").getString("wechat");
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Unlike the blocks around it, this parse and the user type read are
                            // not inside a try.
                            beanOpenStore = new Gson().fromJson(s, BeanOpenStore.class);
                            beanUserType = beanOpenStore.getData().getUserType();
                            //判断是否缴纳保证金
                            try {
                                // Only "0" shows unpaid; any other value shows paid in green. A
                                // null value throws, is caught, and leaves the label unchanged.
                                if (beanOpenStore.getData().getIsPayMargin().equals("0")) {
                                    payText.setText("未缴纳");
                                } else {
                                    payText.setText("已缴纳");
                                    payText.setTextColor(getResources().getColor(R.color.text_green));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                //是否实名认证
                                isIdentify = beanOpenStore.getData().getIsIdentify();
                                Log.d("店铺实名认证", isIdentify);
                                if (isIdentify.equals("00") || isIdentify.equals("0")) {
                                    identifyText.setText("未认证");
                                } else if (isIdentify.equals("01")) {
                                    identifyText.setText("待审核");
                                } else if (isIdentify.equals("02")) {
                                    identifyText.setText("已认证");
                                    identifyText.setTextColor(getResources().getColor(R.color.text_green));
                                } else if (isIdentify.equals("03")) {
                                    identifyText.setText("审核未通过");
                                } else {
                                    identifyText.setText("未认证");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //判断是否绑定
                            try {
                                // Shows unbound only when all three flags are empty: bank "0",
                                // WeChat 0 and Alipay 0. For example, isBound "0" with isWechat 1
                                // already counts as bound.
                                if (beanOpenStore.getData().getIsBound().equals("0") && beanOpenStore.getData().getIsWechat() == 0 && beanOpenStore.getData().getIsAliPay() == 0) {
                                    bindText.setText("未绑定");
                                } else {
                                    bindText.setText("已绑定");
                                    bindText.setTextColor(getResources().getColor(R.color.text_green));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network failure only the progress indicator is hidden; labels and
                        // fields keep their earlier values.
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.identifyLayout://实名认证
                // user_type "0" takes the personal flow; any other value, including an empty one,
                // takes the company flow.
                if (getSharedPreferences("user", MODE_PRIVATE).getString("user_type", "").equals("0")) {
                    // An unverified user starts a new personal verification with an empty type
                    // extra.
                    if (isIdentify.equals("00") || isIdentify.equals("0")) {
                        Intent intentFail = new Intent(this, ApprovePersonActivity.class);
                        intentFail.putExtra("type", "");
                        startActivity(intentFail);
                    } else if (isIdentify.equals("01")) {
                        // A pending user sees the waiting screen. Verified ("02") and unrecognised
                        // codes do nothing.
                        startActivity(new Intent(this, ApproveingActivity.class));
                    } else if (isIdentify.equals("02")) {

                    } else if (isIdentify.equals("03")) {
                        // A rejected user sees the failure screen with audit_note, which is empty
                        // if the reply never carried it.
                        Intent intentFail = new Intent(this, ApproveFailActivity.class);
                        intentFail.putExtra("title", "个人认证");
                        intentFail.putExtra("reason", audit_note);
                        startActivity(intentFail);
                    }
                } else {
                    // Mirrors the personal branch above, using the company approval screen and a
                    // company title on rejection.
                    if (isIdentify.equals("00") || isIdentify.equals("0")) {
                        Intent intentFail = new Intent(this, ApproveCompanyActivity.class);
                        intentFail.putExtra("type", "");
                        startActivity(intentFail);
                    } else if (isIdentify.equals("01")) {
                        startActivity(new Intent(this, ApproveingActivity.class));
                    } else if (isIdentify.equals("02")) {

                    } else if (isIdentify.equals("03")) {
                        Intent intentFail = new Intent(this, ApproveFailActivity.class);
                        intentFail.putExtra("title", "企业认证");
                        intentFail.putExtra("reason", audit_note);
                        startActivity(intentFail);
                    }
                }
                break;
            case R.id.payLayout://缴纳保证金
                // The deposit gate reads the label text initData last wrote, not the bean. A
                // repeat payment is refused first, then any status other than verified.
                if (payText.getText().toString().equals("已缴纳")) {
                    Toast.makeText(this, "土豪，请勿重复缴纳保证金", Toast.LENGTH_SHORT).show();
                } else if (!identifyText.getText().toString().equals("已认证")) {
                    Toast.makeText(this, "请认证", Toast.LENGTH_SHORT).show();
                } else {
                    //选择支付方式
                    final DialogPayChooseActivity dialogPay = new DialogPayChooseActivity(this);
                    InitiView.initiBottomDialog(dialogPay);
                    dialogPay.show();
                    // The chooser reports 1 for Alipay, 2 for WeChat and 3 for UnionPay.
                    dialogPay.setSureCallBack(new DialogPayChooseActivity.SureCallBack() {
                        @Override
                        public void callService(int type) {
                            // (Math.random() * 9 + 1) * 100000 lies in [100000, 1000000), so the
                            // cast gives a six-digit number. For example, id "42" and random 0.5
                            // give (4.5 + 1) * 100000 = 550000, so payId is "42shop42550000". It
                            // is assigned before the type check, so every callback replaces payId.
                            payId = Constant.getUserInfo("id") + "shop" + Constant.getUserInfo("id") + (int) ((Math.random() * 9 + 1) * 100000);
                            // Each branch dismisses the chooser before its payment flow starts.
                            if (type == 1) {//ali 支付
                                dialogPay.dismiss();
                                apliPay(payId);

                            } else if (type == 2) {//wechat 支付
                                dialogPay.dismiss();
                                // 微信支付
                                wechatPay(payId);
                            } else if (type == 3) {//up 支付
                                dialogPay.dismiss();
                                //银联支付
                                upPay(payId);
                            }
                        }
                    });
                }
                break;
            case R.id.bindLayout://绑定收款账户
                // Opens the binding screen with the account values currently held and isOpenStore
                // "Y".
                Intent m=new Intent(this,SelectGatheringTypeActivtity.class);
                m.putExtra("bankCardNum",bankCardNum);//银行卡号
                m.putExtra("aliCardNum",aliCardNum);//支付宝账户
                m.putExtra("aliCardName",aliCardName);//账户名称
                m.putExtra("wechatCardNum",wechatCardNum);//微信账户
                m.putExtra("isOpenStore","Y");
                startActivity(m);
                break;
            case R.id.submit_TextView:
                // Submitting requires status "02", isPayMargin exactly "1" (narrower than the paid
                // label, which accepts any value but "0") and at least one binding by the same
                // rule as the bind label.
                if (isIdentify.equals("02") && beanOpenStore.getData().getIsPayMargin().equals("1") && !(beanOpenStore.getData().getIsBound().equals("0") && beanOpenStore.getData().getIsWechat() == 0 && beanOpenStore.getData().getIsAliPay() == 0)) {
                    //个人用户提交format为01，企业用户为00
                    Map<String, String> map = new HashMap<>();
                    if (getSharedPreferences("user", MODE_PRIVATE).getString("user_type", "").equals("0")) {
                        map.put("format", "01");
                    } else {
                        map.put("format", "00");
                    }
                    map.put("userId", Constant.getUserInfo("id"));
                    map.put("userSite", beanUserType);
                    Log.i("-----", getSharedPreferences("user", MODE_PRIVATE).getString("user_type", "") + "==" + Constant.getUserInfo("id") + "==" + beanUserType);
                    OkGo.post(UrlCollect.HOST + "mvm_store/updateUserSite")
                            .tag(this)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.i("-----", "====开通按钮====" + s);
                                    // Only a successful reply opens ShopResultActivity. A rejected
                                    // reply gives no feedback, and no error callback is
                                    // registered.
                                    if (ParseJson.dataStatus(s)) {
                                        startActivity(new Intent(ShopIdentifyActivity.this, ShopResultActivity.class));
                                    }
                                }
                            });
                } else {
                    Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Requests signed Alipay order info from the server, then runs the Alipay SDK payment off the
     * main thread.
     */
    private void apliPay(String orderId) {
        Log.d("提交订单", "orderId===" + orderId);
        //检测已有支付宝才进行操作
        if (!Constant.checkAliPayInstall(this)) {
            Constant.showToast(ShopIdentifyActivity.this, "未检测到支付宝，请先安装");
        } else {
            // A fresh 16-character random string is passed to AESUtils.encrypt for the data field
            // and, RSA-encrypted, sent as key. sign is the SHA-1 of the unencrypted data string.
            String randomNum = Constant.getRendomNum(16);
            try {
                // Amount and comment are fixed in the request string; only the order number
                // varies.
                String data = "orderNo=" + orderId + "&totalAmount=0.1&comment=UCS";
                Map<String, String> mapApli = new HashMap<>();
                mapApli.put("data", AESUtils.encrypt(data, randomNum, randomNum));
                mapApli.put("key", RSAUtils.encryptByPublicKey(randomNum));
                mapApli.put("sign", Constant.getSHA1(data));
                OkGo.post(UrlCollect.HOST_ORDER + "pay/aliPay/createAppPay")
                        .tag(this)
                        .params(mapApli)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // On a rejected reply only a toast is shown.
                                if (!ParseJson.dataStatus(s)) {//返回状态
                                    Toast.makeText(ShopIdentifyActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                                } else {
                                    hideProgress();
                                    try {
                                        JSONObject aliPayJson = new JSONObject(s);
                                        final String payInfo = aliPayJson.getString("data");
                                        //异步获取支付宝接口
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                // PayTask.pay blocks until the Alipay flow finishes,
                                                // which is why it runs on a new thread. Its raw
                                                // result string is posted back to the handler.
                                                PayTask alipay = new PayTask(ShopIdentifyActivity.this);
                                                //调用支付宝
                                                String result = alipay.pay(payInfo, true);
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                aliPayResultHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(ShopIdentifyActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Created as a field, so it binds to the looper of the thread that builds the activity and
     * handles Alipay results there.
     */
    private Handler aliPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("===", "****====" + resultStatus);
                    // resultStatus 为“9000”代表支付成功
                    WXPayEntryActivity.PAY_TYPE = "apli";
                    WXPayEntryActivity.COME_ACTIVITY = "ShopIdentifyActivity";
                    // Maps Alipay status codes to labels: 8000 result pending, 6001 cancelled, and
                    // any other code except 9000 failure.
                    WXPayEntryActivity.PAY_STATE = TextUtils.equals(resultStatus, "9000") ? "支付成功" : TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : TextUtils.equals(resultStatus, "6001") ? "取消支付" : "支付失败";
                    WXPayEntryActivity.OpenStore = "Y";
                    WXPayEntryActivity.TOTAL_MONEY = "500";
                    WXPayEntryActivity.ORDER_ID = payId;
                    // The result screen gets all its data from the static fields set above; the
                    // intent carries no extras. Request code 1 brings its return into
                    // onActivityResult.
                    startActivityForResult(new Intent(ShopIdentifyActivity.this, WXPayEntryActivity.class), 1);
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 微信支付
     *
     * @param orderid
     */
    private void wechatPay(String orderid) {
        // Same encrypted request shape as the Alipay flow, sent to the WeChat endpoint.
        if (!Constant.checkWechatInstall(this)) {
            Constant.showToast(ShopIdentifyActivity.this, "未检测到微信，请先安装");
        } else {
            //微信支付
            String randomNum = Constant.getRendomNum(16);
            try {
                String data = "orderNo=" + orderid + "&totalAmount=0.1&comment=UCS";
                Map<String, String> map = new HashMap<>();
                map.put("data", AESUtils.encrypt(data, randomNum, randomNum));
                map.put("key", RSAUtils.encryptByPublicKey(randomNum));
                map.put("sign", Constant.getSHA1(data));
                OkGo.post(UrlCollect.HOST_ORDER + "pay/weixinPay/AppPay")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                hideProgress();
                                // Gson returns null for an empty body, and a reply without data
                                // also leads to the failure toast.
                                BeanWechatPay beanWeChatPay = new Gson().fromJson(s, BeanWechatPay.class);
                                if (beanWeChatPay != null && beanWeChatPay.getData() != null) {
                                    Log.i("====", "===---" + s);
                                    PayReq req = new PayReq();
                                    // Server-supplied prepay parameters are copied one to one into
                                    // the SDK request.
                                    req.appId = beanWeChatPay.getData().getAppid();
                                    req.partnerId = beanWeChatPay.getData().getPartnerid();
                                    req.prepayId = beanWeChatPay.getData().getPrepayid();
                                    req.packageValue = beanWeChatPay.getData().getPackageX();
                                    req.nonceStr = beanWeChatPay.getData().getNoncestr();
                                    req.timeStamp = beanWeChatPay.getData().getTimestamp();
                                    req.sign = beanWeChatPay.getData().getSign();
                                    req.extData = "app data";
                                    WXPayEntryActivity.OpenStore = "Y";
                                    WXPayEntryActivity.COME_ACTIVITY = "ShopIdentifyActivity";
                                    WXPayEntryActivity.TOTAL_MONEY = "500";
                                    WXPayEntryActivity.ORDER_ID = payId;
                                    // Unlike the Alipay path, PAY_TYPE and PAY_STATE are not set
                                    // here. No WeChat result is handled in this class.
                                    msgApi.sendReq(req);
                                } else {
                                    Toast.makeText(ShopIdentifyActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * up 支付
     *
     * @param order_id
     */
    private void upPay(String order_id) {
        // Unlike the other two flows there is no install check, and the request goes to its own
        // absolute address rather than a UrlCollect host.
        String randomNum = Constant.getRendomNum(16);
        try {
            String data = "orderNo=" + order_id + "&totalAmount=0.1&comment=UCS";
            Map<String, String> map = new HashMap<>();
            map.put("data", AESUtils.encrypt(data, randomNum, randomNum));
            map.put("key", RSAUtils.encryptByPublicKey(randomNum));
            map.put("sign", Constant.getSHA1(data));
            String url = "http://shop.example:8080/mvm_pay/bankAppPay/AppPay.action";
            OkGo.post(url)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===", "====*****" + s);
                            if (ParseJson.dataStatus(s)) {
                                hideProgress();
                                try {
                                    JSONObject ob = new JSONObject(s);
                                    // The reply's queryId is passed to the UnionPay SDK as the
                                    // transaction number, with mode "00", the same value held in
                                    // mMode.
                                    String tn = ob.getString("queryId");
                                    // The UnionPay SDK returns its outcome through
                                    // onActivityResult as the pay_result extra.
                                    UPPayAssistEx.startPayByJAR(ShopIdentifyActivity.this, OrderActivity.class, null, null, tn, "00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles every request code whenever data is non-null, including returns from
     * WXPayEntryActivity started with code 1. A pay_result other than success, fail or cancel
     * leaves PAY_STATE as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                // result_data is parsed when present; a JSON error is swallowed, and PAY_STATE is
                // still set to success.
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
            // The UnionPay outcome is handed to the result screen through static fields, marking
            // the payer as buyer and the order as waiting to pay.
            WXPayEntryActivity.PAY_TYPE = "UPPay";
            WXPayEntryActivity.USER_TYPE = "buyer";
            WXPayEntryActivity.COME_ACTIVITY = "ShopIdentifyActivity";//从哪个页面进入详情
            WXPayEntryActivity.OpenStore = "Y";
            WXPayEntryActivity.TOTAL_MONEY = "500";
            WXPayEntryActivity.ORDER_ID = payId;
            WXPayEntryActivity.ORDER_WAIT_PAY = "order_wait_pay";
            startActivityForResult(new Intent(this, WXPayEntryActivity.class), 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume issues a new openStore request, so statuses changed on other screens show up
        // on return.
        initData();
    }
}
