/*
 * Lets the user pick a related person by typing a name: each edit queues a delayed handler
 * message, the handler runs a paged search, and the reply fills the adapter list. Pull-to-refresh
 * restarts at the first page and load-more fetches the next one, both through loadData with the
 * current text. Both share pageBean for the page counter and the loading flag. Tapping a row, or
 * either "nothing selected" button, ends the activity with the chosen id and name as its result.
 * An empty name keeps it open with a prompt instead.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import com.melremex.mvm.utils.UtilTool;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChooseForCorrelatingActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;

    /**
     * Holds a zero-based count of pages already loaded; loadData sends it plus one as pageNum, and
     * a successful reply advances it by one.
     */
    private BeanXListViewPage pageBean;
    /**
     * Backing list shared with mAdapter; it is cleared only when a reply for page zero arrives, so
     * older rows stay visible until that reply lands.
     */
    private List<AdapterCorrelatingChoose.DataBean> mList = new ArrayList<>();
    private AdapterCorrelatingChoose mAdapter;
    /**
     * A reply with fewer rows than this is taken as the last page and turns load-more off.
     */
    private int pageSize = 15;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    private TextView mEditTip;
    private EditText mEditName;
    private TextView mSelectedTip;
    private TextView mNoDataTip;
    private View mNoDataLayout;
    private View mNoSelected;
    private View mNoSelectedSure;


    public static final int TYPE_PERSON_PRODUCT = 0;
    public static final int TYPE_PERSON_SOURCE = 1;
    public static final int TYPE_PRODUCT = 2;
    private int currentSearchType = TYPE_PERSON_PRODUCT;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_correlating_choose, true, "关联影人", this);

        xListView = findViewById(R.id.x_list_view);
        mEditName = findViewById(R.id.name);
        mEditTip = findViewById(R.id.name_left_tip);
        mSelectedTip = findViewById(R.id.selected_tip);
        mNoDataTip = findViewById(R.id.no_data_tip);
        mNoDataLayout = findViewById(R.id.no_data_layout);
        mNoSelected = findViewById(R.id.selected_nothing);
        mNoSelectedSure = findViewById(R.id.selected_nothing_sure);
        initListeners(mNoSelected, mNoSelectedSure);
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

        // A row's T holds the PageListBean it was built from (see parasData), so id and name come
        // from it; any other T leaves both empty, and setResultData then shows the prompt instead
        // of closing.
        mAdapter.setOnClickListener(new AdapterCorrelatingChoose.OnClickListener() {
            @Override
            public void onClick(int position) {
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
                // Each edit queues its own message; the handler below decides which of them
                // actually start a search.
                mHandler.sendEmptyMessageDelayed(110, 1000);
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }


    private long lastTime;
    // Search at most once per second while the name is being typed
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message arriving under 1000 ms after the last accepted search is dropped: with
            // edits at 0 and 300 ms, messages fire at 1000 and 1300, only the first one searches,
            // and it reads the text as it stands at 1000.
            if (msg.what == 110) {
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastTime) >= 1000) {
                    lastTime = currentTime;
                    // Resetting to page zero makes the reply replace the list instead of appending
                    // to it.
                    pageBean.setCurrentPage(0);
                    loadData(false, mEditName.getText().toString());
                }
            }
        }
    };

    /**
     * Builds the query from name and pageBean, tags it with a fresh requestSerial value, and
     * applies the reply in onAfter; showProgress decides whether a progress view spans the
     * request.
     */
    public void loadData(final boolean showProgress, String name) {
        if (showProgress) {
            showProgress();
        }
        Map<String, String> params = new HashMap<>();
        // The "" + prefix turns a null name into the text "null" rather than failing.
        params.put("name", "" + name);
        params.put("pageNum", "" + (pageBean.getCurrentPage() + 1));
        params.put("pageSize", "" + pageBean.getPageSize());
        final int serial = ++requestSerial;

        OkGo.<String>post(UrlCollect.HOST + "artist_product/relationPersonnel/listPersonnelByName.do")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // A newer request has been sent, so this reply is ignored entirely,
                        // leaving the refresh and load-more state for the newer reply to reset.
                        if (serial != requestSerial) {
                            return;
                        }
                        if (showProgress) {
                            hideProgress();
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // Clearing the flag lets onLoadMore start the next page.
                        pageBean.setLoadingMore(false);

                        Gson gson = new Gson();
                        if (ParseJson.dataStatus(s)) {
                            // Page zero means a new search or a refresh, so old rows are dropped
                            // and load-more is switched back on.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);

                            BeanCorrelatingPerson bean = gson.fromJson(s, BeanCorrelatingPerson.class);

                            List<AdapterCorrelatingChoose.DataBean> list = parasData(bean.getData().getPageList());

                            // Example: with pageSize 15, a reply of 15 rows leaves load-more on,
                            // and a following reply of 7 rows turns it off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            showNoDataLayout(mList);
                        } else {
                            // On a rejected reply the list keeps its rows and the page count does
                            // not advance, so the next load-more asks for the same page again.
                            showToast("加载失败");
                            showNoDataLayout(mList);
                        }
                    }
                });
    }

    /**
     * Maps each server row to an adapter row carrying name, picture and introduction, plus the
     * source bean in T for the click handler.
     */
    private List<AdapterCorrelatingChoose.DataBean> parasData(List<BeanCorrelatingPerson.DataBean.PageListBean> list) {
        List<AdapterCorrelatingChoose.DataBean> result = new ArrayList<>();
        for (BeanCorrelatingPerson.DataBean.PageListBean pageListBean : list) {
            AdapterCorrelatingChoose.DataBean data = new AdapterCorrelatingChoose.DataBean();
            data.setName(pageListBean.getName());
            data.setImageUrl(pageListBean.getPictureUrl());
            data.setDataLast(pageListBean.getIntroduction());
            data.setT(pageListBean);
            result.add(data);
        }
        return result;
    }


    private void showNoDataLayout(List data) {
        // The empty-state layout shows exactly when the list has no rows.
        mNoDataLayout.setVisibility((data.size() < 1) ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.selected_nothing:
            case R.id.selected_nothing_sure:
                // Choosing none returns an empty id with the typed name, so the activity closes
                // only if something has been typed.
                setResultData("", mEditName.getText().toString());
                break;
        }
    }


    /**
     * Closes with RESULT_OK and the extras "id" and "name" only when name is non-empty; otherwise
     * it shows a toast and stays open.
     */
    private void setResultData(String id, String name) {
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
        } else {
            Intent i = new Intent();
            i.putExtra("id", id);
            i.putExtra("name", name);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        pageBean.setCurrentPage(0);
        loadData(false, mEditName.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // The flag blocks a second load-more while one is running; onAfter clears it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, mEditName.getText().toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mList.size() < 1) {
            return;
        }
        if (position <= mList.size()) {

        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        UtilTool.hideKeyboard(this, mEditName);
    }

    @Override
    protected void onDestroy() {
        // Drops queued search messages so none of them runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
