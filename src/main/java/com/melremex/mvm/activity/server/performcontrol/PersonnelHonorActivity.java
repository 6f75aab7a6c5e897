/*
 * Lets a reviewer approve or reject a person's honor and achievement entries. initView reads
 * personnelId, userId and any earlier review note from the launching Intent. initData fetches the
 * achievements for personnelId, and setData flattens them into the list. The two buttons go
 * through onClick to check, which posts the decision and closes the screen once the server accepts
 * it.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.PersonnelHonorReviewAdapter;
import com.melremex.mvm.bean.PersonnelReviewHonorBean;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PersonnelHonorActivity extends BaseActivity {
    private ListView mLv_honor_achievement;
    private EditText mReason_editText;
    private LinearLayout mLl_select_edit;
    private TextView mTv_cancle;
    private TextView mTv_confirm;
    List<PublicPersonBasicBean.AchievementList> achievementLists = new ArrayList<>();
    private String personnelId;
    private int userId;

    @Override
    protected void initView() {
        personnelId = getIntent().getStringExtra("personnelId");
        // userId falls back to 0 when the Intent carries none, and is then sent as "0".
        userId = getIntent().getIntExtra("userId", 0);
        String checkdescribe = getIntent().getStringExtra("checkdescribe");

        setContentBaseView(R.layout.activity_personnel_honor, true, "荣誉成就审核", this);
        mLv_honor_achievement = (ListView) findViewById(R.id.lv_honor_achievement);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mLl_select_edit = (LinearLayout) findViewById(R.id.ll_select_edit);
        mTv_cancle = (TextView) findViewById(R.id.tv_cancle);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);

        //...初始化点击事件
        initListeners(mTv_cancle, mTv_confirm);

        // An earlier review note, when present, is shown so it can be edited or reused as the
        // rejection reason.
        if (!TextUtils.isEmpty(checkdescribe)) {
            mReason_editText.setText(checkdescribe);
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_cancle: //驳回
                // A rejection needs a reason: an empty field stops here with a toast, and nothing
                // is sent.
                String s = mReason_editText.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入驳回原因");
                    return;
                }
                // 02 and 03 are the same strings the project list in this package uses for 审核失败
                // and 审核成功; approval sends an empty describe.
                check("4", "02", s);
                break;
            case R.id.tv_confirm: //通过
                check("4", "03", "");
                break;
        }

    }

    /**
     * Posts one review decision for this person. The progress dialog is hidden in onAfter whatever
     * the outcome. On a good reply the activity finishes; otherwise it stays open with a toast, so
     * the reviewer can try again.
     */
    private void check(String identity, String checkState, String describe) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        map.put("userId", userId + "");
        map.put("identity", identity);
        map.put("checkState", checkState);
        map.put("describe", describe);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelCheck/doCheck.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            showToast("提交失败");
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelCheck/getAchievemenInfo.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            PersonnelReviewHonorBean personnelReviewPhotoBean = new Gson().fromJson(s, PersonnelReviewHonorBean.class);
                            // An empty or missing data array leaves the list without an adapter,
                            // so nothing is shown.
                            if (personnelReviewPhotoBean.getData() != null && personnelReviewPhotoBean.getData().size() > 0) {
                                setData(personnelReviewPhotoBean.getData());
                            }
                        } else {
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    /**
     * Flattens the three-level reply (achievement type, then time tier, then entries) into one row
     * per entry, each row carrying its type name and its tier's time. For example, one type with
     * two tiers holding 2 and 1 entries yields 3 rows. Rows are appended to achievementLists,
     * which is not cleared first.
     */
    private void setData(List<PersonnelReviewHonorBean.DataBean> data) {
        // 按类型、时间两级展开成单条成就
        for (int i = 0; i < data.size(); i++) {
            String name = data.get(i).getName();
            for (int j = 0; j < data.get(i).getTimeTierVOS().size(); j++) {
                String timeName = data.get(i).getTimeTierVOS().get(j).getTimeName();
                for (int k = 0; k < data.get(i).getTimeTierVOS().get(j).getList().size(); k++) {
                    PersonnelReviewHonorBean.DataBean.TimeTierVOSBean.ListBean listBean = data.get(i).getTimeTierVOS().get(j).getList().get(k);
                    PublicPersonBasicBean.AchievementList achievementList = new PublicPersonBasicBean.AchievementList();
                    achievementList.setAchievementTime(timeName);
                    achievementList.setAchievementTypeName(name);
                    achievementList.setProjectName(listBean.getProjectName());
                    achievementList.setOpusName(listBean.getOpusName());
                    achievementList.setAchievementName(listBean.getAchievementName());
                    // isWin 0 is labelled 提名 and 1 is labelled 获奖; any other value leaves the
                    // label unset.
                    if (listBean.getIsWin() == 0) {
                        achievementList.setIsWinName("提名");
                    } else if (listBean.getIsWin() == 1) {
                        achievementList.setIsWinName("获奖");
                    }
                    achievementLists.add(achievementList);
                }
            }
        }
        mLv_honor_achievement.setAdapter(new PersonnelHonorReviewAdapter(this, achievementLists));
    }

    @Override
    protected void connectNetLoadData() {

    }


}
