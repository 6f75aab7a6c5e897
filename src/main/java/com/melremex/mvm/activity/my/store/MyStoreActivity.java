/*
 * A store dashboard screen for a shop owner. initView binds the views, wires the click handlers
 * and starts the overview loads. initData posts two requests: one for shop info and order badge
 * counts, one for the newest unread message. Revenue and product-survey figures come back through
 * the StroeCallBack methods getStoreDealBean and getStoreSurveyBean, and the survey callback fills
 * two top-five pie charts. The shop fields set by the shop-info response are shared state that the
 * click handlers later pass as extras, and the publish and base-info entries re-query the shop's
 * review state and route by its shop_info_state code.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.calculate_list.OrderCalculateActivity;
import com.melremex.mvm.activity.my.store.invoice_manager.InvoiceManagerActivity;
import com.melremex.mvm.activity.my.store.operation_and_monitoring.OperationAndMonitoringActivity;
import com.melremex.mvm.activity.server.logisticscontrol.ServerLogisticsControlActivity;
import com.melremex.mvm.activity.server.mediumcontrol.ServerMediumControlActivity;
import com.melremex.mvm.activity.shop.ShopBaseInfoActivity;
import com.melremex.mvm.bean.BeanInfoNoRead;
import com.melremex.mvm.bean.BeanMyStoreInfo;
import com.melremex.mvm.bean.DataPackageBean;
import com.melremex.mvm.busi.mystore.MyStoreImpl;
import com.melremex.mvm.busi.mystore.StoreDealBean;
import com.melremex.mvm.busi.mystore.StroeSurveyBean;
import com.melremex.mvm.utils.CommonUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.WebViewUtil;
import com.melremex.mvm.widget.CircularStatisticsView;
import com.melremex.mvm.widget.PanelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements MyStoreImpl.StroeCallBack so that MyStoreImpl can deliver overview data, progress and
 * failure to this screen. setDatas passes this activity as the callback for both overview
 * requests.
 */
public class MyStoreActivity extends BaseActivity implements MyStoreImpl.StroeCallBack {
    private LinearLayout set_store_baseIfo, merchandise_control, news, publish;
    private RelativeLayout all_layout, daifahuo, daifukuan, daipingjia;
    private TextView all_number, daifukuanOrder, daifahuoOrder, daipingjiaOrder;
    private TextView newText;
    private LinearLayout calculateBillLayout;
    private LinearLayout invoiceManagerLayout;
    /**
     * Filled only by the shop-info response in initData and read by the click handlers. Until that
     * response arrives, each is null, so a tap made earlier passes a null extra, or the string
     * "null" where the handler appends "".
     */
    private String shopId, shopCode, shopName, shopIntroduct, shopLogo, shopNumber;
    //////////////分账
    private LinearLayout logiticas_manager;
    private LinearLayout medium_manager;
    /////////////i 的图标
    private LinearLayout i_apply_layout,operationAndMonitoring;
    private RelativeLayout orderMoreLayout;
    private ImageView back, logoImage, qrCode;
    private TextView store_name, store_id, visitor, browse, tv_not_on, tv_audit, tv_sell, order_num, tv_state, tv_state_des, tv_yield1;
    private TextView iv_noData1, iv_noData2;
    private WebView webView;
    private LinearLayout orderMonitoring;
    private LinearLayout myPieChart1, myPieChart2;
    private CircularStatisticsView circularView1, circularView2;
    private LinearLayout layout1, layout2;
    private RelativeLayout rl_run_state, rl_order_monitoring, rl_goods;//经营状况，订单监控，商品概览
    /**
     * Created in initView and used by getStoreSurveyBean to build the pie charts and their colour
     * lists. The overview requests in setDatas go through a separate local instance, not this
     * field.
     */
    private MyStoreImpl busi;

