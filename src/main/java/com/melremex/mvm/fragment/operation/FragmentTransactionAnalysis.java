/*
 * Builds a transaction-analysis screen that shows an income summary, a clickable income trend line
 * chart with a detail list, and a multi-metric trade chart. createView binds the views, initView
 * configures the chart, the range navigation, the detail list and the trade chart layout, and
 * initData sends three GET requests whose onAfter callbacks fill those views. The two fetched
 * series are cached in mChartList and mChartTradeList. Shorter ranges are sliced from those caches
 * into the matching Temp lists, which hold what is currently drawn. The x-axis formatter reads
 * mChartListTemp, so that list must always match the entries last passed to the chart.
 */
package com.melremex.mvm.fragment.operation;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.NavigationTextLineAdapter;
import com.melremex.mvm.adapter.recycler.OperationTransactionDetailsAdapter;
import com.melremex.mvm.bean.server.operation.BeanTransactionInCome;
import com.melremex.mvm.bean.server.operation.BeanTransactionIncomeChart;
import com.melremex.mvm.bean.server.operation.BeanTransactionIncomeChartTradeDetail;
import com.melremex.mvm.busi.mystore.MyStoreImpl;
import com.melremex.mvm.dialog.DialogPieChart;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.operation.OperationLineChartLayout;
import com.melremex.mvm.widget.operation.OperationLineLayoutFactory;
import com.melremex.mvm.widget.operation.OperationMarkView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 交易分析
 */
public class FragmentTransactionAnalysis extends BaseOperationFragment {
    private TextView mTodayTransactionNum;
    private TextView mTodayTransactionCompareNum;
    private TextView mTotalTransactionNum;
    private LineChart mLineChart;
    private RecyclerView mTimeNavigation, mDetails;
    /**
     * The list given to the details adapter in initView; resetLineChart clears and refills this
     * same list and then notifies that adapter, so it must not be replaced by a new list.
     */
    private List<OperationTransactionDetailsAdapter.DataBean> dataBeans = new ArrayList<>();
    /**
     * The whole income series from the last successful income chart fetch. It serves as the cache
     * that shorter ranges are cut from.
     */
    private List<BeanTransactionIncomeChart.DataBean.IncomeLineChartBean> mChartList = new ArrayList<>();//折线表格数据
    /**
     * The income points currently drawn; the x-axis formatter and the marker turn x indexes into
     * dates through this list.
     */
    private List<BeanTransactionIncomeChart.DataBean.IncomeLineChartBean> mChartListTemp = new ArrayList<>();//折线表格数据
    /**
     * The whole trade series from the last successful trade-detail fetch, cut into
     * mChartTradeListTemp when a shorter range is chosen.
     */
    private List<BeanTransactionIncomeChartTradeDetail.DataBean> mChartTradeList = new ArrayList<>();//折线表格数据一体化
    private List<BeanTransactionIncomeChartTradeDetail.DataBean> mChartTradeListTemp = new ArrayList<>();//折线表格数据一体化
    private OperationLineChartLayout mLineChartLayout;
    private TextView mTodayTransactionMvm, mTodayTransactionCompareMvm;
    private TextView mTodayOrderMvm, mTodayOrderCompareMvm;
    private TextView mTodayVisitorMvm, mTodayVisitorCompareMvm;
    private TextView mTodayBrowseMvm, mTodayBrowseCompareMvm;
    private TextView mTodayOrderPercentMvm, mTodayOrderPayPercentMvm, mTodayPayPercentMvm, mTodayPayAddPercentMvm;
    private TextView mIncomeTotal;
    /**
     * Each stays null when its income is empty or not above zero; onClick then shows a toast
     * instead of a dialog.
     */
    private DialogPieChart dialogPieChartToday, dialogPieChartTotal;
    /**
     * Keyed by navigation position, holding the total-income text of the range fetched for it; a
     * stored entry is what lets a navigation click reuse the cache instead of fetching.
     */
    private SparseArray<String> incomeTotalMap = new SparseArray<>();//刷新折线总计金额

