/*
 * Shows the user's honors and achievements as a list, opens HonorsAndAchievementActivity to add or
 * edit one, and sends the whole list back to the caller with result code 4. The list arrives in
 * the "achievementLists" extra and is held in achievementLists, which the adapter reads directly.
 * Editor results change that list, and sortList then regroups it by achievement type, newest first
 * within each type. If the "tag" extra is true, the add editor opens as soon as the view is built.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.melremex.mvm.adapter.publish.HonorAchievementListAdapter;
import com.melremex.mvm.bean.PublicPersonBasicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所获荣誉
 */
public class HonorsAndAchievementListActivity extends BaseActivity {
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mTv_delete;
    private ListView mLv_honor_achievement;
    private TextView mTv_add_honor;
    private LinearLayout mLl_select_edit;
    private TextView mTv_cancle;
    private TextView mTv_confirm;
    private HonorAchievementListAdapter honorAchievementListAdapter;
    /**
     * Backing list for the ListView adapter and the list returned on exit; it is changed in place
     * so the adapter always sees the current entries.
     */
    private List<PublicPersonBasicBean.AchievementList> achievementLists = new ArrayList<>();
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        date = getIntent().getStringExtra("date");
        // The caller's list is copied into the field rather than used in its place, so the field
        // keeps its own ArrayList that sortList can clear and refill.
        List<PublicPersonBasicBean.AchievementList> temp = (List<PublicPersonBasicBean.AchievementList>) getIntent().getSerializableExtra("achievementLists");
        if (temp != null) {
            achievementLists.addAll(temp);
        }
        // A true tag skips the list and opens the editor in "add" mode at once, passing the
        // current entries as "echoList"; the result still comes back to onActivityResult.
        Boolean tag = getIntent().getBooleanExtra("tag", false);
        if (tag) {
            Intent intent = new Intent(this, HonorsAndAchievementActivity.class);
            intent.putExtra("echoList", (Serializable) achievementLists);
            intent.putExtra("tag", "add");
            intent.putExtra("date", date);
            startActivityForResult(intent, 0);
        }
        setContentBaseView(R.layout.activity_honors_and_achievement_list, false, "", this);
        mTitle_layout = findViewById(R.id.title_layout);
        mFl_back = findViewById(R.id.fl_back);
        mBack_pic = findViewById(R.id.back_pic);
        mTitle = findViewById(R.id.title);
        mTv_delete = findViewById(R.id.tv_delete);
        mLv_honor_achievement = findViewById(R.id.lv_honor_achievement);
        mTv_add_honor = findViewById(R.id.tv_add_honor);
        mLl_select_edit = findViewById(R.id.ll_select_edit);
        mTv_cancle = findViewById(R.id.tv_cancle);
        mTv_confirm = findViewById(R.id.tv_confirm);
        initListeners(mFl_back, mTv_add_honor);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.fl_back:
                back();
                break;
            case R.id.tv_add_honor:
                // This add path sends no "echoList", unlike the automatic add in initView and the
                // modify path.
                Intent intent = new Intent(this, HonorsAndAchievementActivity.class);
                intent.putExtra("tag", "add");
                intent.putExtra("date", date);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Every way out (the back icon and the system back key) goes through here, so the caller
     * always gets the list with result code 4, even when nothing changed.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("achievementLists", (Serializable) achievementLists);
        setResult(4, intent);
        finish();
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void initData() {
        honorAchievementListAdapter = new HonorAchievementListAdapter(this, achievementLists, true);
        mLv_honor_achievement.setAdapter(honorAchievementListAdapter);
        mLv_honor_achievement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HonorsAndAchievementListActivity.this, HonorsAndAchievementActivity.class);
                // The editor gets the full list plus the tapped index, and it must return that
                // same "position" with result code 2 so the right entry is updated.
                intent.putExtra("echoList", (Serializable) achievementLists);
                intent.putExtra("date", date);
                intent.putExtra("position", position);
                intent.putExtra("tag", "modify");
                startActivityForResult(intent, 0);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means a new entry: the returned extras build a fresh bean that is added
        // and then sorted into place.
        if (resultCode == 1) {
            PublicPersonBasicBean.AchievementList achievementListBean = new PublicPersonBasicBean.AchievementList(
                    data.getStringExtra("typeid"),
                    data.getStringExtra("type"),
                    data.getStringExtra("awardname"),
                    data.getStringExtra("winningname"),
                    data.getStringExtra("awardtypeid"),
                    data.getStringExtra("awardtype"),
                    data.getStringExtra("awardtime"),
                    data.getStringExtra("achievementList"),
                    data.getLongExtra("awardtimelong", 0));
            achievementLists.add(achievementListBean);
            sortList();
        }
        if (resultCode == 2) {
            // A missing "position" extra defaults to 0, so the first entry would be overwritten.
            int position = data.getIntExtra("position", 0);
            achievementLists.get(position).setIsWin(data.getStringExtra("typeid"));
            achievementLists.get(position).setIsWinName(data.getStringExtra("type"));
            achievementLists.get(position).setAchievementName(data.getStringExtra("awardname"));
            achievementLists.get(position).setProjectName(data.getStringExtra("winningname"));
            achievementLists.get(position).setAchievementType(data.getStringExtra("awardtypeid"));
            achievementLists.get(position).setAchievementTypeName(data.getStringExtra("awardtype"));
            achievementLists.get(position).setAchievementTime(data.getStringExtra("awardtime"));
            achievementLists.get(position).setOpusName(data.getStringExtra("achievementList"));
            // A missing "awardtimelong" gives 0, which the comparator places after every entry
            // with a positive time in its group.
            achievementLists.get(position).setTime(data.getLongExtra("awardtimelong", 0));
            sortList();
            honorAchievementListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Groups entries by getAchievementType and sorts each group newest first. Example: types A, B,
     * A with times 1, 5, 3 give group A [3, 1] and group B [5]. Groups are written back in HashMap
     * key order, which HashMap does not define, so the order of the A and B blocks is not fixed.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void sortList() {
        Map<String, List<PublicPersonBasicBean.AchievementList>> map = new HashMap<>();
        for (int i = 0; i < achievementLists.size(); i++) {
            PublicPersonBasicBean.AchievementList data = achievementLists.get(i);
            String eventType = data.getAchievementType();
            List<PublicPersonBasicBean.AchievementList> temp;
            if (map.containsKey(eventType)) {
                temp = map.get(eventType);
            } else {
                temp = new ArrayList<>();
                map.put(eventType, temp);
            }
            temp.add(data);
        }
        // Clearing is safe here because every entry is now held in one of the map's group lists.
        achievementLists.clear();
        for (String s : map.keySet()) {
            List<PublicPersonBasicBean.AchievementList> temp = map.get(s);
            temp.sort(c);
            achievementLists.addAll(temp);
        }
        honorAchievementListAdapter.notifyDataSetChanged();
    }

    /**
     * Orders by getTime descending: times 300, 100 and 200 sort to 300, 200, 100; equal times
     * return 0, so List.sort keeps their existing order.
     */
    Comparator c = new Comparator<PublicPersonBasicBean.AchievementList>() {
        @Override
        public int compare(PublicPersonBasicBean.AchievementList o1, PublicPersonBasicBean.AchievementList o2) {
            return o1.getTime() > o2.getTime() ? -1 : (o1.getTime() < o2.getTime() ? 1 : 0);
        }
    };
}
