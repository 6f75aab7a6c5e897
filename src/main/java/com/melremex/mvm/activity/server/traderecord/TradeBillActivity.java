/*
 * Shows a shop's payment bills in three tabs, one per payment channel. Each tab has its own row
 * list, page counter, "more pages" flag and in-flight marker. initData binds the first channel's
 * list to the adapter and requests its first page. Tab clicks go through onClick to switchSelect,
 * which rebinds the adapter and fetches only when the tab is still empty. onLoadMore bumps the
 * shown tab's page counter before loadData posts the request. The reply handler appends rows to
 * the tab that was shown when the request was sent, and PAGE is the shared selector that loadData,
 * onLoadMore, onRefresh and switchSelect all read.
 */
package com.melremex.mvm.activity.server.traderecord;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterTradeBillList;
import com.melremex.mvm.bean.BeanTradeBill;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TradeBillActivity extends BaseActivity implements XListView.IXListViewListener{
    private TextView aliPay,weChatPay,bankPay;
    private View aliPay_select,weChatPay_select,bankPay_select;
    private XListView xListView;

    private AdapterTradeBillList adapterTradeBillList;

    /**
     * Points at whichever of the three channel lists the adapter currently shows; the lists
     * themselves are kept across tab switches, so each tab's rows survive.
     */
    private List<BeanTradeBill.DataBean> mList;
    private List<BeanTradeBill.DataBean> mListAli = new ArrayList<>();
    private List<BeanTradeBill.DataBean> mListWeChat = new ArrayList<>();
    private List<BeanTradeBill.DataBean> mListBank = new ArrayList<>();

    /**
     * Tab selector read by every request and paging method; only the values PAGE_ALI, PAGE_WE_CHAT
     * and PAGE_BANK are ever assigned to it.
     */
    private int PAGE = 1;//1:支付宝 2:微信 3:银行卡
    private int currentPageAli = 1;
    private int currentPageWeChat = 1;
    private int currentPageBank = 1;
    private final static int PAGE_ALI = 1;
    private final static int PAGE_WE_CHAT = 2;
    private final static int PAGE_BANK = 3;

    /**
     * A reply with fewer rows than this is taken as the last page of its tab.
     */
    private int pageSize = 5;

    /**
     * These start true so a tab's first visit fetches, and are set false once a reply for that tab
     * returns fewer than pageSize rows.
     */
    private boolean loadMore_Ali = true;
    private boolean loadMore_WeChat = true;
    private boolean loadMore_Bank = true;

    /**
     * Indexed directly by the tab constants 1 to 3, so slot 0 is never used; a slot is true while
     * that tab's request is outstanding, which keeps switchSelect from firing a duplicate
     * first-page request.
     */
    private boolean[] loadingPage = new boolean[4];

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_trade_bill,true,"支付对账单",this);

        aliPay = (TextView) findViewById(R.id.ali_pay_text);
        weChatPay = (TextView) findViewById(R.id.we_chat_view_text);
        bankPay = (TextView) findViewById(R.id.bank_view_text);
        aliPay_select = findViewById(R.id.ali_pay_view_select);
        weChatPay_select = findViewById(R.id.we_chat_view_select);
        bankPay_select = findViewById(R.id.bank_view_select);
        xListView = (XListView) findViewById(R.id.xList_view);
    }

    @Override
    protected void initData() {
        // Must run before the adapter is built so the adapter starts on the first channel's list,
        // matching the initial PAGE of 1.
        mList = mListAli;
        adapterTradeBillList = new AdapterTradeBillList(this,mList);
        aliPay.setOnClickListener(this);
        weChatPay.setOnClickListener(this);
        bankPay.setOnClickListener(this);

        xListView.setXListViewListener(this);
        // Only load-more paging is wired up; pull-to-refresh stays off.
        xListView.setPullRefreshEnable(false);
        xListView.setAdapter(adapterTradeBillList);
        loadData();
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Builds the channel URL and page number from PAGE, posts the form, and merges the reply into
     * that channel's list in onAfter.
     */
    private void loadData(){
        String url = UrlCollect.HOST;
        HashMap<String,String> map = new HashMap<>();
        // The shop id comes from the "user" preferences, falling back to "1" when none is stored.
        map.put("shopId",getSharedPreferences("user",MODE_PRIVATE).getString("shop_id","1"));
        switch (PAGE){
            case PAGE_ALI:
                url += "mvm_pay/alipay/getBillList.action";
                map.put("pageNo",""+currentPageAli);
                break;
            case PAGE_WE_CHAT:
                url += "mvm_pay/weChatPay/getBillList.action";
                map.put("pageNo",""+currentPageWeChat);
                break;
            case PAGE_BANK:
                url += "mvm_pay/bankPay/getBillList.action";
                map.put("pageNo",""+currentPageBank);
                break;
        }
        map.put("tradeNo","");
        map.put("startDate","");
        map.put("endDate","");
        map.put("pageSize",""+pageSize);
        map.put("serialNum","");
        map.put("state","");
        // Captures the tab at send time; the callback uses this copy because the user may switch
        // tabs before the reply arrives.
        final int pageSet = PAGE;
        loadingPage[pageSet] = true;
        OkGo.post(url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                // All handling sits in onAfter, which runs for both successful and failed calls,
                // so the loading flag and the list footer are reset either way.
                super.onAfter(s, e);
                loadingPage[pageSet] = false;
                xListView.stopLoadMore();
                if (ParseJson.dataStatus(s)){
                    BeanTradeBill bean = new Gson().fromJson(s,BeanTradeBill.class);
                    List<BeanTradeBill.DataBean> pageListBean = bean.getData();
                    boolean loadMore = true;
                    // Example: with pageSize 5, a reply of 3 rows marks the tab exhausted, while a
                    // reply of exactly 5 leaves it open until a later, shorter page closes it.
                    if (pageListBean.size() < pageSize){
                        // Load-more is switched off on the widget only if the finished tab is
                        // still on screen; otherwise only its flag is stored, and switchSelect
                        // applies it later.
                        if (PAGE == pageSet){
                            xListView.setPullLoadEnable(false);
                        }
                        loadMore = false;
                    }
                    switch (pageSet){
                        case PAGE_ALI:
                            loadMore_Ali = loadMore;
                            mListAli.addAll(pageListBean);
                            break;
                        case PAGE_WE_CHAT:
                            loadMore_WeChat = loadMore;
                            mListWeChat.addAll(pageListBean);
                            break;
                        case PAGE_BANK:
                            loadMore_Bank = loadMore;
                            mListBank.addAll(pageListBean);
                            break;
                    }
                    // One notify is enough because the adapter holds the shown list; rows appended
                    // to a hidden tab's list appear when that tab is bound.
                    adapterTradeBillList.notifyDataSetChanged();
                }else {
                    // On a rejected reply, the counter bumped by onLoadMore is stepped back so the
                    // next load-more asks for the same page; e.g. a failed page 3 leaves the
                    // counter at 2, and page 1 is never lowered.
                    switch (pageSet){
                        case PAGE_ALI:
                            if (currentPageAli > 1) currentPageAli--;
                            break;
                        case PAGE_WE_CHAT:
                            if (currentPageWeChat > 1) currentPageWeChat--;
                            break;
                        case PAGE_BANK:
                            if (currentPageBank > 1) currentPageBank--;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Resets all tab styles, highlights the clicked one, then rebinds the adapter and the
     * load-more state to that tab's stored values. An unknown id leaves PAGE and mList unchanged
     * but still resets the styles and enables load-more.
     */
    private void switchSelect(int viewId){
        aliPay_select.setVisibility(View.INVISIBLE);
        weChatPay_select.setVisibility(View.INVISIBLE);
        bankPay_select.setVisibility(View.INVISIBLE);
        aliPay.setTextColor(Color.parseColor("#333333"));
        bankPay.setTextColor(Color.parseColor("#333333"));
        weChatPay.setTextColor(Color.parseColor("#333333"));
        boolean currentCanLoadMore = true;
        switch (viewId){
            case R.id.ali_pay_text:
                aliPay.setTextColor(Color.parseColor("#d62219"));
                aliPay_select.setVisibility(View.VISIBLE);
                PAGE = PAGE_ALI;
                mList = mListAli;
                currentCanLoadMore = loadMore_Ali;
                break;
            case R.id.we_chat_view_text:
                weChatPay.setTextColor(Color.parseColor("#d62219"));
                weChatPay_select.setVisibility(View.VISIBLE);
                PAGE = PAGE_WE_CHAT;
                mList = mListWeChat;
                currentCanLoadMore = loadMore_WeChat;
                break;
            case R.id.bank_view_text:
                bankPay.setTextColor(Color.parseColor("#d62219"));
                bankPay_select.setVisibility(View.VISIBLE);
                PAGE = PAGE_BANK;
                mList = mListBank;
                currentCanLoadMore = loadMore_Bank;
                break;
        }
        // Restores the widget's load-more state to this tab's flag, since a reply for another tab
        // may have switched it off.
        xListView.setPullLoadEnable(currentCanLoadMore);
        adapterTradeBillList.setList(mList);
        // The first page is fetched only when the tab is empty, not yet known to be exhausted and
        // has no request in flight.
        // A tab whose first reply had zero rows has its flag set to false and is not requested
        // again.
        if(mList.size() == 0 && currentCanLoadMore && !loadingPage[PAGE]){
            loadData();
        }else {
            // Otherwise the rows already held for this tab are drawn from the rebound list.
            adapterTradeBillList.notifyDataSetChanged();
        }
    }

    /**
     * Advances the shown tab's page number before the request; loadData reads the number back from
     * that counter.
     */
    @Override
    public void onLoadMore() {
        switch (PAGE){
            case PAGE_ALI:
                currentPageAli++;
                break;
            case PAGE_WE_CHAT:
                currentPageWeChat++;
                break;
            case PAGE_BANK:
                currentPageBank++;
                break;
        }
        loadData();
    }

    /**
     * Resets the shown tab's counter to page 1 and requests that page.
     */
    @Override
    public void onRefresh() {
        switch (PAGE){
            case PAGE_ALI:
                currentPageAli = 1;
                break;
            case PAGE_WE_CHAT:
                currentPageWeChat = 1;
                break;
            case PAGE_BANK:
                currentPageBank = 1;
                break;
        }
        loadData();
    }

    /**
     * Clicks delivered here are passed to switchSelect with the clicked view id.
     */
    @Override
    protected void onClick(int id) {
        switchSelect(id);
    }
}
