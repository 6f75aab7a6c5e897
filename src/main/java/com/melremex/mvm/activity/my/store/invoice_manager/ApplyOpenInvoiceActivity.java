/*
 * Lists a shop's orders from the server 10 at a time, lets the user tick them one by one or all at
 * once, and sends the ticked order numbers and their summed amount to ShopAfterInvoiceActivity.
 * One list is shared with the adapter, and each row keeps its own tick on its bean.
 * totalChooseState tracks whether the select-all icon shows every row as ticked. loadData appends
 * the next page and is started by onResume, by load-more and by the rank button. Each of these
 * callers first clears the list and resets page, except load-more, which just continues.
 */
package com.melremex.mvm.activity.my.store.invoice_manager;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.shop.ShopAfterInvoiceActivity;
import com.melremex.mvm.adapter.AdapterApplyInvoice;
import com.melremex.mvm.bean.BeanApplyOpenInvoice;
import com.melremex.mvm.bean.BeanShopAfterinvoiceLast;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ApplyOpenInvoiceActivity extends BaseActivity implements XListView.IXListViewListener {
    private TextView open, rank;
    private ImageView totalChoosePic;
    private XListView xListView;
    /**
     * The adapter is built on this same instance, so rows are only cleared or appended in place
     * and each change is followed by notifyDataSetChanged; reassigning the field would detach the
     * adapter.
     */
    private List<BeanApplyOpenInvoice.DataBean.ResDataBean> list = new ArrayList<>();
    String shopId;
    /**
     * Next page to request, 1-based; it is reset to 1 whenever list is cleared so pages and rows
     * stay in step.
     */
    int page = 1;
    /**
     * Sent as amountSortFlg; it starts as "0" and the rank button sets it to "1".
     */
    String rankState = "0";
    boolean totalChooseState;
    private AdapterApplyInvoice adapterApplyInvoice;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_apply_open_invoice, true, "申请开票", this);
        shopId = getIntent().getStringExtra("shopId");
        totalChoosePic = (ImageView) findViewById(R.id.total_choose_pic);
        open = (TextView) findViewById(R.id.open);
        rank = (TextView) findViewById(R.id.rank);
        xListView = (XListView) findViewById(R.id.xList_view);
        // Pull-to-refresh is off and pull-to-load is on, so the only paging gesture reaches
        // onLoadMore.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        adapterApplyInvoice = new AdapterApplyInvoice(this, list, shopId);
        xListView.setAdapter(adapterApplyInvoice);
        // The adapter reports a tapped row position; the callback flips that row's tick, then
        // recounts all rows to keep the select-all icon in step.
        adapterApplyInvoice.setCallBack(new AdapterApplyInvoice.CallBack() {
            @Override
            public void back(int position) {
                if (list.get(position).isCheckState()) {
                    list.get(position).setCheckState(false);
                } else {
                    list.get(position).setCheckState(true);
                }
                int num = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheckState()) {
                        num += 1;
                    }
                }
                Log.i("===***", "==bb==" + num);
                // The icon turns red only when every loaded row is ticked, e.g. 3 of 3 rows; 2 of
                // 3 greys it again.
                if (num == list.size()) {
                    totalChoosePic.setImageResource(R.mipmap.check_red);
                    totalChooseState = true;
                } else {
                    totalChoosePic.setImageResource(R.mipmap.check_grey);
                    totalChooseState = false;
                }
                adapterApplyInvoice.notifyDataSetChanged();
            }
        });
        // Select-all flips the flag and sets every loaded row to match; rows on pages not yet
        // fetched are not in list and are not affected.
        totalChoosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalChooseState) {
                    totalChoosePic.setImageResource(R.mipmap.check_grey);
                    totalChooseState = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheckState(false);
                    }
                    adapterApplyInvoice.notifyDataSetChanged();
                } else {
                    totalChoosePic.setImageResource(R.mipmap.check_red);
                    totalChooseState = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheckState(true);
                    }
                    adapterApplyInvoice.notifyDataSetChanged();
                }
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that at least one row is ticked before leaving the screen.
                boolean isExist = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheckState()) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    Constant.showToast(ApplyOpenInvoiceActivity.this, "请选择订单");
                } else {
                    // One entry per ticked order, carrying the shop id, the order number and
                    // false, in list order.
                    List<BeanShopAfterinvoiceLast> listInfo = new ArrayList<>();
                    // Amounts are parsed from strings and summed exactly, then passed through
                    // FormatStr.keep2AfterPoint for the extra. For example, ticked orders of 12.50
                    // and 7.25 give 19.75.
                    BigDecimal price = BigDecimal.ZERO;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheckState()) {
                            listInfo.add(new BeanShopAfterinvoiceLast(shopId, list.get(i).getOrderNum(), false));
                            price = price.add(new BigDecimal(list.get(i).getOrderAmount()));
                        }
                    }
                    Intent i = new Intent(ApplyOpenInvoiceActivity.this, ShopAfterInvoiceActivity.class);
                    // The ArrayList is sent whole as a Serializable extra, alongside the formatted
                    // total and the "seller" type.
                    i.putExtra("list", (Serializable) listInfo);
                    i.putExtra("price", "" + FormatStr.keep2AfterPoint(price));
                    i.putExtra("type", "seller");
                    startActivity(i);
                }
            }
        });
        rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-sorting restarts from page 1 with an empty list and load-more re-enabled, so
                // rows fetched in the old order are not mixed with the new order.
                page = 1;
                xListView.setPullLoadEnable(true);
                list.clear();
                rankState = "1";
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Fetches page `page` with 10 rows, sorted by rankState. Rows are appended, and page advances
     * only when a page comes back non-empty. A failed status, an error or an empty page shows the
     * common layout only when no rows are listed, and page is left unchanged; an empty page also
     * ends load-more.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("isPage", "1");
        map.put("pageNum", "" + page);
        map.put("pageSize", "10");
        map.put("amountSortFlg", rankState);
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_order/SellerInvoice/getShopOrderInfo")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // The load-more footer is stopped on every outcome, success or failure,
                        // before the body is examined.
                        xListView.stopLoadMore();
                        if (!ParseJson.dataStatus(s)) {
                            showCommonLayout(list.isEmpty());
                        } else {
                            // The body is parsed only after ParseJson.dataStatus accepts it;
                            // getData and getResData are then read without null checks.
                            BeanApplyOpenInvoice bean = new Gson().fromJson(s, BeanApplyOpenInvoice.class);
                            if (bean.getData().getResData().size() == 0) {
                                showCommonLayout(list.isEmpty());
                                xListView.setPullLoadEnable(false);
                            } else {
                                showCommonLayout(false);
                                list.addAll(bean.getData().getResData());
                                adapterApplyInvoice.notifyDataSetChanged();
                                // a short page means there is nothing more to load
                                if (bean.getData().getResData().size() < 10) {
                                    xListView.setPullLoadEnable(false);
                                }
                                page += 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        xListView.stopLoadMore();
                        showCommonLayout(list.isEmpty());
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
        // Continues with the current page and rankState.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume greys the select-all icon and refetches from page 1, so ticks made before
        // leaving the screen are dropped.
        totalChoosePic.setImageResource(R.mipmap.check_grey);
        list.clear();
        page = 1;
        xListView.setPullLoadEnable(true);
        loadData();
    }
}
