/*
 * Shows the mall operation goods analysis screen: two summary blocks for on-sale and shelved
 * goods, each with a count, a comparison value and a tappable pie-chart image, plus a ranking list
 * switched by a radio group. initData starts two independent GET requests. The statistics response
 * fills the summary texts and builds the pie-chart dialogs, while the ranking response is kept in
 * dataBean and copied into mList. mList is the list the adapter was built on, so every refill
 * clears and repopulates it in place and then calls notifyDataSetChanged. Tab changes and image
 * taps only read state left by the responses, so before any data arrives the list stays as it is
 * and a tap gives a toast.
 */
package com.melremex.mvm.fragment.operation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.server.operation.AdapterRankListView;
import com.melremex.mvm.bean.server.operation.BeanProductAnalysis;
import com.melremex.mvm.bean.server.operation.BeanProductAnalysisRanking;
import com.melremex.mvm.busi.mystore.MyStoreImpl;
import com.melremex.mvm.dialog.DialogPieChart;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商城运营--商品分析
 */

public class FragmentGoodsAnalysis extends BaseOperationFragment {

    private RadioGroup mRgButtons;
    private NoScrollListView mNoScrollListView;
    private TextView mHeaderTextView1, mHeaderTextView2, mHeaderTextView3, mHeaderTextView4;
    private ImageView mSellingPieChart, mUpPieChart;
    private TextView mSellingCount, mSellingCompareNum, mUpCount, mUpCompareNum;

    /**
     * Each dialog is null until its statistics response arrives with a positive total, and is set
     * back to null when a later response has a zero or empty total.
     */
    private DialogPieChart dialogPieChartSelling, dialogPieChartUp;
    private AdapterRankListView adapterRankListView;
    /**
     * Shared by reference with adapterRankListView, so it must be mutated in place rather than
     * reassigned; it holds the rows of whichever ranking is shown, which is why its element type
     * is Object.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Null until the ranking request succeeds; the tab listener reads it so switching tabs needs
     * no new request.
     */
    private BeanProductAnalysisRanking.DataBean dataBean;

    public FragmentGoodsAnalysis() {
    }

    @Override
    protected void createView() {
        View v = setContentBaseView(R.layout.fragment_opreation_mgr_analysis_goods, false, "商品分析", getActivity());
        mRgButtons = (RadioGroup) v.findViewById(R.id.rg_buttons);
        mSellingPieChart = (ImageView) v.findViewById(R.id.mPieChartTotal);
        mUpPieChart = (ImageView) v.findViewById(R.id.mPieChartTotalUp);
        mSellingCount = (TextView) v.findViewById(R.id.selling_num);
        mSellingCompareNum = (TextView) v.findViewById(R.id.selling_compare_num);
        mUpCount = (TextView) v.findViewById(R.id.goods_up_num);
        mUpCompareNum = (TextView) v.findViewById(R.id.goods_up_compare_num);


        mNoScrollListView = (NoScrollListView) v.findViewById(R.id.list_view);
        // onClick below switches on the ids of exactly these two images.
        initListeners(mSellingPieChart, mUpPieChart);
    }

