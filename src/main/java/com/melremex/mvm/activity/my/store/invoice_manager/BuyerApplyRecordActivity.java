/*
 * Shows a shop's invoice records under three tabs, paged 10 at a time into one shared list. Each
 * tab sends its own invoiceState code: "0" for apply, "2" for send and "1" for open. The type
 * extra sets both the title and isSeller: "buyer" gives 0, and any other value gives 1.
 * onClick(int) switches on the ids of the three layouts passed to initListeners. A tap on a tab
 * whose flag is already set does nothing; otherwise the tab clears the list, resets page and loads
 * its first page. The flags also tell onLoadMore which state to keep paging.
 */
package com.melremex.mvm.activity.my.store.invoice_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterBuyerApplyRecord;
import com.melremex.mvm.bean.BeanOpenInvoiceRecord;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BuyerApplyRecordActivity extends BaseActivity implements XListView.IXListViewListener {
    private TextView applying, sending, openOk;
    private View applyingView, sendingView, openOkView;
    private LinearLayout commonLayout;
    /**
     * At most one is true after a tab tap; all three start false.
     */
    boolean applyState, sendState, openOkState;
    private RelativeLayout applyLayout, sendLayout, openOkLayout;
    private XListView listView;
    private List<BeanOpenInvoiceRecord.DataBean.ResDataBean> list = new ArrayList<>();
    int page = 1;
    private AdapterBuyerApplyRecord adapter;
    /**
     * type is compared with equals in initView and loadData, so the "type" extra must be present.
     */
    String shopId, type;

    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra("shopId");
        type = getIntent().getStringExtra("type");
        String title = "";
        if (type.equals("buyer")) {
            title = "买家申请记录";
        } else {
            title = "平台开票记录";
        }
        // The base title bar is not used here (false and an empty title), so the back icon and
        // title text are wired up by hand below.
        setContentBaseView(R.layout.activity_buyer_apply_record, false, "", this);
        ImageView imgBack = (ImageView) findViewById(R.id.back_pic);
        TextView textView = (TextView) findViewById(R.id.title_name);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen, then applies the slide-in and slide-out animation pair.
                BuyerApplyRecordActivity.this.finish();
                BuyerApplyRecordActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        textView.setText(title);
        applyLayout = (RelativeLayout) findViewById(R.id.apply_layout);
        sendLayout = (RelativeLayout) findViewById(R.id.send_layout);
        openOkLayout = (RelativeLayout) findViewById(R.id.open_layout);
        applying = (TextView) findViewById(R.id.applying);
        sending = (TextView) findViewById(R.id.sending);
        openOk = (TextView) findViewById(R.id.openOk);
        applyingView = findViewById(R.id.applyingView);
        sendingView = findViewById(R.id.sendingView);
        openOkView = findViewById(R.id.openOkView);
        commonLayout = (LinearLayout) findViewById(R.id.common_layout);
        listView = (XListView) findViewById(R.id.xList_view);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new AdapterBuyerApplyRecord(BuyerApplyRecordActivity.this, list, shopId, type);
        listView.setAdapter(adapter);
        initListeners(applyLayout, sendLayout, openOkLayout);
        // The first load asks for state "0", the apply tab's code, even though no tab flag is set
        // yet.
        loadData("0");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // Highlights this tab in red, greys the other two, shows only this tab's underline,
            // then restarts from page 1 with an emptied list.
            case R.id.apply_layout:
                if (!applyState) {
                    applying.setTextColor(getResources().getColor(R.color.red_font));
                    sending.setTextColor(getResources().getColor(R.color.text_grey));
                    openOk.setTextColor(getResources().getColor(R.color.text_grey));
                    applyingView.setVisibility(View.VISIBLE);
                    sendingView.setVisibility(View.GONE);
                    openOkView.setVisibility(View.GONE);
                    applyState = true;
                    sendState = false;
                    openOkState = false;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadData("0");
                }
                break;
            // Same switch for the send tab, which loads state "2".
            case R.id.send_layout:
                if (!sendState) {
                    applying.setTextColor(getResources().getColor(R.color.text_grey));
                    sending.setTextColor(getResources().getColor(R.color.red_font));
                    openOk.setTextColor(getResources().getColor(R.color.text_grey));
                    applyingView.setVisibility(View.GONE);
                    sendingView.setVisibility(View.VISIBLE);
                    openOkView.setVisibility(View.GONE);
                    applyState = false;
                    sendState = true;
                    openOkState = false;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadData("2");
                }
                break;
            // Same switch for the open tab, which loads state "1".
            case R.id.open_layout:
                if (!openOkState) {
                    applying.setTextColor(getResources().getColor(R.color.text_grey));
                    sending.setTextColor(getResources().getColor(R.color.text_grey));
                    openOk.setTextColor(getResources().getColor(R.color.red_font));
                    applyingView.setVisibility(View.GONE);
                    sendingView.setVisibility(View.GONE);
                    openOkView.setVisibility(View.VISIBLE);
                    applyState = false;
                    sendState = false;
                    openOkState = true;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadData("1");
                }
                break;
        }
    }

    /**
     * Appends page page of the given state to list; callers must clear list and reset page
     * beforehand when the state changes.
     */
    private void loadData(String invoiceState) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        // isSeller is "0" for buyer records and "1" for every other type.
        if (type.equals("buyer")) {
            map.put("isSeller", "0");
        } else {
            map.put("isSeller", "1");
        }
        map.put("invoiceState", invoiceState);
        map.put("isPage", "1");
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_order/SellerInvoice/getSellerHisInvoice")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        listView.stopLoadMore();
                        if (!ParseJson.dataStatus(s)) {
                            // A rejected response shows the empty layout over whatever rows are
                            // already listed; list and page are left unchanged.
                            commonLayout.setVisibility(View.VISIBLE);
                        } else {
                            BeanOpenInvoiceRecord bean = new Gson().fromJson(s, BeanOpenInvoiceRecord.class);
                            // An empty first page hides the list; otherwise a page shorter than 10
                            // rows stops further pull-to-load and a full one allows it.
                            if (bean.getData().getResData().size() == 0 && list.isEmpty()) {
                                listView.setVisibility(View.GONE);
                            } else {
                                listView.setVisibility(View.VISIBLE);
                                listView.setPullLoadEnable(bean.getData().getResData().size() >= 10);
                            }
                            // Rows are appended and page advances unless the tab has no rows at
                            // all; that shows the empty layout.
                            if (bean.getData().getResData().size() == 0 && list.isEmpty()) {
                                commonLayout.setVisibility(View.VISIBLE);
                            } else {
                                commonLayout.setVisibility(View.GONE);
                                list.addAll(bean.getData().getResData());
                                adapter.notifyDataSetChanged();
                                page += 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        listView.stopLoadMore();
                        // On a network error the empty layout is shown the same way, and page does
                        // not advance, so the next load-more retries the same page.
                        commonLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The next page of the tab shown; before any tab tap that is the apply tab.
        loadData(sendState ? "2" : openOkState ? "1" : "0");
    }
}
