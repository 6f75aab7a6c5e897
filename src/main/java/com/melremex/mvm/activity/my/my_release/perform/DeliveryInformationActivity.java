/*
 * Shows the applications submitted to one project's recruitment as a list, with the project's name
 * in a header. The project id and name arrive as intent extras. initData binds the adapter to the
 * shared dataList. Every onResume posts one unpaged request, and its response replaces that list's
 * contents in place, so the adapter only needs a change notification.
 */
package com.melremex.mvm.activity.my.my_release.perform;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.project_information.DeliveryInformationAdapter;
import com.melremex.mvm.bean.DeliveryInfoBean;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 投递信息
 */
public class DeliveryInformationActivity extends BaseActivity {

    private ListView mX_list_view;

    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    private List<DeliveryInfoBean.DataBean.PageListBean> dataList = new ArrayList<>();
    private DeliveryInformationAdapter adapter;
    private String projectId;
    private TextView mTv_projet_name;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_delivery_information, true, "投递信息", this);
        mX_list_view = (ListView) findViewById(R.id.x_list_view);
        mTv_projet_name = (TextView) findViewById(R.id.tv_projet_name);
        // Read once here and sent with every load; a missing extra leaves it null, and it goes
        // into the request as is.
        projectId = getIntent().getStringExtra("projectId");
        String projectName = getIntent().getStringExtra("projectName");
        mTv_projet_name.setText(projectName);
    }

    @Override
    protected void initData() {
        adapter = new DeliveryInformationAdapter(this, dataList);
        mX_list_view.setAdapter(adapter);
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from any screen opened from
        // here.
        loadData();
    }

    private void loadData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // With paging off, a single request asks for page 1 with up to 200 rows.
        map.put("isPage", "N");
        map.put("pageNum", "1");
        map.put("pageSize", "200");
        map.put("projectId", projectId);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/recruitApplicationController/listRecruitByProjectId.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // The work is done in onAfter, not onSuccess, so the progress indicator is
                    // hidden whether the request succeeded or failed.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            DeliveryInfoBean deliveryInfoBean = gson.fromJson(s, DeliveryInfoBean.class);
                            List<DeliveryInfoBean.DataBean.PageListBean> pageList =
                                    deliveryInfoBean.getData().getPageList();
                            // An empty list, like a failed status, shows the shared empty layout
                            // and leaves dataList as it was.
                            if (pageList.size() == 0) {
                                showCommonLayout(true);
                            } else {
                                showCommonLayout(false);
                                // Clearing before adding replaces the rows rather than appending
                                // them, so repeated resumes do not duplicate entries.
                                dataList.clear();
                                dataList.addAll(pageList);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            showCommonLayout(true);
                        }
                    }
                });
    }
}
