/*
 * Drives the order-confirmation screen for a shopping-cart checkout: it loads the chosen cart
 * items from the server, shows them grouped by shop, and on submit creates an order and then
 * either asks the server to update its state or hands it to Alipay, WeChat or UnionPay. The cart
 * ids and the total price arrive as Intent extras and are reused by the requests and by each
 * payment call. The payment label read from shared preferences in onResume picks the payment
 * branch by exact text match. The orderId and bookStatus fields carry state from initData and the
 * submit flow into the payment methods, the Alipay handler and onActivityResult. Those report the
 * outcome through static fields of WXPayEntryActivity before opening it.
 */
package com.melremex.mvm.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.order.OrderActivity;
import com.melremex.mvm.adapter.AuditShopcatAdapter;
import com.melremex.mvm.bean.BeanAllShoppingTrolley;
import com.melremex.mvm.bean.BeanProductIsPay;
import com.melremex.mvm.bean.BeanSubmitInvoce;
import com.melremex.mvm.bean.BeanWechatPay;
import com.melremex.mvm.bean.StoreInfo;
import com.melremex.mvm.utils.AESUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PayResult;
import com.melremex.mvm.utils.RSAUtils;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XExpandListView;
import com.melremex.mvm.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirm-order screen; the BaseActivity hooks initView and initData fill it, and the submit
 * button runs the whole order and payment chain.
 */
public class AuditOrderActivity extends BaseActivity {

    /**
     * Expandable list with one group per shop and that shop's cart items beneath it.
     */
    private XExpandListView auditordrListView;
    private AuditShopcatAdapter adapter;
    /**
     * Inflated from the shopcart layout but not attached here; it is only handed to the adapter.
     */
    private View mView;
    private TextView submitOrder, payType_TextView, shifukuan, total_price;
    private RelativeLayout equitment_Layout, pay_type;
    /**
     * Shops in the order they first appear in the settlement response; each group index must match
     * a key in childs.
     */
    private List<StoreInfo> groups;
    /**
     * Cart items keyed by the shop id as a string; the adapter reads groups and childs together,
     * so both are filled in one pass.
     */
    private Map<String, List<BeanAllShoppingTrolley.ListBean>> childs;
    private Context mcontext;
    /**
     * Static, so it is shared by every instance of this screen; the adapter gets it, and after
     * payment dispatch each entry gets the new order id and the list is posted to the invoice
     * endpoint.
     */
    public static List<BeanSubmitInvoce> submitInvoceList = new ArrayList<>();
    /**
     * WeChat API handle built with this activity as context; wechatPay sends its PayReq through
     * it.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    /**
     * Used both as the what-code of Alipay result messages and as the request code when opening
     * WXPayEntryActivity.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Passed unchanged as the last argument when UnionPay payment is started in upPay.
     */
    private final String mMode = "00";
    /**
     * Starts at 0 and is set to 1 only in the settlement callback; at submit, 0 leads to
     * updateOrderState and 1 leads to the productIsPay check and a payment SDK.
     */
    int bookStatus = 0;//当为0时候是购买，为1时候是预定
    /**
     * Filled from the generateOrderByShopcar response and read later by the payment methods, the
     * Alipay handler and onActivityResult; null until an order has been created.
     */
    String orderId;