    @Override
    protected void initView() {
        // Must run before any findViewById below, because it installs the layout that every lookup
        // in initView and setDatas searches.
        setContentBaseView(R.layout.activity_my_store, false, "", this);
        merchandise_control = (LinearLayout) findViewById(R.id.merchandise_control);
        daifukuan = (RelativeLayout) findViewById(R.id.daifukuan);
        daifahuo = (RelativeLayout) findViewById(R.id.daifahuo);
        daipingjia = (RelativeLayout) findViewById(R.id.daipingjia);
        publish = (LinearLayout) findViewById(R.id.publish);
        news = (LinearLayout) findViewById(R.id.news);
        calculateBillLayout = (LinearLayout) findViewById(R.id.seller_bill);
        set_store_baseIfo = (LinearLayout) findViewById(R.id.set_store_baseIfo);
        invoiceManagerLayout = (LinearLayout) findViewById(R.id.invoice_manager);
        logiticas_manager = (LinearLayout) findViewById(R.id.logiticas_manager);
        medium_manager = (LinearLayout) findViewById(R.id.medium_manager);
        i_apply_layout = (LinearLayout) findViewById(R.id.i_apply_layout);
        operationAndMonitoring = (LinearLayout) findViewById(R.id.operation_and_monitoring);
        all_layout = (RelativeLayout) findViewById(R.id.all_layout);
        all_number = (TextView) findViewById(R.id.all_number);
        orderMoreLayout = (RelativeLayout) findViewById(R.id.orderMoreLayout);
        back = (ImageView) findViewById(R.id.back_pic);
        logoImage = (ImageView) findViewById(R.id.imageLogo);
        store_name = (TextView) findViewById(R.id.store_name);
        store_id = (TextView) findViewById(R.id.store_id);
        daifukuanOrder = (TextView) findViewById(R.id.daifukuanOrder);
        daifahuoOrder = (TextView) findViewById(R.id.daifahuoOrder);
        daipingjiaOrder = (TextView) findViewById(R.id.daipingjiaOrder);
        order_num = (TextView) findViewById(R.id.order_num);
        visitor = (TextView) findViewById(R.id.visitor);
        browse = (TextView) findViewById(R.id.browse);
        orderMonitoring = (LinearLayout) findViewById(R.id.order_monitoring);
        qrCode = (ImageView) findViewById(R.id.qrCode);
        newText = (TextView) findViewById(R.id.new_text);
        rl_run_state = (RelativeLayout) findViewById(R.id.rl_run_state);
        rl_order_monitoring = (RelativeLayout) findViewById(R.id.rl_order_monitoring);
        rl_goods = (RelativeLayout) findViewById(R.id.rl_goods);
        tv_sell = (TextView) findViewById(R.id.tv_sell);
        tv_not_on = (TextView) findViewById(R.id.tv_not_on);
        tv_audit = (TextView) findViewById(R.id.tv_audit);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_state_des = (TextView) findViewById(R.id.tv_state_des);
        tv_yield1 = (TextView) findViewById(R.id.tv_yield1);
        // webView must exist before setDatas runs, because setDatas loads the order-monitoring
        // page into it.
        webView = WebViewUtil.init(this, R.id.webview);
        // Assigned before initClick and setDatas so that any callback reaching getStoreSurveyBean
        // finds busi already set.
        busi = new MyStoreImpl(this);
        initClick();
        setDatas();
        initListeners(rl_goods, rl_run_state, rl_order_monitoring,operationAndMonitoring);
    }

