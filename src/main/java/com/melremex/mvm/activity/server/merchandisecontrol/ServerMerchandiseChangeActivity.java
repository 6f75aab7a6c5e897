/*
 * Shows a paged, selectable list of conversion records requested with status "0" and all other
 * filters blank. A pull-to-refresh resets currentPage to 0, and load-more asks for the next page.
 * Each reply is appended, or replaces the list when currentPage is 0. A serial number makes only
 * the newest reply count, so an older reply cannot overwrite a refresh. Tapping a row selects it
 * and stores its detail id, and the upload and relation buttons work only once an id is selected.
 * The relation dialog's callback triggers a refresh.
 */
package com.melremex.mvm.activity.server.merchandisecontrol;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerZhuanZhi;
import com.melremex.mvm.bean.BeanServerMerchandiseChange;
import com.melremex.mvm.dialog.DialogServerRelation;
import com.melremex.mvm.dialog.DialogServerUp;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ServerMerchandiseChangeActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private XListView listView;
    private List<BeanServerMerchandiseChange.ConvertBeanBean> mList = new ArrayList<>();
    private AdapterServerZhuanZhi adapterServerZhuanZhi;
    /**
     * currentPage counts pages already loaded; 0 means the next successful reply replaces the list
     * rather than appending.
     */
    private int pageSize = 15, currentPage;
    /**
     * Set while a load-more request is pending so repeated scroll events don't stack requests;
     * cleared in onAfter.
     */
    private boolean isLoadingMore;
    /**
     * Detail id of the selected row; reset when the first page reloads, so the buttons need a new
     * selection.
     */
    private String selectId;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_merchandise_change, true, "商品转制", this);
        listView = findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        findViewById(R.id.up).setOnClickListener(this);
        findViewById(R.id.realition).setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until the first page arrives; onAfter turns it on and turns it off
        // again on a short page.
        listView.setPullLoadEnable(false);
        adapterServerZhuanZhi = new AdapterServerZhuanZhi(this, mList);
        listView.setAdapter(adapterServerZhuanZhi);
        loadData(true);
    }

    @Override
    protected void connectNetLoadData() {
        listView.autoRefresh();
    }

    private void loadData(boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("startTime", "");//开始时间
        map.put("endTime", "");//结束时间
        map.put("shopName", "");//店名
        map.put("productName", "");//影片名称
        map.put("productMode", "");//制式
        map.put("convertFormat", "");//转制格式
        map.put("status", "0");//处理状态
        map.put("isPage", "Y");
        // The server page number is one ahead of pages loaded: with currentPage 0 this sends "1",
        // and after two pages it sends "3".
        map.put("page", currentPage + 1 + "");
        map.put("count", pageSize + "");
        // Captured per request so onAfter can tell whether a newer request has started since.
        final int serial = ++requestSerial;

        OkGo.<String>post(UrlCollect.HOST + "mvm_kdm/servlet/getConvertDcpInfo").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // A reply to any request except the latest is dropped entirely, including its list
                // update.
                if (serial != requestSerial) {
                    return;
                }
                if (showProgress) {
                    hideProgress();
                }
                listView.stopRefresh();
                listView.stopLoadMore();
                isLoadingMore = false;
                if (ParseJson.dataStatus(s)) {
                    // currentPage 0 marks a refresh: old rows and the selection are discarded
                    // before the new page is added.
                    if (currentPage == 0) {
                        listView.setPullLoadEnable(true);
                        mList.clear();
                        selectId = null;
                    }
                    currentPage++;
                    BeanServerMerchandiseChange bean = new Gson().fromJson(s, BeanServerMerchandiseChange.class);
                    List<BeanServerMerchandiseChange.ConvertBeanBean> list = bean.getConvertBean();
                    // A short page means there is no more data: with pageSize 15, a reply of 9
                    // rows disables load-more.
                    if (list.size() < pageSize) {
                        listView.setPullLoadEnable(false);
                    }
                    mList.addAll(list);
                    adapterServerZhuanZhi.notifyDataSetChanged();
                } else {
                    showToast("网络异常");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting before loading makes the reply replace the list and raises the serial, so an
        // in-flight load-more reply is ignored.
        currentPage = 0;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            loadData(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mList.size() >= 1) {
            if (position <= mList.size()) {
                // Positions are shifted by one against mList: a tap reported as position 1 selects
                // index 0.
                position = position - 1;
                // All flags are cleared first so only one row is marked selected at a time.
                for (int i = 0, size = mList.size(); i < size; i++) {
                    mList.get(i).setSelectStatus(false);
                }
                mList.get(position).setSelectStatus(true);
                selectId = mList.get(position).getDetailId();
                adapterServerZhuanZhi.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.up://上传
                // Both actions need a selected row; without one only a toast is shown.
                if (TextUtils.isEmpty(selectId)) {
                    showToast("请选择商品");
                } else {
                    DialogServerUp dialogServerUp = new DialogServerUp(this);
                    dialogServerUp.show();
                }
                break;
            case R.id.realition://关联
                if (TextUtils.isEmpty(selectId)) {
                    showToast("请选择商品");
                } else {
                    DialogServerRelation dialogServer = new DialogServerRelation(this, selectId);
                    dialogServer.setCallback(new CallBackT<String>() {
                        @Override
                        public void callback(String callback) {
                            // After the relation dialog reports back, the list reloads from page
                            // one, which also clears the selection.
                            onRefresh();
                        }
                    });
                    dialogServer.show();
                }
                break;

        }
    }
}