    /**
     * Inflates the layout through the base class with the screen title and looks up every view
     * that later callbacks write into. The two pie-chart trigger views go to initListeners, and
     * onClick below switches on their ids.
     */
    @Override
    protected void createView() {
        View contentView = setContentBaseView(R.layout.fragment_opreation_mgr_transaction, false, "交易分析", getActivity());
        mLineChartLayout = (OperationLineChartLayout) contentView.findViewById(R.id.custom_chart_layout);
        View mPieChartToday = contentView.findViewById(R.id.mPieChartToday);
        View mPieChartTotal = contentView.findViewById(R.id.mPieChartTotal);
        mLineChart = (LineChart) contentView.findViewById(R.id.mLineChart);//趋势折线图

        mTodayTransactionNum = (TextView) contentView.findViewById(R.id.today_transaction_num);
        mTotalTransactionNum = (TextView) contentView.findViewById(R.id.total_transaction_num);
        mTodayTransactionCompareNum = (TextView) contentView.findViewById(R.id.today_transaction_compare_num);
        mTodayTransactionMvm = (TextView) contentView.findViewById(R.id.today_transaction_num_mvm);
        mTodayTransactionCompareMvm = (TextView) contentView.findViewById(R.id.today_transaction_compare_num_mvm);
        mIncomeTotal = (TextView) contentView.findViewById(R.id.income_total);

        mTodayOrderMvm = (TextView) contentView.findViewById(R.id.today_order_num_mvm);
        mTodayOrderCompareMvm = (TextView) contentView.findViewById(R.id.today_order_compare_num_mvm);
        mTodayVisitorMvm = (TextView) contentView.findViewById(R.id.today_visitor_num_mvm);
        mTodayVisitorCompareMvm = (TextView) contentView.findViewById(R.id.today_visitor_compare_num_mvm);

        mTodayBrowseMvm = (TextView) contentView.findViewById(R.id.today_browse_num_mvm);
        mTodayBrowseCompareMvm = (TextView) contentView.findViewById(R.id.today_browse_compare_num_mvm);
        mTodayOrderPercentMvm = (TextView) contentView.findViewById(R.id.order_percent);
        mTodayOrderPayPercentMvm = (TextView) contentView.findViewById(R.id.order_pay_percent);
        mTodayPayPercentMvm = (TextView) contentView.findViewById(R.id.pay_percent);
        mTodayPayAddPercentMvm = (TextView) contentView.findViewById(R.id.pay_add_percent);

        mTimeNavigation = (RecyclerView) contentView.findViewById(R.id.time_navigation);
        mDetails = (RecyclerView) contentView.findViewById(R.id.detail_show);

        initListeners(mPieChartToday, mPieChartTotal);

    }

