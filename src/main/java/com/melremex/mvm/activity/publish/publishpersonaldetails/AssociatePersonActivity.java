/*
 * Searches people by name, one page at a time, and returns the typed name as the result. The
 * initial load in initData, each edit of the name box, pull-to-refresh and load-more all call
 * loadListData. Each reply passes the requestSerial check in onAfter before it updates pageBean,
 * dataBeanList and which of the list, the neither row and the no-data view are visible. The text
 * watcher relies on pageBean and adapter, which initData creates.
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
import com.melremex.mvm.adapter.AdapterAssociatePerson;
import com.melremex.mvm.bean.AssociatePersonBean;
import com.melremex.mvm.bean.BeanXListViewPage;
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
 * Description:关联影人
 */

public class AssociatePersonActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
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
     * Rows handed to the adapter in initData; each clear or addAll here is followed by
     * notifyDataSetChanged.
     */
    private List<AssociatePersonBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    private AdapterAssociatePerson adapter;
    private Intent intent;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_associate_person, true, "关联影人", this);
        mTv_name = (EditText) findViewById(R.id.tv_name);
        mLl_neither = (LinearLayout) findViewById(R.id.ll_neither);
        mTv_neither = (TextView) findViewById(R.id.tv_neither);
        xListView = (XListView) findViewById(R.id.xlistview);
        mLl_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        sure = (TextView) findViewById(R.id.sure);
        initListeners(mTv_neither, sure);
        String name = getIntent().getStringExtra("name");
        // The text is set before the watcher is attached, so the initial name does not start a
        // search here; initData loads it instead.
        mTv_name.setText(name);
        mTv_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new search text drops the old rows at once and goes back to page 0, so the
                // reply is handled as a first page.
                dataBeanList.clear();
                adapter.notifyDataSetChanged();
                pageBean.setCurrentPage(0);
                loadListData(s.toString());
            }
        });
    }

    private void loadListData(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        // pageBean counts loaded pages from 0, so the server gets a 1-based number: currentPage 0
        // sends pageNum 1, and after that reply currentPage 1 sends pageNum 2.
        map.put("pageNum", (pageBean.getCurrentPage() + 1) + "");
        map.put("pageSize", pageSize + "");
        // The serial is kept in a final local so the callback can tell whether a newer request,
        // for example from another keystroke, started in the meantime.
        final int serial = ++requestSerial;
        // The reply is handled in onAfter, not in onSuccess.
        OkGo.post(UrlCollect.HOST + "artist_product/relationProduction/listPersonnelSource.do").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // A stale reply is dropped before it touches the list, so results for an old
                // search text never mix with the current ones.
                if (serial != requestSerial) {
                    return;
                }
                // Only the latest reply stops the refresh and load-more indicators and clears the
                // loading-more guard.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);
                if (ParseJson.dataStatus(s)) {
                    // A first page, from a new search or a refresh, replaces the rows and turns
                    // load-more back on; later pages are appended.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        dataBeanList.clear();
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    Gson gson = new Gson();
                    AssociatePersonBean bean = gson.fromJson(s, AssociatePersonBean.class);
                    List<AssociatePersonBean.DataBean.PageListBean> pageList = bean.getData().getPageList();
                    // A null page list is treated as empty, so the visibility, size and addAll
                    // steps below still work.
                    if (pageList == null) {
                        pageList = new ArrayList<>();
                    }
                    // The list and the neither row stay visible if earlier pages left rows, or if
                    // this page has rows and a non-zero total; otherwise only the no-data view
                    // shows.
                    if (!dataBeanList.isEmpty() || (pageList != null&&pageList.size()!=0&&bean.getData().getTotalSize() != 0)) {
                        mLl_no_data.setVisibility(View.GONE);
                        mLl_neither.setVisibility(View.VISIBLE);
                        xListView.setVisibility(View.VISIBLE);
                    } else {
                        mLl_no_data.setVisibility(View.VISIBLE);
                        mLl_neither.setVisibility(View.GONE);
                        xListView.setVisibility(View.GONE);
                    }
                    // A short page ends paging: with 15 rows per page, a reply of 9 rows turns
                    // load-more off, while a full 15 leaves it on.
                    if (pageList.size() < pageBean.getPageSize()) {
                        //禁用到底自动加载
                        xListView.setPullLoadEnable(false);
                    }
                    dataBeanList.addAll(pageList);
                    adapter.notifyDataSetChanged();
                } else {
                    // currentPage was not advanced on failure, so the next refresh or load-more
                    // asks for the same page again.
                    showToast("数据加载失败");
                }
            }
        });

    }

    @Override
    protected void onClick(int resId) {
        super.onClick(resId);
        switch (resId) {
            // Both buttons return the typed name with an empty personid under result code 11;
            // tapping a row does nothing, since onItemClick is empty.
            case R.id.tv_neither:
                intent = new Intent();
                intent.putExtra("name", mTv_name.getText().toString());
                intent.putExtra("personid","");
                setResult(11, intent);
                UtilTool.hideKeyboard(AssociatePersonActivity.this, mTv_name);
                finish();
                break;
            case R.id.sure:
                intent = new Intent();
                intent.putExtra("name", mTv_name.getText().toString());
                intent.putExtra("personid","");
                setResult(11, intent);
                UtilTool.hideKeyboard(AssociatePersonActivity.this, mTv_name);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        // Refresh starts on and load-more starts off; load-more is turned on only by a successful
        // first-page reply.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapter = new AdapterAssociatePerson(AssociatePersonActivity.this, dataBeanList);
        xListView.setAdapter(adapter);
        // The first search uses the name passed in the intent.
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
        // Refresh resets to page 0 but keeps the current rows until the first-page branch of the
        // reply clears them.
        pageBean.setCurrentPage(0);
        loadListData(mTv_name.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // The loading-more flag blocks repeated load-more calls until onAfter of the latest
        // request clears it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadListData(mTv_name.getText().toString());
        }
    }

}
