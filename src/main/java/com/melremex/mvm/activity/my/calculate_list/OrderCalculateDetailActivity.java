/*
 * Shows the settlement detail for one order's product line. Nearly every figure comes from Intent
 * extras; only the box-office rows are fetched from the server. initView copies the extras into
 * fields, builds a two-tab layout inside a pull-to-load scroll view, and sets labels and visible
 * rows according to the state extra. initData posts the order, product detail, settled flag and
 * page to the box-office detail endpoint, then appends the returned rows to the adapter's list.
 * Each pull-up re-runs initData, so paging depends on the page counter, which only a successful
 * response that carries data advances.
 */
package com.melremex.mvm.activity.my.calculate_list;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterTicketDetail;
import com.melremex.mvm.bean.BeanOrderCalculateDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is its own scroll listener, so pulling up at the bottom requests the next page of
 * ticket rows.
 */
public class OrderCalculateDetailActivity extends BaseActivity implements XScrollView.IXScrollViewListener {
    private XScrollView xScrollView;
    String orderId;
    private View view;
    private ListViewInScrollView listView;
    private LinearLayout calculateDetailLayout;
    private LinearLayout ticketDetailLayout;
    private AdapterTicketDetail adapterTicketDetail;
    /**
     * The adapter's backing list. Rows are only appended, never cleared, so each page stacks below
     * the earlier ones.
     */
    private List<BeanOrderCalculateDetail.BoxOfficeListVOBean> listTickDetail = new ArrayList<>();
    private LinearLayout ticketTwoLayout, ticketThreeLayout, timeThreeLayout;
    private RadioButton calculateDetai, ticketDetail;
    private TextView movieName, zhishi, type, startTime, entTime,
            totalTicketOne, totalTicketTwo, totalTicketThree,
            calculateTime;

    /**
     * Next page to request, starting at 1. It moves forward only in the success branch, so after
     * an error the next pull asks for the same page again.
     */
    int page = 1;
    /**
     * state picks which rows and labels initView shows and which isSettled value initData sends.
     * The handled values are "1" to "4".
     */
    String productDetailListId, state;
    String productNameValue;
    String zhishiValue;
    String yuanyangeshiValue;
    String startTimeValue;
    String endTimeValue;
    String totalTicketValue;
    String totalTicketAlready;
    String totalTicketNoCalculate;
    String calculateTimeValue;
    String specialSalesTaxValue;
    String specialFundsValue;
    String paymentSellerValue;
    String settleStartTimeValue;
    String settleEndTimeValue;
    private TextView specialMoney, movieThingMoney, payMoney, startTimeTitle, endTimeTitle,calculateTimeTitle,totalTicketOneTitle;

