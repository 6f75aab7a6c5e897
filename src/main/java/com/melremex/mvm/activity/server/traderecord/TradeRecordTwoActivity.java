/*
 * Shows the trade totals for one day, month or year, passed in through the intent, with a list of
 * records for that period below. TYPE 1 (day) fetches paged day bills with load-more, and a tap
 * opens TradeRecordDetail. TYPE 2 (month) and TYPE 3 (year) fetch sub-period income rows with
 * zero-amount rows dropped, and a tap reopens this activity one level finer. initData relies on
 * TYPE and the views that initView sets up.
 */
package com.melremex.mvm.activity.server.traderecord;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterTradeRecordDayBill;
import com.melremex.mvm.adapter.AdapterTradeRecordList;
import com.melremex.mvm.bean.BeanTradeRecord;
import com.melremex.mvm.bean.BeanTradeRecordDayBill;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TradeRecordTwoActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    /**
     * Key for the serializable BeanTradeRecord.DataBean.ListBean extra; initData dereferences it
     * without a null check, so callers must always supply it.
     */
    public static final String KEY_DATA = "TradeRecordTwoActivity_DATA";
    /**
     * Key for the int period extra: 1 for day, 2 for month, 3 for year, defaulting to 1.
     */
    public static final String KEY_TYPE = "TradeRecordTwoActivity_TYPE";


    private TextView title_text;
    private TextView trade_turnover;
    private TextView trade_order_num;
    private TextView trade_mvm_amount;
    private TextView trade_movie_amount;
    private TextView trade_text_amount;
    private XListView listView;

    /**
     * Filled only for TYPE 2 and 3, and indexed by onItemClick to build the next, finer-grained
     * screen.
     */
    private List<BeanTradeRecord.DataBean.ListBean> mList = new ArrayList<>();
    private AdapterTradeRecordList adapterTradeRecordList;
    /**
     * Filled only for TYPE 1, page by page, and indexed by onItemClick to open the detail screen.
     */
    private List<BeanTradeRecordDayBill.DataBean.ListBean> mListDayBill = new ArrayList<>();
    private AdapterTradeRecordDayBill adapterTradeRecordDayBill;

    private int TYPE = 1;
    private String startTime;
    private String endTime;
    /**
     * One-based page of day bills; onLoadMore raises it before each request and loadDayData lowers
     * it again when the request fails.
     */
    private int day_page = 1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_trade_record_two, true, "交易记录", this);
        // TYPE is read here because initData's switch, adapter choice and request format all
        // depend on it.
        TYPE = getIntent().getIntExtra(KEY_TYPE, 1);
        title_text = (TextView) findViewById(R.id.title_text);
        trade_turnover = (TextView) findViewById(R.id.trade_turnover);
        trade_order_num = (TextView) findViewById(R.id.trade_order_num);
        trade_mvm_amount = (TextView) findViewById(R.id.trade_mvm_amount);
        trade_movie_amount = (TextView) findViewById(R.id.trade_movie_amount);
        trade_text_amount = (TextView) findViewById(R.id.trade_text_amount);
        listView = (XListView) findViewById(R.id.list_view);
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        BeanTradeRecord.DataBean.ListBean bean = (BeanTradeRecord.DataBean.ListBean) getIntent().getSerializableExtra(KEY_DATA);
        String titleTime = "";
        switch (TYPE) {
            case 1:
                endTime = "end";
                startTime = bean.getDate();
                // replaceFirst turns the first hyphen into the year character and replace turns
                // the remaining hyphen into the month character, so "YYYY-MM-DD" becomes
                // "YYYY年MM月DD日".
                titleTime = bean.getDate().replaceFirst("-", "年").replace("-", "月") + "日";
                listView.setPullRefreshEnable(false);
                break;
            case 2:
                // A month string "YYYY-MM" gives the start date "YYYY-MM-01", while the end is
                // sent as the literal "end".
                startTime = bean.getMouth() + "-01";
                endTime = "end";
                titleTime = bean.getMouth().replace("-", "年") + "月";
                listView.setPullRefreshEnable(false);
                // Month and year views switch off both pull directions; only the day view keeps
                // load-more.
                listView.setPullLoadEnable(false);
                break;
            case 3:
                endTime = bean.getYEAR() + "-12-31";
                startTime = bean.getYEAR() + "-01-01";
                titleTime = bean.getYEAR() + "年";
                listView.setPullRefreshEnable(false);
                listView.setPullLoadEnable(false);
                break;

        }
        title_text.setText(titleTime + "累计成交金额（元）");
        trade_turnover.setText("¥" + bean.getOrder_amount());
        trade_order_num.setText(bean.getOrderNum() + "笔");
        trade_mvm_amount.setText(bean.getIncome_amount() + "元");
        trade_movie_amount.setText(bean.getOrder_amount() + "元");
        trade_text_amount.setText("0.00元");
        // Months and years list sub-periods from the income endpoint, while a single day lists
        // individual bills.
        if (TYPE != 1) {
            adapterTradeRecordList = new AdapterTradeRecordList(this, mList);
            // The adapter mode and the request "format" share the value TYPE-1, so month gives 1
            // and year gives 2.
            adapterTradeRecordList.setType(TYPE - 1);
            listView.setAdapter(adapterTradeRecordList);

            loadData();
        } else {
            adapterTradeRecordDayBill = new AdapterTradeRecordDayBill(this, mListDayBill);
            listView.setAdapter(adapterTradeRecordDayBill);
            loadDayData();
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // Falls back to shop id "1" when no id is stored in the "user" preferences.
        String store_id = getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", "1");

        map.put("shopId", store_id);
        map.put("format", "" + (TYPE - 1));
        map.put("startTime", "" + startTime);
        map.put("endTime", "" + endTime);
        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_logistics/platformLogistics/getIncomeView").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            // All handling is in onAfter, which OkGo calls once the request ends whether it
            // succeeded or failed.
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (ParseJson.dataStatus(s)) {
                    BeanTradeRecord bean = new Gson().fromJson(s, BeanTradeRecord.class);
                    List<BeanTradeRecord.DataBean.ListBean> list = bean.getData().getList();

                    for (BeanTradeRecord.DataBean.ListBean listBean : list) {
                        // Drops periods with a zero order amount; parseDouble throws if the amount
                        // is null or not numeric.
                        if (Double.parseDouble(listBean.getOrder_amount()) != 0) {
                            mList.add(listBean);
                        }
                    }
                    adapterTradeRecordList.notifyDataSetChanged();
                }

            }
        });

    }

    private void loadDayData() {
        Map<String, String> map = new HashMap<>();
        String store_id = getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", "1");
        map.put("shopId", store_id);
        // The day-bill request always uses format "1" and sends the day in startTime as its date.
        map.put("format", "1");
        map.put("date", "" + startTime);
        map.put("orderId", "");
        map.put("page", "" + day_page);
        map.put("shopName", "");
        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_order/AuditOrder/cmsSaterBill").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Stops the load-more footer before checking the result, so it resets even when
                // the request fails.
                listView.stopLoadMore();
                if (ParseJson.dataStatus(s)) {
                    BeanTradeRecordDayBill bean = new Gson().fromJson(s, BeanTradeRecordDayBill.class);
                    List<BeanTradeRecordDayBill.DataBean.ListBean> list = bean.getData().getList();
                    // An empty page means no more bills, so further load-more is switched off.
                    if (list.size() < 1) {
                        listView.setPullLoadEnable(false);
                    }
                    mListDayBill.addAll(list);
                    adapterTradeRecordDayBill.notifyDataSetChanged();
                } else {
                    // Rolls the page back so the next load-more retries the same page.
                    day_page--;
                }

            }
        });

    }

    /**
     * Left empty because pull-to-refresh is disabled for every type.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Only the paged day-bill list supports loading more.
        if(TYPE == 1){
            day_page ++;
            loadDayData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one from list indexes, so position 1 maps to index 0; an
        // empty list returns before indexing.
        if (position < parent.getCount()) {
            Intent intent = new Intent();
            if (TYPE == 1) {
                if (mListDayBill.size()<1)return;
                intent.setClass(this, TradeRecordDetail.class);
                intent.putExtra("TradeRecordDetail_DATA", mListDayBill.get(position-1));
            } else {
                if (mList.size()<1)return;
                intent.setClass(this, TradeRecordTwoActivity.class);
                // Opens the next finer period: a year row opens a month view (TYPE 2) and a month
                // row opens a day view (TYPE 1).
                intent.putExtra(KEY_TYPE, TYPE - 1);
                intent.putExtra(KEY_DATA, mList.get(position - 1));
            }
            startActivity(intent);
        }
    }
}
