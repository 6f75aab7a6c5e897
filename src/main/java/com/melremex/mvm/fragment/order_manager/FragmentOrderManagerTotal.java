/*
 * Shows a paged list of a shop's seller orders in one category, and lets the user pay for one
 * order through one of three payment channels. Subclasses only override setType. The type they set
 * decides which endpoint and orderState filter loadData posts, and the adapter receives it too.
 * Loading starts from setUserVisibleHint, onResume, the adapter's Fresh callback and the list's
 * load-more. All of them share the page counter and fill the single list that backs the adapter.
 * Paying starts from the adapter's Pay callback: a productIsPay check runs first, then apliPay,
 * wechatPay or upPay according to the dialog's choice, with order data handed to
 * WXPayEntryActivity through its static fields.
 */
package com.melremex.mvm.fragment.order_manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melremex.mvm.activity.my.order.OrderActivity;
import com.melremex.mvm.activity.my.store.OrderManagerActivity;
import com.melremex.mvm.adapter.AdapterOrder;
import com.melremex.mvm.adapter.AdapterOrderGoods;
import com.melremex.mvm.adapter.AdapterOrderManager;
import com.melremex.mvm.bean.BeanOrderManager;
import com.melremex.mvm.bean.BeanProductIsPay;
import com.melremex.mvm.bean.BeanWechatPay;
import com.melremex.mvm.dialog.DialogPayChooseActivity;
import com.melremex.mvm.utils.AESUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PayResult;
import com.melremex.mvm.utils.ProgressView;
import com.melremex.mvm.utils.RSAUtils;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;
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
 * Of the IXListViewListener callbacks only onLoadMore does work; onRefresh stays empty because
 * pull-to-refresh is turned off in initView.
 */
