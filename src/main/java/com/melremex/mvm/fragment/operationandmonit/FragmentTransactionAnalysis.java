/*
 * Shows a seller's transaction dashboard: today's and total income, order, visitor and page-view
 * counts, four conversion rates, an embedded web page and a line chart of trade data. onCreateView
 * inflates the layout, initView binds the views, gets the WebView from WebViewUtil and wires the
 * chart, and initData starts the work. initData posts for the summary, loads the order monitoring
 * page for the current user and requests seven days of chart data. Callbacks update views only
 * while an activity is attached and ParseJson.dataStatus accepts the body. onDestroyView tears the
 * WebView down before the view is released.
 */
package com.melremex.mvm.fragment.operationandmonit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.seller.TradeListBean;
import com.melremex.mvm.busi.mystore.StoreDealBean;
import com.melremex.mvm.utils.CommonUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.WebViewUtil;
import com.melremex.mvm.widget.operation.OperationLineChartLayout;
import com.melremex.mvm.widget.operation.OperationLineLayoutFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentTransactionAnalysis extends Fragment {

    private TextView mTv_today_income;
    private TextView mCompare_with_yes_tv1;
    private TextView mTv_total_income;
    private OperationLineChartLayout mCustomChart;
    private View inflate;
    private TextView mTextview1;
    private TextView mTextview2;
    private TextView mTextview3;
    private TextView mConversion_rate1;
    private TextView mConversion_rate2;
    private TextView mConversion_rate3;
    private TextView mConversion_rate4;
    private WebView mWebView;
    /**
     * Null until the first chart response; initView passes it to the chart before any data exists,
     * and each response replaces it.
     */
    private List<TradeListBean.DataBean> tradeList;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, as in the traffic screen; the inflater and container
        // arguments go unused.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_transaction_analysis, null);
        initView();
        initData();
        return inflate;
    }

    private void initView() {
        mTv_today_income = (TextView) inflate.findViewById(R.id.tv_today_income);
        mCompare_with_yes_tv1 = (TextView) inflate.findViewById(R.id.compare_with_yes_tv1);
        mTv_total_income = (TextView) inflate.findViewById(R.id.tv_total_income);
        mTextview1 = (TextView) inflate.findViewById(R.id.textview1);
        mTextview2 = (TextView) inflate.findViewById(R.id.textview2);
        mTextview3 = (TextView) inflate.findViewById(R.id.textview3);
        mConversion_rate1 = (TextView) inflate.findViewById(R.id.conversion_rate1);
        mConversion_rate2 = (TextView) inflate.findViewById(R.id.conversion_rate2);
        mConversion_rate3 = (TextView) inflate.findViewById(R.id.conversion_rate3);
        mConversion_rate4 = (TextView) inflate.findViewById(R.id.conversion_rate4);
        // Kept in a field so onDestroyView can stop and destroy it.
        mWebView = WebViewUtil.init(inflate, R.id.web_View);
        mCustomChart = (OperationLineChartLayout) inflate.findViewById(R.id.custom_chart_layout);
        //默认设置
        mCustomChart.setData(tradeList)
                /*默认曲线图设置*/
                .setSettingData(OperationLineLayoutFactory.createSettingDataSellerTransaction())
                /*自定义绑定资源*/
                .coverBindData(new OperationLineChartLayout.BindViewDataInterface<TradeListBean.DataBean>() {


                    @Override
                    public void onNavigationChanged(int indexCurr, int indexAll) {
                        // The chart's indexAll is sent unchanged as the day parameter, the same
                        // parameter initData seeds with "7".
                        tradeList(indexAll + "");

                    }

                    /* 绑定数组的值 */
                    @Override
                    public float bindLineChartData(int index, CharSequence name, TradeListBean.DataBean dataBean) {
                        // Parsed to a float for plotting; a non-numeric or null string from the
                        // factory throws here.
                        return Float.parseFloat(OperationLineLayoutFactory.getSellerTransactionIndexData(index, dataBean, true));
                    }

                    /* 数组的日期 */
                    @Override
                    public String getDate(TradeListBean.DataBean dataBean) {
                        // Supplies the date label for each point.
                        return dataBean.getDdate();
                    }

                    /*详细信息显示内容*/
                    @Override
                    public CharSequence bindDetailView(int index, CharSequence name, TradeListBean.DataBean dataBean) {
                        // Same factory call with false, returned as display text instead of a
                        // number.
                        return OperationLineLayoutFactory.getSellerTransactionIndexData(index, dataBean, false);
                    }

                })
                .notifyDataChanged();
    }

    /**
     * Starts three independent jobs: the summary request, the web page load and the chart request;
     * nothing waits on another.
     */
    private void initData() {
        /*获取最新的交易内容*/
        Map<String, String> map = new HashMap<>();
        map.put("shopId", Constant.getShopId());
        OkGo.<String>post(UrlCollect.HOST + "artist_product/sellerCenter/getTradeContent.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {

                    // Left empty; handling is in onAfter, which OkGo also calls after a failed
                    // request, leaving dataStatus as the only check on the body.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Drops the response if the fragment has lost its activity, so detached
                        // views are not updated.
                        if (getActivity() != null) {
                            if (ParseJson.dataStatus(s)) {
                                StoreDealBean tradeListBean = new Gson().fromJson(s, StoreDealBean.class);
                                // Income values pass through setTextDot before display, both here
                                // and for the total.
                                mTv_today_income.setText(CommonUtils.setTextDot(tradeListBean.getData().getTodayAmount()));
                                CommonUtils.splitTwoColors(getActivity(), tradeListBean.getData().getTodayAmountPersent(), mCompare_with_yes_tv1, false);
                                mTv_total_income.setText(CommonUtils.setTextDot(tradeListBean.getData().getAllAmount()));
                                /*详细文字*/
                                CommonUtils.setTextStyle(getActivity(), 3, "今日成交订单数（单）", tradeListBean.getData().getOrderNum(), tradeListBean.getData().getOrderNumPersent(), mTextview1);
                                // Visitor and page-view rows use the same style call and label
                                // layout as the order row above.
                                CommonUtils.setTextStyle(getActivity(), 3, "今日访客数（人）", tradeListBean.getData().getUv(), tradeListBean.getData().getUvPersent(), mTextview2);
                                CommonUtils.setTextStyle(getActivity(), 3, "今日浏览量", tradeListBean.getData().getPv(), tradeListBean.getData().getPvPersent(), mTextview3);

                                // A literal "%" is appended after FormatStr.keepTwo formats each
                                // rate, and jointString combines it with its label.
                                mConversion_rate1.setText(CommonUtils.jointString(getContext(), "下单转化率", FormatStr.keepTwo(tradeListBean.getData().getOrderRate()) + "%"));
                                mConversion_rate2.setText(CommonUtils.jointString(getContext(), "下单-支付转化率", FormatStr.keepTwo(tradeListBean.getData().getPayOrderRate()) + "%"));
                                mConversion_rate3.setText(CommonUtils.jointString(getContext(), "支付转化率", FormatStr.keepTwo(tradeListBean.getData().getPayRate()) + "%"));
                                mConversion_rate4.setText(CommonUtils.jointString(getContext(), "加购转化率", FormatStr.keepTwo(tradeListBean.getData().getCartRate()) + "%"));
                            }
                        }
                    }
                });

        /* 订单监控 */
        String url = UrlCollect.HTMLHOST + "MVM/APP/HTML/common/order_monitoring.html?userId=" + Constant.getUserInfo("id");
        // The page is requested at once, independent of the two POST requests, with the user id
        // taken from Constant as a query parameter.
        mWebView.loadUrl(url);
        /*交易折线图*/
        tradeList("7");

    }

    /*交易折线图*/
    private void tradeList(String days) {
        // Posts shopId and the day count; on a valid response the parsed list replaces tradeList
        // and the chart redraws.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", Constant.getShopId());
        map.put("day", days);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/sellerCenter/getTradeList.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (getActivity() != null) {
                            if (ParseJson.dataStatus(s)) {
                                TradeListBean tradeListBean = new Gson().fromJson(s, TradeListBean.class);
                                // Replaces the previous list entirely, so the chart always shows
                                // the latest requested range.
                                tradeList = tradeListBean.getData();
                                mCustomChart.setData(tradeList);
                                mCustomChart.notifyDataChanged();

                            }
                        }
                    }
                });
    }

    /**
     * Stops loading, removes the WebView from its parent before destroying it, then nulls the
     * field so a second call skips the block.
     */
    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        // The superclass call comes after the WebView cleanup.
        super.onDestroyView();
    }

}