    @Override
    protected void initView() {

        setContentBaseView(R.layout.xscroll_view, true, "结算详情", this);
        // Every amount and time arrives as an already formatted string extra; nothing in this
        // class parses or recalculates them.
        orderId = getIntent().getStringExtra("orderId");
        // Read from the productDetailIdList extra but sent to the server under the productDetailId
        // parameter.
        productDetailListId = getIntent().getStringExtra("productDetailIdList");
        productNameValue = getIntent().getStringExtra("productName");
        state = getIntent().getStringExtra("state");
        zhishiValue = getIntent().getStringExtra("zhishi");
        yuanyangeshiValue = getIntent().getStringExtra("yuanyangeshi");
        startTimeValue = getIntent().getStringExtra("startTime");
        endTimeValue = getIntent().getStringExtra("endTime");
        settleStartTimeValue = getIntent().getStringExtra("settleStartTime");
        settleEndTimeValue = getIntent().getStringExtra("settleEndTime");
        totalTicketValue = getIntent().getStringExtra("totalTicket");
        totalTicketAlready = getIntent().getStringExtra("totalTicketAlready");
        totalTicketNoCalculate = getIntent().getStringExtra("totalTicketNoCalculate");
        calculateTimeValue = getIntent().getStringExtra("calculateTime");
        specialSalesTaxValue = getIntent().getStringExtra("specialSalesTax");
        specialFundsValue = getIntent().getStringExtra("specialFunds");
        paymentSellerValue = getIntent().getStringExtra("paymentSeller");


        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Pull-up loading drives paging through onLoadMore. Pull-down refresh stays off, which is
        // why onRefresh is empty.
        xScrollView.setPullLoadEnable(true);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setIXScrollViewListener(this);

        // The detail layout is inflated without a parent and handed to the scroll view as its
        // content, so most children below are looked up through view.
        view = LayoutInflater.from(this).inflate(R.layout.activity_order_calculate_detail, null);
        xScrollView.setView(view);
        ticketTwoLayout = (LinearLayout) view.findViewById(R.id.ticket_two_layout);
        ticketThreeLayout = (LinearLayout) view.findViewById(R.id.ticket_three_layout);
        timeThreeLayout = (LinearLayout) view.findViewById(R.id.time_three_layout);


        movieName = (TextView) view.findViewById(R.id.movie_name);
        zhishi = (TextView) view.findViewById(R.id.zhishi);
        type = (TextView) view.findViewById(R.id.geshi);
        startTime = (TextView) view.findViewById(R.id.start_time);
        entTime = (TextView) view.findViewById(R.id.end_time);
        totalTicketOne = (TextView) view.findViewById(R.id.total_ticket);
        totalTicketTwo = (TextView) view.findViewById(R.id.already_calculate_ticket);
        totalTicketThree = (TextView) view.findViewById(R.id.no_calculate_ticket);
        calculateTime = (TextView) view.findViewById(R.id.calculate_time);
        startTimeTitle=(TextView)view.findViewById(R.id.time_one);
        endTimeTitle=(TextView)view.findViewById(R.id.time_two);
        totalTicketOneTitle=(TextView)view.findViewById(R.id.ticket_one);
        calculateTimeTitle=(TextView)view.findViewById(R.id.time_three);

        calculateDetai = (RadioButton) view.findViewById(R.id.calculate_detail);
        ticketDetail = (RadioButton) view.findViewById(R.id.ticket_detail);
        calculateDetailLayout = (LinearLayout) view.findViewById(R.id.calculate_detail_layout);
        ticketDetailLayout = (LinearLayout) view.findViewById(R.id.ticket_detail_layout);

        specialMoney = (TextView) view.findViewById(R.id.special_money);
        movieThingMoney = (TextView) view.findViewById(R.id.movie_thing_money);
        payMoney = (TextView) view.findViewById(R.id.pay_money);
        listView = (ListViewInScrollView) findViewById(R.id.list_view);
        // The adapter holds listTickDetail itself, so new rows appear by appending to that list
        // and calling notifyDataSetChanged.
        adapterTicketDetail = new AdapterTicketDetail(this, listTickDetail);
        listView.setAdapter(adapterTicketDetail);

        // Opens on the settlement tab. Its panel is shown and the ticket panel hidden, and the two
        // click handlers swap the white-on-red and black-on-white colours between the buttons.
        calculateDetailLayout.setVisibility(View.VISIBLE);
        ticketDetailLayout.setVisibility(View.GONE);
        calculateDetai.setTextColor(getResources().getColor(R.color.white));
        calculateDetai.setBackgroundColor(getResources().getColor(R.color.red_login));
        ticketDetail.setTextColor(getResources().getColor(R.color.text_black));
        ticketDetail.setBackgroundColor(getResources().getColor(R.color.white));
        calculateDetai.setChecked(true);
        calculateDetai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateDetailLayout.setVisibility(View.VISIBLE);
                ticketDetailLayout.setVisibility(View.GONE);
                calculateDetai.setTextColor(getResources().getColor(R.color.white));
                calculateDetai.setBackgroundColor(getResources().getColor(R.color.red_login));
                ticketDetail.setTextColor(getResources().getColor(R.color.text_black));
                ticketDetail.setBackgroundColor(getResources().getColor(R.color.white));
                // Unlike the ticket tab handler, this one also turns off pull-up loading.
                xScrollView.setPullLoadEnable(false);
            }
        });
        ticketDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateDetailLayout.setVisibility(View.GONE);
                ticketDetailLayout.setVisibility(View.VISIBLE);
                calculateDetai.setTextColor(getResources().getColor(R.color.text_black));
                calculateDetai.setBackgroundColor(getResources().getColor(R.color.white));
                ticketDetail.setTextColor(getResources().getColor(R.color.white));
                ticketDetail.setBackgroundColor(getResources().getColor(R.color.red_login));
            }
        });


        // These views are filled the same way whatever the state; the state branches below set the
        // rest.
        movieName.setText(productNameValue);
        zhishi.setText(zhishiValue);
        type.setText(yuanyangeshiValue);
        totalTicketTwo.setText(totalTicketAlready);
        totalTicketThree.setText(totalTicketNoCalculate);

        specialMoney.setText("¥" + specialSalesTaxValue);
        movieThingMoney.setText("¥" + specialFundsValue);
        payMoney.setText("¥" + paymentSellerValue);


        // State "1" is the only one showing all three ticket rows. Row one takes totalTicket,
        // while rows two and three keep the already and not-yet-settled totals set above. A value
        // outside 1 to 4 matches no branch, so the layout keeps its default labels and visibility.
        if (state.equals("1")) {
            ticketTwoLayout.setVisibility(View.VISIBLE);
            ticketThreeLayout.setVisibility(View.VISIBLE);
            timeThreeLayout.setVisibility(View.VISIBLE);
            totalTicketOneTitle.setText("实时累计票房：");
            totalTicketOne.setText("¥" + totalTicketValue);
            calculateTimeTitle.setText("上次结算时间：");
            startTime.setText(startTimeValue);
            entTime.setText(endTimeValue);
            calculateTime.setText(calculateTimeValue);
        } else if (state.equals("2")) {
            ticketTwoLayout.setVisibility(View.GONE);
            ticketThreeLayout.setVisibility(View.GONE);
            timeThreeLayout.setVisibility(View.VISIBLE);
            totalTicketOneTitle.setText("累  计  票  房：");
            totalTicketOne.setText("¥" + totalTicketAlready);
            calculateTimeTitle.setText("结  算  时  间：");
            startTime.setText(startTimeValue);
            entTime.setText(endTimeValue);
            calculateTime.setText(calculateTimeValue);
        } else if (state.equals("3")) {
            ticketTwoLayout.setVisibility(View.GONE);
            ticketThreeLayout.setVisibility(View.GONE);
            timeThreeLayout.setVisibility(View.GONE);
            totalTicketOneTitle.setText("结  算   票   房：");
            startTimeTitle.setText("上次结算时间：");
            endTimeTitle.setText("本次结算时间：");
            totalTicketOne.setText("¥" + totalTicketValue);
            startTime.setText(settleStartTimeValue);
            entTime.setText(settleEndTimeValue);
        } else if (state.equals("4")) {
            ticketTwoLayout.setVisibility(View.GONE);
            ticketThreeLayout.setVisibility(View.GONE);
            timeThreeLayout.setVisibility(View.GONE);
            totalTicketOneTitle.setText("结  算   票   房：");
            startTimeTitle.setText("上次结算时间：");
            endTimeTitle.setText("本次结算时间：");
            totalTicketOne.setText("¥" + totalTicketValue);
            startTime.setText(settleStartTimeValue);
            entTime.setText(settleEndTimeValue);
        }
    }


    /**
     * Reads orderId, state and the time fields set in initView, so it needs initView to have run
     * first. It is also the only work onLoadMore does.
     */
    @Override
    protected void initData() {
        Map<String, String> mapTicket = new HashMap<>();
        mapTicket.put("orderId", orderId);
        mapTicket.put("productDetailId", productDetailListId);
        // States "1" and "4" ask for unsettled rows; "2", "3" and any other value ask for settled
        // rows. For example, state "4" sends isSettled=noSettled even though it looks the same on
        // screen as state "3".
        if (state.equals("1") || state.equals("4")) {
            mapTicket.put("isSettled", "noSettled");
        } else {
            mapTicket.put("isSettled", "settled");
        }
        mapTicket.put("page", page + "");
        // startTime, endTime and settleEndTime are sent whatever the state; settleStartTime is not
        // sent.
        mapTicket.put("startTime", startTimeValue);
        mapTicket.put("endTime", endTimeValue);
        mapTicket.put("settleEndTime", settleEndTimeValue);

        // Each request shows the progress indicator, and both callbacks hide it again.
        showProgress();
        // The activity serves as the request tag, the handle OkGo uses to cancel requests by tag.
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/boxOffice/boxOfficeDetail")
                .tag(this)
                .params(mapTicket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.i("===***", "==票房明细数据==" + s);
                        // The load-more footer is stopped before the body is checked, so it ends
                        // whether or not the data status is good.
                        xScrollView.stopLoadMore();
                        // A bad data status turns off further loading and shows a toast, so one
                        // failed or empty response ends paging on this screen.
                        if (ParseJson.dataStatus(s)) {
                            BeanOrderCalculateDetail bean = new Gson().fromJson(s, BeanOrderCalculateDetail.class);
                            listTickDetail.addAll(bean.getBoxOfficeListVO());
                            adapterTicketDetail.notifyDataSetChanged();
                            // fewer than 8 rows means this was the last page
                            if (bean.getBoxOfficeListVO().size() < 8) {
                                xScrollView.setPullLoadEnable(false);
                            }
                            // Example: a first page of 8 rows leaves loading on and moves page to
                            // 2. A second page of 5 rows turns loading off and moves page to 3,
                            // and no further request is made.
                            page++;
                        } else {
                            xScrollView.setPullLoadEnable(false);
                            Constant.showToast(OrderCalculateDetailActivity.this, "暂无票房明细数据");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or HTTP error, page and the load-more setting are left as
                        // they were, so the next pull retries the same page.
                        super.onError(call, response, e);
                        hideProgress();
                        xScrollView.stopLoadMore();
                    }
                });
    }

    /**
     * Empty; all fetching goes through initData and onLoadMore.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Empty; initView turns off pull-to-refresh.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Each pull-up sends the current page. A second pull before the first response arrives sends
     * the same page number, because page only advances in onSuccess.
     */
    @Override
    public void onLoadMore() {
        initData();
    }
}