public class FragmentOrderManagerTotal extends Fragment implements XListView.IXListViewListener{
    private XListView xListView;
    private LinearLayout commonLayout;
    /**
     * Handed to the adapter at creation; every reload clears and appends to this same object and
     * then notifies the adapter, and the payment callbacks index into it by adapter position.
     */
    private List<BeanOrderManager.OrderListVoListBean> list = new ArrayList<>();
    private ProgressView progressView;
    private View view;
    private AdapterOrderManager adapter;
    private boolean issueStatus = true;
    /**
     * Category from 1 to 8, set by setType in onCreate and again in setUserVisibleHint; loadData
     * and the adapter read it.
     */
    protected int type;
    /**
     * Filled when a payment starts so the Alipay result handler and the WeChat branch can copy
     * them into WXPayEntryActivity after their asynchronous calls return.
     */
    String orderId, totalPrice;
    private DialogPayChooseActivity dialogPay;
    /**
     * WeChat API handle; wechatPay sends its PayReq through it.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(MVMApplication.getApplication(), "YOUR_WECHAT_APP_ID");
    /**
     * Passed unchanged as the last argument of UPPayAssistEx.startPayByJAR in upPay.
     */
    private final String mMode = "00";
    /**
     * Message.what set by the Alipay pay thread and matched in aliPayResultHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * totalPage comes from each non-empty response; page is the next page to request, starting at
     * 1, and advances only after a successful non-empty load.
     */
    int totalPage;
    int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the adapter built in initView already receives the
        // subclass's type.
        setType();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run after this assignment because it looks up every child through view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_total, null);
        initView();
        return view;
    }

    /**
     * The spinner is shown at once and is hidden by the first loadData callback, whether it
     * succeeds or fails.
     */
    private void initView() {
        /*--菊花--*/
        LinearLayout progessLayout = (LinearLayout) view.findViewById(R.id.progress_layout);
        ImageView progressImg = (ImageView) view.findViewById(R.id.progress_img);
        progressView = new ProgressView(progessLayout, progressImg);
        progressView.showProgress();

        commonLayout = (LinearLayout) view.findViewById(R.id.common_layout);
        xListView = (XListView) view.findViewById(R.id.order_list_view);
        // Only load-more is active; loadData turns it off once the current page reaches totalPage.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        adapter = new AdapterOrderManager(getActivity(), list,type);
        xListView.setAdapter(adapter);

        // Reloads from page 1; list is cleared first because loadData only appends.
        adapter.setFresh(new AdapterOrderGoods.Fresh() {
            @Override
            public void orderFresh() {
                progressView.showProgress();
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadData(page);
            }
        });
        // position indexes list, and totalMoney is kept in totalPrice for the result screen set up
        // after payment.
        adapter.setPay(new AdapterOrder.Pay() {
            @Override
            public void orderPay(final int position, final String totalMoney, String orderType) {
                Log.i("====****","+++"+totalMoney+"=="+position);
                totalPrice =totalMoney;
                dialogPay = new DialogPayChooseActivity(getActivity());
                InitiView.initiBottomDialog(dialogPay);
                dialogPay.show();
                // Inside this callback the type parameter is the channel picked in the dialog, not
                // the fragment's type field; by the branches below, 1 leads to apliPay, 2 to
                // wechatPay and 3 to upPay.
                dialogPay.setSureCallBack(new DialogPayChooseActivity.SureCallBack() {
                    @Override
                    public void callService(final int type) {
                        progressView.showProgress();
                        // orderId is stored here so that the payment result paths can read it
                        // later.
                        orderId = list.get(position).getOrderId() + "";
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", list.get(position).getOrderId() + "");
                        // Asks the server about the order's products before any payment request is
                        // made; only status 1 goes on to a payment channel.
                        OkGo.post(UrlCollect.HOST + "mvm_order/order/productIsPay").params(map).tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        progressView.hideProgress();
                                        /**************判断商品是否有下架等等******************/
                                        try {
                                            JSONObject ob = new JSONObject(s);
                                            // Status 0 builds one toast and starts no payment.
                                            // Type 1 entries are joined by name on the first line,
                                            // and each type 2 entry becomes its own line with
                                            // language, mode and format. E.g. entries A (type 1),
                                            // B (type 1) and C (type 2) give "A B ", a newline,
                                            // then C's line.
                                            if (ob.getString("status").equals("0")) {
                                                BeanProductIsPay beanProductIsPay = new Gson().fromJson(s, BeanProductIsPay.class);
                                                List<String> mList = new ArrayList<>();
                                                String OrderToast1 = "";
                                                String orderToast2 = "";
                                                for(int i = 0;i<beanProductIsPay.getList().size();i++){
                                                    if(beanProductIsPay.getList().get(i).getType().equals("1")){
                                                        OrderToast1 = OrderToast1 + beanProductIsPay.getList().get(i).getProductName()+" ";
                                                    }
                                                    if(beanProductIsPay.getList().get(i).getType().equals("2")){
                                                        mList.add(beanProductIsPay.getList().get(i).getProductName()+"的"+beanProductIsPay.getList().get(i).getLanguage().toString()+" "+beanProductIsPay.getList().get(i).getMode().toString()+beanProductIsPay.getList().get(i).getFormat()+"已经下架");
                                                    }
                                                }
                                                if(mList.size()!= 0){
                                                    for(int i =0;i<mList.size();i++){
                                                        orderToast2 = orderToast2 + mList.get(i)+"\n";
                                                    }
                                                }
                                                Toast.makeText(getActivity(), OrderToast1+"\n"+orderToast2, Toast.LENGTH_SHORT).show();
                                            }else if(ob.getString("status").equals("1")){
                                                // Re-parses s and tests status 1 again, which holds
                                                // whenever this branch is reached; the dialog is
                                                // dismissed in every channel branch.
                                                try {
                                                    JSONObject jsonObject = new JSONObject(s);
                                                    if (jsonObject.getString("status").equals("1")) {
                                                        if (type == 1) {
                                                            apliPay(position, totalMoney);
                                                            dialogPay.dismiss();
                                                        } else if (type == 2) {
                                                            dialogPay.dismiss();
                                                            wechatPay(position, totalMoney);
                                                        } else if (type == 3) {
                                                            upPay(position, totalMoney);
                                                            dialogPay.dismiss();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }else if(ob.getString("status").equals("2")){
                                                Constant.showToast(getActivity(), ob.getString("message"));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Only hides the spinner; the dialog stays open so another
                                    // channel can be chosen.
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        progressView.hideProgress();
                                    }
                                });

                    }
                });
            }
        });
    }

    /**
     * Default type 1; each subclass overrides this with a value from 2 to 8. It is called from
     * both onCreate and setUserVisibleHint, so type always reflects the override.
     */
    public void setType() {
        type = 1;
    }

    public int getType() {
        return type;
    }

    /**
     * Each time the fragment becomes visible it reloads from page 1. The adapter check covers
     * calls made before onCreateView has created it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setType();
        if (isVisibleToUser) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            page = 1;
            loadData(page);
        }
    }

    /**
     * type selects endpoint and filter. Types 1, 2, 3, 5, 6, 7 and 8 use getAllSellerOrderInfo,
     * with an empty orderState for 1 and a fixed code for the rest. Type 4 uses getAllRefundOrder
     * without orderState.
     */
    private void loadData(int pa) {
        String orderManagerUrl = "";
        Map<String, String> map = new HashMap<>();
        Log.i("===+++","++OrderManagerActivity.shopId++"+OrderManagerActivity.shopId);
        // shopId is read from a static field of OrderManagerActivity at request time.
        map.put("shopId",OrderManagerActivity.shopId);
        if(type == 1){
            map.put("orderState","");
            orderManagerUrl = "mvm_order/sellerOrder/getAllSellerOrderInfo";
        }else if(type == 2){
            map.put("orderState","10010");
            orderManagerUrl = "mvm_order/sellerOrder/getAllSellerOrderInfo";
        }else if(type ==3 ){
            map.put("orderState","10030");
            orderManagerUrl = "mvm_order/sellerOrder/getAllSellerOrderInfo";
        }else if(type ==4 ){
            orderManagerUrl = "mvm_order/sellerOrder/getAllRefundOrder";
        }else if(type ==5 ){
            map.put("orderState","10040");
            orderManagerUrl = "mvm_order/sellerOrder/getAllSellerOrderInfo";
        }else if(type ==6 ){
            map.put("orderState","10080");
            orderManagerUrl = "mvm_order/sellerOrder/getAllSellerOrderInfo";
        }else if(type ==7 ){
            map.put("orderState","10050");
            orderManagerUrl = "mvm_order/sellerOrder/getAllSellerOrderInfo";
        }else if(type == 8){
            map.put("orderState","10060");
            orderManagerUrl = "mvm_order/sellerOrder/getAllSellerOrderInfo";
        }
        // pa is sent as a string, but the success callback compares and advances the field page;
        // every caller passes page, so both agree.
        map.put("page",pa+"");
        OkGo.post(UrlCollect.HOST+orderManagerUrl).tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===+++","***"+s);
                        // Both list indicators are stopped on every response so a pending
                        // load-more ends even when nothing is added.
                        progressView.hideProgress();
                        xListView.stopLoadMore();
                        xListView.stopRefresh();
                        // On a failed status the list keeps its rows, and the empty layout shows
                        // only if nothing has been loaded yet.
                        if (!ParseJson.dataStatus(s)) {
                            xListView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                            commonLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            xListView.setVisibility(View.VISIBLE);
                            BeanOrderManager bean = new Gson().fromJson(s,BeanOrderManager.class);
                            // An empty page shows the empty layout but leaves page and the
                            // load-more setting unchanged.
                            if(bean.getOrderListVoList().size() == 0){
                                commonLayout.setVisibility(View.VISIBLE);
                            }else{
                                commonLayout.setVisibility(View.GONE);
                                // If totalPage is missing or unreadable, the previous value is
                                // kept.
                                try{
                                    JSONObject object = new JSONObject(s);
                                    totalPage = object.getInt("totalPage");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // E.g. with totalPage 3, loading page 3 disables load-more and
                                // page becomes 4, so no further request follows.
                                if(page >= totalPage){
                                    xListView.setPullLoadEnable(false);
                                } else {
                                    xListView.setPullLoadEnable(true);
                                }
                                page ++ ;
                                // Appends to the rows already shown; restarts from page 1 rely on
                                // the caller having cleared list.
                                list.addAll(bean.getOrderListVoList());
                                adapter.notifyDataSetChanged();
                                adapter.setType(getType());
                            }
                        }
                    }
                    // page is not advanced on error, so the next load-more asks for the same page
                    // again.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        progressView.hideProgress();
                        xListView.stopLoadMore();
                        xListView.stopRefresh();
                        commonLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When Constant.ORDER_MANAGER_FRESH is set, each resumed fragment reloads from page 1 and
        // increments the activity's counter. On the eighth count the flag and counter are reset,
        // matching the eight type values 1 to 8.
        if(Constant.ORDER_MANAGER_FRESH){
            list.clear();
            adapter.notifyDataSetChanged();
            ((OrderManagerActivity)getActivity()).setResumeNumPP();
            page = 1;
            loadData(page);
            if(((OrderManagerActivity)getActivity()).getResumeNum() == 8){
                Constant.ORDER_MANAGER_FRESH = false;
                ((OrderManagerActivity)getActivity()).setResumeNum(0);
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Asks for page, which the last successful non-empty load already moved past the rows shown.
     */
    @Override
    public void onLoadMore() {
        loadData(page);
    }

    /***********************以下支付宝与微信支付**********************/
    private void apliPay(int position, String totalMoney) {
        // Stops with a toast if Alipay is not installed; otherwise it posts the encrypted order
        // data to createAppPay.
        if (!Constant.checkAliPayInstall(getActivity())) {
            Constant.showToast(getActivity(), "未检测到支付宝，请先安装");
        } else {
            // The same random value is passed as both key and IV to AESUtils.encrypt and is sent
            // RSA-encrypted as key, while sign is the SHA-1 of the plain data.
            String randomNum = Constant.getRendomNum(16);
            try {
                // E.g. transaction number T1 and amount 9.90 give
                // orderNo=T1&totalAmount=9.90&comment=UCS.
                String data = "orderNo=" + list.get(position).getTransactionNo()
                        + "&totalAmount=" + totalMoney
                        + "&comment=" + "UCS";
                Map<String, String> mapApli = new HashMap<>();
                mapApli.put("data", AESUtils.encrypt(data, randomNum, randomNum));
                mapApli.put("key", RSAUtils.encryptByPublicKey(randomNum));
                mapApli.put("sign", Constant.getSHA1(data));
                OkGo.post(UrlCollect.HOST_ORDER + "pay/aliPay/createAppPay")
                        .params(mapApli)
                        .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A failed status shows a retry toast; otherwise the data field is the
                        // order string passed to PayTask.
                        if (!ParseJson.dataStatus(s)) {
                            Toast.makeText(getActivity(), "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                final String payInfo = jsonObject.getString("data");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // PayTask.pay returns only after the Alipay flow ends, and
                                        // the result string goes back through aliPayResultHandler
                                        // to the thread that created it.
                                        PayTask alipay = new PayTask(getActivity());
                                        String result = alipay.pay(payInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        aliPayResultHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), "请求失败，请重试", Toast.LENGTH_SHORT).show();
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
     * Created with the fragment, so it handles messages on the thread that built the fragment. It
     * turns the Alipay result into a state text and opens WXPayEntryActivity with request code 1.
     */
    private Handler aliPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("===", "****====" + resultStatus);
                    WXPayEntryActivity.PAY_TYPE = "apli";
                    WXPayEntryActivity.USER_TYPE="buyer";
                    WXPayEntryActivity.COME_ACTIVITY = "FragmentOrderTotal";
                    // resultStatus 9000, 8000 and 6001 each pick their own text; any other value,
                    // including null, picks the last text.
                    WXPayEntryActivity.PAY_STATE = TextUtils.equals(resultStatus, "9000") ? "支付成功" : TextUtils
                            .equals(resultStatus, "8000") ? "支付结果确认中" : TextUtils.equals(resultStatus, "6001") ? "取消支付" : "支付失败";
                    // totalPrice and orderId were set in the Pay and dialog callbacks before this
                    // payment began.
                    WXPayEntryActivity.TOTAL_MONEY = totalPrice;
                    WXPayEntryActivity.ORDER_ID = orderId;
                    WXPayEntryActivity.ORDER_WAIT_PAY ="order_wait_pay";
                    startActivityForResult(new Intent(getActivity(),WXPayEntryActivity.class), 1);
                    break;
                default:
                    break;
            }
        }
    };

    private void wechatPay(int position, final String totalMoney) {
        // Stops with a toast if WeChat is not installed; otherwise it shows the spinner and builds
        // the same encrypted payload as apliPay.
        if (!Constant.checkWechatInstall(getActivity())) {
            Constant.showToast(getActivity(), "未检测到微信，请先安装");
        } else {
            progressView.showProgress();
            String randomNum = Constant.getRendomNum(16);
            try {
                String data = "orderNo=" + list.get(position).getTransactionNo()
                        + "&totalAmount=" + totalMoney
                        + "&comment=" + "UCS";
                Map<String, String> map = new HashMap<>();
                map.put("data", AESUtils.encrypt(data, randomNum, randomNum));
                map.put("key", RSAUtils.encryptByPublicKey(randomNum));
                map.put("sign", Constant.getSHA1(data));
                OkGo.post(UrlCollect.HOST_ORDER + "pay/weixinPay/AppPay").tag(this).params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                progressView.hideProgress();
                                // A response without a data object shows a retry toast. Otherwise
                                // each data field is copied into the PayReq, and the
                                // WXPayEntryActivity statics are set before sendReq.
                                BeanWechatPay beanWeChatPay = new Gson().fromJson(s, BeanWechatPay.class);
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
                                    req.extData = "app data";
                                    WXPayEntryActivity.USER_TYPE = "buyer";
                                    WXPayEntryActivity.COME_ACTIVITY = "FragmentOrderTotal";
                                    WXPayEntryActivity.ORDER_WAIT_PAY ="order_wait_pay";
                                    WXPayEntryActivity.TOTAL_MONEY = totalPrice;
                                    WXPayEntryActivity.ORDER_ID = orderId;
                                    msgApi.sendReq(req);
                                } else {
                                    Toast.makeText(getActivity(), "支付失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                progressView.hideProgress();
                            }
                        });

            } catch (Exception e) {
                // Encryption or request-building failures also hide the spinner shown at the
                // start.
                e.printStackTrace();
                progressView.hideProgress();
            }
        }
    }

    private void upPay(int position, String totalMoney) {
        // Makes no install check, shows no spinner and has no error handler. It posts the same
        // encrypted payload to a fixed absolute address rather than UrlCollect.HOST_ORDER.
        Log.i("===", "====***aaa**");
        String randomNum = Constant.getRendomNum(16);
        try {
            String data = "orderNo=" + list.get(position).getTransactionNo()
                    + "&totalAmount=" + totalMoney
                    + "&comment=" + "UCS";
            Map<String, String> map = new HashMap<>();
            map.put("data", AESUtils.encrypt(data, randomNum, randomNum));
            map.put("key", RSAUtils.encryptByPublicKey(randomNum));
            map.put("sign", Constant.getSHA1(data));
            OkGo.post("https://www.payhost.example/pay/bankPay/AppPay").tag(this).params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===", "====*****" + s);
                            // On success the data field and mMode go to startPayByJAR, with
                            // OrderActivity as the class argument; a missing data field shows the
                            // retry toast.
                            if (ParseJson.dataStatus(s)) {
                                try {
                                    JSONObject ob = new JSONObject(s);
                                    UPPayAssistEx.startPayByJAR(getActivity(),
                                            OrderActivity.class, null, null,
                                            ob.getString("data"), mMode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(), "请求失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "支付信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
