/*
 * Adds a new honor entry or edits an existing one in a list passed as "echoList", with "tag" set
 * to "add" or "modify" and "position" naming the edited entry. The "date" extra sets the earliest
 * date the time picker allows, and today is the latest. The form takes its values from an action
 * sheet (form), TypeListViewActivity (award type, returned with result code 4) and the picker
 * (time). These are kept as display text plus the typeId, achievementId, achieveTime and time
 * fields. saveData checks that the required fields are filled, rejects an exact duplicate of
 * another entry, and returns the values as extras with result code 1 for add or 2 for modify.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.AllBoxBean;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.DataChangeUtils;
import com.melremex.mvm.utils.SPUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 人员公示荣誉与成就页面
 */

public class HonorsAndAchievementActivity extends BaseActivity {
    private LinearLayout mLl_form;
    private TextView mTv_form;
    private EditText mTv_award_name;
    private EditText mTv_winning_names;
    private LinearLayout mLl_award_type;
    private TextView mTv_award_type;
    private LinearLayout mLl_award_time;
    private TextView mTv_award_time;
    private EditText mTv_award_winning_works;
    private EditText mTv_character;
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private Intent intent = null;
    private AllBoxBean allBoxBean;
    /**
     * Form code chosen in the action sheet: "0" or "1", or the stored value when modifying.
     */
    private String typeId;
    private String achievementId;
    private String achieveTime;
    private String tag;
    private int position;
    private List<PublicPersonBasicBean.AchievementList> achievementLists;
    private TimePickerView pvTime;
    private long time;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_honors_and_achievement, false, "", this);
        // May be null. saveData checks for null before scanning it for duplicates.
        achievementLists = (List<PublicPersonBasicBean.AchievementList>) getIntent().getSerializableExtra("echoList");
        position = getIntent().getIntExtra("position", 0);
        tag = getIntent().getStringExtra("tag");
        String date = getIntent().getStringExtra("date");
        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mWrite_comment = (TextView) findViewById(R.id.write_comment);
        mLl_form = (LinearLayout) findViewById(R.id.ll_form);
        mTv_form = (TextView) findViewById(R.id.tv_form);
        mTv_award_name = (EditText) findViewById(R.id.tv_award_name);
        mTv_winning_names = (EditText) findViewById(R.id.tv_winning_names);
        mLl_award_type = (LinearLayout) findViewById(R.id.ll_award_type);
        mTv_award_type = (TextView) findViewById(R.id.tv_award_type);
        mLl_award_time = (LinearLayout) findViewById(R.id.ll_award_time);
        mTv_award_time = (TextView) findViewById(R.id.tv_award_time);
        mTv_award_winning_works = (EditText) findViewById(R.id.tv_award_winning_works);
        mTv_character = (EditText) findViewById(R.id.tv_character);
        initListeners(mFl_back, mWrite_comment, mTv_form, mTv_award_type, mTv_award_time, mTv_award_winning_works);
        allBoxBean = (AllBoxBean) SPUtils.getObject(this, "all_box_type");

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // "date" is read as year-month-day split on "-", and the month is decremented because
        // Calendar months start at 0. Example: "2015-06-01" gives set(2015, 5, 1).
        String[] split = date.split("-");
        //时间选择器 ，自定义配置
        startDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        // Resets endDate to today's year, month and day. set(year, month, day) leaves the current
        // time of day unchanged.
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        endDate.set(year, month, day);

        // Each selection updates three things together: the formatted string kept for the result,
        // the label, and the epoch milliseconds sent back as "awardtimelong".
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                achieveTime = DataChangeUtils.dateToStr(date);
                mTv_award_time.setText(achieveTime);
                time = date.getTime();
            }
        }).
                setSubmitColor(getResources().getColor(R.color.btn_bg))
                .setCancelColor(getResources().getColor(R.color.btn_bg))
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .build();


        // Only "modify" prefills the form. The label shows the first seven characters of the
        // stored time, while achieveTime keeps the full string so an unchanged save returns it
        // intact.
        if (tag.equals("modify")) {
            mTv_form.setText(achievementLists.get(position).getIsWinName());
            typeId = achievementLists.get(position).getIsWin();
            mTv_award_name.setText(achievementLists.get(position).getAchievementName());
            mTv_winning_names.setText(achievementLists.get(position).getProjectName());
            mTv_award_type.setText(achievementLists.get(position).getAchievementTypeName());
            achievementId = achievementLists.get(position).getAchievementType();
            mTv_award_time.setText(achievementLists.get(position).getAchievementTime().substring(0, 7));
            time = achievementLists.get(position).getTime();
            mTv_award_winning_works.setText(achievementLists.get(position).getOpusName());
            achieveTime = achievementLists.get(position).getAchievementTime();
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.write_comment:
                saveData();
                break;
            case R.id.fl_back:

                finish();
                break;
            // Form choices set typeId to "0" or "1" along with the label. The duplicate check
            // compares typeId.
            case R.id.tv_form:// 形式
                new ActionSheetDialog(HonorsAndAchievementActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true).addSheetItem("提名", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        typeId = "0";
                        mTv_form.setText("提名");
                    }
                }).addSheetItem("获奖", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        typeId = "1";
                        mTv_form.setText("获奖");
                    }
                }).show();
                break;
            // Started with request code 0. The chosen type comes back in onActivityResult with
            // result code 4.
            case R.id.tv_award_type:// 获奖类型
                intent = new Intent(this, TypeListViewActivity.class);
                intent.putExtra("tag", "achievementType");
                intent.putExtra("type", (Serializable) allBoxBean.getData().getTypeList());
                intent.putExtra("title", "请选择获奖类型");
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_award_time:// 获奖时间
                pvTime.show();
                break;
        }
    }

    private void saveData() {
        // Required fields are checked in order, and only the first empty one is reported.
        if (mTv_form.getText().equals("")) {
            showToast("请选择形式");
        } else if (mTv_award_name.getText().toString().equals("")) {
            showToast("请输入奖项名称");
        } else if (mTv_winning_names.getText().toString().equals("")) {
            showToast("请输入获奖名称");
        } else if (mTv_award_type.getText().equals("")) {
            showToast("请选择获奖类型");
        } else if (mTv_award_time.getText().toString().equals("")) {
            showToast("请选择获奖时间");
        } else if (mTv_award_winning_works.getText().toString().equals("")) {
            showToast("请输入获奖作品");
        } else {
            // Every existing entry is compared on all six fields, except the entry being
            // edited. Saving a modified entry with no change is therefore allowed.
            if (achievementLists != null)
                if (achievementLists.size() > 0) {
                    for (int i = 0; i < achievementLists.size(); i++) {
                        if (tag.equals("modify") && i == position) {
                            continue;
                        }
                        // All six values must match for a duplicate. The stored time is cut to
                        // seven characters to match the label, so entries from the same month
                        // count as the same time. Example: stored "2018-03-15" is compared as
                        // "2018-03".
                        if (typeId.equals(achievementLists.get(i).getIsWin())
                                && mTv_award_name.getText().toString().equals(achievementLists.get(i).getAchievementName())
                                && mTv_winning_names.getText().toString().equals(achievementLists.get(i).getProjectName())
                                && achievementId.equals(achievementLists.get(i).getAchievementType())
                                && mTv_award_time.getText().toString().equals(achievementLists.get(i).getAchievementTime().substring(0, 7))
                                && mTv_award_winning_works.getText().toString().equals(achievementLists.get(i).getOpusName())) {
                            showToast("此荣誉已存在，请勿重复添加");
                            return;
                        }
                    }
                }


            // The works text travels under the key "achievementList". The time goes both as
            // achieveTime text and as epoch milliseconds.
            intent = new Intent(this, HonorsAndAchievementListActivity.class);
            intent.putExtra("type", mTv_form.getText().toString());
            intent.putExtra("typeid", typeId);
            intent.putExtra("awardname", mTv_award_name.getText().toString());
            intent.putExtra("winningname", mTv_winning_names.getText().toString());
            intent.putExtra("awardtype", mTv_award_type.getText().toString());
            intent.putExtra("awardtypeid", achievementId);
            intent.putExtra("awardtime", achieveTime);
            intent.putExtra("awardtimelong", time);
            intent.putExtra("achievementList", mTv_award_winning_works.getText().toString());
            // The caller tells the two cases apart by result code: 1 appends a new entry, and 2
            // carries "position" for the entry being replaced.
            if (tag.equals("add")) {
                setResult(1, intent);
            } else {
                intent.putExtra("position", position);
                setResult(2, intent);
            }
            finish();
        }


    }

    @Override
    protected void initData() {


    }

    @Override
    protected void connectNetLoadData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 4 is the award-type picker's answer. It supplies the label and the type id
        // together.
        if (resultCode == 4) {
            String achievement = data.getStringExtra("achievement");
            String achievementid = data.getStringExtra("achievementid");

            mTv_award_type.setText(achievement);
            achievementId = achievementid;

        }

    }


}
