/*
 * Lets the user choose up to three second-level job entries from a two-level category list fetched
 * from the server, then hands the choice back to the activity that opened it. initView seeds
 * jobdetailsSelectList from the "professionList" extra, and initData triggers getJobList, whose
 * success callback builds the three adapters and wires all list listeners. The select flags on the
 * category and child beans, together with jobdetailsSelectList, are the shared state. Every
 * listener changes them and then calls notifyDataSetChanged so the lists redraw. Saving passes the
 * list back under "jobList" with result code 2.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publish.JobFSecondLevelAdapter;
import com.melremex.mvm.adapter.publish.JobFirstLevelAdapter;
import com.melremex.mvm.adapter.publish.SelectedJobGridViewAdapter;
import com.melremex.mvm.bean.JobPickBean;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class JobPickActivity extends BaseActivity {


    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private GridView mGv_label;
    private TextView mText_type;
    private ListView mLv_job_type;
    private ListView mLv_job_detailtype;
    private JobPickBean data;
    private List<JobPickBean.DataBean> jobList = new ArrayList<>();
    private JobFirstLevelAdapter jobFirstLevelAdapter;
    private JobFSecondLevelAdapter jobFSecondLevelAdapter;
    private RelativeLayout mRl_head;
    private SelectedJobGridViewAdapter selectedJobGridViewAdapter;
    /**
     * Chosen child entries, shown in the grid because the same list instance is handed to
     * SelectedJobGridViewAdapter. The limit of three is enforced only when tapping second-level
     * items, not on entries that arrive through the intent extra.
     */
    List<JobPickBean.DataBean.ChildListBean> jobdetailsSelectList = new ArrayList<>(); //已经选中的数据


    @Override
    protected void initView() {
        // Unchecked cast of the incoming preselection; when the extra is absent the value is null
        // and the list simply starts empty.
        List<JobPickBean.DataBean.ChildListBean> jobdetailsSelect = (List<JobPickBean.DataBean.ChildListBean>) getIntent().getSerializableExtra("professionList");
        if (jobdetailsSelect != null) {
            jobdetailsSelectList.addAll(jobdetailsSelect);
        }
        setContentBaseView(R.layout.activity_job_pick, false, "", this);
        mTitle_layout = findViewById(R.id.title_layout);
        mRl_head = findViewById(R.id.rl_head);//已经选了的描述
        mText_type = findViewById(R.id.text_type);//已经选了的描述
        mFl_back = findViewById(R.id.fl_back);
        mBack_pic = findViewById(R.id.back_pic);
        mTitle = findViewById(R.id.title);
        mWrite_comment = findViewById(R.id.write_comment);
        mGv_label = findViewById(R.id.gv_label);
        mLv_job_type = findViewById(R.id.lv_job_type);
        mLv_job_detailtype = findViewById(R.id.lv_job_detailtype);
        mText_type.setText("已选择职位（最多选择3个）");
        // Only fl_back and write_comment are handled in onClick below.
        initListeners(mFl_back, mWrite_comment);
    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.write_comment:
                // An empty selection keeps the activity open instead of returning nothing.
                if (jobdetailsSelectList.size() == 0) {
                    showToast("请选择职业");
                    return;
                }
                Intent intent = new Intent(JobPickActivity.this, PublicPersonalInforActivity.class);
                intent.putExtra("jobList", (Serializable) jobdetailsSelectList);
                // Result code 2 with key "jobList" carries the selection back to the starting
                // activity.
                setResult(2, intent);
                finish();

                break;

        }
    }

    @Override
    protected void initData() {
        getJobList();
    }

    /**
     * Hides the chosen-items header and the second-level list; tapping any first-level item makes
     * both visible again.
     */
    public void hideHeader() {
        mRl_head.setVisibility(View.GONE);
        mLv_job_detailtype.setVisibility(View.GONE);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Posts the category request and does all list setup inside the success callback, so nothing
     * is clickable until a response with a good status arrives.
     */
    private void getJobList() {
        Map<String, String> map = new HashMap();
        map.put("categoryType", "001"); //001-职业
        OkGo.<String>post(UrlCollect.HOST + "artist_product/category/listProfessionLevel.do").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("职业", "onSuccess: " + s);
                // On a failed status, nothing below runs, so no adapters or listeners are
                // attached.
                if (!ParseJson.dataStatus(s)) {
                    showCommonLayout(true);
                } else {
                    showCommonLayout(false);
                    Gson gson = new Gson();
                    data = gson.fromJson(s, JobPickBean.class);

                    // Each category bean is appended to jobList, which all three listeners index
                    // by position.
                    for (int i = 0; i < data.getData().size(); i++) {
                        jobList.add(data.getData().get(i));
                    }
                    //    第一个列表
                    jobFirstLevelAdapter = new JobFirstLevelAdapter(JobPickActivity.this, jobList);
                    mLv_job_type.setAdapter(jobFirstLevelAdapter);
                    //列表详情
                    jobFSecondLevelAdapter = new JobFSecondLevelAdapter(JobPickActivity.this, new ArrayList<JobPickBean.DataBean.ChildListBean>());
                    mLv_job_detailtype.setAdapter(jobFSecondLevelAdapter);
                    //回显
                    if (jobdetailsSelectList.size() == 0) {
                        jobList.get(0).setSelect(true);
                        jobFSecondLevelAdapter.setJobdetailsList(jobList.get(0).getChildList());
                    } else {
                        // Echoes the preselection by categoryId rather than object identity. Each
                        // child matching any chosen id is flagged, and the category holding the
                        // first chosen id becomes the highlighted one with its children displayed.
                        // Example: chosen ids A7 and B2 under categories A and B flag both
                        // children, highlight A and show A's children.
                        for (int i = 0; i < jobdetailsSelectList.size(); i++) {
                            for (int j = 0; j < jobList.size(); j++) {
                                for (int k = 0; k < jobList.get(j).getChildList().size(); k++) {
                                    if (jobdetailsSelectList.get(i).getCategoryId().equals(jobList.get(j).getChildList().get(k).getCategoryId())) {
                                        jobList.get(j).getChildList().get(k).setSelect(true);
                                    }
                                    if (jobdetailsSelectList.get(0).getCategoryId().equals(jobList.get(j).getChildList().get(k).getCategoryId())) {
                                        jobList.get(j).setSelect(true);
                                        jobFSecondLevelAdapter.setJobdetailsList(jobList.get(j).getChildList());
                                    }
                                }
                            }
                        }
                        jobFSecondLevelAdapter.notifyDataSetChanged();
                        jobFirstLevelAdapter.notifyDataSetChanged();

                    }
                    // First-level tap: clears every category flag, sets only the tapped one, and
                    // swaps the detail list to that category's children.
                    mLv_job_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mRl_head.setVisibility(View.VISIBLE);
                            mLv_job_detailtype.setVisibility(View.VISIBLE);

                            for (int i = 0; i < jobList.size(); i++) {
                                jobList.get(i).setSelect(false);
                                if (position == i) {
                                    jobList.get(position).setSelect(true);
                                }
                            }
                            jobFirstLevelAdapter.notifyDataSetChanged();
                            jobFSecondLevelAdapter.setJobdetailsList(jobList.get(position).getChildList());

                        }
                    });

                    // Second-level tap toggles the tapped child. With three already chosen,
                    // tapping an unselected child (new state true) only shows a toast and changes
                    // nothing, while tapping a selected child (new state false) is still allowed.
                    mLv_job_detailtype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            List<JobPickBean.DataBean.ChildListBean> jobdetailsList = jobFSecondLevelAdapter.getJobdetailsList();
                            JobPickBean.DataBean.ChildListBean object = jobdetailsList.get(position);
                            boolean isSelect = !object.isSelect();//点击后的选中状态
                            if (jobdetailsSelectList.size() >= 3 && isSelect) {
                                Toast.makeText(JobPickActivity.this, "最多选择3个", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            object.setSelect(isSelect);
                            jobFSecondLevelAdapter.notifyDataSetChanged();
                            // The grid adapter is assigned further down in this same callback,
                            // before any tap can reach this listener.
                            selectedJobGridViewAdapter.notifyDataSetChanged();
                            if (isSelect == true) {
                                jobdetailsSelectList.add(object);
                            } else {
                                // Removal goes through List.remove(Object), so it depends on
                                // ChildListBean equality.
                                jobdetailsSelectList.remove(object);
                            }
                            // Once nothing is chosen, no category stays highlighted.
                            if (jobdetailsSelectList.size() == 0) {  //当已选职业为0时，改变列表选中状态
                                jobFirstLevelAdapter.notifyDataSetChanged();
                                for (JobPickBean.DataBean d : jobList) {
                                    d.setSelect(false);
                                }
                            }

                        }
                    });
                    //已经选择列表
                    selectedJobGridViewAdapter = new SelectedJobGridViewAdapter(JobPickActivity.this, jobdetailsSelectList);
                    mGv_label.setAdapter(selectedJobGridViewAdapter);
                    // Grid tap removes one chosen entry. It clears the flag on every child sharing
                    // its categoryId across all categories, then clears the entry's own flag,
                    // removes it, and refreshes all three adapters.
                    mGv_label.setOnItemClickListener(new AdapterView.OnItemClickListener() { //取消已选择
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (jobdetailsSelectList.size() == 0) { //列表状态全部都取消
                                for (int i = 0; i < jobList.size(); i++) {
                                    jobList.get(i).setSelect(false);
                                    for (int j = 0; j < jobList.get(i).getChildList().size(); j++) {
                                        jobList.get(i).getChildList().get(j).setSelect(false);
                                    }
                                }
                            } else {
                                for (int i = 0; i < jobList.size(); i++) {//只把已选的项目改为原状态
                                    for (int j = 0; j < jobList.get(i).getChildList().size(); j++) {
                                        // Matching by categoryId also reaches children that are
                                        // different instances from the grid entry.
                                        if (jobdetailsSelectList.get(position).getCategoryId().equals(jobList.get(i).getChildList().get(j).getCategoryId())) {
                                            jobList.get(i).getChildList().get(j).setSelect(false);
                                        }
                                    }
                                }
                            }
                            jobdetailsSelectList.get(position).setSelect(false);//去除已选中项目
                            // remove(get(position)) drops the first element equal to the tapped
                            // entry.
                            jobdetailsSelectList.remove(jobdetailsSelectList.get(position));
                            selectedJobGridViewAdapter.notifyDataSetChanged();
                            jobFSecondLevelAdapter.notifyDataSetChanged();
                            jobFirstLevelAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            // A network error shows the same layout as a failed status.
            @Override
            public void onError(Call call, Response response, Exception e) {

                super.onError(call, response, e);
                showCommonLayout(true);
            }
        });
    }

}
