/*
 * Shows the user's collected items under five tabs, each tied to a type code "01" to "05" that is
 * sent to CollectImpl together with a page number in the shared requestBody. initData loads the
 * first tab and its folder list, a tab change clears the parameters and reloads page 1, and the
 * filter panel's confirm merges folder choices into requestBody and reloads with filtrate set so
 * the folder list is not fetched again. Each list request gets its own ShowDataCallBack stamped
 * with a serial, and only the newest one passes its reply to getResultList. getResultList maps the
 * type-specific beans to TenParaBeen rows, replaces or appends them in the adapter, and advances
 * pager only after a load-more. The folder list comes back through getOtherList on the activity
 * itself and rebuilds the single-choice filter grid.
 */
package com.melremex.mvm.activity.my;

import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterMyCollect;
import com.melremex.mvm.bean.CollectBean;
import com.melremex.mvm.bean.CollectJiaBean;
import com.melremex.mvm.bean.TenParaBeen;
import com.melremex.mvm.busi.collect.CollectImpl;
import com.melremex.mvm.widget.XListView;
import com.melremex.mvm.widget.filter.FilterAdapter;
import com.melremex.mvm.widget.filter.FilterLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends BaseActivity implements XListView.IXListViewListener, CollectImpl.CollectCallBack {

    private LinearLayout common_layout;
    private XListView xListView;
    private AdapterMyCollect adapter;
    /**
     * Issues every list and folder request; built with this activity.
     */
    CollectImpl busi;
    /**
     * Folder entries from the latest getOtherList reply; initFilter turns each one into a grid
     * choice, and the field is replaced by reference on every reply.
     */
    List<CollectJiaBean.DataBean> collectData = new ArrayList<>();
    private TabLayout tablayout;
    private FilterLayout filterLayout;
    private View view_bottom;
    /**
     * Last page that was shown. onLoadMore asks for pager + 1 and increments only when that reply
     * arrives, so a failed load-more asks for the same page next time.
     */
    private int pager = 1;
    /**
     * Request parameters shared by every call. "type" and "currentPage" are overwritten in place,
     * and filter values added by parseRequestBody stay until they are replaced or the tab changes.
     */
    private Map<String, String> requestBody = new HashMap<>();

    /**
     * Reused buffer holding only the rows of the latest reply, cleared at the start of
     * getResultList; showWindow reads its size to decide between the empty layout and paging.
     */
    private List<TenParaBeen> newList = new ArrayList<>();
    /**
     * Raw rows of the last reply for each type, assigned from the unchecked list in getResultList.
     */
    List<CollectBean.DataBean.MovieCollectionListBean> movieList;
    List<CollectBean.DataBean.ContentCollectionListBean> contentList;
    List<CollectBean.DataBean.ProjectPersonCollectionListBean> projectList;
    List<CollectBean.DataBean.AdvertCollectionListBean> advertList;
    List<CollectBean.DataBean.IdeaCollectionListBean> ideaList;
    /**
     * Tab texts in tab order; onTabSelected compares the selected tab's text with these same
     * strings to pick the type code, so a renamed title needs the matching change there.
     */
    private String[] titles = new String[]{"影像", "内容", "演艺", "广告", "想法"};

    /**
     * When true, getResultList does not fetch the folder list again, which would rebuild the
     * filter panel through initFilter.
     */
    private boolean filtrate = false;//是否是搜索状态
    private boolean isMore = false;//是否上拉加载更多
    /**
     * Raised by every new ShowDataCallBack, so it always equals the serial of the most recently
     * created callback.
     */
    private int requestSerial;

    @Override
    protected void initView() {

        setContentBaseView(R.layout.activity_my_collect, true, "我的收藏", this);
        busi = new CollectImpl(this);
        view_bottom = findViewById(R.id.view_bottom);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        for (int i = 0; i < titles.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(titles[i]));
        }
        // Runs through the view's message queue so the indicator is set after the tabs added above
        // are in place.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                busi.setIndicator(tablayout, 22, 22);
            }
        });
        // The listener is added after the tabs, so the first tab's automatic selection starts no
        // request; initData loads type "01" itself.
        tablayout.addOnTabSelectedListener(new MyOnTabSelectedListener());

        common_layout = (LinearLayout) findViewById(R.id.common_layout);
        xListView = (XListView) findViewById(R.id.xList_view);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until showWindow sees a page of at least 10 rows.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        adapter = new AdapterMyCollect(this);
        xListView.setAdapter(adapter);
        // On confirm, every filter entry of filter type 0 has its chosen values written into
        // requestBody by parseRequestBody, and then goFilter reloads page 1 with them.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        switch (dataBean.getFilterType()) {
                            case 0://filterLayout TextView
                                busi.parseRequestBody(dataBean.getList(), requestBody);
                                break;
                        }
                    }
                }
                goFilter();
            }
        });
    }

    private class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Clearing drops the previous type's filter values and page before the new type is put
            // in. Resetting filtrate makes the next reply fetch the folder list for the new type.
            requestBody.clear();
            filtrate = false;//点击切换时，需要获取筛选内容
            filterLayout.switchState(-1);//切换时归位
            // The type code is chosen by tab text; a tab whose text matches no title starts no
            // request.
            if ("影像".equals(tab.getText().toString())) {
                requestBody.put("type", "01");
                goGetShowData("01");
            } else if ("内容".equals(tab.getText().toString())) {
                requestBody.put("type", "02");
                goGetShowData("02");
            } else if ("演艺".equals(tab.getText().toString())) {
                requestBody.put("type", "03");
                goGetShowData("03");
            } else if ("广告".equals(tab.getText().toString())) {
                requestBody.put("type", "04");
                goGetShowData("04");
            } else if ("想法".equals(tab.getText().toString())) {
                requestBody.put("type", "05");
                goGetShowData("05");
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Same reset as goGetShowData, but it takes the type already in requestBody and sets filtrate
     * so the reply leaves the folder list and filter panel as they are.
     */
    private void goFilter() {
        showProgress();
        pager = 1;
        isMore = false;
        requestBody.put("currentPage", "" + pager);
        filtrate = true;
        busi.getShowData(requestBody, requestBody.get("type"), new ShowDataCallBack());
    }

    @Override
    protected void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        showProgress();
        // The folder list for "01" is requested with the activity as callback, so its reply
        // arrives in getOtherList and bypasses the serial check.
        busi.getCollectJia("01", this);
        // The page and type are set before the first list request because getShowData reads them
        // from requestBody.
        requestBody.put("currentPage", "" + pager);
        requestBody.put("type", "01");
        busi.getShowData(requestBody, "01", new ShowDataCallBack());
    }

    /**
     * Builds one filter section holding a single single-choice grid, one choice per folder, named
     * by paramName and carrying paramId. A null or empty collectData gives an empty grid.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        filterData.setTitle("全部收藏夹");

        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setSingle(true);
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        listData.add(data);
        if (collectData != null && collectData.size() > 0) {
            for (int i = 0; i < collectData.size(); i++) {
                FilterAdapter.DataBean.Data type = new FilterAdapter.DataBean.Data();
                type.setName(collectData.get(i).getParamName());
                type.setT(collectData.get(i).getParamId());
                dataString.add(type);
            }
        }

        data.setList(dataString);
        filterData.setData(listData);
        filterDataList.add(filterData);

        filterLayout.resetData(filterDataList);
    }

    /**
     * Starts again at page 1 with a replace rather than an append. The new ShowDataCallBack makes
     * any reply still pending from an earlier request stale.
     */
    private void goGetShowData(String type) {
        showProgress();
        pager = 1;
        isMore = false;
        requestBody.put("currentPage", "" + pager);
        busi.getShowData(requestBody, type, new ShowDataCallBack());
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Reloads page 1 and keeps the current type and any filter values in requestBody.
     */
    @Override
    public void onRefresh() {
        pager = 1;
        isMore = false;
        requestBody.put("currentPage", "1");
        busi.getShowData(requestBody, requestBody.get("type"), new ShowDataCallBack());
    }

    /**
     * Only the requested page moves ahead here. For example, with pager at 2 this asks for page 3,
     * and pager becomes 3 only when that reply is applied.
     */
    @Override
    public void onLoadMore() {
        isMore = true;
        requestBody.put("currentPage", "" + (pager + 1));
        busi.getShowData(requestBody, requestBody.get("type"), new ShowDataCallBack());
    }

    /**
     * Reads the raw list by dataType and copies type-specific fields into TenParaBeen rows. Type
     * "03" uses the ten-argument constructor and the others use six arguments. An unknown code
     * leaves newList empty.
     */
    @Override
    public void getResultList(List list, String dataType) {
        newList.clear();
        if ("01".equals(dataType)) {
            movieList = list;
            for (int i = 0; i < movieList.size(); i++) {
                newList.add(new TenParaBeen(movieList.get(i).getPicUrl(), movieList.get(i).getProductName(), movieList.get(i).getContent(), movieList.get(i).getShopName(), movieList.get(i).getScore(), movieList.get(i).getProductId()));
            }
            // A first page or refresh replaces the adapter's rows, and a load-more appends to
            // them.
            if (!isMore) adapter.setLists(newList, "01");
            else adapter.addLists(newList, "01");
        } else if ("02".equals(dataType)) {
            contentList = list;
            for (int i = 0; i < contentList.size(); i++) {
                newList.add(new TenParaBeen(contentList.get(i).getPicUrl(), contentList.get(i).getName(), contentList.get(i).getAuthorName(),
                        contentList.get(i).getCollectNumber(), contentList.get(i).getCurrentState(), contentList.get(i).getProductId()));
            }
            if (!isMore) adapter.setLists(newList, "02");
            else adapter.addLists(newList, "02");
        } else if ("03".equals(dataType)) {
            projectList = list;
            for (int i = 0; i < projectList.size(); i++) {
                newList.add(new TenParaBeen(projectList.get(i).getPicUrl(), projectList.get(i).getName(),
                        projectList.get(i).getCollectionType(), projectList.get(i).getProductNames(),
                        projectList.get(i).getProductSize(), projectList.get(i).getId(),
                        projectList.get(i).getProjectTypeName(), projectList.get(i).getRecruitSize(), projectList.get(i).getCollectSize(), ""));
            }
            if (!isMore) adapter.setLists(newList, "03");
            else adapter.addLists(newList, "03");
        } else if ("04".equals(dataType)) {
            advertList = list;
            for (int i = 0; i < advertList.size(); i++) {
                newList.add(new TenParaBeen(advertList.get(i).getPicUrl(), advertList.get(i).getAdvertName(), advertList.get(i).getBudgetRange(), advertList.get(i).getShopName(), advertList.get(i).getAdvertType(), advertList.get(i).getId()));
            }
            if (!isMore) adapter.setLists(newList, "04");
            else adapter.addLists(newList, "04");
        } else if ("05".equals(dataType)) {
            ideaList = list;
            for (int i = 0; i < ideaList.size(); i++) {
                newList.add(new TenParaBeen(ideaList.get(i).getIdeaPic(), ideaList.get(i).getIdeaName(), ideaList.get(i).getIdeaUser(), ideaList.get(i).getCollectionNum(), ideaList.get(i).getIs_free(), ideaList.get(i).getIdeaId()));
            }
            if (!isMore) adapter.setLists(newList, "05");
            else adapter.addLists(newList, "05");
        }
        // pager advances only for a load-more reply, and isMore is reset so the next reply
        // defaults to replacing.
        if (isMore) pager++;
        isMore = false;
        showWindow(newList);
        // Unless filtering, every list reply, including refreshes and load-mores, fetches the
        // folder list again for the same type.
        if (!filtrate)
            busi.getCollectJia(dataType, this);
        hideProgress();
    }

    /**
     * Fewer than 10 rows is treated as the last page. For example, a page of 7 rows disables
     * load-more and a page of 10 enables it. Both refresh and load-more indicators are always
     * stopped.
     */
    private void showWindow(List<TenParaBeen> newList) {
        // An empty page with nothing in the adapter shows the common empty layout and hides the
        // list and bottom view.
        if (newList.size() == 0 && adapter.getCount() == 0) {
            common_layout.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.GONE);
            xListView.setVisibility(View.GONE);
        } else {
            common_layout.setVisibility(View.GONE);
            view_bottom.setVisibility(View.VISIBLE);
            xListView.setVisibility(View.VISIBLE);
            if (newList.size() < 10) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
        }
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void getOtherList(List[] list) {
        hideProgress();
        // The old folder list is emptied, then replaced by the first list of the reply.
        collectData.clear();
        collectData = list[0];
        initFilter();
    }

    @Override
    public void commitSucceed(String... content) {
        hideProgress();
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void commitFailed(String msg) {
        // With filtrate set, later list replies skip the folder-list reload until a tab is
        // selected again.
        filtrate = true;
        isMore = false;
        hideProgress();
        xListView.stopRefresh();
        xListView.stopLoadMore();
        // showWindow shows the empty layout only when the adapter holds nothing.
        showWindow(newList);
    }

    /**
     * Passes a list reply on only while its request is the latest one, so a late load-more reply
     * is not applied after a refresh, filter or tab change.
     */
    private class ShowDataCallBack implements CollectImpl.CollectCallBack {
        /**
         * Taken when the callback is built just before its request, so the latest request holds
         * the highest serial. For example, if a load-more gets 4 and a refresh then gets 5, a late
         * reply for 4 is dropped.
         */
        private final int serial = ++requestSerial;

        @Override
        public void commitFailed(String types) {
            // A stale failure is ignored as well, so it cannot stop the indicators or change
            // filtrate for a newer request.
            if (serial == requestSerial) {
                MyCollectActivity.this.commitFailed(types);
            }
        }

        /**
         * List requests report through getResultList and commitFailed only, so these two stay
         * empty.
         */
        @Override
        public void commitSucceed(String... message) {
        }

        @Override
        public void getOtherList(List... checkList) {
        }

        @Override
        public void getResultList(List loadList, String typpe) {
            if (serial == requestSerial) {
                MyCollectActivity.this.getResultList(loadList, typpe);
            }
        }
    }
}
