/*
 * Shows a paged list of ideas of one type, taken from the "type" intent extra, with the "title"
 * extra as the screen title. initData sets up the list and fetches the first page. Pull-to-refresh
 * resets the page count to zero and load-more asks for the next page, and both go through
 * loadData. Its callback replaces or appends rows in listBeans, the list the adapter draws.
 * pageBean tracks how many pages have loaded and whether a load-more is running, and refreshCount
 * lets replies from before a refresh be ignored.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterIdeals;
import com.melremex.mvm.bean.BeanWantNovelHome;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class IdealsAllListActivity extends BaseActivity implements
        XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private BeanXListViewPage pageBean;
    private XListView xListView;
    private AdapterIdeals adapter;
    /**
     * Rows asked for per request; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 15;
    private List<BeanWantNovelHome.DataBean.ListBean> listBeans = new ArrayList<>();
    private String type,title;
    /**
     * Raised by each refresh and compared with the copy each request captures when it is sent.
     */
    private int refreshCount;

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        setContentBaseView(R.layout.activity_ideals_all_list, true, title, this);
        xListView = (XListView) findViewById(R.id.x_list_view);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first page arrives, so it cannot be asked for before there
        // is anything to append to.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);

        adapter = new AdapterIdeals(this,listBeans);
        xListView.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void loadData() {
        Map<String, String> mapWantActor = new HashMap<>();
        mapWantActor.put("type", type);
        mapWantActor.put("count", pageSize + "");
        mapWantActor.put("isPage", "Y");
        // Pages are requested one-based from a zero-based count of loaded pages: with two pages
        // loaded the request asks for page 3, and after a refresh resets the count to 0 it asks
        // for page 1.
        mapWantActor.put("page", (pageBean.getCurrentPage() + 1) + "");
        final int requestRefreshCount = refreshCount;
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getAllOriginality")
                .tag(this)
                .params(mapWantActor)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // onSuccess is empty, so all handling is here. It runs whether the request
                    // succeeds or fails, so the spinners and the loading flag are reset. A reply
                    // to a request sent before a later refresh is dropped.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (requestRefreshCount != refreshCount) {
                            return;
                        }
                        hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // A count of zero means this is the first page or a refresh, so old
                            // rows are dropped here rather than at refresh time, which keeps them
                            // on screen until new data arrives.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                listBeans.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            BeanWantNovelHome beanWantNovelHome = new Gson().fromJson(s, BeanWantNovelHome.class);
                            List<BeanWantNovelHome.DataBean.ListBean> list = beanWantNovelHome.getData().getList();
                            // With pageSize 15, a reply of 9 rows ends paging by turning load-more
                            // off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            listBeans.addAll(list);
                            adapter.notifyDataSetChanged();

                        }
                    }
                });

    }

    private String curPoint = "";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listBeans.size() < 1 || position < 1 || position > listBeans.size()) { //此时有头布局position=1是数据的第一个数据
            return;
        }
        // Turns the list position into an index into listBeans, so position 1 reads element 0.
        position--;
        Intent intent = new Intent(this, WantDetailsActivity.class);
        intent.putExtra("ideaId", listBeans.get(position).getIdeaId() + "");
        // Each of the five known titles picks a fixed code for the fromAct extra; any other title
        // leaves curPoint unchanged.
        if (!TextUtils.isEmpty(title)) {
            if ("文学作品".equals(title)) {
                curPoint = "5011";
            } else if ("影像作品".equals(title)) {
                curPoint = "5012";
            } else if ("演艺经纪".equals(title)) {
                curPoint = "5013";
            } else if ("广告".equals(title)) {
                curPoint = "5014";
            } else if ("其它".equals(title)) {
                curPoint = "5015";
            }
        }
        intent.putExtra("fromAct", curPoint);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Raising refreshCount first makes any reply still in flight stale before the new page-1
        // request goes out.
        refreshCount++;
        pageBean.setCurrentPage(0);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Ignores a load-more while one is running; onAfter clears the flag when the reply comes
        // back.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData();
        }
    }

}
