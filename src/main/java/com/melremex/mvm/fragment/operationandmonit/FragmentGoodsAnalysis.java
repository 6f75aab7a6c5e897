/*
 * Shows a seller's product analysis screen: seven product counters, a pie chart and ranking list
 * that four radio buttons switch between, and a line chart of product figures over a range of
 * days. onCreateView inflates the layout, iniView binds the views and wires the chart callbacks,
 * and initData then starts two independent POST requests that both carry the shop id and user id.
 * The ranking reply fills the counters, pie chart and list, and only then installs the
 * radio-button listener, which reuses that same reply for every tab. The list reply replaces
 * goodsList and redraws the line chart. The chart's navigation callback asks for a new day range,
 * and a sequence number makes sure only the newest reply is drawn.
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
import com.melremex.mvm.bean.seller.GoodsListBean;
import com.melremex.mvm.busi.mystore.MyStoreImpl;
import com.melremex.mvm.busi.mystore.StroeSurveyBean;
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

/**
 * 商品分析
 */
public class FragmentGoodsAnalysis extends Fragment {
    private View inflate;
    private OperationLineChartLayout mCustomChart;
    private RadioButton mRank1;
    private RadioButton mRank2;
    private RadioButton mRank3;
    private RadioButton mRank4;
    private RadioGroup mRgButtons;
    private CircularStatisticsView myPieChart1;
    private LinearLayout layout1;
    private TextView textView1;//底部文字
    private NoScrollListView mNoscroll_listview;
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;
    private TextView mTextView4;
    private TextView mTextView5;
    private TextView mTextView6;
    private TextView mTextView7;
    /**
     * Rebuilt on every setPieData call and used only to draw the pie chart.
     */
    private MyStoreImpl busi;
    /**
     * Holds the last parsed ranking reply; the radio listener works from the productRanking
     * captured at install time, not from this field.
     */
    private StroeSurveyBean goodsRankBean;
    private AdapterRankListView adapterRankListView;
    private TextView mHeaderTextview1;
    private TextView mHeaderTextview2;
    private TextView mHeaderTextview3;
    private TextView mHeaderTextview4;
    /**
     * Line-chart rows from the most recent accepted getProductList reply; it is still unset when
     * iniView hands it to the chart.
     */
    private List<GoodsListBean.DataBean> goodsList;
    /**
     * Counts goodsList requests so a callback can tell whether a newer request was sent after it.
     */
    private int goodsListSeq;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater argument is ignored and the layout is inflated with no parent, so the
        // root's layout params come from the fragment host.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_goods_analysis, null);
        // iniView must run before initData, because both request callbacks write to the adapter,
        // chart and text views that iniView assigns.
        iniView();
        initData();
        return inflate;
    }

    private void iniView() {
        mTextView1 = inflate.findViewById(R.id.textview1);
        mTextView2 = inflate.findViewById(R.id.textview2);
        mTextView3 = inflate.findViewById(R.id.textview3);
        mTextView4 = inflate.findViewById(R.id.textview4);
        mTextView5 = inflate.findViewById(R.id.textview5);
        mTextView6 = inflate.findViewById(R.id.textview6);
        mTextView7 = inflate.findViewById(R.id.textview7);
        mCustomChart = inflate.findViewById(R.id.custom_chart_layout);
        mRank1 = inflate.findViewById(R.id.rank1);
        mRank2 = inflate.findViewById(R.id.rank2);
        mRank3 = inflate.findViewById(R.id.rank3);
        mRank4 = inflate.findViewById(R.id.rank4);
        mRgButtons = inflate.findViewById(R.id.rg_buttons);
        myPieChart1 = inflate.findViewById(R.id.piechart);
        layout1 = inflate.findViewById(R.id.linearlayout);
        textView1 = inflate.findViewById(R.id.tv_bottom);
        // The bottom caption stays hidden on this screen.
        textView1.setVisibility(View.GONE);
        mNoscroll_listview = inflate.findViewById(R.id.noscroll_listview);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.rank_listview_header, null);
        mHeaderTextview1 = headView.findViewById(R.id.header_textview1);
        mHeaderTextview2 = headView.findViewById(R.id.header_textview2);
        mHeaderTextview3 = headView.findViewById(R.id.header_textview3);
        mHeaderTextview4 = headView.findViewById(R.id.header_textview4);
        // The header row is attached before setAdapter, so it sits above the rank rows at position
        // 0.
        mNoscroll_listview.addHeaderView(headView);

        // goodsList has not been loaded yet at this point, so the chart is set up here with its
        // settings and callbacks, and the rows arrive later through goodsList().
        mCustomChart.setData(goodsList)
                .setSettingData(OperationLineLayoutFactory.createSettingDataSellerGoods())
                .coverBindData(new OperationLineChartLayout.BindViewDataInterface<GoodsListBean.DataBean>() {

                    @Override
                    public void onNavigationChanged(int navigation, int pagNo) {
                        // 请求服务器数据
                        goodsList(pagNo + "");
                    }

                    @Override
                    public float bindLineChartData(int position, CharSequence navigation, GoodsListBean.DataBean t) {
                        String value = OperationLineLayoutFactory.getSellerGoodsIndexData(position, t);
                        // The factory returns the chosen index as text, so a value that is not
                        // numeric would throw NumberFormatException here.
                        return Float.parseFloat(value);
                    }

                    @Override
                    public String getDate(GoodsListBean.DataBean t) {
                        return t.getDdate();
                    }

                    @Override
                    public CharSequence bindDetailView(int position, CharSequence navigation, GoodsListBean.DataBean t) {
                        // The detail view shows the same factory string that the line value is
                        // parsed from, so the chart point and its label always match.
                        return OperationLineLayoutFactory.getSellerGoodsIndexData(position, t);
                    }
                }).notifyDataChanged();
        mHeaderTextview1.setText("排名");
        mHeaderTextview2.setText("商品名称");
        mHeaderTextview3.setText("类型");
        mHeaderTextview4.setText("交易量（单）");
        // The adapter starts with an empty list and is filled once the ranking reply arrives.
        adapterRankListView = new AdapterRankListView(getActivity(), new ArrayList<StroeSurveyBean.DataBean.ProductRankingBean.TradeNumRankingBean>(), false);
        mNoscroll_listview.setAdapter(adapterRankListView);
    }

    /**
     * 数据
     */
    private void initData() {
        // Both requests run at the same time and their replies may arrive in either order, because
        // each one updates different views.
        goodsRank();
        // The line chart first loads a 7-day range.
        goodsList("7");
    }

    /**
     * 排名和分布
     */
    private void goodsRank() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", Constant.getShopId());
        map.put("userId", Constant.getUserInfo("id"));
        // Requests are tagged with this fragment.
        OkGo.post(UrlCollect.HOST + "artist_product/sellerCenter/getProductRanking.do").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // A null activity means the fragment has been detached, so the views are
                        // not touched.
                        if (getActivity() != null) {
                            if (ParseJson.dataStatus(s)) {
                                Gson gson = new Gson();
                                goodsRankBean = gson.fromJson(s, StroeSurveyBean.class);
                                // The list starts on trade-number ranking to match the first radio
                                // button and the "tradeNum" pie set in goodsRanking.
                                adapterRankListView.setData(goodsRankBean.getData().getProductRanking().getTradeNumRanking());
                                adapterRankListView.notifyDataSetChanged();
                                goodsContent(goodsRankBean.getData().getProductContent());
                                goodsRanking(goodsRankBean.getData().getProductRanking());
                            }
                        }
                    }
                });
    }

    //商品排名
    private void goodsRanking(final StroeSurveyBean.DataBean.ProductRankingBean productRanking) {
        setPieData("tradeNum", productRanking);
        // Until the first ranking reply arrives no listener exists, so checking a button does
        // nothing. A later reply replaces the listener and its captured data.
        mRgButtons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab sets the last header column, the pie type and the list from the same
                // captured reply. No request is sent.
                switch (checkedId) {
                    case R.id.rank1:
                        mHeaderTextview4.setText("交易量（单）");
                        setPieData("tradeNum", productRanking);
                        adapterRankListView.setData(productRanking.getTradeNumRanking());
                        adapterRankListView.notifyDataSetChanged();
                        break;
                    case R.id.rank2:
                        mHeaderTextview4.setText("访客量（人）");
                        setPieData("uvRank", productRanking);
                        adapterRankListView.setData(productRanking.getUvRanking());
                        adapterRankListView.notifyDataSetChanged();
                        break;
                    case R.id.rank3:
                        mHeaderTextview4.setText("加购量");
                        setPieData("cartRank", productRanking);
                        adapterRankListView.setData(productRanking.getCartRanking());
                        adapterRankListView.notifyDataSetChanged();
                        break;
                    case R.id.rank4:
                        mHeaderTextview4.setText("收藏量");
                        setPieData("favoriteRank", productRanking);
                        adapterRankListView.setData(productRanking.getFavoriteRanking());
                        adapterRankListView.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Builds three parallel lists, one entry per product whose count is above zero, so names,
     * contents and percents share indexes.
     */
    private void setPieData(String type, StroeSurveyBean.DataBean.ProductRankingBean productRanking) {
        List<String> contents = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Float> percents = new ArrayList<>();//占比百分比
        // An unknown type matches no branch, so all three lists stay empty and the chart is drawn
        // with no slices.
        if ("tradeNum".equals(type)) {
            for (int i = 0; i < productRanking.getTradeNumRanking().size(); i++) {
                // Float.parseFloat throws on a null or non-numeric count, which stops the whole
                // chart update.
                float fl = Float.parseFloat(productRanking.getTradeNumRanking().get(i).getNum());
                // Zero counts are skipped. For counts "5", "0", "3" the pie gets two slices with
                // values 5 and 3, and the raw counts are passed, not fractions.
                if (fl > 0) {
                    // Trade slices show order count plus amount, e.g. "5单,120元", with
                    // FormatStr.getNums formatting both numbers.
                    contents.add(FormatStr.getNums(productRanking.getTradeNumRanking().get(i).getNum(), false) + "单," + FormatStr.getNums(productRanking.getTradeNumRanking().get(i).getAmount(), true) + "元");
                    names.add(productRanking.getTradeNumRanking().get(i).getProductName());
                    percents.add(fl);
                }
            }
        } else if ("uvRank".equals(type)) {
            for (int i = 0; i < productRanking.getUvRanking().size(); i++) {
                float fl = Float.parseFloat(productRanking.getUvRanking().get(i).getNum());
                if (fl > 0) {
                    // Visitor slices show the count followed by 人.
                    contents.add(FormatStr.getNums(productRanking.getUvRanking().get(i).getNum(), false) + "人");
                    names.add(productRanking.getUvRanking().get(i).getProductName());
                    percents.add(fl);
                }
            }
        } else if ("cartRank".equals(type)) {
            for (int i = 0; i < productRanking.getCartRanking().size(); i++) {
                float fl = Float.parseFloat(productRanking.getCartRanking().get(i).getNum());
                if (fl > 0) {
                    // Cart and favorite slices show the bare count with no unit.
                    contents.add(FormatStr.getNums(productRanking.getCartRanking().get(i).getNum(), false));
                    names.add(productRanking.getCartRanking().get(i).getProductName());
                    percents.add(fl);
                }
            }

        } else if ("favoriteRank".equals(type)) {
            for (int i = 0; i < productRanking.getFavoriteRanking().size(); i++) {
                float fl = Float.parseFloat(productRanking.getFavoriteRanking().get(i).getNum());
                if (fl > 0) {
                    contents.add(FormatStr.getNums(productRanking.getFavoriteRanking().get(i).getNum(), false));
                    names.add(productRanking.getFavoriteRanking().get(i).getProductName());
                    percents.add(fl);
                }
            }
        }
        busi = new MyStoreImpl(getContext());
        // The color list is sized to the filtered names, so there is one color for each slice that
        // is drawn.
        busi.initPiechart(myPieChart1, layout1, names, contents, percents, busi.getColorList(names.size()));
    }

    /**
     * textview 内容
     */
    private void goodsContent(StroeSurveyBean.DataBean.ProductContentBean productContent) {
        // Each counter puts the server value in black ahead of a grey label through
        // CommonUtils.jointStringTwo. All seven rows follow this pattern.
        mTextView1.setText(CommonUtils.jointStringTwo(getContext(), getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey), productContent.getSaleNum(), "出售中的商品数"));
        mTextView2.setText(CommonUtils.jointStringTwo(getContext(), getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey), productContent.getDepotNum(), "仓库中的商品数"));
        mTextView3.setText(CommonUtils.jointStringTwo(getContext(), getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey), productContent.getCheckNum(), "审核中的商品数"));
        mTextView4.setText(CommonUtils.jointStringTwo(getContext(), getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey), productContent.getVisitNum(), "今日有访问商品数"));
        mTextView5.setText(CommonUtils.jointStringTwo(getContext(), getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey), productContent.getCartNum(), "今日有加购商品数"));
        mTextView6.setText(CommonUtils.jointStringTwo(getContext(), getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey), productContent.getOrderNum(), "今日有订单商品数"));
        mTextView7.setText(CommonUtils.jointStringTwo(getContext(), getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_grey), productContent.getPayNum(), "今日有支付商品数"));
    }

    /**
     * 按天数请求商品折线图数据
     */
    private void goodsList(String day) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", Constant.getShopId());
        map.put("userId", Constant.getUserInfo("id"));
        map.put("day", day);
        // seq is taken before the request goes out. For example, day "7" gets seq 1, then a switch
        // to "30" gets seq 2, and a late reply for seq 1 then finds goodsListSeq equal to 2 and is
        // dropped.
        final int seq = ++goodsListSeq;
        OkGo.post(UrlCollect.HOST + "artist_product/sellerCenter/getProductList.do").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Guards the chart against a reply that arrives after the fragment has
                        // been detached.
                        if (getActivity() != null) {
                            if (ParseJson.dataStatus(s)) {
                                Gson gson = new Gson();
                                GoodsListBean goodsListBean = gson.fromJson(s, GoodsListBean.class);
                                // The field is replaced, not appended. If two day requests
                                // overlap, only the response to the latest one is shown.
                                if (seq != goodsListSeq) {
                                    return;
                                }
                                goodsList = goodsListBean.getData();
                                // setData only stores the rows. notifyDataChanged on the next line
                                // is what redraws the chart.
                                mCustomChart.setData(goodsList);
                                mCustomChart.notifyDataChanged();
                            }
                        }
                    }
                });
    }
}
