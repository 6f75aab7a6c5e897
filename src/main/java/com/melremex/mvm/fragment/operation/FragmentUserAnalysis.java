/*
 * Shows user statistics for the platform. loadData fetches a one-day summary, fills the visitor,
 * paying, new-user and transaction views, and builds a pie-chart dialog of visitors by type.
 * loadLineChart fetches a per-day list for a number of days and hands it to the line chart.
 * initData starts both requests, and initView wires the chart to the cached list. A chart
 * navigation that asks for no more days than are cached is served by slicing the cache; only a
 * larger request goes back to the server.
 */
package com.melremex.mvm.fragment.operation;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.server.operation.BeanUserAnalysis;
import com.melremex.mvm.bean.server.operation.BeanUserAnalysisList;
import com.melremex.mvm.busi.mystore.MyStoreImpl;
import com.melremex.mvm.dialog.DialogPieChart;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.operation.OperationLineChartLayout;
import com.melremex.mvm.widget.operation.OperationLineLayoutFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户分析
 */
public class FragmentUserAnalysis extends BaseOperationFragment {
    private TextView mVisitorCurrent;

    private TextView mVisitorNum;
    private TextView mVisitorNumCompare;
    private TextView mPayNum;
    private TextView mPayNumCompare;
    private TextView mPayNumCompareTotal;
    private TextView mAddNum;
    private TextView mAddNumCompare;
    private TextView mTransactionNum;
    private TextView mTransactionNumCompare;
    private TextView mTransactionNumCompareTotal;

    /**
     * Holds the full result of the last successful line-chart request, so smaller day ranges can
     * be cut from it without a network call.
     */
    private OperationLineChartLayout mLineChartLayout;

    private List<BeanUserAnalysisList.DataBean.UserListBean> mChartList = new ArrayList<>();
    /**
     * The list actually handed to the chart: either a copy of all of mChartList or only its first
     * entries.
     */
    private List<BeanUserAnalysisList.DataBean.UserListBean> mChartListTemp = new ArrayList<>();
    /**
     * Built by the last successful summary response; it is null before that, and also when today's
     * visitor count is empty or zero, which onClick uses to choose between showing it and a toast.
     */
    private DialogPieChart dialogPieChart;

    @Override
    protected void createView() {

        View v = setContentBaseView(R.layout.fragment_opreation_mgr_analysis_users, false, "用户分析", getActivity());
        // This view is only passed to initListeners, and its clicks are handled in onClick by the
        // id R.id.mPieChartTotal.
        View mPieChartTotal = v.findViewById(R.id.mPieChartTotal);
        mVisitorCurrent = (TextView) v.findViewById(R.id.user_count_current);
        mVisitorNum = (TextView) v.findViewById(R.id.visitor_num);
        mVisitorNumCompare = (TextView) v.findViewById(R.id.visitor_compare_num);
        mPayNum = (TextView) v.findViewById(R.id.pay_num);
        mPayNumCompare = (TextView) v.findViewById(R.id.pay_compare_num);
        mPayNumCompareTotal = (TextView) v.findViewById(R.id.pay_compare2_num);
        mAddNum = (TextView) v.findViewById(R.id.add_num);
        mAddNumCompare = (TextView) v.findViewById(R.id.add_compare_num);
        mTransactionNum = (TextView) v.findViewById(R.id.transaction_num);
        mTransactionNumCompare = (TextView) v.findViewById(R.id.transaction_compare_num);
        mTransactionNumCompareTotal = (TextView) v.findViewById(R.id.transaction_compare2_num);

        mLineChartLayout = (OperationLineChartLayout) v.findViewById(R.id.custom_chart_layout);

        initListeners(mPieChartTotal);
    }

