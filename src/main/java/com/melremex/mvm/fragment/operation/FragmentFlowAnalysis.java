/*
 * Shows traffic statistics: four summary metrics with their percentage change, a pie chart dialog
 * of traffic by source (PC, iOS, Android), and a daily line chart. initData starts two independent
 * requests, one for the summary and one for seven days of chart points. Each request shows the
 * progress indicator and hides it in onAfter, and skips all view work if the fragment no longer
 * has an activity. mChartList caches the last fetched series and mChartListTemp holds what the
 * chart displays, so changing the chart's range either slices the cache or fetches again. The pie
 * dialog exists only after a summary with positive page views arrives.
 */
package com.melremex.mvm.fragment.operation;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.server.operation.BeanFlowAnalysis;
import com.melremex.mvm.bean.server.operation.BeanFlowAnalysisList;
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

public class FragmentFlowAnalysis extends BaseOperationFragment {
    //流量来源分析
    private DialogPieChart dialogPieChart;

    private TextView mBrowseNum,mBrowseNumCompare,
            mVisitorNum, mVisitorNumCompare,
            mBrowseAveNum, mBrowseAveNumCompare,
            mTimeAveNum, mTimeAveNumCompare;
    private OperationLineChartLayout mLineChartLayout;
    /**
     * Holds the last list returned by getFlowList.do; navigation changes slice it instead of
     * fetching again when it is long enough.
     */
    private List<BeanFlowAnalysisList.DataBean> mChartList=new ArrayList<>();
    /**
     * The list currently bound to the chart; it is cleared and refilled in place and never
     * reassigned.
     */
    private List<BeanFlowAnalysisList.DataBean> mChartListTemp=new ArrayList<>();

    @Override
    protected void createView() {
        View v = setContentBaseView(R.layout.fragment_opreation_mgr_analysis_flow, false, "流量分析", getActivity());
        // Tapping this view opens the traffic source pie dialog, which onClick handles.
        View mPieChartTotal = v.findViewById(R.id.mPieChartTotal);
        mLineChartLayout = ((OperationLineChartLayout) v.findViewById(R.id.custom_chart_layout));
        mBrowseNum = ((TextView) v.findViewById(R.id.browse_num));
        mBrowseNumCompare = ((TextView) v.findViewById(R.id.browse_compare_num));
        mVisitorNum = ((TextView) v.findViewById(R.id.visitor_num));
        mVisitorNumCompare = ((TextView) v.findViewById(R.id.visitor_compare_num));
        mBrowseAveNum = ((TextView) v.findViewById(R.id.browse_ave_num));
        mBrowseAveNumCompare = ((TextView) v.findViewById(R.id.browse_ave_compare_num));
        mTimeAveNum = ((TextView) v.findViewById(R.id.time_ave_num));
        mTimeAveNumCompare = ((TextView) v.findViewById(R.id.time_ave_compare_num));
        initListeners(mPieChartTotal);
    }

    @Override
    protected void initView() {
        // Binds the cache, empty at first, and the flow-specific settings; points appear once
        // loadLineChart fills the lists and calls notifyDataChanged.
        mLineChartLayout
                .setData(mChartList)
                .setSettingData(OperationLineLayoutFactory.createSettingDataManagerFlow())
                .coverBindData(new OperationLineChartLayout.BindViewDataInterface<BeanFlowAnalysisList.DataBean>() {
                    @Override
                    public void onNavigationChanged(int navigationPosition, int daySize) {
                        // Reuses the cache when it holds at least daySize entries and shows its
                        // first daySize: after a 28-day load, picking the 7-day tab shows entries
                        // 0 to 6 without a request. Otherwise, for example 91 days with only 28
                        // cached, it asks the server.
                        if(mChartList!=null&&mChartList.size()>=daySize){
                            mChartListTemp.clear();
                            for(int i=0;i<daySize;i++){
                                mChartListTemp.add(mChartList.get(i));
                            }

                            mLineChartLayout.setData(mChartListTemp);
                            mLineChartLayout.notifyDataChanged();
                        }else {
                            loadLineChart(daySize);
                        }
                    }

                    @Override
                    public float bindLineChartData(int factor, CharSequence legendText, BeanFlowAnalysisList.DataBean dataBean) {
                       // Uses the same lookup as bindDetailView but with the flag true, and the
                       // resulting string must parse as a float to be plotted.
                       return Float.parseFloat(OperationLineLayoutFactory.getManagerFlowIndexData(factor,dataBean,true));
                    }

                    @Override
                    public String getDate(BeanFlowAnalysisList.DataBean dataBean) {
                        return dataBean.getDdate();
                    }

                    @Override
                    public CharSequence bindDetailView(int factor, CharSequence legendText, BeanFlowAnalysisList.DataBean dataBean) {
                        return OperationLineLayoutFactory.getManagerFlowIndexData(factor,dataBean,false);
                    }
                });
    }

    @Override
    protected void initData() {
        // The summary and chart requests run side by side; neither waits for the other.
        loadData();
        // Seven matches the day count for navigation position 0.
        loadLineChart(7);
    }

    @Override
    protected void connectNetLoadData() {
        // Reruns both requests, which puts the chart back to seven days.
        initData();
    }

