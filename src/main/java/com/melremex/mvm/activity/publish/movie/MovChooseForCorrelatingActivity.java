/*
 * Lets the user look up a film personnel entry by name and return it to the caller. Typing in the
 * name box schedules a search, and onRefresh and onLoadMore page through listPersonnelByName.do.
 * Each reply fills mList, which backs the AdapterCorrelatingChoose shown in the XListView. Tapping
 * a row, or a selected_nothing button when no entry matches, ends the screen through setResultData
 * with id, name and the caller's tag extra. pageBean holds the paging position shared by all
 * requests.
 */
package com.melremex.mvm.activity.publish.movie;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterCorrelatingChoose;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.publish.BeanCorrelatingPerson;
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
 * 电影影人id选择
 */
public class MovChooseForCorrelatingActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    public static final int TYPE_PERSON_PRODUCT = 0;
    public static final int TYPE_PERSON_SOURCE = 1;
    public static final int TYPE_PRODUCT = 2;
    private List<AdapterCorrelatingChoose.DataBean> mList = new ArrayList<>();
    private XListView xListView;
    private BeanXListViewPage pageBean;
    private AdapterCorrelatingChoose mAdapter;
    /**
     * Rows per request; a reply shorter than this is taken as the last page and turns off
     * pull-to-load.
     */
    private int pageSize = 15;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    private EditText mEditName;
    private TextView mEditTip, mSelectedTip, mNoDataTip;
    private int currentSearchType = TYPE_PERSON_PRODUCT;
    /**
     * Time of the last search started by the handler; it starts at 0, so the first text-change
     * message always searches.
     */
    private long lastTime;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 110:
                    long currentTime = System.currentTimeMillis();
                    // Each message only searches if 2000 ms have passed since the last handled
                    // one. Example: edits at 0, 500 and 1000 ms post messages at 2000, 2500 and
                    // 3000; the one at 2000 searches with the text present then and sets lastTime,
                    // and the other two fall within 2000 ms and are dropped.
                    if (currentTime - lastTime >= 2000) {
                        lastTime = currentTime;
                        // A new search restarts from the first page, so its reply clears the old
                        // rows.
                        pageBean.setCurrentPage(0);
                        loadData(false, mEditName.getText().toString());
                    }
                    break;
            }
        }
    };
    private View mNoDataLayout;
    private View mNoSelected;
    private View mNoSelectedSure;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_correlating_choose, true, "关联影人", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        mEditName = (EditText) findViewById(R.id.name);
        mEditTip = (TextView) findViewById(R.id.name_left_tip);
        mSelectedTip = (TextView) findViewById(R.id.selected_tip);
        mNoDataTip = (TextView) findViewById(R.id.no_data_tip);
        mNoDataLayout = findViewById(R.id.no_data_layout);
        mNoSelected = findViewById(R.id.selected_nothing);
        mNoSelectedSure = findViewById(R.id.selected_nothing_sure);
        initListeners(mNoSelected, mNoSelectedSure);
    }

    @Override
    protected void connectNetLoadData() {
    }


    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        mAdapter = new AdapterCorrelatingChoose(this, mList);
        xListView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new AdapterCorrelatingChoose.OnClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes mList directly; if the stored row is not a PageListBean, the
                // result is sent with an empty id and name.
                AdapterCorrelatingChoose.DataBean data = mList.get(position);
                Object t = data.getT();
                String id = "";
                String name = "";
                if (t instanceof BeanCorrelatingPerson.DataBean.PageListBean) {
                    id = ((BeanCorrelatingPerson.DataBean.PageListBean) t).getPersonnelId();
                    name = ((BeanCorrelatingPerson.DataBean.PageListBean) t).getName();
                }
                setResultData(id, name);
            }
        });
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change posts a message and none is removed; the throttle in mHandler
                // decides which ones actually search.
                mHandler.sendEmptyMessageDelayed(110, 2000);
            }
        });
    }

    public void loadData(final boolean showProgress, String name) {
        if (showProgress)
            showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("name", "" + name);
        // The server page number is one-based while currentPage counts pages already loaded:
        // currentPage 0 requests pageNum 1.
        params.put("pageNum", "" + (pageBean.getCurrentPage() + 1));
        params.put("pageSize", "" + pageBean.getPageSize());
        // Captured by the callback: if a search for "ab" is overtaken by one for "abc", the "ab"
        // reply sees serial 1 against requestSerial 2 and returns before touching the list or
        // paging.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "artist_product/relationPersonnel/listPersonnelByName.do").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
            }

            @Override
            public void onAfter(String body, Exception e) {
                super.onAfter(body, e);
                if (serial != requestSerial) {
                    return;
                }
                if (showProgress)
                    hideProgress();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // Clears the guard set in onLoadMore so the next pull can request another page.
                pageBean.setLoadingMore(false);

                if (ParseJson.dataStatus(body)) {
                    // A reply to page 0 replaces the list instead of appending, and re-enables
                    // load-more that an earlier short page may have switched off.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        mList.clear();
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    BeanCorrelatingPerson bean = new Gson().fromJson(body, BeanCorrelatingPerson.class);
                    List<AdapterCorrelatingChoose.DataBean> list = parasData(bean.getData().getPageList());
                    // Example: with pageSize 15, a reply of 7 rows is the last page, so load-more
                    // is switched off; 15 rows leaves it on.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();

                    showNoDataLayout(mList);
                } else {
                    showToast("加载失败");
                    showNoDataLayout(mList);
                }
            }
        });
    }

    /**
     * Wraps each server row for the adapter, copying name, picture and introduction, and keeps the
     * row itself in T so the click handler can read its personnelId.
     */
    private List<AdapterCorrelatingChoose.DataBean> parasData(List<BeanCorrelatingPerson.DataBean.PageListBean> list) {
        List<AdapterCorrelatingChoose.DataBean> result = new ArrayList<>();
        for (BeanCorrelatingPerson.DataBean.PageListBean pageListBean : list) {
            AdapterCorrelatingChoose.DataBean<BeanCorrelatingPerson.DataBean.PageListBean> data = new AdapterCorrelatingChoose.DataBean<>();
            data.setName(pageListBean.getName());
            data.setImageUrl(pageListBean.getPictureUrl());
            data.setDataLast(pageListBean.getIntroduction());
            data.setT(pageListBean);
            result.add(data);
        }
        return result;

    }

    private void showNoDataLayout(List data) {
        mNoDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.selected_nothing:
            case R.id.selected_nothing_sure:
                //未归属该影人
                setResultData("", mEditName.getText().toString());
                break;
        }
    }

    //设置选择的数据，并返回上一页
    private void setResultData(String id, String name) {
        Intent i = new Intent();
        i.putExtra("id", id);
        i.putExtra("name", name);
        // Echoes the caller's tag extra so the caller can tell which of its requests this result
        // answers.
        i.putExtra("tag", getIntent().getStringExtra("tag"));
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onRefresh() {
        pageBean.setCurrentPage(0);
        loadData(false, mEditName.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // isLoadingMore stays true until a reply's onAfter runs, so repeated pulls during a
        // request do not ask for the same page twice.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, mEditName.getText().toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mList.size() < 1)
            return;
        if (position > mList.size()) {
            return;
        }
        int i = position - 1;
    }
}
