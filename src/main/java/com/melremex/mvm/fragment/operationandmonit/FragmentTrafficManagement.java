/*
 * Shows a seller's traffic dashboard: today's page views and visitors with their change, a line
 * chart over a selectable range of days, and a ranking list with a matching pie chart.
 * onCreateView inflates one layout, initView binds its views and wires the chart and an empty list
 * adapter, then initData sends three independent POST requests, for the summary, the chart and the
 * ranking. Each response is handled in onAfter, and only when the fragment still has an activity
 * and ParseJson.dataStatus accepts the body. The ranking response is kept in trafficListBean,
 * which setPieData reads. The radio group gets its listener only inside that response, so
 * switching tabs earlier does not swap the list or the pie.
 */
package com.melremex.mvm.fragment.operationandmonit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.my.AdapterRankListView;
import com.melremex.mvm.bean.seller.TrafficContentBean;
import com.melremex.mvm.bean.seller.TrafficListBean;
import com.melremex.mvm.bean.seller.TrafficRankBean;
import com.melremex.mvm.busi.mystore.MyStoreImpl;
import com.melremex.mvm.utils.CommonUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.CircularStatisticsView;
import com.melremex.mvm.widget.NoScrollListView;
import com.melremex.mvm.widget.operation.OperationLineChartLayout;
import com.melremex.mvm.widget.operation.OperationLineLayoutFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentTrafficManagement extends Fragment {


    private TextView mTv_today_traffic;
    private TextView mCompare_with_yes_traffic;
    private TextView mTv_visitor;
    private TextView mCompare_with_yes_visitor;
    private OperationLineChartLayout mCustomChart;
    private TextView mTextview1;
    private TextView mTextview2;
    private TextView mTextview3;
    private CircularStatisticsView myPieChart1;
    private LinearLayout layout1;
    private RadioGroup mRg_buttons;
    private RadioButton mRank1;
    private RadioButton mRank2;
    private NoScrollListView mNoscroll_listview;
    private   TextView mHeaderTextview1;
    private   TextView mHeaderTextview2;
    private   TextView mHeaderTextview3;
    private   TextView mHeaderTextview4;
    private View   inflate;
    /**
     * Null until the first chart response arrives, yet initView already hands it to the chart;
     * each chart response replaces it.
     */
    private List<TrafficListBean.DataBean> trafficList;
    /**
     * Rebuilt on every setPieData call rather than kept between calls.
     */
    private MyStoreImpl busi;
    private TextView textView1;
    /**
     * Last parsed ranking response; setPieData dereferences it, so it must be assigned before
     * setPieData runs, which holds because setPieData is only called from the ranking callback and
     * its listener.
     */
    private TrafficRankBean trafficListBean;
    private AdapterRankListView adapterRankListView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container and the inflater argument are not used for
        // this layout.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_traffic_analysis, null);
        // initView has to run before initData: the response callbacks write into views, the chart
        // and adapterRankListView, which initView assigns.
        initView();
        initData();
        return inflate;
    }

    private void initView() {
        mTv_today_traffic = (TextView) inflate.findViewById(R.id.tv_today_traffic);
        mCompare_with_yes_traffic = (TextView) inflate.findViewById(R.id.compare_with_yes_traffic);
        mTv_visitor = (TextView) inflate.findViewById(R.id.tv_visitor);
        mCompare_with_yes_visitor = (TextView) inflate.findViewById(R.id.compare_with_yes_visitor);
        mCustomChart = (OperationLineChartLayout) inflate.findViewById(R.id.custom_chart_layout);
        mTextview1 = (TextView) inflate.findViewById(R.id.textview1);
        mTextview2 = (TextView) inflate.findViewById(R.id.textview2);
        mTextview3 = (TextView) inflate.findViewById(R.id.textview3);
        myPieChart1 = (CircularStatisticsView) inflate.findViewById(R.id.piechart);
        layout1 = (LinearLayout) inflate.findViewById(R.id.linearlayout);
        textView1 = (TextView) inflate.findViewById(R.id.tv_bottom);
        // The bottom text view is hidden in this screen and nothing later shows it again.
        textView1.setVisibility(View.GONE);
        mRg_buttons = (RadioGroup) inflate.findViewById(R.id.rg_buttons);
        mRank1 = (RadioButton) inflate.findViewById(R.id.rank1);
        mRank2 = (RadioButton) inflate.findViewById(R.id.rank2);
        mNoscroll_listview = (NoScrollListView) inflate.findViewById(R.id.noscroll_listview);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.rank_listview_header, null);
        mHeaderTextview1 = (TextView) headerView.findViewById(R.id.header_textview1);
        mHeaderTextview2 = (TextView) headerView.findViewById(R.id.header_textview2);
        mHeaderTextview3 = (TextView) headerView.findViewById(R.id.header_textview3);
        mHeaderTextview4 = (TextView) headerView.findViewById(R.id.header_textview4);
        // The header is attached here, before the adapter is set at the end of initView, so the
        // four column labels sit above the ranking rows.
        mNoscroll_listview.addHeaderView(headerView);
        //默认设置
        mCustomChart.setData(trafficList)
                /*默认曲线图设置*/
                .setSettingData(OperationLineLayoutFactory.createSettingDataSellerTraffic())
                /*自定义绑定资源*/
                .coverBindData(new OperationLineChartLayout.BindViewDataInterface<TrafficListBean.DataBean>() {


                    @Override
                    public void onNavigationChanged(int indexCurr, int indexAll) {
                        // Whatever indexAll the chart reports is sent unchanged as the day
                        // parameter of a new request, the same parameter initData seeds with "7".
                        trafficList(indexAll + "");
                    }

                    /* 绑定trafficList的值 */
                    @Override
                    public float bindLineChartData(int index, CharSequence name, TrafficListBean.DataBean dataBean) {
                        // The factory's string is parsed for the plotted value, so a non-numeric
                        // string throws NumberFormatException and a null one throws
                        // NullPointerException.
                        return Float.parseFloat(OperationLineLayoutFactory.getSellerTrafficIndexData(index, dataBean, true));
                    }

                    /* trafficList的日期 */
                    @Override
                    public String getDate(TrafficListBean.DataBean dataBean) {
                        // Supplies the date label the chart shows for each point.
                        return dataBean.getDDate();
                    }

                    /*详细信息显示内容*/
                    @Override
                    public CharSequence bindDetailView(int index, CharSequence name, TrafficListBean.DataBean dataBean) {
                        // Same factory call with false, returned as display text rather than
                        // parsed into a number.
                        return OperationLineLayoutFactory.getSellerTrafficIndexData(index, dataBean, false);
                    }

                })
                .notifyDataChanged();
        // Labels match the source tab shown by default; the tab listener swaps only the second
        // column between source and commodity names.
        mHeaderTextview1.setText("排名");
        mHeaderTextview2.setText("来源名称");
        mHeaderTextview3.setText("浏览量");
        mHeaderTextview4.setText("占比");
        // Starts with an empty list; rows appear only after the ranking response calls setData.
        adapterRankListView = new AdapterRankListView(getActivity(), new ArrayList<>(), false);
        mNoscroll_listview.setAdapter(adapterRankListView);
    }

    /**
     * Posts shopId and the day count to the date statistics endpoint and, on a valid response,
     * replaces trafficList and redraws the chart.
     */
    private void trafficList(String day) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", Constant.getShopId());
        map.put("day", day);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/sellerCenter/trafficDateStatistics.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {

                    // Left empty; all handling is in onAfter, which OkGo also calls after a failed
                    // request, so dataStatus is the only check on the body.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // A null activity means the fragment is no longer attached, so the
                        // response is dropped instead of touching views.
                        if (getActivity() != null) {
                            if (ParseJson.dataStatus(s)) {
                                TrafficListBean trafficListBean = new Gson().fromJson(s, TrafficListBean.class);
                                trafficList = trafficListBean.getData();
                                mCustomChart.setData(trafficList);
                                mCustomChart.notifyDataChanged();
                            }
                        }
                    }
                });
    }

    /**
     * The three requests run in parallel and can finish in any order; each callback updates only
     * its own widgets.
     */
    private void initData() {
        trafficContent();
        trafficList("7");
        trafficRank();

    }

    private void trafficRank() {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", Constant.getShopId());
        // The ranking always asks for one day, independent of the range the chart navigation
        // requests.
        map.put("day", "1");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/sellerCenter/flowRanking.do")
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

                                trafficListBean = new Gson().fromJson(s, TrafficRankBean.class);
                                // Captured once; the tab listener below closes over this snapshot,
                                // so tab switches reuse this response's lists.
                                TrafficRankBean.DataBean dataBeans = trafficListBean.getData();
                                adapterRankListView.setData(dataBeans.getSourceList());
                                adapterRankListView.notifyDataSetChanged();
                                // Draws the source pie to match the source list just loaded and
                                // the default header labels.
                                setPieData("source");
                                mRg_buttons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        // rank1 restores the source list, rank2 shows the
                                        // commodity list; each case updates header, pie and
                                        // adapter together so they stay consistent.
                                        switch (checkedId) {

                                            case R.id.rank1:
                                                mHeaderTextview2.setText("来源名称");
                                                setPieData("source");
                                                adapterRankListView.setData(dataBeans.getSourceList());
                                                adapterRankListView.notifyDataSetChanged();
                                                break;
                                            case R.id.rank2:
                                                setPieData("commodity");
                                                mHeaderTextview2.setText("商品名称");
                                                adapterRankListView.setData(dataBeans.getCommodityList());
                                                adapterRankListView.notifyDataSetChanged();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     * Builds three parallel lists (formatted volume, name, share) for the pie from
     * trafficListBean, keeping only entries whose proportion parses above zero. "source" selects
     * the source list; any other value, null included, selects the commodity list. For proportions
     * "40", "0", "60" two slices remain, 40 and 60, with names and volumes at the same indexes.
     */
    private void setPieData(String type) {
        List<String> browseVolume = new ArrayList<>();
        List<String> sourceName = new ArrayList<>();
        List<Float> proportion = new ArrayList<>();
        TrafficRankBean.DataBean dataBeans = trafficListBean.getData();
        // Only holds the current entry's parsed value before it is added; it carries nothing
        // between iterations.
        float propor = 0.0f;
        if ("source".equals(type)) {
            for (int i = 0; i < dataBeans.getSourceList().size(); i++) {
                // A proportion string that is not numeric throws here and stops the whole pie
                // build.
                float num = Float.parseFloat(dataBeans.getSourceList().get(i).getProportion());
                if (num > 0.0f) {
                    propor = num;
                    // The volume is concatenated with an empty string to turn it into text before
                    // FormatStr.getNums formats it.
                    String nums = FormatStr.getNums(dataBeans.getSourceList().get(i).getBrowseVolume()+"", false);
                    browseVolume.add(nums);
                    sourceName.add(dataBeans.getSourceList().get(i).getSourceName());
                    proportion.add(propor);
                }
            }
        } else {
            for (int i = 0; i < dataBeans.getCommodityList().size(); i++) {
                // Same rule as the source branch: zero or negative shares are left out of the pie.
                float num = Float.parseFloat(dataBeans.getCommodityList().get(i).getProportion());
                if (num > 0.0f) {
                    propor = num;

                    String nums = FormatStr.getNums(dataBeans.getCommodityList().get(i).getBrowseVolume()+"", false);
                    browseVolume.add(nums);
                    sourceName.add(dataBeans.getCommodityList().get(i).getCommodityName());

                    proportion.add(propor);
                }
            }
        }

        // The colour list is sized to the kept entries, so each remaining slice gets one colour.
        busi = new MyStoreImpl(getContext());
        busi.initPiechart(myPieChart1, layout1, sourceName, browseVolume, proportion, busi.getColorList(sourceName.size()));

    }

    /**
     * Posts only shopId and fills today's page views and visitors with their change text, plus
     * average page views and average visit time; mTextview2 is not written here.
     */
    private void trafficContent() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", Constant.getShopId());
        OkGo.<String>post(UrlCollect.HOST + "artist_product/sellerCenter/flowChangeRatio.do")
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

                                TrafficContentBean trafficListBean = new Gson().fromJson(s, TrafficContentBean.class);
                                TrafficContentBean.DataBean data = trafficListBean.getData();
                                mTv_today_traffic.setText(data.getPv());
                                // splitTwoColors renders the page-view change text into its view;
                                // the visitor change below uses the same call.
                                CommonUtils.splitTwoColors(getActivity(), data.getPvRatioChange(), mCompare_with_yes_traffic,false);
                                mTv_visitor.setText(data.getUv());
                                CommonUtils.splitTwoColors(getActivity(), data.getUvRatioChange(), mCompare_with_yes_visitor, false);
                                /*详细文字*/
                                CommonUtils.setTextStyle(getActivity(), 3, "今日人均浏览量", data.getAvgPv(), data.getAvgPvRatioChange(), mTextview1);
                                // The average visit time goes into mTextview3 with the same style
                                // call used for average page views above.
                                CommonUtils.setTextStyle(getActivity(), 3, "今日平均访问时长（秒）", data.getAvgTime(), data.getAvgTimeRatioChange(), mTextview3);
                            }
                        }
                    }
                });
    }


}
