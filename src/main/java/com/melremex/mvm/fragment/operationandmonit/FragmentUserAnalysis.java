/*
 * Builds a shop's user-analysis screen and fills it from two POST requests whose JSON replies are
 * parsed with Gson. The getUserAnalyses reply fills today's visitor, fan and buyer figures, the
 * conversion rates, a pie chart and a ranked list. A radio group switches the pie chart and the
 * list among four top-5 rankings. The listUserStatics reply feeds the line chart, and it is
 * requested again whenever the chart's navigation changes. Both callbacks do their work in onAfter
 * and return early when the fragment has no activity or ParseJson.dataStatus rejects the reply.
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
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.my.AdapterRankListView;
import com.melremex.mvm.bean.seller.UserListBean;
import com.melremex.mvm.bean.seller.UserRankBean;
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

public class FragmentUserAnalysis extends Fragment{

    /**
     * Root of the inflated layout, which initView searches for every child view.
     */
    private View inflate;
    private TextView mTv_today_visitor;
    private TextView mCompare_with_yes_visitor;
    private TextView mTv_new_visitor;
    private TextView mCompare_with_yes_new_visitor;
    private TextView mCompare_with_yes_new_visitor_porportion;
    private TextView mTv_today_fans;
    private TextView mCompare_with_yes_fans;
    private TextView mCompare_with_yes_fans_porportion;
    private TextView mTv_total_fans;
    private TextView mTextview1;
    private TextView mTextview2;
    private TextView mTextview3;
    private TextView mConversion_rate1;
    private TextView mConversion_rate2;
    private TextView mConversion_rate3;
    private TextView mConversion_rate4;
    private OperationLineChartLayout mCustomChart;
    private CircularStatisticsView myPieChart1;
    private LinearLayout layout1;
    private TextView textView1;
    private RadioGroup mRg_buttons;
    private RadioButton mRank1;
    private RadioButton mRank2;
    private RadioButton mRank3;
    private RadioButton mRank4;
    private NoScrollListView mNoscroll_listview;
    private TextView mHeaderTextview1;
    private TextView mHeaderTextview2;
    private TextView mHeaderTextview3;
    private TextView mHeaderTextview4;
    /**
     * One adapter is shared by the list, the getUserAnalyses callback and the radio listener, and
     * each of them swaps its data.
     */
    private AdapterRankListView adapterRankListView;
    /**
     * Replaced by a new instance on every setPieData call.
     */
    private MyStoreImpl busi;
    /**
     * Starts null, so initView hands the chart a null series; each listUserStatics reply replaces
     * this list and the chart is given the new one.
     */
    private List<UserListBean.DataBean.UserStatisticVOListBean> userStatisticVOList;
    private UserListBean userListBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment framework attaches the returned
        // view.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_analysis,null);
        // initView must run before iniData, because the request callbacks write into the views and
        // the adapter that initView creates.
        initView();
        iniData();
        return inflate;
    }

    private void initView() {
        mTv_today_visitor = ((TextView) inflate.findViewById(R.id.tv_today_visitor));
        mCompare_with_yes_visitor = ((TextView) inflate.findViewById(R.id.compare_with_yes_visitor));

        mTv_new_visitor = ((TextView) inflate.findViewById(R.id.tv_new_visitor));
        mCompare_with_yes_new_visitor = ((TextView) inflate.findViewById(R.id.compare_with_yes_new_visitor));
        mCompare_with_yes_new_visitor_porportion = ((TextView) inflate.findViewById(R.id.compare_with_yes_new_visitor_porportion));


        mTv_today_fans = ((TextView) inflate.findViewById(R.id.tv_today_fans));
        mCompare_with_yes_fans = ((TextView) inflate.findViewById(R.id.compare_with_yes_fans));
        mCompare_with_yes_fans_porportion = ((TextView) inflate.findViewById(R.id.compare_with_yes_fans_porportion));
        mTv_total_fans = ((TextView) inflate.findViewById(R.id.tv_total_fans));

        mTextview1 = ((TextView) inflate.findViewById(R.id.textview1));
        mTextview2 = ((TextView) inflate.findViewById(R.id.textview2));
        mTextview3 = ((TextView) inflate.findViewById(R.id.textview3));
        mConversion_rate1 = ((TextView) inflate.findViewById(R.id.conversion_rate1));
        mConversion_rate2 = ((TextView) inflate.findViewById(R.id.conversion_rate2));
        mConversion_rate3 = ((TextView) inflate.findViewById(R.id.conversion_rate3));
        mConversion_rate4 = ((TextView) inflate.findViewById(R.id.conversion_rate4));
        mCustomChart = ((OperationLineChartLayout) inflate.findViewById(R.id.custom_chart_layout));
        myPieChart1 = ((CircularStatisticsView) inflate.findViewById(R.id.piechart));
        layout1 = (LinearLayout) inflate.findViewById(R.id.linearlayout);
        textView1 = (TextView) inflate.findViewById(R.id.tv_bottom);
        // The bottom text view starts hidden and nothing in this class shows it again.
        textView1.setVisibility(View.GONE);
        mRg_buttons = (RadioGroup) inflate.findViewById(R.id.rg_buttons);
        mRank1 = (RadioButton) inflate.findViewById(R.id.rank1);
        mRank2 = (RadioButton) inflate.findViewById(R.id.rank2);
        mRank3 = (RadioButton) inflate.findViewById(R.id.rank3);
        mRank4 = (RadioButton) inflate.findViewById(R.id.rank4);
        mNoscroll_listview = (NoScrollListView) inflate.findViewById(R.id.noscroll_listview);

        // The list header is a separate layout; its four text views are kept as fields so the
        // radio listener can relabel them.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.rank_listview_header, null);
        mHeaderTextview1 = (TextView) headerView.findViewById(R.id.header_textview1);
        mHeaderTextview2 = (TextView) headerView.findViewById(R.id.header_textview2);
        mHeaderTextview3 = (TextView) headerView.findViewById(R.id.header_textview3);
        // The third header column stays hidden for every ranking tab.
        mHeaderTextview3.setVisibility(View.GONE);
        mHeaderTextview4 = (TextView) headerView.findViewById(R.id.header_textview4);
        // The header is added before setAdapter, which older ListView versions require.
        mNoscroll_listview.addHeaderView(headerView);


        // Configures the chart in one chain: the current series (still null here), the seller-user
        // settings from the factory, the binding callbacks, and then a redraw.
        mCustomChart.setData(userStatisticVOList)
                .setSettingData(OperationLineLayoutFactory.createSettingDataSellerUser())
                .coverBindData(new OperationLineChartLayout.BindViewDataInterface<UserListBean.DataBean.UserStatisticVOListBean>() {
                    @Override
                    public void onNavigationChanged(int position, int navigationSize) {
                        // The navigation size is sent as the day count, so a size of 30 requests
                        // "30" days; the reply redraws the chart.
                        userList(navigationSize+"");
                    }

                    @Override
                    public float bindLineChartData(int position, CharSequence navigation, UserListBean.DataBean.UserStatisticVOListBean navigationData) {
                        // Uses the same factory lookup as bindDetailView, with the flag set to
                        // true, and parses the text as a float for the line point; text that is
                        // not a number throws NumberFormatException.
                        return Float.parseFloat(OperationLineLayoutFactory.getSellerUserIndexData(position, navigationData, true));
                    }

                    @Override
                    public String getDate(UserListBean.DataBean.UserStatisticVOListBean navigationData) {
                        return navigationData.getCreationDate();
                    }

                    @Override
                    public CharSequence bindDetailView(int position, CharSequence navigation, UserListBean.DataBean.UserStatisticVOListBean navigationData) {
                        // The flag set to false gives the display text for the detail view, not
                        // the numeric chart value.
                        return OperationLineLayoutFactory.getSellerUserIndexData(position, navigationData, false);
                    }
                })
                .notifyDataChanged();


        // These header labels match the rank1 case of the radio listener, which is the view shown
        // before any tab change.
        mHeaderTextview1.setText("排名");
        mHeaderTextview2.setText("页面名称");
        mHeaderTextview4.setText("访客量（人）");
        // Starts with an empty list; the getUserAnalyses reply fills it with the visited-page
        // ranking.
        adapterRankListView = new AdapterRankListView(getActivity(), new ArrayList<UserRankBean.DataBean.Top5ItemsVisitedBean>(),true);
        mNoscroll_listview.setAdapter(adapterRankListView);

    }

    /**
     * Requests the whole series for the current shop over the given number of days, with isPage
     * set to N, and redraws the chart from the reply.
     */
    private void userList(String day) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", Constant.getShopId());
        params.put("day", day);
        params.put("isPage", "N");
        // The request is tagged with the fragment, so OkGo can cancel it by that tag.
        OkGo.<String>post(UrlCollect.HOST +"artist_product/sellerCenter/listUserStatics")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Once the fragment is detached, the reply is dropped instead of touching
                        // views.
                        if (getActivity() == null)
                            return;
                        // A reply that fails the status check leaves the previous series and chart
                        // unchanged.
                        if (!ParseJson.dataStatus(s)) {
                            return;
                        }
                        userListBean = new Gson().fromJson(s, UserListBean.class);
                        userStatisticVOList = userListBean.getData().getUserStatisticVOList();
                        // The chart gets the new list reference and then redraws; the field keeps
                        // the same list.
                        mCustomChart.setData(userStatisticVOList);
                        mCustomChart.notifyDataChanged();
                    }

                });
    }

    /**
     * Sends two independent requests, so the ranking data and the chart series can arrive in
     * either order.
     */
    private void iniData() {

        Map<String, String> params = new HashMap<>();
        params.put("shopId", Constant.getShopId());
        OkGo.<String>post(UrlCollect.HOST +"artist_product/sellerCenter/getUserAnalyses")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (getActivity() == null)
                            return;
                        if (!ParseJson.dataStatus(s)) {
                            return;
                        }
                        UserRankBean readbean = new Gson().fromJson(s, UserRankBean.class);
                        // The list first shows visited pages, which matches the default header
                        // labels.
                        adapterRankListView.setData(readbean.getData().getTop5ItemsVisited());
                        adapterRankListView.notifyDataSetChanged();
                        // The text figures are filled before the pie chart and the tabs are set up
                        // from the same data.
                        goodsContent(readbean.getData());
                        goodsRanking(readbean.getData());
                    }

                });

        // The chart first loads a 7-day series; later loads use the chart's navigation size.
        userList("7");
    }

    /**
     * 今日数据
     */
    private void goodsContent(UserRankBean.DataBean data) {
        //今日访客
        mTv_today_visitor.setText(data.getUserStatisticVO().getDailyVisitor());
        // For splitTwoColors, the last argument is false for the ...Rate values and true for the
        // ...Proportion values.
        CommonUtils.splitTwoColors(getActivity(), data.getDailyVisitorRate(), mCompare_with_yes_visitor, false);
        //新客
        mTv_new_visitor.setText(data.getUserStatisticVO().getDailyNewVisitor());
        CommonUtils.splitTwoColors(getActivity(), data.getDailyNewVisitorRate(), mCompare_with_yes_new_visitor, false);
        CommonUtils.splitTwoColors(getActivity(), data.getNewVisitorProportion(), mCompare_with_yes_new_visitor_porportion, true);
        //粉丝
        mTv_today_fans.setText(data.getUserStatisticVO().getDailyNewFan());
        CommonUtils.splitTwoColors(getActivity(), data.getDailyNewFanRate(), mCompare_with_yes_fans, false);
        CommonUtils.splitTwoColors(getActivity(), data.getNewFanProportion(), mCompare_with_yes_fans_porportion, true);
        //总粉丝
        mTv_total_fans.setText(data.getUserStatisticVO().getTotalFan());
        //支付买家数
        CommonUtils.setTextStyle(getActivity(), 4, "今日支付买家数", data.getUserStatisticVO().getDailyBuyer(), data.getDailyBuyerRate(), "占访客数比例：", data.getBuyerProportion(), mTextview1);
        //今日支付新买家数
        CommonUtils.setTextStyle(getActivity(), 4, "今日支付新买家数", data.getUserStatisticVO().getDailyNewBuyer(), data.getDailyNewBuyerRate(), "占支付买家数比例：", data.getNewBuyerProportion(), mTextview2);
        // Unlike the two buyer-count lines, this call passes 3 and omits a proportion label and
        // value; the amount is first formatted by setTextDot.
        CommonUtils.setTextStyle(getActivity(), 3, "新买家支付金额（元）", CommonUtils.setTextDot(data.getUserStatisticVO().getAmountOfNewBuyer()), data.getAmountOfNewBuyerRate(), mTextview3);
        //设置转化率
        mConversion_rate1.setText(CommonUtils.jointString(getContext(), "访客-收藏转化率", FormatStr.keepTwo(data.getUserStatisticVO().getFavoriteCVR()) + "%"));
        // Each conversion rate is cut to two decimals by FormatStr.keepTwo, given a percent sign,
        // and joined to its label.
        mConversion_rate2.setText(CommonUtils.jointString(getContext(), "访客-关注转化率", FormatStr.keepTwo(data.getUserStatisticVO().getAttentionCVR()) + "%"));
        mConversion_rate3.setText(CommonUtils.jointString(getContext(), "访客-加购转化率", FormatStr.keepTwo(data.getUserStatisticVO().getCartCVR()) + "%"));
        mConversion_rate4.setText(CommonUtils.jointString(getContext(), "访客-支付转化率", FormatStr.keepTwo(data.getUserStatisticVO().getPaymentCVR()) + "%"));
    }

    /**
     * 数据概括
     */
    private void goodsRanking(final UserRankBean.DataBean data) {
        // The pie always starts on the visitor ranking; the re-dispatch below corrects it when
        // another tab is already checked.
        setPieData("visitor", data);
        // The listener captures this call's data, so each new reply replaces the listener with one
        // bound to fresh data.
        mRg_buttons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case relabels the second and fourth header columns and points both the pie
                // and the list at the same top-5 list. An id with no case, such as the -1 from
                // clearCheck, changes nothing.
                switch (checkedId) {
                    case R.id.rank1:
                        mHeaderTextview2.setText("页面名称");
                        mHeaderTextview4.setText("访客量（人）");
                        setPieData("visitor", data);
                        adapterRankListView.setData(data.getTop5ItemsVisited());
                        adapterRankListView.notifyDataSetChanged();
                        break;
                    case R.id.rank2:
                        mHeaderTextview2.setText("地域名称");
                        mHeaderTextview4.setText("访客量（人）");
                        setPieData("regions", data);
                        adapterRankListView.setData(data.getTop5RegionsVisitorIn());
                        adapterRankListView.notifyDataSetChanged();
                        break;
                    case R.id.rank3:
                        mHeaderTextview2.setText("访客名称");
                        mHeaderTextview4.setText("浏览量");
                        setPieData("pageviews", data);
                        adapterRankListView.setData(data.getTop5VisitorsOnViews());
                        adapterRankListView.notifyDataSetChanged();
                        break;
                    case R.id.rank4:
                        mHeaderTextview2.setText("买家名称");
                        mHeaderTextview4.setText("交易量（单）");
                        setPieData("buyer", data);
                        adapterRankListView.setData(data.getTop5BuyersOnOrders());
                        adapterRankListView.notifyDataSetChanged();
                        break;

                }
            }
        });
        // Re-dispatch the tab that is already checked so the display matches it.
        int checked = mRg_buttons.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when no button is checked. Checking the same id again
        // would not fire the listener, so clearCheck runs first; check then fires onCheckedChanged
        // with that id.
        if (checked != -1) {
            mRg_buttons.clearCheck();
            mRg_buttons.check(checked);
        }

    }

    /**
     * 设置饼状图内容
     */
    private void setPieData(String type, UserRankBean.DataBean data) {
        // The three lists stay index-aligned: slice i uses names[i], contents[i] and percents[i].
        List<String> contents = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Float> percents = new ArrayList<>();
        // A type matching none of the four branches leaves all three lists empty, so the pie is
        // drawn with no slices.
        if ("visitor".equals(type)) {
            for (int i = 0; i < data.getTop5ItemsVisited().size(); i++) {
                float num = Float.parseFloat(data.getTop5ItemsVisited().get(i).getItemValue());
                // Entries whose value is not above zero are skipped; for values "12", "0" and "3"
                // the pie gets two slices, of 12 and 3. A value that is not a number makes
                // Float.parseFloat throw.
                if (num > 0) {
                    contents.add(FormatStr.getNums(data.getTop5ItemsVisited().get(i).getItemValue(), false) + "人");
                    names.add(data.getTop5ItemsVisited().get(i).getItemName());
                    percents.add(num);
                }
            }
        } else if ("regions".equals(type)) {
            for (int i = 0; i < data.getTop5RegionsVisitorIn().size(); i++) {
                float num = Float.parseFloat(data.getTop5RegionsVisitorIn().get(i).getItemValue());
                if (num > 0) {
                    contents.add(FormatStr.getNums(data.getTop5RegionsVisitorIn().get(i).getItemValue(), false) + "人");
                    names.add(data.getTop5RegionsVisitorIn().get(i).getItemName());
                    percents.add(num);
                }
            }
        } else if ("pageviews".equals(type)) {
            for (int i = 0; i < data.getTop5VisitorsOnViews().size(); i++) {
                float num = Float.parseFloat(data.getTop5VisitorsOnViews().get(i).getItemValue());
                if (num > 0) {
                    // Page-view labels get no unit suffix, unlike the "人" and "单" suffixes in the
                    // other branches.
                    contents.add(FormatStr.getNums(data.getTop5VisitorsOnViews().get(i).getItemValue(), false));
                    names.add(data.getTop5VisitorsOnViews().get(i).getItemName());
                    percents.add(num);
                }
            }
        } else if ("buyer".equals(type)) {
            for (int i = 0; i < data.getTop5BuyersOnOrders().size(); i++) {
                float num = Float.parseFloat(data.getTop5BuyersOnOrders().get(i).getItemValue());
                if (num > 0) {
                    contents.add(FormatStr.getNums(data.getTop5BuyersOnOrders().get(i).getItemValue(), false) + "单");
                    names.add(data.getTop5BuyersOnOrders().get(i).getItemName());
                    percents.add(num);
                }
            }
        }
        busi = new MyStoreImpl(getContext());
        // The colour list is sized by names.size(), so the count always matches the number of
        // slices built above.
        busi.initPiechart(myPieChart1, layout1, names, contents, percents, busi.getColorList(names.size()));
    }
}