    /**
     * Issues the two overview requests, then configures the static panel gauge, the status text,
     * the embedded order-monitoring page and the two pie-chart containers.
     */
    private void setDatas() {
        // A local instance that shadows the busi field. It only issues requests, and results
        // return through this activity's StroeCallBack methods.
        MyStoreImpl busi = new MyStoreImpl(this);
        busi.getStoreYieldData(this);// 店铺经营概览之收益
        busi.getStoreSurvey(this);//店铺经营概览之商品经营状况
        PanelView colorView = (PanelView) findViewById(R.id.paneview);
        // Fixed gauge settings; they do not come from any server response.
        colorView.setPointDegree(0, 3000);
        int[] color = new int[]{
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.text_blue),
                getResources().getColor(R.color.text_audit_success),
                getResources().getColor(R.color.yellow),
                getResources().getColor(R.color.text_orange),
                getResources().getColor(R.color.btn_red)};
        // Paired by index with the six colours above, so both arrays must keep the same length
        // when either one is edited.
        final int[] data = new int[]{30, 45, 55, 20, 50, 40};
        colorView.setColorsAndRanges(color, data);
        setStateStyle();// 状态说明样式
        // Builds the page URL by appending the current user id as a query parameter.
        // orderMonitoring's click handler opens the same page without the UrlCollect.HTMLHOST
        // prefix.
        webView.loadUrl(UrlCollect.HTMLHOST + "MVM/APP/HTML/common/order_monitoring.html?userId=" +
                Constant.getUserInfo("id"));// 订单监控布局
        // The two chart containers include the same inner layout, so each lookup goes through its
        // own container. Searching the activity instead would find only the first piechart,
        // linearlayout and tv_bottom.
        myPieChart1 = (LinearLayout) findViewById(R.id.myPieChart1);
        myPieChart2 = (LinearLayout) findViewById(R.id.myPieChart2);
        // circularView1/2 and layout1/2 are assigned only here, after the survey request has been
        // issued, and getStoreSurveyBean needs them non-null when it runs.
        circularView1 = (CircularStatisticsView) myPieChart1.findViewById(R.id.piechart);
        circularView2 = (CircularStatisticsView) myPieChart2.findViewById(R.id.piechart);
        layout1 = (LinearLayout) myPieChart1.findViewById(R.id.linearlayout);
        layout2 = (LinearLayout) myPieChart2.findViewById(R.id.linearlayout);
        TextView textView1 = (TextView) myPieChart1.findViewById(R.id.tv_bottom);
        TextView textView2 = (TextView) myPieChart2.findViewById(R.id.tv_bottom);
        textView1.setText("商品交易量TOP5");
        textView2.setText("商品访客量TOP5");
    }

    @Override
    protected void initData() {
        // The shop id comes from the "user" shared preferences, defaulting to "" when absent,
        // while the user id comes from Constant.getUserInfo.
        Map m = new HashMap();
        m.put("userId", Constant.getUserInfo("id"));
        m.put("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""));
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/shopInfo")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("我的店铺信息", "s" + s.toString());

                        // Any body that ParseJson.dataStatus rejects only shows a toast, so the
                        // shop fields stay null and the badges keep their layout state.
                        if (ParseJson.dataStatus(s)) {
                            BeanMyStoreInfo beanMyStoreInfo = new Gson().fromJson(s, BeanMyStoreInfo.class);
                            // The logo loads only when Constant.isEmpty applied to the URL yields
                            // something other than ""; otherwise logoImage keeps whatever the
                            // layout gives it.
                            if (!Constant.isEmpty(beanMyStoreInfo.getData().getShop_logo_url()).equals("")) {
                                Picasso.with(MyStoreActivity.this).load(beanMyStoreInfo.getData().getShop_logo_url()).into(logoImage);

                            }
                            store_name.setText(beanMyStoreInfo.getData().getShop_name());
                            store_id.setText("店铺号：" + beanMyStoreInfo.getData().getShop_id());
                            // shopId and shopNumber both take the same shop id, converted to a
                            // string by appending "". The logo tap sends it as shopNumber, and the
                            // other handlers send it as shopId.
                            shopId = beanMyStoreInfo.getData().getShop_id() + "";
                            shopIntroduct = beanMyStoreInfo.getData().getShop_introduce();
                            shopLogo = beanMyStoreInfo.getData().getShop_logo_url();
                            shopName = beanMyStoreInfo.getData().getShop_name();
                            shopNumber = beanMyStoreInfo.getData().getShop_id() + "";
                            shopCode = beanMyStoreInfo.getData().getShop_qr_code();
                            // Each of the four badges follows the same rule: the count is shown
                            // only when it is greater than 0, and the badge is removed with GONE
                            // otherwise. For example, orderNum 0 hides all_number, and waitpayment
                            // 3 shows "3" in daifukuanOrder.
                            if (beanMyStoreInfo.getData().getOrderNum() > 0) {
                                all_number.setVisibility(View.VISIBLE);
                                all_number.setText(beanMyStoreInfo.getData().getOrderNum() + "");
                            } else {
                                all_number.setVisibility(View.GONE);
                            }
                            if (beanMyStoreInfo.getData().getWaitpayment() > 0) {
                                daifukuanOrder.setVisibility(View.VISIBLE);
                                daifukuanOrder.setText(beanMyStoreInfo.getData().getWaitpayment() + "");
                            } else {
                                daifukuanOrder.setVisibility(View.GONE);
                            }
                            if (beanMyStoreInfo.getData().getWaitDelivery() > 0) {
                                daifahuoOrder.setVisibility(View.VISIBLE);
                                daifahuoOrder.setText(beanMyStoreInfo.getData().getWaitDelivery() + "");
                            } else {
                                daifahuoOrder.setVisibility(View.GONE);
                            }
                            if (beanMyStoreInfo.getData().getWaitEvaluate() > 0) {
                                daipingjiaOrder.setVisibility(View.VISIBLE);
                                daipingjiaOrder.setText(beanMyStoreInfo.getData().getWaitEvaluate() + "");
                            } else {
                                daipingjiaOrder.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(MyStoreActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // A second, independent request. channel is fixed to "2", and nothing here orders it
        // relative to the shop-info request.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("channel", "2");
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/messageController/getUnReadMessage").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            BeanInfoNoRead bean;
                            bean = new Gson().fromJson(s, BeanInfoNoRead.class);
                            // Only the first message in the list is shown, rendered through
                            // Html.fromHtml so that markup in its content is applied. An empty
                            // list leaves newText unchanged.
                            if (bean.getData().size() != 0) {
                                newText.setText(Html.fromHtml(bean.getData().get(0).getMessageContent()));
                            }
                        }
                    }
                });
    }

    // 店铺经营概览之收益
    @Override
    public void getStoreDealBean(Object bean) {
        // The cast assumes the caller passes a StoreDealBean.DataBean; any other type throws
        // ClassCastException here.
        StoreDealBean.DataBean data = (StoreDealBean.DataBean) bean;
        // Of the four figures, only today's amount goes through CommonUtils.setTextDot before
        // formatting, and only its call passes the extra 18 argument. Each line pairs a value with
        // its Persent field in the matching TextView.
        CommonUtils.setTextStyle(this, 3, 18, "今日收益（元）", CommonUtils.setTextDot(data.getTodayAmount()), data.getTodayAmountPersent(), tv_yield1);// 今日收益
        CommonUtils.setTextStyle(this, 3, "今日成交订单数（单）", data.getOrderNum(), data.getOrderNumPersent(), order_num);// 今日订单数
        CommonUtils.setTextStyle(this, 3, "今日访客数（人）", data.getUv(), data.getUvPersent(), visitor);// 今日访客数
        CommonUtils.setTextStyle(this, 3, "今日浏览量", data.getPv(), data.getPvPersent(), browse);// 今日浏览量
    }

    // 店铺经营概览之商品经营状况
    @Override
    public void getStoreSurveyBean(Object bean) {
        // The same cast rule applies: the argument must be a StroeSurveyBean.DataBean.
        StroeSurveyBean.DataBean data = (StroeSurveyBean.DataBean) bean;
        StroeSurveyBean.DataBean.ProductContentBean productContent = data.getProductContent();
        // Each of the three counts is joined with its label by CommonUtils.jointStringTwo, which
        // takes a black colour and a grey colour.
        tv_sell.setText(CommonUtils.jointStringTwo(this,
                getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey),
                productContent.getSaleNum(), "出售中的商品"));
        tv_not_on.setText(CommonUtils.jointStringTwo(this,
                getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey),
                productContent.getDepotNum(), "未上架的商品"));
        tv_audit.setText(CommonUtils.jointStringTwo(this,
                getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey),
                productContent.getCheckNum(), "审核中的商品"));
        //排行
        StroeSurveyBean.DataBean.ProductRankingBean productRanking = data.getProductRanking();
        //商品交易量top5 ，过滤掉数量为0，直接进行百分比展示
        List<StroeSurveyBean.DataBean.ProductRankingBean.TradeNumRankingBean> tradeNumRanking = productRanking.getTradeNumRanking();
        // The three lists grow together, one entry per kept product, so index i in contents1,
        // names1 and percent1 always describes the same product.
        List<String> contents1 = new ArrayList<>();
        List<String> names1 = new ArrayList<>();
        List<Float> percent1 = new ArrayList<>();
        // Products with a count of 0 or less are skipped. Trade counts "5", "0" and "2" keep two
        // entries: percent1 becomes [5.0, 2.0], and contents1 holds the formatted count and amount
        // strings for those two products. percent1 holds raw counts, not percentages.
        for (int i = 0; i < tradeNumRanking.size(); i++) {
            float num = Float.valueOf(tradeNumRanking.get(i).getNum());
            if (num > 0) {
                // The count is formatted with false and the amount with true, giving text of the
                // form "<count>单,<amount>元".
                contents1.add(FormatStr.getNums(tradeNumRanking.get(i).getNum(), false) + "单,"
                        + FormatStr.getNums(tradeNumRanking.get(i).getAmount(), true) + "元");
                names1.add(tradeNumRanking.get(i).getProductName());
                percent1.add(num);
            }
        }
        //商品访客量TOP5：过滤掉数量为0，直接进行百分比展示
        List<StroeSurveyBean.DataBean.ProductRankingBean.UvRankingBean> uvRanking = productRanking.getUvRanking();
        List<String> contents2 = new ArrayList<>();
        List<String> names2 = new ArrayList<>();
        List<Float> percent2 = new ArrayList<>();
        // The same filter as the trade ranking, but each content string holds only the formatted
        // visitor count followed by "人".
        for (int i = 0; i < uvRanking.size(); i++) {
            float num = Float.valueOf(uvRanking.get(i).getNum());
            if (num > 0) {
                contents2.add(FormatStr.getNums(uvRanking.get(i).getNum(), false) + "人");
                names2.add(uvRanking.get(i).getProductName());
                percent2.add(num);
            }
        }
        // The chart views are made visible before they are filled.
        circularView1.setVisibility(View.VISIBLE);
        // The colour list is requested with the number of kept names, so the colours, names,
        // contents and counts passed to initPiechart have equal lengths. If every product is
        // filtered out, all of them are empty.
        busi.initPiechart(circularView1, layout1, names1, contents1, percent1, busi.getColorList(names1.size()));
        circularView2.setVisibility(View.VISIBLE);
        busi.initPiechart(circularView2, layout2, names2, contents2, percent2, busi.getColorList(names2.size()));
    }

    @Override
    protected void onClick(int id) {
        // super.onClick runs first for every id. Of the views passed to initListeners in initView,
        // only operation_and_monitoring has a case here.
        super.onClick(id);
        switch (id){
            case R.id.operation_and_monitoring:
                startActivity(new Intent(this, OperationAndMonitoringActivity.class));
                break;
        }
    }

    private void initClick() {
        // orderMoreLayout opens the same list as all_layout with page "1", and it alone adds type
        // "seller".
        orderMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MyStoreActivity.this, OrderManagerActivity.class);
                mIntent.putExtra("page", "1");
                mIntent.putExtra("shopId", shopId);
                mIntent.putExtra("type", "seller");
                startActivity(mIntent);
            }
        });

        set_store_baseIfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", Constant.getUserInfo("id"));
                // Fetches the shop record again on each tap instead of reusing initData's
                // response, so the routing below follows the review state at tap time. Nothing
                // shows progress while it runs.
                OkGo.<String>post(UrlCollect.HOST + "mvm_store/getShopByUserId.do")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("===***", "====" + s);
                                try {
                                    // Routing by shop_info_state: "01" opens the submitted page,
                                    // "03" opens the failure page with audit_note as reason, and
                                    // every other value opens the input form. A missing field
                                    // throws JSONException, which is printed and reported with a
                                    // toast, so nothing opens.
                                    JSONObject object = new JSONObject(s);
                                    //提交的信息正在审核中
                                    if (object.getJSONObject("data").getString("shop_info_state").equals("01")) {
                                        Intent m = new Intent(MyStoreActivity.this, StoreInforSubmitScuessActivity.class);
                                        startActivity(m);
                                    }
                                    //提交的信息审核失败，跳到失败界面
                                    else if (object.getJSONObject("data").getString("shop_info_state").equals("03")) {
                                        Intent m = new Intent(MyStoreActivity.this, ShopBaseInfoFailureActivity.class);
                                        m.putExtra("reason", object.getJSONObject("data").getString("audit_note"));//失败的原因
                                        // Both the failure page and the input form receive the
                                        // shopId field from initData, not a value from this
                                        // response.
                                        m.putExtra("shopId", shopId);
                                        startActivity(m);
                                    }
                                    //提交的信息失败或者未提交，去输入界面
                                    else {
                                        Intent m = new Intent(MyStoreActivity.this, ShopBaseInfoActivity.class);
                                        m.putExtra("shopId", shopId);
                                        startActivity(m);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showToast("数据错误，请稍候再试");
                                }
                            }
                        });

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without any result.
                finish();
            }
        });
        merchandise_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MyStoreActivity.this, GoodsControlActivity.class);
                m.putExtra("shopId", shopId);
                startActivity(m);
            }
        });
        // all_layout, daifukuan, daifahuo and daipingjia each open OrderManagerActivity with a
        // fixed page code, "1", "2", "3" and "7" respectively, plus the shopId from initData.
        all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MyStoreActivity.this, OrderManagerActivity.class);
                m.putExtra("page", "1");
                m.putExtra("shopId", shopId);
                startActivity(m);
            }
        });
        daifukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MyStoreActivity.this, OrderManagerActivity.class);
                m.putExtra("page", "2");
                m.putExtra("shopId", shopId);
                startActivity(m);
            }
        });
        daifahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MyStoreActivity.this, OrderManagerActivity.class);
                m.putExtra("page", "3");
                m.putExtra("shopId", shopId);
                startActivity(m);
            }
        });
        daipingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MyStoreActivity.this, OrderManagerActivity.class);
                m.putExtra("page", "7");
                m.putExtra("shopId", shopId);
                startActivity(m);
            }
        });
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MyStoreActivity.this, MyStoreInfoActivity.class);
                startActivity(m);
            }
        });
        // 店铺名片：头像、二维码和简介取自店铺信息
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MyStoreActivity.this, StreamCountActivity.class);
                m.putExtra("shopLogo", shopLogo);
                m.putExtra("shopCode", shopCode);
                m.putExtra("shopName", shopName);
                m.putExtra("shopNumber", shopNumber);
                m.putExtra("shopIntroduct", shopIntroduct);
                startActivity(m);
            }
        });
        qrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR-code image opens a different screen from the logo and passes only shopId.
                Intent m = new Intent(MyStoreActivity.this, StoreInfoDetails.class);
                m.putExtra("shopId", shopId);
                startActivity(m);
            }
        });
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress shown here is hidden in onAfter, whatever the outcome, before
                // parseData runs.
                showProgress();
                //先判断有没有提交过信息
                Map<String, String> map = new HashMap<>();
                map.put("userId", Constant.getUserInfo("id"));
                OkGo.<String>post(UrlCollect.HOST + "mvm_store/getShopByUserId.do")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            // Intentionally empty: all handling happens in onAfter so that it runs
                            // after the request ends.
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                            }

                            // OkGo calls onAfter once the request finishes. On a failed request s
                            // may be null, and parseData then catches the parse error and shows
                            // its generic toast.
                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                hideProgress();
                                //再解析数据，是否有权限提交商品
                                parseData(s);
                            }
                        });


            }
        });
        calculateBillLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent calculateIntent = new Intent(MyStoreActivity.this, OrderCalculateActivity.class);
                // Passes "saler" as the type, a different value from the "seller" that
                // orderMoreLayout sends.
                calculateIntent.putExtra("type", "saler");
                startActivity(calculateIntent);
            }
        });
        invoiceManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invoiceManagerIntent = new Intent(MyStoreActivity.this, InvoiceManagerActivity.class);
                // Appending "" turns a null shopId into the string "null" instead of a null extra.
                // The logistics and medium handlers below do the same.
                invoiceManagerIntent.putExtra("shopId", shopId + "");
                startActivity(invoiceManagerIntent);
            }
        });

        logiticas_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyStoreActivity.this, ServerLogisticsControlActivity.class);
                i.putExtra("shopId", shopId + "");
                startActivity(i);
            }
        });
        medium_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyStoreActivity.this, ServerMediumControlActivity.class);
                i.putExtra("shopId", shopId + "");
                startActivity(i);
            }
        });

        i_apply_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fixed two-category list for CommonIntentListActivity. Each
                // DataPackageBean holds a category title and its child items, here one child per
                // category.
                List<DataPackageBean> dataPackageBeanList = new ArrayList<>();
                List<DataPackageBean.DataBean> dataBeanList5 = new ArrayList<>();
                dataBeanList5.add(new DataPackageBean.DataBean("文学作品"));
                dataPackageBeanList.add(new DataPackageBean("文学作品", dataBeanList5));
                List<DataPackageBean.DataBean> dataBeanList3 = new ArrayList<>();
                dataBeanList3.add(new DataPackageBean.DataBean("演艺经纪"));
                dataPackageBeanList.add(new DataPackageBean("演艺经纪", dataBeanList3));
                Intent m = new Intent(MyStoreActivity.this, CommonIntentListActivity.class);
                m.putExtra("title", "我申请的");
                // Passing the list as a Serializable extra needs every DataPackageBean and
                // DataBean in it to be Serializable at runtime; otherwise writing the extra fails.
                m.putExtra("data", (Serializable) dataPackageBeanList);
                startActivity(m);
            }
        });
        findViewById(R.id.Invite_i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyStoreActivity.this, InvitingMineActivity.class));
            }
        });
        findViewById(R.id.apply_i_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same structure as the "我申请的" list, but the second category holds two children
                // instead of one.
                List<DataPackageBean> dataPackageBeanList = new ArrayList<>();
                List<DataPackageBean.DataBean> dataBeanList5 = new ArrayList<>();
                dataBeanList5.add(new DataPackageBean.DataBean("文学作品"));
                dataPackageBeanList.add(new DataPackageBean("文学作品", dataBeanList5));
                List<DataPackageBean.DataBean> dataBeanList3 = new ArrayList<>();
                dataBeanList3.add(new DataPackageBean.DataBean("广告"));
                dataBeanList3.add(new DataPackageBean.DataBean("广告位"));
                dataPackageBeanList.add(new DataPackageBean("广告", dataBeanList3));
                Intent m = new Intent(MyStoreActivity.this, CommonIntentListActivity.class);
                m.putExtra("title", "申请我的");
                m.putExtra("data", (Serializable) dataPackageBeanList);
                startActivity(m);
            }
        });
        orderMonitoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyStoreActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "订单监控");
                // The URL is relative, unlike the one setDatas builds for the embedded WebView,
                // and it carries the same userId query.
                intent.putExtra("url", "common/order_monitoring.html?userId=" +
                        Constant.getUserInfo("id"));
                startActivity(intent);
            }
        });
    }

    // 设置状态说明样式
    private void setStateStyle() {
        // The state is fixed to "1", so the text, colour and description below are set on every
        // call.
        String state = "1";
        if ("1".equals(state)) {
            tv_state.setText("状态良好");
            tv_state.setTextColor(getResources().getColor(R.color.text_audit_success));
            tv_state_des.setText("店铺经营状态良好，收益稳定，没有过多负面评价，有个别商品待优化。");
        }
    }

    /**
     * Called from the publish button's onAfter. It decides from the shop's review state whether to
     * show a toast or open the publish-category list. A null body, an unparsable body, or a
     * missing data object or shop_info_state field throws, and the catch below shows one generic
     * toast.
     */
    private void parseData(String s) {
        JSONObject object = null;
        try {
            object = new JSONObject(s);
            JSONObject data = object.getJSONObject("data");
            if (data == null) {
                showToast("数据错误");
            } else {
                //提交的信息正在审核中
                if ("01".equals(data.getString("shop_info_state"))) {
                    showToast("店铺信息设置审核中，待审核通过后可发布商品");
                }
                //提交的信息审核失败，提示重新提交
                else if ("03".equals(data.getString("shop_info_state"))) {
                    showToast("店铺信息设置失败，请重新提交");
                }
                //未提交店铺信息，提示设置
                else if ("0".equals(data.getString("shop_info_state"))) {
                    showToast("请设置店铺信息");
                } else {
                    // Builds six categories in a fixed order for CommonIntentListActivity. Their
                    // child counts are 3, 1, 2, 2, 1 and 1.
                    List<DataPackageBean> dataPackageBeanList = new ArrayList<>();
                    List<DataPackageBean.DataBean> dataBeanList1 = new ArrayList<>();
                    dataBeanList1.add(new DataPackageBean.DataBean("电影"));
                    dataBeanList1.add(new DataPackageBean.DataBean("卡拉OK"));
                    dataBeanList1.add(new DataPackageBean.DataBean("游戏"));
                    dataPackageBeanList.add(new DataPackageBean("影像作品", dataBeanList1));
                    List<DataPackageBean.DataBean> dataBeanList2 = new ArrayList<>();
                    dataBeanList2.add(new DataPackageBean.DataBean("文学作品"));
                    dataPackageBeanList.add(new DataPackageBean("文学作品", dataBeanList2));
                    List<DataPackageBean.DataBean> dataBeanList3 = new ArrayList<>();
                    dataBeanList3.add(new DataPackageBean.DataBean("影人信息"));
                    dataBeanList3.add(new DataPackageBean.DataBean("项目信息"));
                    dataPackageBeanList.add(new DataPackageBean("演艺经纪", dataBeanList3));
                    List<DataPackageBean.DataBean> dataBeanList4 = new ArrayList<>();
                    dataBeanList4.add(new DataPackageBean.DataBean("广告"));
                    dataBeanList4.add(new DataPackageBean.DataBean("广告位"));
                    dataPackageBeanList.add(new DataPackageBean("广告", dataBeanList4));
                    List<DataPackageBean.DataBean> dataBeanList5 = new ArrayList<>();
                    dataBeanList5.add(new DataPackageBean.DataBean("想法"));
                    dataPackageBeanList.add(new DataPackageBean("想法", dataBeanList5));

                    List<DataPackageBean.DataBean> dataBeanList6 = new ArrayList<>();
                    dataBeanList6.add(new DataPackageBean.DataBean("需求"));
                    dataPackageBeanList.add(new DataPackageBean("需求", dataBeanList6));

                    Intent m = new Intent(MyStoreActivity.this, CommonIntentListActivity.class);
                    m.putExtra("title", "发布商品");
                    // As in the other list screens, the DataPackageBean objects must be
                    // Serializable for this extra to be written.
                    m.putExtra("data", (Serializable) dataPackageBeanList);
                    startActivity(m);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据错误，请稍候再试");
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void commitFailed(String msg) {
        // Only hides the progress indicator; msg is not displayed.
        hideProgress();
    }

    @Override
    public void showPro() {
        // showPro and hidePro let MyStoreImpl drive this activity's progress indicator through the
        // callback interface.
        showProgress();
    }

    @Override
    public void hidePro() {
        hideProgress();
    }
}