    /**
     * Depends on the views bound in createView. initLineChartData runs first so that the axis
     * formatters and the marker are in place before any response calls resetLineChart.
     */
    @Override
    protected void initView() {
        initLineChartData(mLineChart);

        NavigationTextLineAdapter adapter = createNavigationAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int size = getDaySizeByNavigation(position);
                // A range no longer than the cached list, whose total is already stored, is cut
                // from the head of mChartList without a request. Any other range is fetched, and
                // that fetch replaces the cache.
                // Because the chart draws the list in reverse, the head elements end up at the
                // right-hand side.
                if (mChartList != null && mChartList.size() >= size && incomeTotalMap.get(position) != null) {
                    mChartListTemp.clear();
                    for (int i = 0; i < size; i++) {
                        mChartListTemp.add(mChartList.get(i));
                    }
                    resetLineChart(mChartListTemp);
                    mIncomeTotal.setText(incomeTotalMap.get(position));
                } else {
                    loadLineChart(size);
                }
            }
        });
        // The range options are laid out side by side in one horizontal row.
        LinearLayoutManager llmTime = new LinearLayoutManager(getContext());
        llmTime.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTimeNavigation.setLayoutManager(llmTime);
        mTimeNavigation.setHasFixedSize(true);
        mTimeNavigation.setAdapter(adapter);

        OperationTransactionDetailsAdapter operationTransactionDetailsAdapter = new OperationTransactionDetailsAdapter(dataBeans);
        mDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDetails.setHasFixedSize(true);
        mDetails.setAdapter(operationTransactionDetailsAdapter);

        // Starts with the still-empty trade cache, applies the transaction index settings,
        // installs the callbacks below and draws. loadLineChartTradeDetail later swaps in real
        // data.
        mLineChartLayout.setData(mChartTradeList)
                .setSettingData(OperationLineLayoutFactory.createSettingDataManagerTransaction())
                .coverBindData(new OperationLineChartLayout.BindViewDataInterface<BeanTransactionIncomeChartTradeDetail.DataBean>() {
                    // Follows the same rule as the income navigation, except that no total needs
                    // to be stored: a size not longer than the cache is cut from its head, and any
                    // longer size triggers a fetch that replaces the cache.
                    @Override
                    public void onNavigationChanged(int position, int size) {
                        if (mChartTradeList != null && mChartTradeList.size() >= size) {
                            mChartTradeListTemp.clear();
                            for (int i = 0; i < size; i++) {
                                mChartTradeListTemp.add(mChartTradeList.get(i));
                            }
                            mLineChartLayout.setData(mChartTradeListTemp);
                            mLineChartLayout.notifyDataChanged();
                        } else {
                            loadLineChartTradeDetail(size);
                        }
                    }

                    // The factory is asked for the chosen index's value with the flag true, and
                    // that text is parsed into the plotted float; bindDetailView makes the same
                    // call with false for the text that is displayed.
                    @Override
                    public float bindLineChartData(int navigationPosition, CharSequence navigation, BeanTransactionIncomeChartTradeDetail.DataBean dataBean) {
                        return Float.parseFloat(OperationLineLayoutFactory.getManagerTransactionIndexData(navigationPosition, dataBean, true));
                    }

                    @Override
                    public String getDate(BeanTransactionIncomeChartTradeDetail.DataBean dataBean) {
                        return dataBean.getDdate();
                    }

                    @Override
                    public CharSequence bindDetailView(int navigationPosition, CharSequence navigation, BeanTransactionIncomeChartTradeDetail.DataBean dataBean) {
                        return OperationLineLayoutFactory.getManagerTransactionIndexData(navigationPosition, dataBean, false);
                    }
                })
                .notifyDataChanged();

    }

    /**
     * Sends three independent requests: the summary, the 7-day income chart and the 7-day trade
     * detail. Each request shows progress on its own, and their responses may arrive in any order.
     */
    @Override
    protected void initData() {
        loadData();
        loadLineChart(7);
        loadLineChartTradeDetail(7);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 加载第一部分数据
     */
    private void loadData() {
        // The matching hideProgress runs in onAfter, but only while the fragment still has an
        // activity.
        showProgress();
        String url = UrlCollect.HOST + "artist_product/platform/platformIncome.do";
        // Tagging with the fragment groups this request with the others under one OkGo tag.
        // onSuccess is left empty because all handling happens in onAfter, which runs after both
        // success and failure.
        OkGo.get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // A null activity means the fragment is detached, so nothing is written to its
                // views.
                if (getActivity() == null) return;
                hideProgress();
                // The body is parsed only when ParseJson.dataStatus accepts it. Otherwise every
                // view keeps its earlier text, and the dialogs keep their earlier state.
                if (ParseJson.dataStatus(s)) {
                    BeanTransactionInCome bean = new Gson().fromJson(s, BeanTransactionInCome.class);
                    BeanTransactionInCome.DataBean data = bean.getData();

                    BeanTransactionInCome.DataBean.TodayIncomeBean todayData = data.getTodayIncome();
                    String todayIncome = todayData.getTodayIncome();
                    String todayIncomeShow = formatMoney(todayIncome);
                    String todayPercentShow = formatPercent(todayData.getPersent());
                    mTodayTransactionNum.setText(todayIncomeShow);
                    resetCompareNum(todayPercentShow, mTodayTransactionCompareNum);

                    //今日收益占比数据
                    List<BeanTransactionInCome.DataBean.TodayIncomeBean.TodayIncomeListBean> chartListToday = todayData.getTodayIncomeList();
                    // The today pie dialog is built only when today's income text is present and
                    // parses above zero. Otherwise it is cleared, so a click shows the no-income
                    // toast.
                    if (!TextUtils.isEmpty(todayIncome) && Double.parseDouble(todayIncome) > 0) {
                        int size = chartListToday.size();
                        List<String> contents = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        List<Float> percent = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            BeanTransactionInCome.DataBean.TodayIncomeBean.TodayIncomeListBean todayBean = chartListToday.get(i);
                            int orderNum = todayBean.getNum();
                            double income = todayBean.getIncome();
                            // Items whose income is zero or below are dropped before anything is
                            // added, which keeps names, contents and percent aligned by index. For
                            // example, incomes 120.5, 0 and 30 yield two slices, and two colors
                            // are requested for them.
                            if (income > 0) {
                                String content = formatMoneyWan(orderNum + "", 0) + "单," + formatMoneyWan(income + "", 2) + "元";
                                contents.add(content);
                                names.add(todayBean.getOrderType());
                                percent.add((float) income);
                            }
                        }
                        dialogPieChartToday = new DialogPieChart(getActivity(), "收益占比来源", names, contents, percent, new MyStoreImpl(getActivity()).getColorList(names.size()));
                    } else {
                        dialogPieChartToday = null;
                    }


                    // The total income gets the same treatment as today's, except that there is no
                    // comparison figure beside it.
                    BeanTransactionInCome.DataBean.TotalIncomeBean totalIncome = data.getTotalIncome();
                    String totalIncomeNum = totalIncome.getTotalIncome();
                    String totalIncomeShow = formatMoney(totalIncomeNum);
                    mTotalTransactionNum.setText(totalIncomeShow);

                    //总收益占比数据
                    List<BeanTransactionInCome.DataBean.TotalIncomeBean.TotalIncomeListBean> chartListTotal = totalIncome.getTotalIncomeList();
                    if (!TextUtils.isEmpty(totalIncomeNum) && Double.parseDouble(totalIncomeNum) > 0) {
                        int size = chartListTotal.size();
                        List<String> contents = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        List<Float> percent = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            BeanTransactionInCome.DataBean.TotalIncomeBean.TotalIncomeListBean totalBean = chartListTotal.get(i);
                            int orderNum = totalBean.getNum();
                            double income = totalBean.getIncome();
                            if (income > 0) {
                                String content = formatMoneyWan(orderNum + "", 0) + "单," + formatMoneyWan(income + "", 2) + "元";
                                contents.add(content);
                                names.add(totalBean.getOrderType());
                                percent.add((float) income);
                            }
                        }
                        dialogPieChartTotal = new DialogPieChart(getActivity(), "收益占比来源", names, contents, percent, new MyStoreImpl(getActivity()).getColorList(names.size()));
                    } else {
                        dialogPieChartTotal = null;
                    }


                    // Today's trade block has four metrics, and each one is shown as a value plus
                    // a comparison percent passed through resetCompareNum.
                    BeanTransactionInCome.DataBean.TodayTradeBean todayTrade = data.getTodayTrade();

                    String todayTradeTotal = formatMoney(todayTrade.getTransactionTotal());
                    String todayTradeTotalPercent = formatPercent(todayTrade.getTransactionPersent());
                    mTodayTransactionMvm.setText(todayTradeTotal);
                    resetCompareNum(todayTradeTotalPercent, mTodayTransactionCompareMvm);

                    String orderCount = formatCount(todayTrade.getOrderCount());
                    String orderCountPercent = formatPercent(todayTrade.getOrderPersent());
                    mTodayOrderMvm.setText(orderCount);
                    resetCompareNum(orderCountPercent, mTodayOrderCompareMvm);

                    String visitor = formatCount(todayTrade.getVisitor());
                    String visitorPercent = formatPercent(todayTrade.getVisitorPersent());
                    mTodayVisitorMvm.setText(visitor);
                    resetCompareNum(visitorPercent, mTodayVisitorCompareMvm);

                    String pv = formatCount(todayTrade.getPV());
                    String pvPercent = formatPercent(todayTrade.getPVPersent());
                    mTodayBrowseMvm.setText(pv);
                    resetCompareNum(pvPercent, mTodayBrowseCompareMvm);

                    // The four conversion rates are passed through formatPercent and then get " %"
                    // appended for display.
                    String browseOrderPercent = formatPercent(todayTrade.getBrowseOrder()) + " %";
                    String orderCompletionPercent = formatPercent(todayTrade.getOrderCompletion()) + " %";
                    String browsePayPercent = formatPercent(todayTrade.getBrowsePay()) + " %";
                    String cartPayPercent = formatPercent(todayTrade.getCartPay()) + " %";
                    mTodayOrderPercentMvm.setText(browseOrderPercent);
                    mTodayOrderPayPercentMvm.setText(orderCompletionPercent);
                    mTodayPayPercentMvm.setText(browsePayPercent);
                    mTodayPayAddPercentMvm.setText(cartPayPercent);


                }

            }
        });
    }

    /**
     * 加载收益趋势数据图表
     */
    private void loadLineChart(final int daySize) {
        // A daySize below 1 is sent as "7"; for example, 0 becomes "7", and 30 stays "30".
        showProgress();
        String url = UrlCollect.HOST + "artist_product/platform/platformIncomeChart.do";
        String dayParam = daySize < 1 ? "7" : "" + daySize;
        Map<String, String> map = new HashMap<>();
        map.put("day", dayParam);
        OkGo.get(url).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (getActivity() == null) return;
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    BeanTransactionIncomeChart bean = new Gson().fromJson(s, BeanTransactionIncomeChart.class);
                    List<BeanTransactionIncomeChart.DataBean.IncomeLineChartBean> list = bean.getData().getIncomeLineChart();
                    // A missing or empty list returns early, leaving the cache, the chart, the
                    // total text and incomeTotalMap unchanged.
                    if (list == null || list.size() < 1) return;
                    // The cache is replaced as a whole. The drawn list is also reset to the full
                    // result, because the axis formatter reads it.
                    mChartList.clear();
                    mChartList.addAll(list);
                    mChartListTemp.clear();
                    mChartListTemp.addAll(list);
                    resetLineChart(mChartListTemp);

                    String text = "总收益：" + formatMoney(bean.getData().getIncomeTotal()) + "元";
                    mIncomeTotal.setText(text);
                    // Scans positions 0 to 5 for the first one whose navigation day size equals
                    // the requested daySize and stores the total there. If none matches, the loop
                    // ends with index 6. For instance, the 7 sent by initData is stored under the
                    // first position that maps to 7.
                    int index = 0;
                    for (; index < 6; index++) {
                        int dayPosition = getDaySizeByNavigation(index);
                        if (daySize == dayPosition) {
                            break;
                        }
                    }
                    incomeTotalMap.put(index, text);

                }
            }
        });
    }

    /**
     * 加载数据明细表数据
     */
    private void loadLineChartTradeDetail(final int daySize) {
        // A daySize below 1 is raised to 1 here, whereas the income chart falls back to 7. For
        // example, -3 becomes 1.
        int dayNum = daySize < 1 ? 1 : daySize;

        showProgress();
        String url = UrlCollect.HOST + "artist_product/platform/platformTradeList.do";
        Map<String, String> map = new HashMap<>();
        map.put("day", "" + dayNum);
        OkGo.get(url).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (getActivity() == null) return;
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    BeanTransactionIncomeChartTradeDetail bean = new Gson().fromJson(s, BeanTransactionIncomeChartTradeDetail.class);
                    List<BeanTransactionIncomeChartTradeDetail.DataBean> list = bean.getData();
                    // As with the income chart, an empty or missing list keeps the previous trade
                    // data on screen.
                    if (list == null || list.size() < 1) return;
                    mChartTradeList.clear();
                    mChartTradeList.addAll(list);
                    mChartTradeListTemp.clear();
                    mChartTradeListTemp.addAll(list);

                    // The whole fetched series is shown; a later navigation click cuts shorter
                    // ranges from mChartTradeList.
                    mLineChartLayout.setData(mChartTradeListTemp);
                    mLineChartLayout.notifyDataChanged();

                }
            }
        });
    }


    /**
     * 刷新折线图数据
     */
    private void resetLineChart(List<BeanTransactionIncomeChart.DataBean.IncomeLineChartBean> mList) {
        // Walks mList from its last element to its first while x counts up from 0. For [A, B, C],
        // C gets x=0, B gets x=1 and A gets x=2, so the head of mList lands on the right. The
        // detail rows are built in that same reversed order and then copied back reversed, so
        // dataBeans ends up in mList's own order: A, B, C.
        List<Entry> entries = new ArrayList<>(mList.size());
        List<OperationTransactionDetailsAdapter.DataBean> temp = new ArrayList<>(mList.size());
        dataBeans.clear();
        int x = 0;
        for (int i = mList.size() - 1; i >= 0; i--) {
            BeanTransactionIncomeChart.DataBean.IncomeLineChartBean incomeLineChartBean = mList.get(i);
            String date = incomeLineChartBean.getDdate();
            double inCome = incomeLineChartBean.getIncome();
            Entry entry = new Entry(x++, (float) inCome);
            // The source bean is attached to each point so that it travels with the entry.
            entry.setData(incomeLineChartBean);
            entries.add(entry);
            OperationTransactionDetailsAdapter.DataBean data = new OperationTransactionDetailsAdapter.DataBean();
            data.setText1(date);
            data.setText2(formatPercent(inCome + ""));
            temp.add(data);
        }
        for (int i = temp.size() - 1; i >= 0; i--) {
            dataBeans.add(temp.get(i));
        }

        int size = mList.size();
        // More than 7 points get 10 axis labels and anything else gets 7. The true flag forces
        // exactly that count, so the labels are spaced evenly.
        int labelCount = size > 7 ? 10 : 7;
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setLabelCount(labelCount, true);

        LineDataSet dataSet = new LineDataSet(entries, "");

        dataSet.setColor(getResources().getColor(R.color.blue_text));
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(1f);
        dataSet.setDrawValues(false);
        LineData lineData = new LineData(dataSet);
        mLineChart.setData(lineData);
        YAxis yAxis = mLineChart.getAxisLeft();
        String y = yAxis.getLongestLabel();
        paint.setTextSize(yAxis.getTextSize());
        paint.measureText(y);

        //更改描述的位置及大小
        Description description = mLineChart.getDescription();
        paint.setTextSize(description.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float height = fm.descent - fm.ascent;
        float descriptionWidth = paint.measureText(description.getText());
        description.setPosition(descriptionWidth + 10, height - 3);
        mLineChart.invalidate();
        // The details list was refilled above, so its adapter is told to redraw.
        mDetails.getAdapter().notifyDataSetChanged();
    }

    /**
     * A shared scratch Paint used only to measure text size and width in resetLineChart. It is
     * created at field initialisation, so it exists before any response arrives.
     */
    private Paint paint = new Paint();

    /**
     * Sets up the chart's axes, marker and look once, and draws a flat placeholder line of eight
     * zero points at x 0 to 7 until the first income response replaces it.
     */
    private void initLineChartData(LineChart lineChart) {
        Description description = lineChart.getDescription();
        description.setEnabled(true);
        description.setTextAlign(Paint.Align.RIGHT);
        lineChart.getDescription().setText("（元）");
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            entries.add(new Entry(i, 0));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(getResources().getColor(R.color.blue_text));
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(1f);
        dataSet.setDrawValues(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// x轴显示的位置
        xAxis.setDrawGridLines(false);// 不显示网格线
        xAxis.setLabelCount(7, true);
        xAxis.setLabelRotationAngle(-60f);
        // Reverses the index mapping of resetLineChart: x maps to element size-1-x of
        // mChartListTemp. With 7 points, x=0 reads element 6. When the list is empty or x is past
        // its end, the label falls back to the number itself, and any exception is logged before
        // falling back the same way.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int IValue = (int) value;
                String date = "" + IValue;

                try {
                    if (mChartListTemp.size() > 0) {
                        if (IValue < mChartListTemp.size()) {
                            int index = mChartListTemp.size() - 1 - IValue;
                            BeanTransactionIncomeChart.DataBean.IncomeLineChartBean incomeLineChartBean = mChartListTemp.get(index);
                            date = incomeLineChartBean.getDdate();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return date;
            }
        });
        lineChart.getAxisRight().setEnabled(false);
        YAxis yAxis = lineChart.getAxisLeft();
        // The y axis is pinned at 0 with five forced labels, and its values are shown through
        // formatPercent.
        yAxis.setAxisMinimum(0f);
        yAxis.setLabelCount(5, true);
        yAxis.setSpaceTop(0.01f);
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return formatPercent(v + "");
            }
        });

        // Animates the line over 2000 ms. Dragging, scaling and double-tap zoom are turned off, so
        // the chart always shows the whole range.
        lineChart.animateY(2000);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);

        // The marker gets its date from the x-axis formatter, so it always matches the axis label
        // for the same x. The null axis argument is never read by that formatter.
        OperationMarkView markView = new OperationMarkView(getActivity()) {
            @Override
            public void coverView(Entry e) {
                TextView mDate = (TextView) findViewById(R.id.date);
                TextView mContent = (TextView) findViewById(R.id.content);
                String date = mLineChart.getXAxis().getValueFormatter().getFormattedValue((int) e.getX(), null);
                mDate.setText(date);
                String content = "收益额：" + formatPercent(e.getY() + "");
                mContent.setText(content);
            }
        };
        markView.setChartView(lineChart);
        lineChart.setMarker(markView);


        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * 创建时间轴适配器
     */
    private NavigationTextLineAdapter createNavigationAdapter() {
        List<CharSequence> data = new ArrayList<>();
        data.add("7天");
        data.add("1个月");
        data.add("3个月");
        data.add("1年");
        return new NavigationTextLineAdapter(R.layout.item_navigation_text_line2, data);
    }

    /**
     * Shows the pie dialog built by the last loadData response. Before that response arrives, or
     * when the income was zero, the dialog is null and a toast is shown instead.
     */
    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.mPieChartToday:
                if (dialogPieChartToday != null) {
                    dialogPieChartToday.show();
                } else {
                    Toast.makeText(getActivity(), "今日暂无收益", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.mPieChartTotal:
                if (dialogPieChartTotal != null) {
                    dialogPieChartTotal.show();
                } else {
                    Toast.makeText(getActivity(), "暂无收益", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
