/*
 * Runs three payment flows from three buttons: WeChat and Alipay each post a fixed test order to a
 * payment server, and UnionPay starts directly with a stored TN number. For WeChat, the server's
 * reply fills a PayReq that the WeChat API sends. For Alipay, the server's order string goes to
 * PayTask on a worker thread, and aliPayResultHandler brings the result back to the main thread.
 * The handler writes static fields on WXPayEntryActivity and then opens that activity for a
 * result. The UnionPay result comes back through onActivityResult and is shown as a toast and an
 * alert dialog.
 */
package com.melremex.mvm.activity.my.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.melremex.mvm.bean.BeanWechatPay;
import com.melremex.mvm.dialog.DialogAddFilmEQP;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PayResult;
import com.melremex.mvm.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity implements View.OnClickListener {
    /**
     * 银联支付环境代码
     **/
    private final String mMode = "00";
    /**
     * 银联支付TN号
     */
    private String aa = "883071593735968285211";
    /**
     * Serves two purposes: it is the Message.what that marks an Alipay result, and it is the
     * request code used when opening WXPayEntryActivity from the handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private TextView weiChat, apliPay, yLPay;
    private static final String TN_URL_01 = "http://101.231.204.84:8091/sim/getacptn";
    public static String apliPayStatus = "";
    /**
     * Copied from the Alipay request map at click time so the result handler can show the amount
     * after the payment returns; it is null until the Alipay button is pressed.
     */
    private String aliPayAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initView();
    }

    /**
     * All three payment buttons share this activity as their click listener, so onClick picks the
     * flow by view id.
     */
    private void initView() {
        weiChat = (TextView) findViewById(R.id.weichat);
        apliPay = (TextView) findViewById(R.id.apli);
        yLPay = (TextView) findViewById(R.id.yinlian);
        weiChat.setOnClickListener(this);
        apliPay.setOnClickListener(this);
        yLPay.setOnClickListener(this);


        DownloadManager systemService = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        String apkUrl = "https://qd.myapp.com/myapp/qqteam/AndroidQQ/mobileqq_android.apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/mydownload/QQ.apk");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weichat:
                DialogAddFilmEQP dialogAddPersonEQP = new DialogAddFilmEQP(this);
                dialogAddPersonEQP.show();

                // Order subject, number and amount are fixed values here, so every WeChat press
                // submits the same order.
                Map<String, String> map = new HashMap<>();
                map.put("orderSubject", "UCS");
                map.put("orderNo", "10686");
                map.put("totalAmount", "0.01");

                // Tagging the request with this activity lets OkGo cancel it by that tag.
                OkGo.post("http://192.168.30.35:8080/mvm_pay/weChatPay/AppPay.action")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                BeanWechatPay beanWechatPay = new Gson().fromJson(s, BeanWechatPay.class);
                                // A body Gson cannot map, or one without a data object, ends the
                                // flow silently with no message to the user.
                                if (beanWechatPay == null || beanWechatPay.getData() == null) {
                                    return;
                                }
                                Log.i("====", "===---" + s);
                                // Each signing field from the server's data object is copied
                                // unchanged into the PayReq; WeChat checks them against sign, so
                                // they must not be changed here.
                                PayReq req = new PayReq();
                                req.appId = beanWechatPay.getData().getAppid();
                                req.partnerId = beanWechatPay.getData().getPartnerid();
                                req.prepayId = beanWechatPay.getData().getPrepayid();
                                req.packageValue = beanWechatPay.getData().getPackageX();
                                req.nonceStr = beanWechatPay.getData().getNoncestr();
                                req.timeStamp = beanWechatPay.getData().getTimestamp();
                                req.sign = beanWechatPay.getData().getSign();
                                req.extData = "app data";
                                // Static field set before the request goes out, so
                                // WXPayEntryActivity can tell which screen started the payment
                                // when it is opened.
                                WXPayEntryActivity.COME_ACTIVITY = "PayActivity";
                                msgApi.sendReq(req);
                            }
                        });
                break;
            case R.id.apli:
                Map<String, String> mapApli = new HashMap<>();
                mapApli.put("orderNo", "141773452554323423");
                mapApli.put("orderSubject", "UCS");
                mapApli.put("totalAmount", "0.1");
                mapApli.put("comment", "12541");
                // Read back from the map so the amount shown later always matches the amount sent,
                // for example 0.1.
                aliPayAmount = mapApli.get("totalAmount");

                OkGo.post("http://192.168.30.35:8080/mvm_pay/AppPay.action")
                        .params(mapApli)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // When ParseJson.dataStatus rejects the body, only a toast is
                                // shown and no payment starts.
                                if (!ParseJson.dataStatus(s)) {
                                    Toast.makeText(PayActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        // The data field holds the order string that PayTask
                                        // needs; a missing field throws JSONException, and the
                                        // catch below handles it.
                                        final String payInfo = object.getString("data");


                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                // PayTask.pay blocks until the Alipay flow ends and
                                                // returns the result string, so it runs on its own
                                                // thread rather than the UI thread.
                                                PayTask alipay = new PayTask(PayActivity.this);
                                                String result = alipay.pay(payInfo, true);

                                                // The result string goes back to the main thread
                                                // through aliPayResultHandler instead of touching
                                                // the UI from this worker thread.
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
                                        Toast.makeText(PayActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        });
                break;
            case R.id.yinlian:
                // Starts UnionPay with the fixed TN aa and mode mMode; the outcome arrives later
                // in onActivityResult under the pay_result extra.
                UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, aa, mMode);
                break;
        }
    }

    //**************************************************************************************************************支付宝*******************************************************************************************************//
    private Handler aliPayResultHandler = new Handler() {
        // The handler is built while the activity is constructed on the main thread, so this
        // method runs on the main thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("===", "****====" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    WXPayEntryActivity.PAY_TYPE = "apli";
                    WXPayEntryActivity.COME_ACTIVITY = "PayActivity";
                    // Status 9000 becomes success, 8000 becomes pending confirmation and 6001
                    // becomes cancelled; any other status, including null, becomes failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        WXPayEntryActivity.PAY_STATE = "支付成功";
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        WXPayEntryActivity.PAY_STATE = "支付结果确认中";
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        WXPayEntryActivity.PAY_STATE = "取消支付";
                    } else {
                        WXPayEntryActivity.PAY_STATE = "支付失败";
                    }
                    // The amount string becomes a double and then a BigDecimal, for example "0.1"
                    // becomes 0.1, before FormatStr.keep2AfterPoint formats it; a null
                    // aliPayAmount would make Double.valueOf throw.
                    WXPayEntryActivity.TOTAL_MONEY = FormatStr.keep2AfterPoint(new BigDecimal(Double.valueOf(aliPayAmount)));
                    // Using SDK_PAY_FLAG as the request code sends whatever this activity returns
                    // into onActivityResult below.
                    startActivityForResult(new Intent(PayActivity.this, WXPayEntryActivity.class), SDK_PAY_FLAG);
                    break;
                }
                default:
                    break;
            }
        }
    };

    // ***************************************************************************************************************微信******************************************************************************************************//
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID");

    /**
     * Builds a separate API instance and returns true only when WeChat is installed and also
     * supports the API in use.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }
    // **************************************************************************************************************银联******************************************************************************************************//

    /**
     * 银联支付结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String str;
        // With no result Intent the method returns at once, so no toast or dialog is shown.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            // 支付成功后，extra中如果存在result_data，取出校验
            if (data.hasExtra("result_data")) {
                // The signature and payload are read into local variables only; a JSON error is
                // ignored and the message still reads success.
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                } catch (JSONException e) {
                }
                msg = "支付成功";
            } else {
                msg = "支付成功";
            }
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        // A pay_result value other than the three handled ones leaves msg empty, so the toast and
        // the dialog show no text.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        // The only button just closes the dialog and leaves the activity open.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
