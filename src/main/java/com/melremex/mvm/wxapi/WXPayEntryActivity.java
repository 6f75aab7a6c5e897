/*
 * Shows the outcome of a payment and lets the user go on to an order screen, back to the home
 * screen, or retry the payment through Alipay, WeChat or UnionPay. The outcome arrives in two
 * ways: the Alipay and UnionPay flows write it into the public static fields and relaunch this
 * activity, whose onCreate reads them, while a WeChat result reaches onResp through
 * IWXAPI.handleIntent and updates the same views directly. The static fields are shared with
 * whatever screen started the payment, and onClick routes on COME_ACTIVITY together with the
 * current button labels. Three seconds after each launch or new intent, the spinner is hidden and
 * recommendations are requested, which come back through getRecommendData.
 */
package com.melremex.mvm.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melremex.mvm.MVMApplication;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.content.literary.ReadOnlineActivity;
import com.melremex.mvm.activity.my.calculate_list.OrderCalculateStateActivity;
import com.melremex.mvm.activity.my.order.OrderActivity;
import com.melremex.mvm.activity.my.store.OrderManagerActivity;
import com.melremex.mvm.activity.my.store.ShopIdentifyActivity;
import com.melremex.mvm.adapter.AdapterPaySuccess;
import com.melremex.mvm.bean.BeanWechatPay;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.dialog.DialogPayChooseActivity;
import com.melremex.mvm.presscenter.home.AutoRecommendHomePresscenter;
import com.melremex.mvm.utils.AESUtils;
import com.melremex.mvm.utils.ActivtiySwitch;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PayResult;
import com.melremex.mvm.utils.ProgressView;
import com.melremex.mvm.utils.RSAUtils;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.view.RecommendView;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWXAPIEventHandler to receive WeChat pay responses, View.OnClickListener for the two
 * result buttons, and RecommendView for the recommendation presenter's callbacks.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener, RecommendView {
    /**
     * Built from the application context and used only to send PayReq objects from the retry
     * methods; incoming WeChat intents go through the separate api instance created in onCreate.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(MVMApplication.getApplication(), "YOUR_WECHAT_APP_ID");
    /**
     * Static, so values persist across instances and launches: a value left by an earlier payment
     * is still read by the next onCreate unless the caller overwrites it. PAY_TYPE "apli" or
     * "UPPay" makes onCreate render from PAY_STATE, OpenStore "Y" swaps the first button to the
     * continue-opening label, and ORDER_WAIT_PAY is compared with "order_wait_pay" in onCreate but
     * with "wait_pay" in onResp.
     */
    public static String PAY_TYPE = "", PAY_STATE = "", COME_ACTIVITY = "", ORDER_ID = "", TOTAL_MONEY = "", USER_TYPE = "", OpenStore = "N", ORDER_WAIT_PAY = "";
    private RelativeLayout payFail;
    private ImageView payStatePic;
    private TextView payStateText, lookOrderTwo, backHomeTwo, title;
    private IWXAPI api;
    private LinearLayout progressLayout;
    private ImageView progressImg;
    private ProgressView pv;
    /**
     * Taken from the launching intent's "type" extra and only forwarded to the recommendation
     * request; it stays null when the extra is absent.
     */
    private String orderType;
    private RecyclerView recyclerViewRecommend;
    private AdapterPaySuccess adapterPaySuccess;
    /**
     * The adapter is constructed with this same list instance, so getRecommendData changes it in
     * place and only has to notify the adapter.
     */
    private List<RecommendBean.DataBean> listRecommend = new ArrayList<>();
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;
    private RelativeLayout rlRecommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        Log.i("===***","==ccc==");
        orderType = getIntent().getStringExtra("type");
        System.out.println("                                                      123 "+orderType);
        ImageView imgBack = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish() so the given enter and exit animations replace the default
                // transition for this close.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

        recyclerViewRecommend = (RecyclerView) findViewById(R.id.recyclerview_recommend);
        adapterPaySuccess = new AdapterPaySuccess(this, listRecommend);
        recyclerViewRecommend.setAdapter(adapterPaySuccess);
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
        rlRecommend = (RelativeLayout) findViewById(R.id.rl_recommend);
        recyclerViewRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewRecommend.setNestedScrollingEnabled(false);
        adapterPaySuccess.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depends on the adapter having set each item view's tag to its DataBean; any
                // other tag type would make this cast throw.
                RecommendBean.DataBean beanRecommend = (RecommendBean.DataBean) v.getTag();
                ActivtiySwitch.switchToActivity(WXPayEntryActivity.this, beanRecommend);
            }
        });
        payFail = (RelativeLayout) findViewById(R.id.pay_fail);
        payStatePic = (ImageView) findViewById(R.id.pay_state_pic);
        payStateText = (TextView) findViewById(R.id.pay_state_textview);
        lookOrderTwo = (TextView) findViewById(R.id.look_order_two);
        backHomeTwo = (TextView) findViewById(R.id.back_home_two);

        lookOrderTwo.setOnClickListener(this);
        backHomeTwo.setOnClickListener(this);

        // Set before the branch so the title is filled in for every pay type; for a WeChat launch
        // it shows whatever PAY_STATE an earlier payment left until onResp overwrites it.
        title.setText(PAY_STATE);
        // Only Alipay and UnionPay results are rendered from the static state here; WeChat results
        // are rendered by onResp when handleIntent dispatches a response.
        if (PAY_TYPE.equals("apli") || PAY_TYPE.equals("UPPay")) {
            title.setText(PAY_STATE);
            // Exact string match: the "支付结果确认中" (result pending) state that aliPayResultHandler
            // sets for status 8000 is neither this nor the cancel string, so it falls into the
            // failure branch below.
            if (PAY_STATE.equals("支付成功")) {
                payStatePic.setImageResource(R.mipmap.pay_success);
                payStateText.setText("您已支付成功");
                lookOrderTwo.setText("查看订单");
                if (OpenStore.equals("Y")) {
                    lookOrderTwo.setText("继续开通");
                }
                backHomeTwo.setText("返回首页");
                // Only a launch with ORDER_WAIT_PAY equal to "order_wait_pay" raises
                // Constant.ORDER_FRESH; onActivityResult sets exactly that value for UnionPay
                // results.
                if (ORDER_WAIT_PAY.equals("order_wait_pay")) {
                    Constant.ORDER_FRESH = true;
                }

            } else if (PAY_STATE.equals("取消支付")) {
                title.setText("支付取消");
                lookOrderTwo.setText("返回订单");
                // Labelling the second button "重新支付" (pay again) makes onClick's back_home_two
                // case open the payment chooser instead of returning home.
                backHomeTwo.setText("重新支付");
                payStateText.setText("支付被您取消了");
                if (OpenStore.equals("Y")) {
                    lookOrderTwo.setText("继续开通");
                }
                Constant.ORDER_MANAGER_FRESH = true;
            } else {
                payStatePic.setImageResource(R.mipmap.pay_fail_pic);
                title.setText("支付失败");
                lookOrderTwo.setText("重新支付");
                backHomeTwo.setText("返回首页");
                payStateText.setText("您支付失败了");
                Constant.ORDER_MANAGER_FRESH = true;
            }
            // Applied after all three branches, so a purchase started from BookBuyingActivity
            // always offers "继续阅读" (continue reading) on the first button. For example, a failed
            // payment from there shows "继续阅读" and "返回首页", so neither button offers a retry.
            if ("BookBuyingActivity".equals(COME_ACTIVITY)) {
                lookOrderTwo.setText("继续阅读");
            }
        }
        // Every view that onResp writes to is bound above this point, which matters because
        // handleIntent can dispatch a WeChat response to onResp while onCreate is still running.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout_noc);
        progressImg = (ImageView) findViewById(R.id.img_progress);
        // showProgress uses pv and progressLayout, so it has to follow their binding.
        pv = new ProgressView(progressLayout, progressImg);
        showProgress();
    }

    /**
     * Shows the spinner, then 3000 ms later hides it, asks the presenter for recommendations for
     * orderType and ORDER_ID (with the literal arguments "18" and ""), and reveals the result
     * panel. Each call posts its own delayed task, so a new intent that arrives before the first
     * task runs leads to two recommendation requests.
     */
    private void showProgress() {
        pv.showProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
                autoRecommendHomePresscenter.getPaySuccessRecommendData(WXPayEntryActivity.this, orderType, "18", "", ORDER_ID);
                payFail.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("===***","==bbb==");
        showProgress();
        // Replaces the stored intent so later getIntent() calls see the newest one; handleIntent
        // itself is given the new intent directly.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests initiated from WeChat are ignored; this screen only handles pay responses.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        /**
         * 微信支付返回0为成功，-2为取消，其余为失败
          */
        Log.i("===***","==aaa=="+resp.errCode);
        // Responses of any other command type leave the screen unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                payStatePic.setImageResource(R.mipmap.pay_success);
                title.setText("支付成功");
                payStateText.setText("您已支付成功");
                lookOrderTwo.setText("查看订单");
                if (OpenStore.equals("Y")) {
                    lookOrderTwo.setText("继续开通");
                }
                backHomeTwo.setText("返回首页");
                // This path compares ORDER_WAIT_PAY with "wait_pay", not with the "order_wait_pay"
                // value that onCreate and onActivityResult use.
                if (ORDER_WAIT_PAY.equals("wait_pay")) {
                    Constant.ORDER_FRESH = true;
                }
            } else if (resp.errCode == -2) {
                payStatePic.setImageResource(R.mipmap.pay_fail_pic);
                title.setText("支付取消");
                lookOrderTwo.setText("返回订单");
                backHomeTwo.setText("重新支付");
                payStateText.setText("支付被您取消了");
                if (OpenStore.equals("Y")) {
                    lookOrderTwo.setText("继续开通");
                }
                Constant.ORDER_MANAGER_FRESH = true;
            } else {
                payStatePic.setImageResource(R.mipmap.pay_fail_pic);
                title.setText("支付失败");
                lookOrderTwo.setText("重新支付");
                backHomeTwo.setText("返回首页");
                payStateText.setText("您支付失败了");
                Constant.ORDER_MANAGER_FRESH = true;
            }
            // As in onCreate, this overrides the first button label after the outcome branches.
            if ("BookBuyingActivity".equals(COME_ACTIVITY)) {
                lookOrderTwo.setText("继续阅读");
            }
        }
    }

    /**
     * Routing depends on the visible button text, so the labels set in onCreate and onResp are
     * also the keys for navigation; changing any label string requires changing the matching
     * comparison here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_order_two:
                // Starts with no target; each branch below sets the component, except the retry
                // branch, which breaks before startActivity is reached.
                Intent intent = new Intent();
                Log.i("===","====="+lookOrderTwo.getText().toString());
                // Opens ReadOnlineActivity with pay_result "0" only when the payment came from
                // BookBuyingActivity.
                if ("继续阅读".equals(lookOrderTwo.getText().toString())) {
                    if (COME_ACTIVITY.equals("BookBuyingActivity")) {
                        intent.setClass(this, ReadOnlineActivity.class);
                        intent.putExtra("pay_result", "0");
                    }
                } else if (lookOrderTwo.getText().toString().equals("查看订单")) {
                    if (COME_ACTIVITY.equals("AuditOrderActivity")) {
                        intent.setClass(this, OrderActivity.class);
                        intent.putExtra("page", "0");
                    } else if (COME_ACTIVITY.equals("FragmentOrderTotal")) {
                        intent.setClass(this, OrderActivity.class);
                        intent.putExtra("page", "0");
                    } else if (COME_ACTIVITY.equals("OrderCalculatePayActivity")) {
                        intent.setClass(this, OrderCalculateStateActivity.class);
                        intent.putExtra("calculate", "未结清订单");
                        intent.putExtra("type", "buyer");
                    } else if (COME_ACTIVITY.equals("OrderManagerBackMoneyActivity")) {
                        intent.setClass(this, OrderManagerActivity.class);
                        intent.putExtra("page", "0");
                        // The shop id comes from the "user" preferences file and defaults to an
                        // empty string when no shop id has been stored.
                        intent.putExtra("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""));
                    } else if (COME_ACTIVITY.equals("ShopIdentifyActivity")) {
                        intent.setClass(this, ShopIdentifyActivity.class);
                    }
                } else if (lookOrderTwo.getText().toString().equals("继续开通")) {
                    intent.setClass(this, ShopIdentifyActivity.class);
                } else if (lookOrderTwo.getText().toString().equals("返回订单")) {
                    if (COME_ACTIVITY.equals("AuditOrderActivity")) {
                        intent.setClass(this, OrderActivity.class);
                        intent.putExtra("page", "0");
                    } else if (COME_ACTIVITY.equals("FragmentOrderTotal")) {
                        intent.setClass(this, OrderActivity.class);
                        intent.putExtra("page", "0");
                    } else if (COME_ACTIVITY.equals("OrderCalculatePayActivity")) {
                        intent.setClass(this, OrderCalculateStateActivity.class);
                        intent.putExtra("calculate", "未结清订单");
                        intent.putExtra("type", "buyer");
                    } else if (COME_ACTIVITY.equals("OrderManagerBackMoneyActivity")) {
                        intent.setClass(this, OrderManagerActivity.class);
                        intent.putExtra("page", "0");
                        intent.putExtra("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""));
                    } else if (COME_ACTIVITY.equals("ShopIdentifyActivity")) {
                        intent.setClass(this, ShopIdentifyActivity.class);
                    }
                } else if (lookOrderTwo.getText().toString().equals("重新支付")) {
                    // The chooser reports 1 for Alipay, 2 for WeChat and 3 for UnionPay. Shop
                    // opening (COME_ACTIVITY "ShopIdentifyActivity") uses the plain-parameter
                    // methods, and every other source uses the ...New methods that encrypt the
                    // request. Any other type value leaves the dialog open.
                    final DialogPayChooseActivity dialogPayChooseActivity = new DialogPayChooseActivity(this);
                    InitiView.initiBottomDialog(dialogPayChooseActivity);
                    dialogPayChooseActivity.show();
                    dialogPayChooseActivity.setSureCallBack(new DialogPayChooseActivity.SureCallBack() {
                        @Override
                        public void callService(int type) {
                            if (type == 1) {
                                dialogPayChooseActivity.dismiss();
                                if (COME_ACTIVITY.equals("ShopIdentifyActivity")) {
                                    apliPay(TOTAL_MONEY, ORDER_ID);
                                } else {
                                    apliPayNew(TOTAL_MONEY, ORDER_ID);
                                }
                            } else if (type == 2) {
                                dialogPayChooseActivity.dismiss();
                                if (COME_ACTIVITY.equals("ShopIdentifyActivity")) {
                                    wechatPay(TOTAL_MONEY, ORDER_ID);
                                } else {
                                    wechatPayNew(TOTAL_MONEY, ORDER_ID);
                                }
                            } else if (type == 3) {
                                dialogPayChooseActivity.dismiss();
                                if (COME_ACTIVITY.equals("ShopIdentifyActivity")) {
                                    upPay(TOTAL_MONEY, ORDER_ID);
                                } else {
                                    upPayNew(TOTAL_MONEY, ORDER_ID);
                                }
                            }
                        }
                    });
                    // Skips startActivity and finish so this screen stays open while the retried
                    // payment runs; its result relaunches this activity or comes back through
                    // onResp or onActivityResult.
                    break;
                }
                startActivity(intent);
                finish();
                break;
            case R.id.back_home_two:
                // This label appears only after a cancelled payment, and it turns the second
                // button into a retry with the same chooser logic as above.
                if (backHomeTwo.getText().toString().equals("重新支付")) {
                    final DialogPayChooseActivity dialogPayChooseActivity = new DialogPayChooseActivity(this);
                    InitiView.initiBottomDialog(dialogPayChooseActivity);
                    dialogPayChooseActivity.show();
                    dialogPayChooseActivity.setSureCallBack(new DialogPayChooseActivity.SureCallBack() {
                        @Override
                        public void callService(int type) {
                            if (type == 1) {
                                dialogPayChooseActivity.dismiss();
                                if (COME_ACTIVITY.equals("ShopIdentifyActivity")) {
                                    apliPay(TOTAL_MONEY, ORDER_ID);
                                } else {
                                    apliPayNew(TOTAL_MONEY, ORDER_ID);
                                }
                            } else if (type == 2) {
                                dialogPayChooseActivity.dismiss();
                                if (COME_ACTIVITY.equals("ShopIdentifyActivity")) {
                                    wechatPay(TOTAL_MONEY, ORDER_ID);
                                } else {
                                    wechatPayNew(TOTAL_MONEY, ORDER_ID);
                                }
                            } else if (type == 3) {
                                dialogPayChooseActivity.dismiss();
                                if (COME_ACTIVITY.equals("ShopIdentifyActivity")) {
                                    upPay(TOTAL_MONEY, ORDER_ID);
                                } else {
                                    upPayNew(TOTAL_MONEY, ORDER_ID);
                                }
                            }
                        }
                    });
                    break;
                }
                // Any label other than "重新支付" or "返回首页" makes this button do nothing.
                if (backHomeTwo.getText().toString().equals("返回首页")) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
        }
    }

    /**
     * Builds the plain query string, for example orderId "A1" and totalMoney "9.90" give
     * "orderNo=A1&totalAmount=9.90&comment=UCS". That string is AES-encrypted with a fresh random
     * 16-character key, passed as both the second and third argument; the key is RSA-encrypted
     * with the public key, and the SHA-1 of the plain string is sent as "sign". Exceptions while
     * building or encrypting are only printed, so the user gets no feedback in that case.
     */
    private void apliPayNew(String totalMoney, String orderId) {
        Log.d("提交订单", "orderId===" + orderId);
        if (!Constant.checkAliPayInstall(this)) {
            Constant.showToast(this, "未检测到支付宝，请先安装");
        } else {
            String key = Constant.getRendomNum(16);
            try {
                String ids = "orderNo=" + orderId + "&totalAmount=" + totalMoney + "&comment=UCS";
                Map<String, String> mapApli = new HashMap<>();
                mapApli.put("data", AESUtils.encrypt(ids, key, key));
                mapApli.put("key", RSAUtils.encryptByPublicKey(key));
                mapApli.put("sign", Constant.getSHA1(ids));
                OkGo.post(UrlCollect.HOST_ORDER + "pay/aliPay/createAppPay")
                        .tag(this)
                        .params(mapApli)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (!ParseJson.dataStatus(s)) {
                                    Toast.makeText(WXPayEntryActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        final JSONObject jsonObject = new JSONObject(s);
                                        final String payInfo = jsonObject.getString("data");
                                        // PayTask.pay blocks until the Alipay flow ends, so it
                                        // runs on a separate thread, and its raw result string is
                                        // handed to aliPayResultHandler to be processed on the
                                        // main thread.
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(WXPayEntryActivity.this);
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
                                        Toast.makeText(WXPayEntryActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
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
     * The message code that the Alipay worker threads use to deliver a pay result to
     * aliPayResultHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler aliPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("===", "****====" + resultStatus);
                    PAY_TYPE = "apli";
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PAY_STATE = "支付成功";
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        PAY_STATE = "支付结果确认中";
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        PAY_STATE = "取消支付";
                    } else {
                        PAY_STATE = "支付失败";
                    }
                    // Launches a fresh copy on top of this one; this class never calls setResult,
                    // so when that copy finishes, onActivityResult gets null data and does
                    // nothing.
                    startActivityForResult(new Intent(WXPayEntryActivity.this, WXPayEntryActivity.class), 1);
                    break;
                }
            }
        }
    };

    /**
     * Used for shop-opening payments. It sends the order number unencrypted, with literal values
     * for subject, amount and comment, to a different endpoint than apliPayNew; the response then
     * goes through the same PayTask and handler flow.
     */
    private void apliPay(String totalMoney, String orderIdObj) {
        if (!Constant.checkAliPayInstall(this)) {
            Constant.showToast(this, "未检测到支付宝，请先安装");
        } else {
            Map<String, String> mapApli = new HashMap<>();
            mapApli.put("orderNo", "" + orderIdObj);
            mapApli.put("orderSubject", "UCS");
            mapApli.put("totalAmount", "500");
            mapApli.put("comment", "12541");
            OkGo.post(UrlCollect.HOST_ORDER + "mvm_pay/alipay/AppPay.action")
                    .params(mapApli)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (!ParseJson.dataStatus(s)) {
                                Toast.makeText(WXPayEntryActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    final JSONObject jsonObject = new JSONObject(s);
                                    final String payInfo = jsonObject.getString("data");
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(WXPayEntryActivity.this);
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
                                    Toast.makeText(WXPayEntryActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds a WeChat PayReq from the server's prepay data and sends it through msgApi. WeChat
     * then returns to this package's wxapi.WXPayEntryActivity, so the result comes back through
     * onCreate or onNewIntent, then handleIntent, then onResp.
     */
    private void wechatPay(String totalMoney, String orderIdObj) {
        if (!Constant.checkWechatInstall(this)) {
            Constant.showToast(this, "未检测到微信，请先安装");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("orderSubject", "UCS");
            map.put("orderNo", "" + orderIdObj);
            map.put("totalAmount", "500");
            OkGo.post(UrlCollect.HOST_ORDER + "mvm_pay/weChatPay/AppPay.action")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            BeanWechatPay beanWeChatPay = new Gson().fromJson(s, BeanWechatPay.class);
                            // A parsed body without a data object is reported as a failed payment,
                            // and no request is sent to WeChat.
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
                                msgApi.sendReq(req);
                            } else {
                                Toast.makeText(WXPayEntryActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * The encrypted variant, built the same way as apliPayNew. Only the endpoint and the response
     * handling, which is the WeChat PayReq path, differ.
     */
    private void wechatPayNew(String totalMoney, String orderId) {
        if (!Constant.checkWechatInstall(this)) {
            Constant.showToast(this, "未检测到微信，请先安装");
        } else {
            String key = Constant.getRendomNum(16);
            try {
                String ids = "orderNo=" + orderId + "&totalAmount=" + totalMoney + "&comment=UCS";
                Map<String, String> map = new HashMap<>();
                map.put("data", AESUtils.encrypt(ids, key, key));
                map.put("key", RSAUtils.encryptByPublicKey(key));
                map.put("sign", Constant.getSHA1(ids));
                OkGo.post(UrlCollect.HOST_ORDER + "pay/weixinPay/AppPay")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                BeanWechatPay beanWeChatPay = new Gson().fromJson(s, BeanWechatPay.class);
                                if (beanWeChatPay != null && beanWeChatPay.getData() != null) {
                                    Log.i("====", "===---" + s);
                                    PayReq req = new PayReq();
                                    req.appId = beanWeChatPay.getData().getAppid();
                                    req.partnerId = beanWeChatPay.getData().getPartnerid();
                                    req.prepayId = beanWeChatPay.getData().getPrepayid();
                                    req.packageValue = beanWeChatPay.getData().getPackageX();
                                    req.nonceStr = beanWeChatPay.getData().getNoncestr();
                                    req.timeStamp = beanWeChatPay.getData().getTimestamp();
                                    req.sign = beanWeChatPay.getData().getSign();
                                    req.extData = "app data"; // optional
                                    msgApi.sendReq(req);
                                } else {
                                    Toast.makeText(WXPayEntryActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the order id with a literal amount and reads "queryId" from the response as the
     * transaction number for UPPayAssistEx.startPayByJAR. UnionPay reports its outcome to
     * onActivityResult. A response whose status check fails is only logged.
     */
    private void upPay(String totalMoney, String orderIdObj) {
        Log.i("===", "====***aaa**");
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + orderIdObj);
        map.put("txnAmt", "500");
        OkGo.post("http://pay-host.example:8080/mvm_pay/bankAppPay/AppPay.action")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "====*****" + s);
                        if (ParseJson.dataStatus(s)) {
                            try {
                                JSONObject ob = new JSONObject(s);
                                String tn = ob.getString("queryId");
                                // The transaction number comes from the "queryId" field; a missing
                                // field throws, and that exception is only printed.
                                UPPayAssistEx.startPayByJAR(WXPayEntryActivity.this, OrderActivity.class, null, null, tn, "00");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Encrypts the request the same way as apliPayNew, but does not check whether a payment app is
     * installed first. Unlike upPay, it shows a toast when the status check fails or when the JSON
     * cannot be read.
     */
    private void upPayNew(String totalMoney, String orderId) {
        String key = Constant.getRendomNum(16);
        try {
            String ids = "orderNo=" + orderId + "&totalAmount=" + totalMoney + "&comment=UCS";
            Map<String, String> map = new HashMap<>();
            map.put("data", AESUtils.encrypt(ids, key, key));
            map.put("key", RSAUtils.encryptByPublicKey(key));
            map.put("sign", Constant.getSHA1(ids));
            OkGo.post("http://pay-host.example:8080/pay/bankPay/AppPay")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===", "====*****" + s);
                            if (ParseJson.dataStatus(s)) {
                                try {
                                    JSONObject ob = new JSONObject(s);
                                    String tn = ob.getString("queryId");
                                    UPPayAssistEx.startPayByJAR(WXPayEntryActivity.this, OrderActivity.class, null, null, tn, "00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(WXPayEntryActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(WXPayEntryActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the UnionPay result: a "pay_result" extra of success, fail or cancel, matched
     * without regard to case, sets PAY_STATE. Any other value leaves the previous PAY_STATE in
     * place, but the screen is still relaunched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String str = data.getExtras().getString("pay_result");

            if (str.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        resultJson.getString("sign");
                        resultJson.getString("data");
                    } catch (JSONException e) {
                    }
                }
                PAY_STATE = "支付成功";
            } else if (str.equalsIgnoreCase("fail")) {
                PAY_STATE = "支付失败";
            } else if (str.equalsIgnoreCase("cancel")) {
                PAY_STATE = "取消支付";
            }
            PAY_TYPE = "UPPay";
            USER_TYPE = "buyer";
            // The caller is forced to "FragmentOrderTotal" so that "查看订单" and "返回订单" route to
            // OrderActivity page 0, whatever screen actually started the payment.
            COME_ACTIVITY = "FragmentOrderTotal";
            ORDER_WAIT_PAY = "order_wait_pay";
            // Relaunches this activity with the UPPay state, just as aliPayResultHandler does for
            // Alipay.
            startActivityForResult(new Intent(WXPayEntryActivity.this, WXPayEntryActivity.class), 1);
        }
    }

    private final String mMode = "00";

    /**
     * Recommendation request failures are ignored, and the recommendation section keeps its
     * current visibility.
     */
    @Override
    public void netErr() {

    }

    /**
     * Only a status of "1" with at least one item shows the section and replaces the list; an
     * empty result returns before the section is made visible, so it keeps its previous
     * visibility. Because the adapter shares listRecommend, clearing it, adding the new items and
     * notifying is enough to refresh the grid.
     */
    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        if ("1".equals(recommendBeann.status)) {
            if (recommendBeann.data.size() == 0) {
                return;
            }
            rlRecommend.setVisibility(View.VISIBLE);
            listRecommend.clear();
            listRecommend.addAll(recommendBeann.data);
            adapterPaySuccess.notifyDataSetChanged();
        }
    }
}