    private void loadData() {
        showProgress();
        // Tagged with this fragment so OkGo groups the request under that tag. All parsing happens
        // in onAfter, which OkGo calls after success or failure, so onSuccess stays empty.
        OkGo.get(UrlCollect.HOST + "artist_product/platform/getFlowContent.do")
                .tag(this)

                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {

                             }

                             @Override
                             public void onAfter(String s, Exception e) {
                                 super.onAfter(s, e);
                                 // Skips every view update once the fragment has no activity,
                                 // because resetCompareNum needs resources and the dialog needs a
                                 // context.
                                 if (getActivity() != null) {
                                     hideProgress();
                                     // Only a response that ParseJson accepts is parsed; otherwise
                                     // the views keep their previous text and the dialog keeps its
                                     // previous value.
                                     if (ParseJson.dataStatus(s)) {
                                         BeanFlowAnalysis bean = new Gson().fromJson(s, BeanFlowAnalysis.class);
                                         BeanFlowAnalysis.DataBean dataBean = bean.getData();
                                         String browseNum = dataBean.getPv();
                                         // Change values are first set to two decimals, so "-3.5"
                                         // becomes "-3.50" and then "↓3.50%" in resetCompareNum.
                                         String browseNumCompare = formatPercent(dataBean.getPvPersent());
                                         mBrowseNum.setText(formatCount(browseNum));
                                         resetCompareNum(browseNumCompare, mBrowseNumCompare);
                                         String visitorNum = formatCount(dataBean.getUv());
                                         String visitorCompare = formatPercent(dataBean.getUvPersent());
                                         mVisitorNum.setText(visitorNum);
                                         resetCompareNum(visitorCompare, mVisitorNumCompare);
                                         String browseAveNum = formatAVG(dataBean.getAvgPV());
                                         String browseAveNumCompare = formatPercent(dataBean.getAvgPVPersent());
                                         mBrowseAveNum.setText(browseAveNum);
                                         resetCompareNum(browseAveNumCompare, mBrowseAveNumCompare);
                                         String avgTime = formatAVG(dataBean.getAvgTime());
                                         String avgTimeCompare = formatPercent(dataBean.getAvgTimePersent());
                                         mTimeAveNum.setText(avgTime);
                                         resetCompareNum(avgTimeCompare, mTimeAveNumCompare);
                                         BeanFlowAnalysis.DataBean.FlowFromBean chartBeans = dataBean.getFlowFrom();
                                         // A pie chart needs page views that are present and above
                                         // zero; otherwise the dialog is dropped.
                                         if (TextUtils.isEmpty(browseNum)||!(Double.parseDouble(browseNum) > 0)) {
                                             dialogPieChart=null;
                                         } else {
                                             List<String> contents = new ArrayList<>();
                                             List<String> name = new ArrayList<>();
                                             List<Float> percent = new ArrayList<>();
                                             int size = 3;
                                             // Walks the three fixed sources in the order PC, iOS,
                                             // Android.
                                             for (int i = 0; i < size; i++) {
                                                 String num = "0";
                                                 String type = "";
                                                 switch (i) {
                                                     case 0:
                                                         num = chartBeans.getPC();
                                                         type = "PC";
                                                         break;
                                                     case 1:
                                                         num = chartBeans.getIOS();
                                                         type = "iOS";
                                                         break;
                                                     case 2:
                                                         num = chartBeans.getAndroid();
                                                         type = "Android";
                                                         break;
                                                 }
                                                 // Sources with zero traffic are skipped so the three
                                                 // lists stay the same length and aligned: with PC
                                                 // "120", iOS "0" and Android "30" they become [PC,
                                                 // Android], ["120", "30"] and [120, 30]. The percent
                                                 // list receives the raw counts.
                                                 if (Float.parseFloat(num) > 0) {
                                                     String content = formatCount(num);
                                                     contents.add(content);
                                                     name.add(type);
                                                     percent.add(Float.parseFloat(num));
                                                 }
                                             }
                                            // Gets one colour for each kept source, taken from
                                            // MyStoreImpl's colour list for that count.
                                            dialogPieChart = new DialogPieChart(getActivity(), "流量来源", name, contents, percent, new MyStoreImpl(getActivity()).getColorList(name.size()));
                                         }
                                     }
                                 }
                             }
                         }
                );
    }

    private void loadLineChart(int daySize) {
        // Clamps the requested range to at least one day before sending it as the day parameter.
        if (daySize < 1) {
            daySize = 1;
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("day", daySize + "");
        OkGo.get(UrlCollect.HOST + "artist_product/platform/getFlowList.do")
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
                                     hideProgress();
                                     if (ParseJson.dataStatus(s)) {
                                         BeanFlowAnalysisList bean = new Gson().fromJson(s, BeanFlowAnalysisList.class);
                                         List<BeanFlowAnalysisList.DataBean>list = bean.getData();
                                         // An empty or missing list leaves the cache and the chart
                                         // as they were.
                                         if (list != null && list.size() >= 1) {
                                             // Both lists take the full response, so the chart
                                             // shows every returned point and later, shorter
                                             // ranges can be sliced from it.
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
                         }
                );
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // Shows the dialog built from the last summary response, or a toast when there is
            // none.
            case R.id.mPieChartTotal:
                if(dialogPieChart!=null){
                    dialogPieChart.show();
                }else{
                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