    @Override
    protected void initView() {
        // The header is added before setAdapter, and its labels are rewritten on every tab change.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.rank_listview_header, null);
        mHeaderTextView1 = (TextView) headerView.findViewById(R.id.header_textview1);
        mHeaderTextView2 = (TextView) headerView.findViewById(R.id.header_textview2);
        mHeaderTextView3 = (TextView) headerView.findViewById(R.id.header_textview3);
        mHeaderTextView4 = (TextView) headerView.findViewById(R.id.header_textview4);
        mHeaderTextView1.setText("排名");
        mHeaderTextView2.setText("商品名称");
        mHeaderTextView3.setText("类型");
        mHeaderTextView4.setText("交易量");
        mNoScrollListView.addHeaderView(headerView);
        adapterRankListView = new AdapterRankListView(mList);
        mNoScrollListView.setAdapter(adapterRankListView);


        mRgButtons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab sets its own column titles and then swaps in the matching ranking from
                // dataBean.
                switch (checkedId) {
                    case R.id.rank1:
                        mHeaderTextView2.setText("商品名称");
                        mHeaderTextView3.setText("类型");
                        mHeaderTextView4.setText("访客量（人）");
                        mHeaderTextView4.setVisibility(View.VISIBLE);

                        // Before the ranking response arrives the rows are left untouched, and
                        // only the header labels change.
                        if (dataBean != null) {
                            mList.clear();
                            mList.addAll(dataBean.getHotRanking());
                        }
                        adapterRankListView.notifyDataSetChanged();

                        break;
                    case R.id.rank2:
                        mHeaderTextView2.setText("商品名称");
                        mHeaderTextView3.setText("类型");
                        mHeaderTextView4.setText("交易量（单）");
                        mHeaderTextView4.setVisibility(View.VISIBLE);

                        if (dataBean != null) {
                            mList.clear();
                            mList.addAll(dataBean.getTradeRanking());
                        }
                        adapterRankListView.notifyDataSetChanged();

                        break;
                    case R.id.rank3:
                        mHeaderTextView2.setText("店铺名称");
                        mHeaderTextView3.setText("评分");
                        // Store rows have no fourth value, so that column is hidden, and it is
                        // shown again by the other two tabs.
                        mHeaderTextView4.setVisibility(View.GONE);

                        if (dataBean != null) {
                            mList.clear();
                            mList.addAll(dataBean.getStoreRanking());
                        }
                        adapterRankListView.notifyDataSetChanged();

                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests run concurrently and write separate state, so their responses may
        // arrive in either order.
        loadData();
        loadTopData();
    }

    @Override
    protected void connectNetLoadData() {
        // Reconnecting repeats both requests, replacing the summaries, dialogs and ranking rows.
        initData();
    }

    private void loadData() {
        // Each loader shows the progress indicator and its own onAfter hides it.
        showProgress();
        OkGo.get(UrlCollect.HOST + "artist_product/platform/productStatistics.do")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {

                        super.onAfter(s, e);
                        // The fragment may be detached by the time the response arrives, and the
                        // views and the dialog context need a live activity.
                        if (getActivity() == null) return;

                        hideProgress();

                        if (ParseJson.dataStatus(s)) {
                            BeanProductAnalysis bean = new Gson().fromJson(s, BeanProductAnalysis.class);
                            BeanProductAnalysis.DataBean data = bean.getData();

                            //在售商品
                            BeanProductAnalysis.DataBean.SellListBean sellList = data.getSellList();

                            String sellNum = sellList.getSellTotal();
                            String persent = sellList.getSellPersent();

                            // The percent string goes through formatPercent before resetCompareNum
                            // writes it into the comparison view.
                            persent = formatPercent(persent);

                            mSellingCount.setText(formatCount(sellNum));
                            resetCompareNum(persent, mSellingCompareNum);

                            List<BeanProductAnalysis.DataBean.SellListBean.SellProductListBean> sellProductList = sellList.getSellProductList();

                            // sellNum must be empty or numeric text for parseDouble; only a
                            // positive total builds a chart, and an empty or zero total leads to
                            // the toast in onClick.
                            if (!TextUtils.isEmpty(sellNum) && Double.parseDouble(sellNum) > 0) {

                                int size = sellProductList.size();

                                List<String> textList = new ArrayList<>();
                                List<String> pieTitles = new ArrayList<>();
                                List<Float> nums = new ArrayList<>();

                                for (int i = 0; i < size; i++) {
                                    BeanProductAnalysis.DataBean.SellListBean.SellProductListBean listBean = sellProductList.get(i);
                                    int num = listBean.getNum();
                                    // Zero-count types are dropped so the three lists stay aligned
                                    // by index; for counts A=3, B=0, C=5 the titles become [A, C],
                                    // the values [3.0, 5.0] and the labels formatCount("3") and
                                    // formatCount("5") each followed by 个.
                                    if (num > 0) {
                                        String sellTotal = formatCount("" + num) + "个";

                                        textList.add(sellTotal);
                                        pieTitles.add(listBean.getProductType());
                                        nums.add((float) num);
                                    }
                                }

                                // The color list is requested for pieTitles.size(), so there is
                                // one color per kept slice.
                                dialogPieChartSelling = new DialogPieChart(getActivity(), "在售商品分布",
                                        pieTitles, textList, nums,
                                        new MyStoreImpl(getActivity())
                                                .getColorList(pieTitles.size()));

                            } else {
                                // Clearing the dialog here stops an earlier, outdated chart from
                                // still being shown.
                                dialogPieChartSelling = null;
                            }

                            //上架商品
                            BeanProductAnalysis.DataBean.ShelvesListBeanX shelvesList = data.getShelvesList();

                            // The shelved-goods block follows the same steps as the on-sale block,
                            // writing to the second count, comparison view and dialog.
                            String shelvesNum = shelvesList.getShelvesTotal();
                            String persentUp = shelvesList.getShelvesPersent();

                            persentUp = formatPercent(persentUp);

                            mUpCount.setText(formatCount(shelvesNum));
                            resetCompareNum(persentUp, mUpCompareNum);

                            List<BeanProductAnalysis.DataBean.ShelvesListBeanX.ShelvesListBean> shelvesListBeen = shelvesList.getShelvesList();

                            // Same rule as for on-sale goods: the total must be empty or numeric,
                            // and only a positive total builds the chart.
                            if (!TextUtils.isEmpty(shelvesNum) && Double.parseDouble(shelvesNum) > 0) {
                                int size = shelvesListBeen.size();

                                List<String> textList = new ArrayList<>();
                                List<String> pieTitles = new ArrayList<>();
                                List<Float> nums = new ArrayList<>();

                                for (int i = 0; i < size; i++) {
                                    BeanProductAnalysis.DataBean.ShelvesListBeanX.ShelvesListBean listBean = shelvesListBeen.get(i);
                                    int num = listBean.getNum();
                                    // Shelved types with a zero count are dropped, keeping labels,
                                    // titles and values aligned.
                                    if (num > 0) {
                                        String up = formatCount("" + num) + "个";
                                        textList.add(up);
                                        pieTitles.add(listBean.getProductType());
                                        nums.add((float) num);
                                    }
                                }

                                dialogPieChartUp = new DialogPieChart(getActivity(), "上架商品分布",
                                        pieTitles, textList, nums,
                                        new MyStoreImpl(getActivity())
                                                .getColorList(pieTitles.size()));
                            } else {
                                // With no shelved goods the dialog is cleared, so a tap on the
                                // image shows the toast.
                                dialogPieChartUp = null;
                            }

                        }
                    }
                });
    }

    private void loadTopData() {
        showProgress();
        OkGo.get(UrlCollect.HOST + "artist_product/platform/productRanking.do")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (getActivity() == null) return;
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            BeanProductAnalysisRanking bean = new Gson().fromJson(s, BeanProductAnalysisRanking.class);
                            // Kept for the radio listener, which refills rows from it without a
                            // new request.
                            dataBean = bean.getData();
                            // Replaces the rows with the ranking of the checked tab, the hot
                            // ranking being the default view.
                            mList.clear();
                            // The rows follow whichever tab is checked when the response arrives;
                            // with no button checked the id is -1 and the else branch shows the
                            // hot ranking.
                            int checkedId = mRgButtons.getCheckedRadioButtonId();
                            if (checkedId == R.id.rank2) {
                                mList.addAll(dataBean.getTradeRanking());
                            } else if (checkedId == R.id.rank3) {
                                mList.addAll(dataBean.getStoreRanking());
                            } else {
                                mList.addAll(dataBean.getHotRanking());
                            }
                            adapterRankListView.notifyDataSetChanged();

                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        // The base handler runs first, and only the two pie-chart image ids are handled here.
        super.onClick(id);
        switch (id) {
            case R.id.mPieChartTotal:
                // A null dialog means no data has arrived or the total was not positive, and
                // either case gives the toast.
                if (dialogPieChartSelling != null)
                    dialogPieChartSelling.show();
                else
                    Toast.makeText(getActivity(), "暂无在售商品", Toast.LENGTH_LONG).show();
                break;
            case R.id.mPieChartTotalUp:
                if (dialogPieChartUp != null)
                    dialogPieChartUp.show();
                else
                    Toast.makeText(getActivity(), "暂无上架商品", Toast.LENGTH_LONG).show();
                break;
        }


    }
}
