/*
 * Shows the seat details of one box-office record in a list with pull refresh and load-more turned
 * off. initView binds the adapter to the shared list and calls loadData. loadData posts the
 * boxOfficeId and sellTime extras to the lookSeat endpoint. When the parsed status is positive,
 * the listMap rows are appended and the adapter is refreshed; otherwise a "暂无数据" toast appears.
 */
package com.melremex.mvm.activity.my.calculate_list;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterDialogCalculateDetailSeat;
import com.melremex.mvm.bean.BeanCalculateDetailSeat;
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
 * 座位明细
 */
public class OrderCDlSeatLookActivity extends BaseActivity {
    private AdapterDialogCalculateDetailSeat adapter;
    private XListView xlistView;
    /**
     * Owned by the activity and handed to the adapter, so rows are added to this instance and then
     * notifyDataSetChanged is called rather than swapping lists.
     */
    private List<BeanCalculateDetailSeat.ListMapBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.dialog_calculate_detail_seat, true, "座位明细", this);
        xlistView = (XListView) findViewById(R.id.xList_view);
        xlistView.setPullLoadEnable(false);
        xlistView.setPullRefreshEnable(false);
        adapter = new AdapterDialogCalculateDetailSeat(OrderCDlSeatLookActivity.this, list);
        xlistView.setAdapter(adapter);
        // The only place loadData is called, so the request runs once per creation while initData
        // and connectNetLoadData stay empty.
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("boxOfficeId", getIntent().getStringExtra("boxOfficeId"));
        map.put("sellTime", getIntent().getStringExtra("sellTime"));
        showProgress();
        // The request is tagged with this activity, and both parameters come straight from the
        // intent; a missing extra is put into the map as null.
        OkGo.post(UrlCollect.HOST + "mvm_order/boxOffice/lookSeat").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Progress is hidden first in both success branches and in onError, so the spinner
                // started by showProgress is cleared whatever the outcome.
                hideProgress();
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(OrderCDlSeatLookActivity.this, "暂无数据");
                } else {
                    BeanCalculateDetailSeat bean = new Gson().fromJson(s, BeanCalculateDetailSeat.class);
                    // Appends rather than replaces; because loadData runs once, the list starts
                    // empty and ends holding exactly the returned rows.
                    list.addAll(bean.getListMap());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request only hides the progress, with no toast, leaving the list empty.
                super.onError(call, response, e);
                hideProgress();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
