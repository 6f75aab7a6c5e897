/*
 * Builds a chart panel with a line chart showing one value per data item, a row of period tabs, a
 * row of metric tabs, and a list of detail rows for one selected day with previous and next
 * buttons. Callers configure it through the chained setters (setSettingData or the single list
 * setters, setData, coverBindData) and then call notifyDataChanged. That call copies the staged
 * metric titles into the adapter list, rebuilds the detail rows and redraws the chart. Values,
 * dates and detail text all come from the BindViewDataInterface callback applied to the items in
 * mData. The selected metric index picks matching entries from the parallel title, Y-format and
 * Y-description lists, and the date text view's tag remembers which day the detail rows show.
 */
package com.melremex.mvm.widget.operation;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.NavigationTextLineAdapter;
import com.melremex.mvm.adapter.recycler.OperationTransactionDetailsAdapter;
import com.melremex.mvm.utils.CommonUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class OperationLineChartLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Holds items in the reverse of the order given to setData; each item's position is both its x
     * coordinate on the chart and its index for the x-axis date labels.
     */
    private List<Object> mData = new ArrayList<>();
    private RecyclerView mDetails;
    private RecyclerView mTimeNavigation;
    private RecyclerView mDataNavigation;
    private LineChart mLineChart;
    private BindViewDataInterface mBindViewData;
    /**
     * Backing list shared with the detail adapter: text1 holds a title from dataLeft and text2
     * holds the callback's text for the selected day.
     */
    private List<OperationTransactionDetailsAdapter.DataBean> dataBeansTrade = new ArrayList<>();
    /**
     * Backing list of the metric-tab adapter; only notifyDataChanged fills it, from
     * dataNavigationTemp, so new titles appear together with the redrawn chart.
     */
    private List<CharSequence> dataNavigation = new ArrayList<>();
    private List<CharSequence> dataNavigationTemp = new ArrayList<>();
    private List<CharSequence> dataLeft = new ArrayList<>();
    private List<CharSequence> dataYDescription = new ArrayList<>();
    /**
     * Indexed by metric position in parallel with dataNavigation and dataYDescription; an index
     * past the end falls back to the raw float text.
     */
    private List<NumberFormat> dataYFormat = new ArrayList<>();
    private TextView mDateShow;
    /**
     * Selected metric tab; it indexes the title, format and description lists and is passed to
     * bindLineChartData.
     */
    private int dataNavigationIndex = 0;
    /**
     * Only stored and returned by the accessors shown here.
     */
    private boolean cacheEnable;
    /**
     * Reused for text measurement when positioning the chart description.
     */
    private Paint paint = new Paint();

    private TextView mText1;
    private TextView mText2;
    private TextView mText3;
    private View mSpecialLayout;
    private View mDateLayout;

    public OperationLineChartLayout(Context context) {
        super(context);
        initView();
    }

    public OperationLineChartLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OperationLineChartLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public OperationLineChartLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Inflates with attachToRoot true, so the findViewById calls below search the inflated
     * children; initData must run after these lookups because it uses the found views.
     */
    private void initView() {
        setOrientation( VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_operation_line_chart_custom, this, true);
        mDateLayout = findViewById(R.id.date_layout);
        mSpecialLayout = findViewById(R.id.special_layout);
        mLineChart = findViewById(R.id.mLineChart);
        mTimeNavigation = findViewById(R.id.time_navigation);
        mDataNavigation = findViewById(R.id.data_navigation);
        mDetails = findViewById(R.id.detail);
        mDateShow = findViewById(R.id.data_picker);
        mText1 = findViewById(R.id.text1);
        mText2 = findViewById(R.id.text2);
        mText3 = findViewById(R.id.text3);
        findViewById(R.id.img1).setOnClickListener(this);
        findViewById(R.id.img2).setOnClickListener(this);

        mDateShow.setOnClickListener(this);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // An empty tag means no day is selected yet: resetLineChartTradeList then picks the last
        // item, and changedDayDetailData does nothing.
        mDateShow.setTag("");

        initLineChartData(mLineChart);

        // No-op default so the chart, formatters and detail refresh can call the callback before
        // coverBindData supplies a real one; with it every point is 0 and every date is empty.
        mBindViewData = new BindViewDataInterface() {
            @Override
            public void onNavigationChanged(int index, int daySize) {
            }

            @Override
            public float bindLineChartData(int position, CharSequence navigation, Object data) {
                return 0;
            }

            @Override
            public String getDate(Object data) {
                return "";
            }

            @Override
            public CharSequence bindDetailView(int position, CharSequence navigation, Object data) {
                return "";
            }
        };

        /**
         * 时间索引
         */
        NavigationTextLineAdapter adapter = createNavigationAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only reports the choice and its day count, e.g. position 2 gives 91; loading
                // data for that period is left to the callback's owner.
                if (mBindViewData != null)
                    mBindViewData.onNavigationChanged(position, getDaySizeByNavigation(position));
            }
        });
        LinearLayoutManager llmTime = new LinearLayoutManager(getContext());
        llmTime.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTimeNavigation.setLayoutManager(llmTime);
        mTimeNavigation.setHasFixedSize(true);
        mTimeNavigation.setAdapter(adapter);

        /**
         * 交易量 交易额
         */
        NavigationTextLineAdapter adapter3 = createDataNavigationAdapter();
        adapter3.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Switching metric reuses the current items: the chart is rebuilt with values from
                // bindLineChartData for the new index, and the Y formatter and marker read the
                // same index.
                dataNavigationIndex = position;
                resetLineChartTradeList(mData);
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataNavigation.setLayoutManager(llm);
        mDataNavigation.setHasFixedSize(true);
        mDataNavigation.setAdapter(adapter3);

        /**
         * 交易明细
         */
        OperationTransactionDetailsAdapter adapter2 = createOperationTransactionDetailsAdapter();
        mDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        mDetails.setHasFixedSize(true);
        mDetails.setAdapter(adapter2);

    }


    /**
     * 交易量 交易额
     */
    public OperationLineChartLayout setDataNavigationList(List<CharSequence> data) {
        // Titles are staged in dataNavigationTemp rather than in the adapter list; a null or empty
        // list hides the tabs but leaves earlier staged titles in place.
        if (data == null || data.size() < 1) {
            mDataNavigation.setVisibility(GONE);
        } else {
            mDataNavigation.setVisibility(VISIBLE);
            dataNavigationTemp.clear();
            dataNavigationTemp.addAll(data);
        }
        return this;
    }

    /**
     * 左侧数据列表
     */
    public OperationLineChartLayout setDataLeftList(List<CharSequence> data) {
        // Stores the row titles that createData turns into detail beans on the next
        // notifyDataChanged; a null or empty list hides the detail list and keeps the earlier
        // titles.
        if (data == null || data.size() < 1) {
            mDetails.setVisibility(GONE);
        } else {
            mDetails.setVisibility(VISIBLE);
            dataLeft.clear();
            dataLeft.addAll(data);
        }
        return this;
    }

    /**
     * LineChart Y轴数字格式化表达式
     */
    public OperationLineChartLayout setLineYDataFormat(List<NumberFormat> data) {
        // Replaces the per-metric Y formats; entry i applies while metric tab i is selected.
        dataYFormat.clear();
        dataYFormat.addAll(data);
        return this;
    }

    /**
     * LineChart Y轴描述
     */
    public OperationLineChartLayout setLineYDataDescription(List<CharSequence> data) {
        dataYDescription.clear();
        dataYDescription.addAll(data);
        return this;
    }

    /**
     * 重置数据
     */
    public OperationLineChartLayout setSettingData(List<SettingData> list) {
        // Splits each SettingData across the four parallel lists so that position i in every list
        // describes the same metric; e.g. two settings give two tabs, two detail rows, two formats
        // and two descriptions.
        List<CharSequence> dataNavigation = new ArrayList<>();
        List<CharSequence> dataLeft = new ArrayList<>();
        List<CharSequence> dataYDescription = new ArrayList<>();
        List<NumberFormat> dataYFormat = new ArrayList<>();

        for (SettingData settingData : list) {
            dataNavigation.add(settingData.getDataNavigationTitle());
            dataLeft.add(settingData.getDataLeftTitle());
            dataYDescription.add(settingData.getDataYDescription());
            dataYFormat.add(settingData.getDataYFormat());
        }

        setDataNavigationList(dataNavigation);
        setDataLeftList(dataLeft);
        setLineYDataFormat(dataYFormat);
        setLineYDataDescription(dataYDescription);
        return this;
    }

    /**
     * 设置数据
     */
    public OperationLineChartLayout setData(List data) {
        // Null or empty input leaves the previous items untouched. Otherwise the items are stored
        // reversed: input [a, b, c] becomes [c, b, a], so c is plotted at x = 0. Nothing is
        // redrawn until notifyDataChanged.
        if (data == null || data.size() < 1) {
            return this;
        }
        mData.clear();
        for (int i = data.size() - 1; i >= 0; i--) {
            mData.add(data.get(i));
        }
        return this;
    }

    /**
     * 绑定数据回调
     */
    public OperationLineChartLayout coverBindData(BindViewDataInterface bindViewData) {
        this.mBindViewData = bindViewData;
        return this;
    }

    /**
     * 是否缓存数据
     */
    public boolean cacheEnable() {
        return cacheEnable;
    }

    /**
     * 设置是否缓存数据
     */
    public OperationLineChartLayout setCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
        return this;
    }


    //添加特殊显示布局
    public void setSpecialLayoutData(String text1, String text2, String text3) {
        mSpecialLayout.setVisibility(VISIBLE);
        // Empty values show as 0. The first two strings get a unit suffix and pass through
        // CommonUtils.filterNumber with the red colour, while the third only gets a percent sign.
        text1 = TextUtils.isEmpty(text1) ? "0" :text1;
        mText1.setText(CommonUtils.filterNumber(text1 + " 人",getResources().getColor(R.color.btn_red)));
        text2 = TextUtils.isEmpty(text2) ? "0" :text2;
        mText2.setText(CommonUtils.filterNumber(text2 + " 单",getResources().getColor(R.color.btn_red)));
        text3 = TextUtils.isEmpty(text3) ? "0" : text3;
        mText3.setText(text3 + " %");
    }

    /**
     * 刷新界面
     */
    public void notifyDataChanged() {

        if (dataNavigationTemp.size() < 1) {
            mDataNavigation.setVisibility(GONE);
        } else {
            // Copying into the list the metric adapter already holds and then notifying it
            // refreshes the tabs without replacing the adapter.
            dataNavigation.clear();
            dataNavigation.addAll(dataNavigationTemp);
            mDataNavigation.setVisibility(VISIBLE);
            mDataNavigation.getAdapter().notifyDataSetChanged();
        }

        if (dataLeft.size() < 1) {
            mDetails.setVisibility(GONE);
            mDateLayout.setVisibility(GONE);
        } else {
            // createData must run before the detail adapter is notified because it resizes the
            // shared bean list the adapter reads.
            createData();
            mDateLayout.setVisibility(VISIBLE);
            mDetails.setVisibility(VISIBLE);
            mDetails.getAdapter().notifyDataSetChanged();
        }

        // The chart is rebuilt last so it uses the tabs and detail rows just set; with no items it
        // returns early and the chart keeps its previous data.
        resetLineChartTradeList(mData);
    }

    /*初始化 折线图*/
    private void initLineChartData(LineChart lineChart) {


        Description description = lineChart.getDescription();
        description.setEnabled(true);
        description.setTextAlign(Paint.Align.RIGHT);
        //设置描述信息
        lineChart.getDescription().setText("（元）");
        // 在此可设置x, y轴坐标对应的Entry对象,在LineDataSet对象初始化后复位
        List<Entry> entries = new ArrayList<>();
        // Eight zero-valued placeholder points at x 0 to 7 give the chart something to draw before
        // real data arrives.
        for (int i = 0; i < 8; i++) {
            entries.add(new Entry(i, 0));
        }

        // 初始化 LineDataSet
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(getResources().getColor(R.color.blue_text));//折线颜色
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(1f);
        dataSet.setDrawValues(false);//折线点上是否画直接的值

        lineChart.getLegend().setEnabled(false);

        // mpChart 内容显示
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//字在图下方
        xAxis.setDrawGridLines(false);//不显示x网格线
        xAxis.setLabelRotationAngle(-60f);//字倾斜的角度
        xAxis.setLabelCount(7, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated to an item index; an index outside mData, or a getDate
                // call that throws, falls back to the number itself, e.g. 12 with 10 items shows
                // "12".
                int IValue = (int) value;
                String date = "" + IValue;
                try {
                    if (mData.size() > 0 && IValue < mData.size())
                        date = mBindViewData.getDate(mData.get(IValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return date;

            }
        });

        lineChart.setExtraLeftOffset(1);

        lineChart.getAxisRight().setEnabled(false);

        YAxis yAxis = lineChart.getAxisLeft();
        // The Y axis starts at 0 with five forced labels; getYIntegerMaxValue relies on this count
        // to round the top value to four even steps.
        yAxis.setAxisMinimum(0);
        yAxis.setLabelCount(5, true);
        yAxis.setSpaceTop(0);
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return dataNavigationIndex < dataYFormat.size() ? dataYFormat.get(dataNavigationIndex).format(v) : "" + v;
            }
        });


        lineChart.setDragEnabled(false);//是否可以拖动
        lineChart.setScaleEnabled(false);// 缩放
        lineChart.setDoubleTapToZoomEnabled(false);//双击放大

        /*气泡*/
        OperationMarkView markView = new OperationMarkView(getContext()) {
            @Override
            public void coverView(Entry e) {
                // Because OperationMarkView is the chart's marker view, these lookups resolve on
                // the marker itself rather than on this layout.
                TextView mDate = findViewById(R.id.date);
                TextView mContent = findViewById(R.id.content);

                // Reuses the x-axis formatter so the bubble shows the same date as the axis label
                // for that point.
                String date = mLineChart.getXAxis().getValueFormatter().getFormattedValue((int) e.getX(), null);
                mDate.setText(date);

                String value = "" + e.getY();
                if (dataNavigationIndex < dataYFormat.size()) {
                    value = dataYFormat.get(dataNavigationIndex).format(e.getY());
                }

                // Builds text of the form title, full-width colon, formatted value, with an empty
                // title when the index has no title.
                CharSequence navigationTitle = dataNavigationIndex < dataNavigation.size() ? dataNavigation.get(dataNavigationIndex) : "";
                String content = navigationTitle + "：" + value;
                mContent.setText(content);
            }
        };

        markView.setChartView(lineChart);
        lineChart.setMarker(markView);

        // 显示动画
        lineChart.animateY(2000);

        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);

        lineChart.invalidate();
    }

    /**
     * 重置折线图数据
     */
    private void resetLineChartTradeList(List mList) {
        // An empty list redraws nothing, so the previous points, selected day and detail text
        // remain.
        if (mList.size() < 1) return;
        List<Entry> entries = new ArrayList<>();
        int index = 0;
        boolean isResetDayDetail = false;
        // The tag holds the day shown in the detail rows; the loop looks for the item with that
        // date so the selection survives a metric switch or a data reload.
        String show = mDateShow.getTag().toString();
        Object dayDetailData = null;
        float maxValue = 0;
        for (Object data : mList) {
            CharSequence navigationTitle = dataNavigationIndex < dataNavigation.size() ? dataNavigation.get(dataNavigationIndex) : "";
            float bindValue = mBindViewData.bindLineChartData(dataNavigationIndex, navigationTitle, data);
            entries.add(new Entry(index++, bindValue));
            if (bindValue > maxValue)
                maxValue = bindValue;
            // After a match, or when no day is selected, getDate is no longer called; chart values
            // are still collected for every item.
            if (isResetDayDetail) continue;
            if (TextUtils.isEmpty(show)) continue;

            String date = mBindViewData.getDate(data);
            if (date.equals(show)) {
                isResetDayDetail = true;
                dayDetailData = data;
            }
        }

        // Fallback when no item matched: with no selection the last item is used, otherwise the
        // first. E.g. an empty tag with 30 items gives item 29, and a date not found gives item 0.
        if (!isResetDayDetail) {
            dayDetailData = mList.get(TextUtils.isEmpty(show) ? mList.size() - 1 : 0);
        }
        resetDayDetail(dayDetailData);

        int size = mList.size();
        // More than seven points get ten forced x labels, otherwise seven; e.g. 28 items give 10
        // labels.
        int lineCount = size > 7 ? 10 : 7;

        XAxis xAxis = mLineChart.getXAxis();//x轴
        xAxis.setLabelCount(lineCount, true);

        YAxis yAxis = mLineChart.getAxisLeft();//y轴
        {
            // The top of the Y axis is the largest value, rounded up for whole-number formats and
            // set to at least 1, so an all-zero series still has a range.
            maxValue = getYIntegerMaxValue(maxValue);
            if (maxValue <= 0) maxValue = 1;
            yAxis.setAxisMaximum(maxValue);
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(getResources().getColor(R.color.blue_text));//折线颜色
        dataSet.setDrawCircles(false); //没有点的效果则setDrawCircles(false)
        dataSet.setLineWidth(1f);
        dataSet.setDrawValues(false);//折线点上是否画直接的值
        LineData lineData = new LineData(dataSet);
        mLineChart.setData(lineData);

        Description description = mLineChart.getDescription();

        // Without a description for this index, the previous description text stays.
        if (this.dataNavigationIndex < this.dataYDescription.size()) {
            description.setText(this.dataYDescription.get(this.dataNavigationIndex).toString());
        }

        {//set description x y;
            String y = yAxis.getLongestLabel();
            paint.setTextSize(yAxis.getTextSize());
            paint.measureText(y);

            // The description is placed from its own measured width and line height, e.g. text 40
            // px wide and 20 px tall goes to (50, 17).
            paint.setTextSize(description.getTextSize());
            Paint.FontMetrics fm = paint.getFontMetrics();
            float height = fm.descent - fm.ascent;
            float width = paint.measureText(description.getText());
            description.setPosition(width + 10, height - 3);
        }
        // The entry animation replays on every rebuild, including metric switches.
        mLineChart.animateY(1500, Easing.EasingOption.Linear);
        mLineChart.animateX(1000, Easing.EasingOption.Linear);

        mLineChart.invalidate();

    }


    // 轴最大值是否以整数为最大值
    private float getYIntegerMaxValue(float maxValue) {
        // Only when the selected format prints the maximum without a "." is the value raised to a
        // multiple of the label gaps. With the five labels set in initLineChartData, mod is 4, so
        // 13 becomes 16, 16 stays 16 and 3 becomes 4. A fractional format, or no format for the
        // index, returns the value unchanged.
        YAxis yAxis = mLineChart.getAxisLeft();
        if (dataNavigationIndex < dataYFormat.size()) {
            String byFormatValue = dataYFormat.get(dataNavigationIndex).format(maxValue);
            if (!byFormatValue.contains(".")) {
                int mod = yAxis.getLabelCount() - 1;

                if (maxValue < mod)
                    maxValue = mod;
                else {
                    int residue = ((int) maxValue) % mod;
                    if (residue != 0)
                        maxValue += (mod - residue);
                }
            }
        }
        return maxValue;
    }

    /**
     * 重置当日明细
     */
    private void resetDayDetail(Object dayDetail) {
        // The date goes into the tag as well as the text, because the tag is what
        // resetLineChartTradeList and changedDayDetailData compare against; each row's right-hand
        // text is then requested with the row index and its title.
        String dateShow = mBindViewData.getDate(dayDetail);
        mDateShow.setTag(dateShow);
        mDateShow.setText(dateShow);

        int size = dataBeansTrade.size();

        for (int j = 0; j < size; j++) {
            OperationTransactionDetailsAdapter.DataBean dataBean = dataBeansTrade.get(j);
            CharSequence title = dataBean.getText1();
            CharSequence detail = mBindViewData.bindDetailView(j, title, dayDetail);
            dataBean.setText2(detail);
        }
        mDetails.getAdapter().notifyDataSetChanged();
    }


    /**
     * 切换当日明细数据
     */
    private void changedDayDetailData(boolean isNext) {
        // Finds the selected day in mData and steps one item toward the end (next) or the start
        // (previous); at either edge, or if the date is not found, nothing changes. Because
        // setData reverses its input, next means the item that came earlier in the caller's list.
        String date = mDateShow.getTag().toString();
        if (TextUtils.isEmpty(date)) return;
        for (int i = 0; i < mData.size(); i++) {
            Object data = mData.get(i);
            if (!date.equals(mBindViewData.getDate(data))) continue;
            if (!isNext && i <= 0) return;
            if (isNext && i >= mData.size() - 1) return;
            int index = i + (isNext ? 1 : -1);
            resetDayDetail(mData.get(index));
            return;
        }
    }

    /**
     * Fixed period tabs whose positions match the cases in getDaySizeByNavigation.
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
     * Passes the field itself, so later clears and additions on dataNavigation are what this
     * adapter shows.
     */
    private NavigationTextLineAdapter createDataNavigationAdapter() {
        return new NavigationTextLineAdapter(R.layout.item_navigation_text_line3, dataNavigation);
    }


    private OperationTransactionDetailsAdapter createOperationTransactionDetailsAdapter() {
        return new OperationTransactionDetailsAdapter(R.layout.item_operation_transaction_details2, dataBeansTrade);
    }

    /**
     * Reuses existing beans in place and appends or trims so the list matches dataLeft one to one;
     * every text2 is cleared until resetDayDetail refills it. E.g. 5 old beans and 3 titles update
     * beans 0 to 2, then remove 4 and then 3.
     */
    private List<OperationTransactionDetailsAdapter.DataBean> createData() {
        int sizeOld = dataBeansTrade.size();
        int size = dataLeft.size();
        for (int i = 0; i < size; i++) {
            if (i < sizeOld) {
                OperationTransactionDetailsAdapter.DataBean data = dataBeansTrade.get(i);
                data.setText1(dataLeft.get(i));
                data.setText2("");
            } else {
                OperationTransactionDetailsAdapter.DataBean data = new OperationTransactionDetailsAdapter.DataBean();
                data.setText1(dataLeft.get(i));
                data.setText2("");
                dataBeansTrade.add(data);
            }
        }
        // 从末尾删除多余项，避免下标移位
        if (size < sizeOld) for (int i = sizeOld - 1; i >= size; i--) {
            dataBeansTrade.remove(i);
        }
        return dataBeansTrade;
    }

    /**
     * 数据绑定回调
     *
     * @param <T> get by mData.get
     */
    public interface BindViewDataInterface<T> {
        /**
         * 返回折线图某点的值
         */
        float bindLineChartData(int dataNavigationIndex, CharSequence dataNavigationTitle, T data);

        /**
         * 返回数据对应的日期
         */
        String getDate(T data);

        /**
         * 返回明细右侧显示内容
         */
        CharSequence bindDetailView(int position, CharSequence title, T data);

        /**
         * 选择日期List索引改变调用
         */
        void onNavigationChanged(int index, int daySize);
    }

    /**
     * 根据时间索引获取 时间索引的天数
     * 7 28 91 361
     */
    protected int getDaySizeByNavigation(int index) {
        // Index 1 maps to four weeks, 28 days; any index outside 0 to 3 keeps the default of 7.
        int daySize = 7;
        switch (index) {
            case 0:
                daySize = 7;
                break;
            case 1:
                daySize = 7 * 4;
                break;
            case 2:
                daySize = 91;
                break;
            case 3:
                daySize = 361;
                break;
        }

        return daySize;
    }

    @Override
    public void onClick(View v) {
        // img1 steps the detail rows to the previous item and img2 to the next, both through
        // changedDayDetailData.
        int id = v.getId();
        switch (id) {
            case R.id.img1:

                changedDayDetailData(false);
                break;

            case R.id.img2:
                changedDayDetailData(true);
                break;
        }

    }


}