    @Override
    protected void initView() {
        // mChartList is still empty at this point; the chart is filled later by loadLineChart or
        // by the navigation callback.
        mLineChartLayout.setData(mChartList).setSettingData(OperationLineLayoutFactory.createSettingDataManagerUser()).
                coverBindData(new OperationLineChartLayout.BindViewDataInterface<BeanUserAnalysisList.DataBean.UserListBean>() {
                    @Override
                    public void onNavigationChanged(int position, int size) {
                        // For example, with 30 days cached and a request for 7, the first 7
                        // entries are copied into mChartListTemp. With only 7 cached and a request
                        // for 30, a new request for 30 days is made instead.
                        if (mChartList != null && mChartList.size() >= size) {
                            mChartListTemp.clear();
                            for (int i = 0; i < size; i++) {
                                mChartListTemp.add(mChartList.get(i));
                            }
                            mLineChartLayout.setData(mChartListTemp);
                            mLineChartLayout.notifyDataChanged();
                        } else {
                            loadLineChart(size);
                        }
                    }

                    @Override
                    public float bindLineChartData(int position, CharSequence navigation, BeanUserAnalysisList.DataBean.UserListBean data) {
                        // Float.parseFloat throws NumberFormatException if the factory returns
                        // text that is not a plain number for this index.
                        return Float.parseFloat(OperationLineLayoutFactory.getManagerUserIndexData(position, data, true));
                    }

                    @Override
                    public String getDate(BeanUserAnalysisList.DataBean.UserListBean data) {
                        return data.getDdate();
                    }

                    @Override
                    public CharSequence bindDetailView(int position, CharSequence navigation, BeanUserAnalysisList.DataBean.UserListBean data) {
                        // The same factory lookup with false gives the text for the detail view
                        // instead of the plotted value.
                        return OperationLineLayoutFactory.getManagerUserIndexData(position, data, false);
                    }
                }).notifyDataChanged();
    }

