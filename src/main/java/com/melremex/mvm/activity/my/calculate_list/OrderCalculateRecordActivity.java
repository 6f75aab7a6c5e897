/*
 * Lists settlement records page by page for a buyer or a seller, chosen by the type intent extra.
 * initData posts the current page, with the buyer's user id or the seller's stored shop id, to the
 * matching endpoint and appends the returned rows to list, which the adapter shows; onLoadMore and
 * connectNetLoadData both call it again. page advances only after a non-empty page, and load-more
 * is switched off once a page comes back empty or with fewer than eight rows.
 */
package com.melremex.mvm.activity.my.calculate_list;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOrderCalculateRecord;
import com.melremex.mvm.bean.BeanOrderCalculateRecord;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 说明：结算记录
 */
public class OrderCalculateRecordActivity extends BaseActivity implements XListView.IXListViewListener {

    private XListView xListView;
    private AdapterOrderCalculateRecord adapter;
    private List<BeanOrderCalculateRecord.SettleListBean> list = new ArrayList<>();
    String type;
    /**
     * Next page to request, starting at 1; only a successful non-empty reply advances it, so a
     * failed load-more asks for the same page again.
     */
    int page = 1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_order_calculate_record, true, "结算记录", this);
        // type must be present, because initData compares it with buyer; it is also passed to the
        // adapter.
        type = getIntent().getStringExtra("type");
        xListView = (XListView) findViewById(R.id.xList_view);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        adapter = new AdapterOrderCalculateRecord(this, list,type);
        xListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        String url;
        // Exactly buyer selects the buyer endpoint keyed by user id; any other value uses the
        // seller endpoint with shop_id from the user preferences, which is empty when unset.
        if(type.equals("buyer")){
            map.put("userId", Constant.getUserInfo("id"));
            url="mvm_order/boxOffice/settlementRecord";
        }else{
            SharedPreferences userInfo = getSharedPreferences("user", Context.MODE_PRIVATE);

            map.put("shopId",userInfo.getString("shop_id", ""));
            url="mvm_order/sellerBoxOffice/sellerSettlementRecord";
        }
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + url)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // Load-more is stopped on every reply, so the footer does not stay busy.
                        xListView.stopLoadMore();
                        if(!ParseJson.dataStatus(s)){
                            // When there is no data, showCommonLayout gets true only if nothing
                            // was loaded before, so earlier rows stay visible.
                            showCommonLayout(list.isEmpty());
                        }else{
                            BeanOrderCalculateRecord bean = new Gson().fromJson(s, BeanOrderCalculateRecord.class);
                            if(bean.getSettleList().size() == 0){
                                if(list.isEmpty()){
                                    showCommonLayout(true);
                                }else {
                                    xListView.setPullLoadEnable(false);
                                }
                            }else {
                                showCommonLayout(false);
                                list.addAll(bean.getSettleList());
                                adapter.notifyDataSetChanged();
                                // A page under eight rows is taken as the last one. For example,
                                // 20 records come as pages of 8, 8 and 4; after the third page
                                // load-more turns off and page is 4. With exactly 16 records the
                                // third page is empty while the list is not, so load-more turns
                                // off then.
                                if(bean.getSettleList().size() < 8){
                                    xListView.setPullLoadEnable(false);
                                }
                                page ++ ;

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        xListView.stopLoadMore();
                        if(list.isEmpty()){
                            showCommonLayout(true);
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {
        initData();
    }

    /**
     * Left empty because pull-to-refresh is disabled in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        initData();
    }
}
