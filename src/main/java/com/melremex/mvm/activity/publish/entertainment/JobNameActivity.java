/*
 * Two-level picker for a job title. It loads a category tree from the server, shows top-level
 * categories in one list and the children of the selected category in the other, and returns the
 * chosen child's categoryName and categoryId to the caller. initData creates both adapters over
 * the same parsed JobNameBean. The left list's click handler keeps selectItem, the left adapter's
 * highlight and the right adapter's index equal, because the right list's click handler looks the
 * child up through selectItem. Leaving without a choice still returns RESULT_OK, with both extras
 * empty.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.publish.project.JobNameBean;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

/**
 * 职位名称
 */
public class JobNameActivity extends BaseActivity {

    private ListView mListClassify;
    private ListView mListContext;
    private ClassifyAdapter classifyAdapter;
    private ContextAdapter contextAdapter;
    private JobNameBean jobNameBean;
    /**
     * Index into jobNameBean.data of the category whose children the right list shows; it starts
     * at 0 to match both adapters' defaults.
     */
    public int selectItem = 0;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_job_name, true, "职位名称", this);

        mListClassify = findViewById(R.id.listview_classify);
        mListContext = findViewById(R.id.listview_context);
        ImageView back = findViewById(R.id.back);


        mListClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All three indices are updated together and both adapters refreshed, so the
                // highlight, the shown children and the lookup in the right list's handler all
                // refer to the same category.
                selectItem = position;
                classifyAdapter.setSelectIndex(position);
                classifyAdapter.notifyDataSetChanged();
                contextAdapter.setIndex(position);
                contextAdapter.notifyDataSetChanged();
            }
        });


        mListContext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the children of data[selectItem], the same list the
                // ContextAdapter shows; for example, clicking the third row after picking the
                // second category returns data[1].childList[2].
                String name = jobNameBean.data.get(selectItem).childList.get(position).categoryName;
                String typrId = jobNameBean.data.get(selectItem).childList.get(position).categoryId;


                setData4Result(name, typrId);
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setData4Result("", "");
            }
        });

    }

    @Override
    public void onBackPressed() {

        setData4Result("", "");
    }

    /**
     * Empty strings mean no choice, since every exit path reports RESULT_OK.
     */
    private void setData4Result(String name, String typeId) {
        Intent intent = new Intent();
        intent.putExtra("categoryName", name);
        intent.putExtra("categoryId", typeId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {

        // The request carries no parameters.
        Map<String, String> map = new HashMap<>();


        PubilshGetSelectInfoUtils.getSelectInfo(UrlCollect.HOST + "artist_product/category/listPositionForProject.do", map, new SelectInfoCallBack() {
            @Override
            public void loadSuccess(String data) {

                Gson gson = new Gson();
                // fromJson can return null, for example on empty input; in that case no adapter is
                // set and both lists stay empty.
                jobNameBean = gson.fromJson(data, JobNameBean.class);

                if (jobNameBean != null) {


                    classifyAdapter = new ClassifyAdapter(jobNameBean);
                    mListClassify.setAdapter(classifyAdapter);

                    contextAdapter = new ContextAdapter(jobNameBean);
                    mListContext.setAdapter(contextAdapter);
                }


            }

            @Override
            public void loadDefeated(int statusCode, String msg) {

            }
        });


    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * Static nested classes, so the adapters hold only the bean and not the activity.
     */
    private static class ClassifyAdapter extends BaseAdapter {
        private JobNameBean jobNameBean;
        private int selectIndex = 0;

        public ClassifyAdapter(JobNameBean jobNameBean) {
            this.jobNameBean = jobNameBean;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }


        @Override
        public int getCount() {
            return jobNameBean != null && jobNameBean.data != null ? jobNameBean.data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled without a holder, so findViewById runs on every bind.
            View view = convertView;
            if (view == null) {
                view = View.inflate(parent.getContext(), R.layout.item_recruit_jobname, null);
            }

            TextView mTv = view.findViewById(R.id.text);
            // Only the row at selectIndex gets the highlight colour; the else branch resets
            // recycled rows that were highlighted before.
            if (selectIndex == position) {
                mTv.setTextColor(Color.parseColor("#ea1f26"));
            } else {
                mTv.setTextColor(Color.parseColor("#333333"));
            }


            mTv.setText(jobNameBean.data.get(position).categoryName);
            return view;
        }
    }

    /**
     * Shows the childList of the category at index, so its rows change whenever setIndex is
     * followed by notifyDataSetChanged.
     */
    private static class ContextAdapter extends BaseAdapter {
        private JobNameBean jobNameBean;
        private int index = 0;

        public ContextAdapter(JobNameBean jobNameBean) {
            this.jobNameBean = jobNameBean;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int getCount() {
            // When data has no entry at index (for example an empty data list), the count is 0.
            return jobNameBean != null && jobNameBean.data != null && index < jobNameBean.data.size() && jobNameBean.data.get(index).childList != null ? jobNameBean.data.get(index).childList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = View.inflate(parent.getContext(), R.layout.item_recruit_jobname, null);
            }
            TextView mTv = view.findViewById(R.id.text);
            // Because getCount checks index and childList, this lookup only runs for positions
            // inside that childList.
            mTv.setText(jobNameBean.data.get(index).childList.get(position).categoryName);
            return view;
        }
    }
}