    @Override
    protected void initData() {
        loadData();
        // Seven days is the initial range; the two requests run independently, and each one calls
        // showProgress.
        loadLineChart(7);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 设置界面状态显示数据
     */
    private void loadData() {
        showProgress();
        // tag(this) lets OkGo cancel the request by this fragment. All handling happens in
        // onAfter, which OkGo calls after both success and failure, so s may be null when
        // ParseJson.dataStatus checks it.
        OkGo.get(UrlCollect.HOST + "artist_product/platform/getUserStatistics.do").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The response can arrive after the fragment has left its activity; in that case
                // no views or dialogs are touched.
                if (getActivity() != null) {
                    hideProgress();
                    if (ParseJson.dataStatus(s)) {
                        BeanUserAnalysis bean = new Gson().fromJson(s, BeanUserAnalysis.class);
                        BeanUserAnalysis.DataBean dataBean = bean.getData();
                        String userNum = "";
                        if (TextUtils.isEmpty(userNum))
                            userNum = "0";
                        userNum = "当前浏览用户：" + formatCount(userNum) + "人";
                        mVisitorCurrent.setText(userNum);

                        //更新UI
                        String todayNum = dataBean.getVisitorNum();
                        String todayNumCompare = formatPercent(dataBean.getVisitorPersent());
                        mVisitorNum.setText(formatCount(todayNum));
                        // resetCompareNum formats and fills the comparison view from the percent
                        // string. The two "Total" views instead get the percent sign appended
                        // directly.
                        resetCompareNum(todayNumCompare, mVisitorNumCompare);

                        //更新UI
                        String payNum = formatCount(dataBean.getVisitorPay());
                        String payNumCompare = formatPercent(dataBean.getVisitorPayPersent());
                        String payNumTotalCompare = formatPercent(dataBean.getVisitorPayBalance());
                        mPayNum.setText(payNum);
                        resetCompareNum(payNumCompare, mPayNumCompare);
                        mPayNumCompareTotal.setText(payNumTotalCompare + "%");

                        //更新UI
                        String addNum = formatCount(dataBean.getNewUserNum());
                        String addNumCompare = formatPercent(dataBean.getNewUserPersent());
                        mAddNum.setText(addNum);
                        resetCompareNum(addNumCompare, mAddNumCompare);

                        //更新UI
                        String transactionNum = formatCount(dataBean.getNewUserTrade());
                        String transactionNumCompare = formatPercent(dataBean.getNewUserTradePersent());
                        String transactionNumTotalCompare = formatPercent(dataBean.getNewUserTradeBalance());
                        mTransactionNum.setText(transactionNum);
                        resetCompareNum(transactionNumCompare, mTransactionNumCompare);
                        mTransactionNumCompareTotal.setText(transactionNumTotalCompare + "%");

                        //饼图
                        List<BeanUserAnalysis.DataBean.UserChartBean> chartBeans = dataBean.getUserChart();

                        // The pie chart is built only when today's visitor count parses to more
                        // than zero. Double.parseDouble throws on text that is not a number.
                        if (!TextUtils.isEmpty(todayNum) && Double.parseDouble(todayNum) > 0) {
                            int size = chartBeans.size();
                            List<String> contents = new ArrayList<>();
                            List<String> names = new ArrayList<>();
                            List<Float> percent = new ArrayList<>();

                            for (int i = 0; i < size; i++) {
                                BeanUserAnalysis.DataBean.UserChartBean userChartBean = chartBeans.get(i);
                                int num = userChartBean.getUv();
                                // Types with a uv of zero are dropped, so no empty slices appear.
                                // For example, uv values 5, 0 and 3 give two names, percents [5.0,
                                // 3.0] and two colours.
                                if (num > 0) {
                                    String content = formatCount(num + "");
                                    contents.add(content);
                                    names.add(userChartBean.getOrderType());
                                    percent.add((float) num);
                                }
                            }

                            // The colour list is requested for names.size(), so its length matches
                            // the slices kept by the loop.
                            dialogPieChart = new DialogPieChart(getActivity(),
                                    "今日访客分布图", names, contents, percent, new MyStoreImpl(getActivity()).getColorList(names.size()));
                        } else {
                            // Resetting to null makes a click after a zero-visitor refresh show
                            // the toast rather than an older chart.
                            dialogPieChart = null;
                        }
                    }
                }
            }
        });
    }

    private void loadLineChart(int daySize) {
        // A day count below one is raised to one; for example, 0 becomes 1, so the request always
        // asks for at least one day.
        if (daySize < 1) {
            daySize = 1;
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The day count is sent as the string query parameter "day".
        map.put("day", daySize + "");
        OkGo.get(UrlCollect.HOST + "artist_product/platform/userStatisticsList.do").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (getActivity() != null) {
                    hideProgress();
                    if (ParseJson.dataStatus(s)) {
                        BeanUserAnalysisList bean = new Gson().fromJson(s, BeanUserAnalysisList.class);
                        BeanUserAnalysisList.DataBean dataBean = bean.getData();
                        List<BeanUserAnalysisList.DataBean.UserListBean> list = dataBean.getUserList();
                        String text1 = dataBean.getNewUserNum();
                        String text2 = dataBean.getTradeNum();
                        String text3 = dataBean.getTradeRate();
                        // The three summary figures go to the chart's special layout even when the
                        // list below is empty.
                        mLineChartLayout.setSpecialLayoutData(text1, text2, text3);
                        // A null or empty list leaves both caches and the chart unchanged.
                        // Otherwise both lists are replaced with the full result, so after a
                        // 30-day load, later requests for 30 days or fewer are sliced locally.
                        if (list != null && list.size() >= 1) {
                            mChartList.clear();
                            mChartList.addAll(list);
                            mChartListTemp.clear();
                            mChartListTemp.addAll(list);
                            mLineChartLayout.setData(mChartListTemp);
                            mLineChartLayout.notifyDataChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.mPieChartTotal:
                // The dialog reflects the most recent summary response, not the line-chart
                // request.
                if (dialogPieChart != null) {
                    dialogPieChart.show();
                } else {
                    Toast.makeText(getActivity(), "今日暂无访客", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
