/*
 * Keeps an in-memory list of experience events, shows it in a ListView, and returns it to the
 * caller when the screen closes. initView reads the incoming list and an optional flag, and
 * initData binds the adapter to that same list object. Each add or edit goes to
 * PersonalExperienceActivity through startActivityForResult. onActivityResult applies the returned
 * fields, then sortList regroups the list by event type, with the newest timestamp first inside
 * each group. back serves both the back button and the system back key and returns the list under
 * result code 1.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publish.PersonalExperienceListAdapter;
import com.melremex.mvm.bean.PublicPersonBasicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersonalExperienceListActivity extends BaseActivity {
    private TextView mTitle;
    private ListView mLv_person_experience;
    /**
     * Shared by the adapter, sortList and both result branches; it is only cleared and refilled,
     * never reassigned, so the adapter keeps seeing the same list object.
     */
    private List<PublicPersonBasicBean.EventList> experienceBeanList = new ArrayList<>();
    private PersonalExperienceListAdapter personalExperienceListAdapter;
    private LinearLayout mLl_select_edit;
    private TextView mTv_cancle;
    private TextView mTv_confirm;
    private TextView mTv_delete;
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTv_add_experience;
    private Intent intent;
    /**
     * Passed through unchanged as the "date" extra on every PersonalExperienceActivity launch.
     */
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // When the caller sets "tag", the editor opens at once in add mode, before this screen's
        // layout is set, so the user lands on the add form and comes back here afterwards.
        boolean tag = getIntent().getBooleanExtra("tag",false);
        date = getIntent().getStringExtra("date");
        // The incoming list is copied into the field rather than assigned, so the field stays the
        // single instance the adapter is built on; a missing extra leaves it empty.
        List<PublicPersonBasicBean.EventList> temp = (List<PublicPersonBasicBean.EventList>) getIntent().getSerializableExtra("experienceBeanList");
        if (temp !=null)
            experienceBeanList.addAll(temp);
        if (tag){
            Intent intent = new Intent(this,PersonalExperienceActivity.class);
            intent.putExtra("tag","add");
            intent.putExtra("date",date);
            intent.putExtra("echoList",(Serializable) experienceBeanList);
            startActivityForResult(intent,0);
        }
        Log.e("oncreat", "initView: " + "PersonalExperienceListActivity");
        setContentBaseView(R.layout.activity_personal_experience_list, false, "", this);

        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mTv_delete = (TextView) findViewById(R.id.tv_delete);
        mLv_person_experience = (ListView) findViewById(R.id.lv_person_experience);
        mTv_add_experience = (TextView) findViewById(R.id.tv_add_experience);
        mLl_select_edit = (LinearLayout) findViewById(R.id.ll_select_edit);
        mTv_cancle = (TextView) findViewById(R.id.tv_cancle);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);

        initListeners(mFl_back, mTv_add_experience);

    }


    //去掉相同的
    private void removeTheSame(PublicPersonBasicBean.EventList eventListBean) {

        // An event counts as a duplicate only when its time, type id and description all match by
        // equals; then a toast is shown and nothing is added or refreshed. Otherwise both branches
        // append to the end, and the refresh needs initData to have created the adapter.
        if (experienceBeanList.size() != 0) {
            for (int i = 0; i < experienceBeanList.size(); i++) {
                if (eventListBean.getEventTime().equals(experienceBeanList.get(i).getEventTime())
                        && eventListBean.getEventType().equals(experienceBeanList.get(i).getEventType())
                        && eventListBean.getEventDescription().equals(experienceBeanList.get(i).getEventDescription())) {
                    showToast("已有此经历，请从新添加");
                    return;
                }
            }
            experienceBeanList.add(eventListBean);
        } else {
            experienceBeanList.add(eventListBean);
        }
        personalExperienceListAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.fl_back:
                back();
                break;
            case R.id.tv_add_experience:
                // This launch sends only the add tag and the date; unlike the auto-open in
                // initView and the item click, it sends no "echoList".
                intent = new Intent(this, PersonalExperienceActivity.class);
                intent.putExtra("tag","add");
                intent.putExtra("date",this.date);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }



    @Override
    public void onBackPressed() {
        back();

    }

    /**
     * Both back paths land here, so the caller always gets the current list as
     * "experienceBeanList" with result code 1.
     */
    private void back() {
        intent = new Intent();
        intent.putExtra("experienceBeanList", (Serializable) experienceBeanList);
        setResult(1, intent);
        finish();

    }

    @Override
    protected void initData() {
        // Needs initView to have run first, since it uses the ListView found there; the adapter
        // receives experienceBeanList itself, so changes made in place show after
        // notifyDataSetChanged.
        personalExperienceListAdapter = new PersonalExperienceListAdapter(this, experienceBeanList, true);
        mLv_person_experience.setAdapter(personalExperienceListAdapter);
        mLv_person_experience.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Modify mode sends the whole list plus the tapped position; for result code 2,
                // onActivityResult reads a "position" extra to choose which entry to update.
                Intent intent = new Intent(PersonalExperienceListActivity.this,PersonalExperienceActivity.class);
                intent.putExtra("echoList",(Serializable) experienceBeanList);
                intent.putExtra("position",position);
                intent.putExtra("date",date);
                intent.putExtra("tag","modify");
                startActivityForResult(intent,0);
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 builds a new bean from the returned extras and appends it, and sortList
        // then moves it into place and refreshes. A missing "timeLong" becomes 0, which sorts
        // after any positive timestamp in its type group.
        if (resultCode == 1) {
            PublicPersonBasicBean.EventList eventListBean = new PublicPersonBasicBean.EventList();
            eventListBean.setEventTime(data.getStringExtra("eventTime"));
            eventListBean.setEventTypeName(data.getStringExtra("type"));
            eventListBean.setEventDescription(data.getStringExtra("experience"));
            eventListBean.setEventTimestamp(data.getLongExtra("timeLong",0));
            eventListBean.setEventType(data.getStringExtra("typeid"));
            experienceBeanList.add(eventListBean);
            sortList();
        } else if (resultCode == 2) {
            // Result code 2 updates the entry at the returned position in place; a missing
            // "position" falls back to 0, the first entry. Any other result code leaves the list
            // untouched.
            experienceBeanList.get(data.getIntExtra("position", 0)).setEventTime(data.getStringExtra("eventTime"));
            experienceBeanList.get(data.getIntExtra("position", 0)).setEventTypeName(data.getStringExtra("type"));
            experienceBeanList.get(data.getIntExtra("position", 0)).setEventDescription(data.getStringExtra("experience"));
            experienceBeanList.get(data.getIntExtra("position", 0)).setEventType(data.getStringExtra("typeid"));
            experienceBeanList.get(data.getIntExtra("position", 0)).setEventTimestamp(data.getLongExtra("timeLong",0));
            sortList();
            personalExperienceListAdapter.notifyDataSetChanged();

        }
    }
    /**
     * Sorts by timestamp in descending order: for o1=100 and o2=200 it returns Long.compare(200,
     * 100) = 1, so the 200 entry comes first.
     */
    Comparator comparator = new Comparator<PublicPersonBasicBean.EventList>() {
        @Override
        public int compare(PublicPersonBasicBean.EventList o1, PublicPersonBasicBean.EventList o2) {
            return Long.compare(o2.getEventTimestamp(), o1.getEventTimestamp());
        }
    };
    /**
     * List.sort is a default method from API 24, which this annotation declares for the method.
     */
    @TargetApi(24)
    private void sortList() {
        // Buckets entries by event type id and keeps their current relative order inside each
        // bucket.
        Map<String,List<PublicPersonBasicBean.EventList>> map = new HashMap<>();
        for (int i= 0;i<experienceBeanList.size();i++){
            PublicPersonBasicBean.EventList data = experienceBeanList.get(i);
            String eventType = data.getEventType();
            List<PublicPersonBasicBean.EventList> temp;
            if (map.containsKey(eventType))
                temp = map.get(eventType);
            else {
                temp = new ArrayList<>();
                map.put(eventType,temp);
            }
            temp.add(data);
        }
        // The list is emptied and refilled in place so the adapter's reference stays valid. Groups
        // are appended in HashMap key iteration order, not sorted by type, and each group is
        // ordered newest first.
        experienceBeanList.clear();
        Set<String> keys = map.keySet();
        for (String s:keys){
            List<PublicPersonBasicBean.EventList> temp = map.get(s);
            temp.sort(comparator);
            experienceBeanList.addAll(temp);
        }
        personalExperienceListAdapter.notifyDataSetChanged();
    }
}