    /**
     * Binds the layout views and then attaches their listeners; initClick must run after the
     * findViewById calls because it sets listeners on those views.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_audit_order, true, "确认订单", this);
        auditordrListView = (XExpandListView) findViewById(R.id.auditorder_ListView);
        mView = LayoutInflater.from(this).inflate(R.layout.shopcart, null);
        submitOrder = (TextView) findViewById(R.id.submitOrder);
        shifukuan = (TextView) findViewById(R.id.shifukuan);
        equitment_Layout = (RelativeLayout) findViewById(R.id.equitment_Layout);
        pay_type = (RelativeLayout) findViewById(R.id.pay_type);
        payType_TextView = (android.widget.TextView) findViewById(R.id.order_payType);
        total_price = (TextView)findViewById(R.id.total_price);

        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again whenever the screen comes back to the front, so whatever is stored under type
        // in the pay_type preferences is shown; with nothing stored the Alipay label is shown.
        SharedPreferences preferences = getSharedPreferences("pay_type", Context.MODE_PRIVATE);
        payType_TextView.setText(preferences.getString("type", "线上（支付宝）"));
    }

    @Override
    protected void initData() {

        // Always two decimals, at least one integer digit: 12.5 becomes 12.50 and 3 becomes 3.00.
        DecimalFormat df = new DecimalFormat("######0.00");
        // The total_price extra must be a numeric string; a missing or non-numeric value makes
        // Double.parseDouble throw before anything else in this method runs.
        total_price.setText("¥" + df.format(Double.parseDouble(getIntent().getStringExtra("total_price"))));
        shifukuan.setText("实付款：¥" + df.format(Double.parseDouble(getIntent().getStringExtra("total_price"))));

        // Fresh containers on each call; the adapter created below keeps references to them, so
        // filling them later and calling notifyDataSetChanged updates the list.
        mcontext = this;
        groups = new ArrayList<>();
        childs = new HashMap<>();
        // the invoices of an earlier order must not go with this one
        submitInvoceList.clear();

        adapter = new AuditShopcatAdapter(groups, childs, this, mView, submitInvoceList);
        auditordrListView.setAdapter(adapter);
        // Passing null removes the default expand/collapse arrow of the group rows.
        auditordrListView.setGroupIndicator(null);
        // The settlement request sends the current user id and the cart id list passed in by the
        // caller.
        Map m = new HashMap<>();
        m.put("userId", Constant.getUserInfo("id"));
        m.put("shoppingCartIdList", getIntent().getStringExtra("shoppingCartIdList"));
        showProgress();
        // The response lists the selected cart items; the callback groups them by shop for display
        // and sets bookStatus.
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/settlement")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("核对订单数据", s.toString());
                        hideProgress();
                        // Gson maps the whole response; a list field missing from it would make
                        // getList return null.
                        BeanAllShoppingTrolley beanAllShoppingTrolley = new Gson().fromJson(s, BeanAllShoppingTrolley.class);
                        // An empty item list leaves the screen with no groups and the adapter
                        // untouched.
                        if (beanAllShoppingTrolley.getList().size() != 0) {
                            for (int i=0;i<beanAllShoppingTrolley.getList().size();i++){
                                // 有一样商品是预定就是预定，没有一样商品是预定就取消预定
                                if(!beanAllShoppingTrolley.getList().get(i).getPurchaseMode().equals("09003")){
                                    // Once set to 1 it is not set back, so one item whose purchase
                                    // mode differs from 09003 decides the branch for the whole
                                    // order.
                                    bookStatus =1;
                                }
                                // A shop is handled the first time one of its items is met; its
                                // later items are gathered by the inner scan, and when they come
                                // up in the outer loop the containsKey check skips them. Example:
                                // items for shops A, B, A give groups [A, B], childs A → [item0,
                                // item2], B → [item1].
                                if (!childs.containsKey(beanAllShoppingTrolley.getList().get(i).getShopId() + "")) {
                                    groups.add(new StoreInfo(
                                            beanAllShoppingTrolley.getList().get(i).getShopId() + "",
                                            beanAllShoppingTrolley.getList().get(i).getShopName().toString()));
                                    List<BeanAllShoppingTrolley.ListBean> mList = new ArrayList<>();
                                    mList.add(beanAllShoppingTrolley.getList().get(i));
                                    childs.put(beanAllShoppingTrolley.getList().get(i).getShopId() + "", mList);
                                    // The last item has no later items, so the scan is skipped for
                                    // it.
                                    if (i != beanAllShoppingTrolley.getList().size() - 1) {
                                        for (int j = i + 1; j < beanAllShoppingTrolley.getList().size(); j++) {
                                            // Shop ids are compared with == here, while the map
                                            // keys above use their string form.
                                            if (beanAllShoppingTrolley.getList().get(i).getShopId() == beanAllShoppingTrolley.getList().get(j).getShopId()) {
                                                mList.add(beanAllShoppingTrolley.getList().get(j));
                                            }
                                        }
                                    }
                                }

                            }
                            // Every group is expanded so all items are visible without tapping
                            // each shop.
                            for (int i = 0; i < groups.size(); i++) {
                                auditordrListView.expandGroup(i);
                            }
                            Log.d("-=-=-=-=-=bb==", groups.size() + "-=-=-=-=");
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only the progress indicator is hidden; the list stays empty
                        // and no message is shown.
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    /**
     * Wires the submit button, the inert equipment row and the payment-type row.
     */
    private void initClick() {
        submitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any request, the app for the chosen label must be installed: Alipay for
                // the Alipay label, WeChat for the WeChat label; other labels pass this check
                // unchecked.
                if (payType_TextView.getText().toString().equals("线上（支付宝）")) {
                    if (!Constant.checkAliPayInstall(AuditOrderActivity.this)) {
                        Constant.showToast(AuditOrderActivity.this, "未检测到支付宝，请先安装");
                        hideProgress();
                        return;
                    }

                } else if (payType_TextView.getText().toString().equals("线上（微信）")) {
                    if (!Constant.checkWechatInstall(AuditOrderActivity.this)) {
                        Constant.showToast(AuditOrderActivity.this, "未检测到微信，请先安装");
                        return;
                    }

                }
                // The order is created from the same cart id list used for settlement, plus the
                // user's id and name.
                Map m = new HashMap<>();
                m.put("shoppingCartIdList", getIntent().getStringExtra("shoppingCartIdList"));
                m.put("userId", Constant.getUserInfo("id"));
                m.put("userName", Constant.getUserInfo("name"));
                Log.d("提交订单", getIntent().getStringExtra("shoppingCartIdList") + "--" + Constant.getUserInfo("id"));
                // The transparent progress stays up across the chained requests; each failure path
                // below hides it.
                showProgressTransparent();
                OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/generateOrderByShopcar")
                        .params(m)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.d("提交订单", s.toString());
                                // ParseJson.dataStatus decides success; on false the order is
                                // treated as not created and nothing else runs.
                                if (!ParseJson.dataStatus(s)) {
                                    hideProgress();
                                    Toast.makeText(AuditOrderActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        final JSONObject object = new JSONObject(s);
                                        // The order id is kept in the field because the payment
                                        // callbacks and onActivityResult read it later; a response
                                        // without orderId throws and lands in the JSONException
                                        // handler.
                                        orderId = object.getString("orderId");
                                        // Purchase path (bookStatus 0): no payment SDK is
                                        // involved; the server is asked to update the order state
                                        // and the success screen opens.
                                        if(bookStatus==0){
                                            Map<String, String> map = new HashMap<>();
                                            map.put("orderId", orderId+"");
                                            // payMethod is sent empty and identity as buyer for
                                            // this state update.
                                            map.put("payMethod", "");
                                            map.put("identity", "buyer");
                                            OkGo.<String>post(UrlCollect.HOST+"mvm_order/order/updateOrderState")
                                                    .tag(this)
                                                    .params(map)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            Log.i("===+++", "--分票房购买--" + s);
                                                            if (!ParseJson.dataStatus(s)) {
                                                                hideProgress();
                                                                Constant.showToast(AuditOrderActivity.this, "支付失败");
                                                            } else {
                                                                // These static fields are set before
                                                                // WXPayEntryActivity starts; the launch itself only
                                                                // carries type 001.
                                                                WXPayEntryActivity.USER_TYPE = "buyer";
                                                                WXPayEntryActivity.PAY_STATE = "支付成功";
                                                                WXPayEntryActivity.COME_ACTIVITY = "AuditOrderActivity";
                                                                Intent m = new Intent(AuditOrderActivity.this, WXPayEntryActivity.class);
                                                                m.putExtra("type", "001");
                                                                startActivity(m);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Call call, Response response, Exception e) {
                                                            super.onError(call, response, e);
                                                            hideProgress();
                                                        }
                                                    });
                                        }else{
                                            // Reservation path: productIsPay is asked first
                                            // whether every product in the order can still be
                                            // bought before any payment starts.
                                            Map m = new HashMap<>();
                                            m.put("orderId", orderId);
                                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/productIsPay")
                                                    .params(m)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            Log.i("===+++", "--防止买断或者是下架冲突--" + s);
                                                            try {
                                                                JSONObject object = new JSONObject(s);
                                                                // Status 1 means payment may go ahead; the label
                                                                // shown on screen picks Alipay, WeChat or UnionPay,
                                                                // and any other label only shows a toast.
                                                                if (object.getString("status").equals("1")) {
                                                                    if (payType_TextView.getText().toString().equals("线上（支付宝）")) {
                                                                        apliPay(orderId);
                                                                    } else {
                                                                        if (payType_TextView.getText().toString().equals("线上（微信）")) {
                                                                            wechatPay(orderId);
                                                                        } else {
                                                                            if (payType_TextView.getText().toString().equals("线上（银联）")) {
                                                                                upPay(orderId);
                                                                            } else {
                                                                                Toast.makeText(AuditOrderActivity.this, "请选择正确的支付方式", Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        }
                                                                    }
                                                                    // The invoice upload starts right after payment is
                                                                    // dispatched and does not wait for its outcome; its
                                                                    // response is only logged.
                                                                    Map mInvoceMap = new HashMap<>();
                                                                    for (int i = 0; i < submitInvoceList.size(); i++) {
                                                                        // Integer.parseInt throws if the order id is not a
                                                                        // whole number; that exception is caught below,
                                                                        // which hides the progress after payment has already
                                                                        // been started.
                                                                        submitInvoceList.get(i).setParentOrderId(Integer.parseInt(orderId));
                                                                    }
                                                                    // The whole list goes as one JSON array string under
                                                                    // invoiceJsonArray; an empty list is sent as [].
                                                                    mInvoceMap.put("invoiceJsonArray", new Gson().toJson(submitInvoceList));
                                                                    Log.d("购买时开具发票", new Gson().toJson(submitInvoceList));

                                                                    OkGo.<String>post(UrlCollect.HOST + "mvm_order/invoice/createInvoceForJsonArray.do")
                                                                            .params(mInvoceMap)
                                                                            .execute(new StringCallback() {
                                                                                @Override
                                                                                public void onSuccess(String s, Call call, Response response) {
                                                                                    Log.d("购买时开具发票", s.toString());
                                                                                }
                                                                            });
                                                                } else {
                                                                    // Status 2 means some products in the order have
                                                                    // expired; only a toast is shown and no payment
                                                                    // starts.
                                                                    if (object.getString("status").equals("2")) {
                                                                        hideProgress();
                                                                        Toast.makeText(AuditOrderActivity.this, "该订单部分商品已过期", Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        // Any other status returns a product list: type 1
                                                                        // entries are joined by spaces into the first line,
                                                                        // and type 2 entries become one delisted line each.
                                                                        // Example: products P (type 1) and Q (type 2) give
                                                                        // "P " then a newline then Q's language, mode and
                                                                        // format delisted line.
                                                                        String OrderToast1 = "";
                                                                        String orderToast2 = "";
                                                                        List<String> mList = new ArrayList<>();
                                                                        BeanProductIsPay beanProductIsPay = new Gson().fromJson(s, BeanProductIsPay.class);
                                                                        for (int i = 0; i < beanProductIsPay.getList().size(); i++) {
                                                                            if (beanProductIsPay.getList().get(i).getType().equals("1")) {
                                                                                OrderToast1 = OrderToast1 + beanProductIsPay.getList().get(i).getProductName() + " ";
                                                                            }
                                                                            if (beanProductIsPay.getList().get(i).getType().equals("2")) {
                                                                                mList.add(beanProductIsPay.getList().get(i).getProductName() + "的" + beanProductIsPay.getList().get(i).getLanguage().toString() + " " + beanProductIsPay.getList().get(i).getMode().toString() + beanProductIsPay.getList().get(i).getFormat() + "已经下架");
                                                                            }
                                                                        }
                                                                        // Each delisted line ends with a newline, so the
                                                                        // toast shows one entry per line.
                                                                        if (mList.size() != 0) {
                                                                            for (int i = 0; i < mList.size(); i++) {
                                                                                orderToast2 = orderToast2 + mList.get(i) + "\n";
                                                                            }
                                                                        }
                                                                        hideProgress();
                                                                        Toast.makeText(AuditOrderActivity.this, OrderToast1 + "\n" + orderToast2, Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                // JSON or Gson failures, the parseInt above, or a
                                                                // null field in the product list all end here, which
                                                                // only hides the progress.
                                                                e.printStackTrace();
                                                                hideProgress();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Call call, Response response, Exception e) {
                                                            super.onError(call, response, e);
                                                            hideProgress();
                                                        }
                                                    });
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        hideProgress();
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                hideProgress();
                            }
                        });
            }
        });
        // The equipment row has a listener that does nothing.
        equitment_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        pay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment-type picker; on return onResume re-reads the stored label,
                // which the submit flow then matches.
                Intent m = new Intent(AuditOrderActivity.this, SelectPayTypeActivity.class);
                startActivity(m);
            }
        });
    }

    @Override
    protected void connectNetLoadData() {
    }

    /**
     * Created without a Looper on the thread that builds the activity, so results posted from the
     * Alipay worker thread are handled on that thread, where starting an activity is allowed.
     */
    private Handler aliPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // PayResult parses the raw string returned by PayTask.pay into its result
                    // status.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("===", "****====" + resultStatus);
                    WXPayEntryActivity.PAY_TYPE = "apli";
                    WXPayEntryActivity.USER_TYPE = "buyer";
                    WXPayEntryActivity.COME_ACTIVITY = "AuditOrderActivity";
                    // Status 9000 maps to paid, 8000 to result being confirmed, 6001 to cancelled,
                    // and any other value, including null, to failed.
                    WXPayEntryActivity.PAY_STATE = (android.text.TextUtils.equals(resultStatus, "9000") ? "支付成功" : (android.text.TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : (android.text.TextUtils.equals(resultStatus, "6001") ? "取消支付" : "支付失败")));
                    // The raw total_price extra is passed on, not the two-decimal text shown on
                    // screen.
                    WXPayEntryActivity.TOTAL_MONEY = "" + getIntent().getStringExtra("total_price");
                    WXPayEntryActivity.ORDER_ID = orderId;
                    Intent intent = new Intent(AuditOrderActivity.this, WXPayEntryActivity.class);
                    intent.putExtra("type", "001");
                    // Opened for result with SDK_PAY_FLAG as request code.
                    startActivityForResult(intent, SDK_PAY_FLAG);
            }
        }
    };

    /**
     * Starts an Alipay payment for the given order: an encrypted pay request goes to the server,
     * and the returned order string is handed to the Alipay SDK on a worker thread.
     */
    private void apliPay(String orderId) {
        Log.d("提交订单", "orderId===" + orderId);
        // Checked again because this runs after network calls; without Alipay the screen is closed
        // with finish, leaving the created order unpaid.
        if (!Constant.checkAliPayInstall(this)) {

            Constant.showToast(this, "未检测到支付宝，请先安装");
            hideProgress();
            finish();
            return;
        } else {
            // A 16-character random string serves as the AES key for this one request and is
            // itself sent RSA-encrypted, so the server can recover it.
            String randomNum = Constant.getRendomNum(16);
            try {

                // Plain payload, e.g. order 1024 and total 59.9 give
                // orderNo=1024&totalAmount=59.9&comment=UCS.
                final String data = "orderNo=" + orderId + "&totalAmount=" + getIntent().getStringExtra("total_price") + "&comment=UCS";
                Map<String, String> mapApli = new HashMap<>();
                // The random string is passed as both the second and third arguments of
                // AESUtils.encrypt.
                mapApli.put("data", AESUtils.encrypt(data, randomNum, randomNum));
                mapApli.put("key", RSAUtils.encryptByPublicKey(randomNum));
                // The SHA-1 signature is taken over the unencrypted payload.
                mapApli.put("sign", Constant.getSHA1(data));
                OkGo.<String>post(UrlCollect.HOST_ORDER + "pay/aliPay/createAppPay")
                        .tag(this)
                        .params(mapApli)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                // On failure the user is told to retry; the order remains and no
                                // payment starts.
                                if (!ParseJson.dataStatus(s)) {
                                    hideProgress();
                                    Toast.makeText(AuditOrderActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    hideProgress();
                                    try {
                                        JSONObject ob = new JSONObject(s);
                                        // The data field holds the order string that the Alipay
                                        // SDK expects.
                                        final String payInfo = ob.getString("data");
                                        // PayTask.pay blocks until the Alipay flow returns, so it
                                        // runs on its own thread and reports back through
                                        // aliPayResultHandler.
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(AuditOrderActivity.this);
                                                // The second argument asks the SDK to show its
                                                // loading indicator while it works.
                                                String result = alipay.pay(payInfo, true);

                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                // The result is posted to the handler on the main
                                                // thread rather than used here on the worker thread.
                                                aliPayResultHandler.sendMessage(msg);
                                            }
                                        };

                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Reached when the response has no data field; progress
                                        // was already hidden above.
                                        Toast.makeText(AuditOrderActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();

                                    }

                                }

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                hideProgress();
                            }
                        });
            } catch (Exception e) {
                // Encryption or signing failures end here with no message to the user and the
                // progress still shown.
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts a WeChat payment: the same encrypted request is sent to the WeChat pay endpoint, and
     * the returned fields fill a PayReq that is passed to the WeChat app.
     */
    private void wechatPay(String orderId) {
        if (!Constant.checkWechatInstall(this)) {
            Constant.showToast(this, "未检测到微信，请先安装");
            // Without WeChat installed the screen is closed, leaving the order unpaid.
            finish();
            return;
        } else {
            String randomNum = Constant.getRendomNum(16);
            try {
                // Same payload format as in apliPay, built from the order id and the raw
                // total_price extra.
                String data = "orderNo=" + orderId + "&totalAmount=" + getIntent().getStringExtra("total_price")  + "&comment=UCS";
                Map<String, String> map = new HashMap<>();
                map.put("data", AESUtils.encrypt(data, randomNum, randomNum));
                map.put("key", RSAUtils.encryptByPublicKey(randomNum));
                map.put("sign", Constant.getSHA1(data));
                OkGo.<String>post(UrlCollect.HOST_ORDER + "pay/weixinPay/AppPay")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                hideProgress();
                                // A response without a data object ends in the retry toast below
                                // instead of a request to WeChat.
                                BeanWechatPay beanWeChatPay = new Gson().fromJson(s, BeanWechatPay.class);
                                if (beanWeChatPay != null && beanWeChatPay.getData() != null) {
                                    Log.i("====", "===---" + s);
                                    PayReq req = new PayReq();
                                    // Each PayReq field is copied from the server's data object as
                                    // is; WeChat checks the sign against these values.
                                    req.appId = beanWeChatPay.getData().getAppid();
                                    req.partnerId = beanWeChatPay.getData().getPartnerid();
                                    req.prepayId = beanWeChatPay.getData().getPrepayid();
                                    req.packageValue = beanWeChatPay.getData().getPackageX();
                                    req.nonceStr = beanWeChatPay.getData().getNoncestr();
                                    req.timeStamp = beanWeChatPay.getData().getTimestamp();
                                    req.sign = beanWeChatPay.getData().getSign();
                                    req.extData = "app data"; // optional
                                    // PAY_STATE is not set on this path; only the caller and order
                                    // details are stored before WeChat takes over.
                                    WXPayEntryActivity.USER_TYPE = "buyer";
                                    WXPayEntryActivity.COME_ACTIVITY = "AuditOrderActivity";

                                    WXPayEntryActivity.TOTAL_MONEY = "" + getIntent().getStringExtra("total_price");
                                    WXPayEntryActivity.ORDER_ID = orderId;
                                    // Hands the request to the WeChat app; the outcome is not
                                    // handled in this class.
                                    msgApi.sendReq(req);
                                } else {
                                    Toast.makeText(AuditOrderActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                hideProgress();
                            }
                        });
            } catch (Exception e) {
                // Encryption or signing failures end here with the progress still shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a UnionPay payment; unlike the other two methods it does no app check and posts to
     * UrlCollect.HOST.
     */
    private void upPay(String orderId) {
        String randomNum = Constant.getRendomNum(16);
        try {
            // Same encrypted payload and signature scheme as apliPay and wechatPay.
            String data = "orderNo=" + orderId + "&totalAmount=" + getIntent().getStringExtra("total_price")  + "&comment=UCS";
            Map<String, String> map = new HashMap<>();
            map.put("data", AESUtils.encrypt(data, randomNum, randomNum));
            map.put("key", RSAUtils.encryptByPublicKey(randomNum));
            map.put("sign", Constant.getSHA1(data));
            OkGo.<String>post(UrlCollect.HOST + "pay/bankPay/AppPay")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("银联支付", "====*****" + s);
                            hideProgress();
                            if (ParseJson.dataStatus(s)) {

                                String tn = "";
                                try {
                                    JSONObject ob = new JSONObject(s);
                                    // The data field is the transaction number passed on to the
                                    // UnionPay SDK.
                                    tn = ob.getString("data");
                                    // OrderActivity.class is passed as the second argument and
                                    // null for the two after it; the result comes back to
                                    // onActivityResult under pay_result.
                                    UPPayAssistEx.startPayByJAR(AuditOrderActivity.this, OrderActivity.class, null, null, tn, mMode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(AuditOrderActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // A failed status shows the retry toast and starts no payment.
                                Toast.makeText(AuditOrderActivity.this, "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            hideProgress();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the UnionPay result from the returned Intent and forwards it to WXPayEntryActivity;
     * requestCode is not checked, so any result Intent carrying pay_result is handled the same
     * way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without data nothing happens; with data the pay_result extra must be present, or str is
        // null and equalsIgnoreCase throws.
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                String result = "";
                // result_data is parsed as JSON when present and a parse failure is ignored;
                // success is recorded either way.
                if (data.hasExtra("result_data")) {
                    result = data.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String Xdata = resultJson.getString("data");
                    } catch (JSONException e) {
                    }
                }
                // Values other than success, fail and cancel leave PAY_STATE as it was.
                WXPayEntryActivity.PAY_STATE = "支付成功";
            } else if (str.equalsIgnoreCase("fail")) {
                WXPayEntryActivity.PAY_STATE = "支付失败";
            } else if (str.equalsIgnoreCase("cancel")) {
                WXPayEntryActivity.PAY_STATE = "取消支付";
            }
            WXPayEntryActivity.PAY_TYPE = "UPPay";
            WXPayEntryActivity.USER_TYPE = "buyer";
            // This path stores FragmentOrderTotal as the caller, unlike the AuditOrderActivity
            // value set on the other paths.
            WXPayEntryActivity.COME_ACTIVITY = "FragmentOrderTotal";
            WXPayEntryActivity.TOTAL_MONEY = "" + getIntent().getStringExtra("total_price");
            WXPayEntryActivity.ORDER_ID = orderId;
            // Only this UnionPay path sets ORDER_WAIT_PAY.
            WXPayEntryActivity.ORDER_WAIT_PAY = "order_wait_pay";
            Intent intent = new Intent(this, WXPayEntryActivity.class);
            intent.putExtra("type", "001");
            // Opened for result with SDK_PAY_FLAG as request code, the same as in the Alipay
            // handler.
            startActivityForResult(intent, SDK_PAY_FLAG);

        }

    }


}
