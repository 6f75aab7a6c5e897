/*
 * Searches productions by name, filtered by the type, subject and state of the production passed
 * in, one page at a time, and returns the typed name. initView reads that production, seeds the
 * name box and sets isContent from the production type. initData builds the pager and adapter and
 * starts the first load. Edits, pull-to-refresh and load-more all call loadListData, and onAfter
 * applies only the newest reply to pageBean, dataBeanList and the visibility of the list, the
 * neither row and the no-data view.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAssociateWork;
import com.melremex.mvm.bean.AssociateWorkBean;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:关联作品
 */

public class AssociateWorksActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private EditText mTv_name;
    private LinearLayout mLl_neither;
    private TextView mTv_neither;
    private XListView xListView;
    private LinearLayout mLl_no_data;
    private TextView sure;
    private BeanXListViewPage pageBean;
    /**
     * Sent as the pageSize request parameter and also passed to BeanXListViewPage in initData.
     */
    private int pageSize = 15;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    /**
     * Rows shared with the adapter; each change to them here is followed by notifyDataSetChanged.
     */
    private List<AssociateWorkBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    /**
     * Set once from the production type in initView and passed to the adapter.
     */
    private boolean isContent;
    private Intent intent;
    private AdapterAssociateWork adapter;
    private PublicPersonBasicBean.ProductionList productionList;


    @Override
    protected void initView() {
        // Read before the layout is set up because its name seeds the box and its filters are sent
        // with every search.
        productionList = (PublicPersonBasicBean.ProductionList) getIntent().getSerializableExtra("productionList");
        setContentBaseView(R.layout.activity_associate_works, true, "关联作品", this);
        mTv_name = (EditText) findViewById(R.id.tv_name);
        mLl_neither = (LinearLayout) findViewById(R.id.ll_neither);
        mTv_neither = (TextView) findViewById(R.id.tv_neither);
        xListView = (XListView) findViewById(R.id.xlistview);
        mLl_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        sure = (TextView) findViewById(R.id.sure);
        initListeners(mTv_neither, sure);
        // Seeded before the watcher is attached, so this does not start a search; initData runs
        // the first one.
        mTv_name.setText(productionList.getProductionName());
        mTv_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the name drops the shown rows and restarts at page 0, so the reply
                // replaces the list.
                dataBeanList.clear();
                adapter.notifyDataSetChanged();
                pageBean.setCurrentPage(0);
                loadListData(s.toString());
            }
        });
        // Type "55003" or "55004" sets isContent false and any other type sets it true; the flag
        // is used only when the adapter is built.
        if (productionList.getProductionType().equals("55003") | productionList.getProductionType().equals("55004")) {
            isContent = false;
        } else {
            isContent = true;
        }
    }

    private void loadListData(String proName) {
        Map<String, String> map = new HashMap<>();
        map.put("productionName", proName);
        // Besides the typed name, each request carries the passed production's type, subject and
        // current state, so results stay within those filters.
        map.put("productionType", productionList.getProductionType());
        map.put("productionSubject", productionList.getProductionSubject());
        map.put("currentState", productionList.getCurrentState());
        // Page numbers are 1-based on the wire: currentPage 0 sends pageNum 1, and after that
        // reply currentPage 1 sends pageNum 2.
        map.put("pageNum", (pageBean.getCurrentPage() + 1) + "");
        map.put("pageSize", pageSize + "");
        // Each call takes a new serial, held in a final local for the callback to compare against
        // requestSerial.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "artist_product/relationProduction/listProductionByName.do").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // A reply from an older request, such as one for an earlier keystroke, is dropped
                // so it cannot append rows to the current results.
                if (serial != requestSerial) {
                    return;
                }
                // Only the latest reply stops the indicators and clears the loading-more guard.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);
                if (ParseJson.dataStatus(s)) {
                    // On a first page the old rows are cleared and load-more is turned back on;
                    // later pages are appended.
                    if (pageBean.getCurrentPage() == 0) {
                        dataBeanList.clear();
                        xListView.setPullLoadEnable(true);
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    Gson gson = new Gson();
                    AssociateWorkBean workBean = gson.fromJson(s, AssociateWorkBean.class);
                    List<AssociateWorkBean.DataBean.PageListBean> pageList = workBean.getData().getPageList();
                    // A null page list counts as empty, so the checks and addAll below still work.
                    if (pageList == null) {
                        pageList = new ArrayList<>();
                    }
                    // Rows stay visible if earlier pages left rows, or if this page has rows and a
                    // non-zero total; otherwise the no-data view replaces the list and the neither
                    // row.
                    if (!dataBeanList.isEmpty() || (pageList != null && pageList.size() != 0 && workBean.getData().getTotalSize() != 0)) {
                        mLl_no_data.setVisibility(View.GONE);
                        mLl_neither.setVisibility(View.VISIBLE);
                        xListView.setVisibility(View.VISIBLE);
                    } else {
                        mLl_no_data.setVisibility(View.VISIBLE);
                        xListView.setVisibility(View.GONE);
                        mLl_neither.setVisibility(View.GONE);
                    }
                    // Paging stops on a short page: with 15 rows per page, 9 returned rows turn
                    // load-more off.
                    if (pageList.size() < pageBean.getPageSize()) {
                        //禁用到底自动加载
                        xListView.setPullLoadEnable(false);
                    }
                    dataBeanList.addAll(pageList);
                    adapter.notifyDataSetChanged();
                } else {
                    // Paging state is left as it was, so the next attempt asks for the same page.
                    showToast("数据加载失败");
                }
            }
        });
    }

    @Override
    protected void onClick(int resId) {
        super.onClick(resId);
        switch (resId) {
            // Both buttons return only the typed name under result code 4; rows are not
            // selectable, since onItemClick is empty.
            case R.id.tv_neither:
                intent = new Intent();
                intent.putExtra("name", mTv_name.getText().toString());
                setResult(4, intent);
                UtilTool.hideKeyboard(AssociateWorksActivity.this, mTv_name);
                finish();
                break;
            case R.id.sure:
                intent = new Intent();
                intent.putExtra("name", mTv_name.getText().toString());
                setResult(4, intent);
                UtilTool.hideKeyboard(AssociateWorksActivity.this, mTv_name);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        // Refresh is on from the start; load-more stays off until a successful first page turns it
        // on.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        // The adapter shares dataBeanList and gets the isContent flag set in initView.
        adapter = new AdapterAssociateWork(AssociateWorksActivity.this, dataBeanList, isContent);
        xListView.setAdapter(adapter);
        loadListData(mTv_name.getText().toString());
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 0; the old rows stay until the first-page reply clears them.
        pageBean.setCurrentPage(0);
        loadListData(mTv_name.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // The flag stops repeated load-more calls until onAfter of the latest request resets it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadListData(mTv_name.getText().toString());
        }
    }

}
