/*
 * Shows projects requested with the current user's id as a paged, pull-to-refresh list that can be
 * narrowed with a filter panel. Project types are fetched first, and the filter panel is built
 * only after they arrive. Confirming the filters writes parameters into requestBody, and every
 * load sends a copy of it plus paging fields. Refreshing, confirming filters and resuming all
 * restart at page one, while load-more asks for the next page. A sequence number lets only the
 * newest response change the list and the paging state.
 */
package com.melremex.mvm.activity.my.my_release.perform;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.publish.entertainment.PublishProjectFirstInfoActivity;
import com.melremex.mvm.adapter.project_information.ProjectInformationAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.ProjectInfoListBean;
import com.melremex.mvm.bean.publish.project.FindAllProjectTypeBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;
import com.melremex.mvm.widget.filter.FilterAdapter;
import com.melremex.mvm.widget.filter.FilterLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 项目信息
 */

public class ProjectInformationActivity extends BaseActivity implements
        XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;
    private ProjectInformationAdapter adapter;
    /**
     * Rows asked for per request; also the size below which a page is treated as the last one.
     */
    private int pageSize = 15;
    /**
     * Shared with the adapter; it is cleared only when a page-one response arrives.
     */
    private ArrayList<ProjectInfoListBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    private BeanXListViewPage pageBean;
    private FilterLayout filterLayout;
    private TextView mTvAddProject;
    /**
     * Filled by getProjectType and turned into the project-type options by initFilter.
     */
    List<FindAllProjectTypeBean.DataBean> projectTypeList = new ArrayList<>();

    /**
     * Holds only the filter parameters, keyed by their request names. Loads copy it rather than
     * send it directly, so the paging and user fields added in loadListData never end up stored
     * here.
     */
    private HashMap<String, String> requestBody = new HashMap<>();

    /**
     * Numbers each list request. Only the response to the newest one is applied.
     */
    private int requestSeq;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_project_information, true, "项目信息", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        mTvAddProject = (TextView) findViewById(R.id.tv_add_project);

        // Requested here because the filter panel cannot be built until the types arrive.
        getProjectType();

        mTvAddProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectInformationActivity.this, PublishProjectFirstInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a page-one response turns it on.
        xListView.setPullLoadEnable(false);
        // onRefresh, called from onResume, reads this object, so it has to exist before the first
        // resume.
        pageBean = new BeanXListViewPage(pageSize);
        adapter = new ProjectInformationAdapter(this, dataBeanList);
        xListView.setAdapter(adapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Every section is read again on each confirmation, so requestBody reflects the
                // whole panel and not just the section that changed.
                for (FilterLayout.FilterData dat : dataChange) {
                    List<FilterAdapter.DataBean> data = dat.getData();
                    for (FilterAdapter.DataBean DataBean : data) {
                        // Type 0 sections, the single-choice grids, are each reduced to one
                        // parameter by parseRequestBody.
                        if (DataBean.getFilterType() == 0) {
                            //单选
                            parseRequestBody(DataBean.getList(),itemPosition);
                        } else if (DataBean.getFilterType() == 1) {
                            //时间选择器
                            String recruitStart = DataBean.getTimeOne();
                            String recruitEnd = DataBean.getTimeTwo();
                            // A range with either end empty is dropped as a whole, so a request
                            // never carries only one of the two dates.
                            if (TextUtils.isEmpty(recruitStart) || TextUtils.isEmpty(recruitEnd)) {
                                requestBody.remove("recruitStart");
                                requestBody.remove("recruitEnd");
                            } else {
                                requestBody.put("recruitStart", recruitStart);
                                requestBody.put("recruitEnd", recruitEnd);

                            }
                        }
                    }
                }
                // New filters mean a new result set, so paging restarts and the next response
                // clears the list.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(map);
            }
        });
    }
    /**
     * Turns one section's options into one request parameter. The key depends on the kind of
     * option: a project-type bean gives projectType with its id, the four review names give state,
     * and yes/no gives isUpShelves; the last two send the code stored in T. Selected values are
     * joined by commas, so selecting 审核成功 gives state=03,04.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list,int itemIndex) {
        String params="";//参数
        String paramsKey="";//关键字
        boolean isChangeData = false;//是否有选中项
        for (FilterAdapter.DataBean.Data dat : list) {
            // Project types are recognised by the bean type held in T, because their names come
            // from the server and cannot be matched against fixed text.
            if (dat.getT() instanceof FindAllProjectTypeBean.DataBean){
                //项目类型
                paramsKey="projectType";
                if (dat.isSelected()) {
                    isChangeData = true;
                    String value = dat.getId();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params = params + "," + value;
                    }
                }
            }else  if ("待审核".equals(dat.getName())||"审核失败".equals(dat.getName())||"审核成功".equals(dat.getName())||"待完善".equals(dat.getName())){
                //审核状态
                paramsKey="state";
                if (dat.isSelected()) {
                    isChangeData = true;
                    String value = dat.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params = params + "," + value;
                    }
                }
            }else if ("是".equals(dat.getName())||"否".equals(dat.getName())){
                //上架状态
                paramsKey="isUpShelves";
                if (dat.isSelected()) {
                    isChangeData = true;
                    String value = dat.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params = params + "," + value;
                    }
                }
            }
        }
        // With nothing selected, the key is removed, so deselecting every option clears that
        // filter on the next load.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }



    /**
     * 查询项目类型
     */
    private void getProjectType() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>post(UrlCollect.HOST + "artist_product/projectSystemParam/findAllProjectType.do")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        Log.e("项目类型", "onAfter: " + s);
                        // The filter is built only when the status is successful; if this call
                        // fails, initFilter is not run from here.
                        if (ParseJson.dataStatus(s)) {
                            FindAllProjectTypeBean bean = new Gson().fromJson(s, FindAllProjectTypeBean.class);
                            // The types are appended, and this request is made only from initView.
                            projectTypeList.addAll(bean.data);
                            initFilter();
                        }
                    }
                });
    }

    // 加载列表数据
    private void loadListData(HashMap<String, String> map) {
        showProgress();
        // These fields go into the caller's copy, not into requestBody. currentPage counts pages
        // already loaded while pageNum starts at 1, so a currentPage of 0 sends pageNum 1.
        map.put("userId", Constant.getUserInfo("id"));
        map.put("pageNum", (pageBean.getCurrentPage() + 1) + "");
        map.put("pageSize", pageSize + "");
        map.put("projectProductType","");
        // Each load takes the next number. A response whose number is no longer the latest is
        // ignored entirely, including hiding the progress indicator, which the newer request's
        // response does instead.
        final int seq = ++requestSeq;
        OkGo.<String>post(UrlCollect.HOST + "artist_product/project/listProjectByPage.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (seq != requestSeq) {
                            return;
                        }
                        hideProgress();
                        // The indicators and the loading flag are reset on every outcome of the
                        // newest request, so a failed load-more can be tried again.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // Checked before the increment below: a page-one response re-enables
                            // load-more and clears the old rows, so refreshes and filter changes
                            // replace the list instead of appending to it.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            // Advanced only on a successful status, so a failed page is requested
                            // again with the same number. For example, after a first page of 15
                            // rows, currentPage is 1 and the next load sends pageNum 2. If that
                            // returns 7 rows, 7 < 15 turns load-more off and currentPage becomes
                            // 2.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            Gson gson = new Gson();

                            ProjectInfoListBean projectInfoListBean = gson.fromJson(s, ProjectInfoListBean.class);
                            List<ProjectInfoListBean.DataBean.PageListBean> list =
                                    projectInfoListBean.getData().getPageList();
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }

                            dataBeanList.addAll(list);
                            adapter.notifyDataSetChanged();

                        }
                    }
                });
    }


    /**
     * Builds four sections in order: project type, review state, shelf state and recruitment time.
     * Each option's T holds the value parseRequestBody sends. The review and shelf labels are also
     * the text parseRequestBody matches on, so changing a label here needs the same change there.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> dataList = new ArrayList<>();
        {
            FilterLayout.FilterData data = new FilterLayout.FilterData();
            data.setTitle("项目类型");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();
            {
                FilterAdapter.DataBean dataBean = new FilterAdapter.DataBean();
                dataBean.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                dataBean.setSingle(true);
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                for (FindAllProjectTypeBean.DataBean bean : projectTypeList) {
                    FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                    da.setName(bean.paraName);
                    da.setId(bean.paraId);
                    // The whole bean is kept in T so parseRequestBody can recognise this section
                    // by its type and take the id from the option.
                    da.setT(bean);
                    dataString.add(da);
                }
                dataBean.setList(dataString);

                listData.add(dataBean);
            }
            data.setData(listData);
            dataList.add(data);
        }
        {
            FilterLayout.FilterData data = new FilterLayout.FilterData();
            data.setTitle("审核状态");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();
            {
                FilterAdapter.DataBean dataBean = new FilterAdapter.DataBean();
                dataBean.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                dataBean.setSingle(true);
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                da.setName("待审核");
                da.setT("01");
                dataString.add(da);

                FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
                da1.setName("审核成功");
                // One option can stand for several codes; the comma-joined value is sent
                // unchanged.
                da1.setT("03,04");
                dataString.add(da1);

                FilterAdapter.DataBean.Data da2 = new FilterAdapter.DataBean.Data<>();
                da2.setName("审核失败");
                da2.setT("02");
                dataString.add(da2);

                FilterAdapter.DataBean.Data da3 = new FilterAdapter.DataBean.Data<>();
                da3.setName("待完善");
                da3.setT("00");
                dataString.add(da3);
                dataBean.setList(dataString);

                listData.add(dataBean);
            }
            data.setData(listData);
            dataList.add(data);
        }
        {
            FilterLayout.FilterData data = new FilterLayout.FilterData();
            data.setTitle("上架状态");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();
            {
                FilterAdapter.DataBean dataBean = new FilterAdapter.DataBean();
                dataBean.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                dataBean.setSingle(true);
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                da.setName("是");
                da.setT("1");
                dataString.add(da);

                FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
                da1.setName("否");
                da1.setT("0");
                dataString.add(da1);

                dataBean.setList(dataString);
                listData.add(dataBean);
            }
            data.setData(listData);
            dataList.add(data);
        }
        {
            FilterLayout.FilterData data = new FilterLayout.FilterData();
            data.setTitle("招募时间");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();
            {
                FilterAdapter.DataBean dataBean = new FilterAdapter.DataBean();
                // The time section has no options; its two dates are read later through getTimeOne
                // and getTimeTwo.
                dataBean.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                dataBean.setList(dataString);
                listData.add(dataBean);
            }

            data.setData(listData);
            dataList.add(data);
        }
        filterLayout.resetData(dataList,false);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page one with the current filters, so the list is refreshed
        // after returning from the publish screen.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        // Copying keeps loadListData's paging and user fields out of the stored filters.
        map.putAll(requestBody);
        loadListData(map);

    }

    @Override
    public void onLoadMore() {
        // The flag stops a second page request while one is pending; onAfter of the newest load
        // clears it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(map);
        }

    }


}
