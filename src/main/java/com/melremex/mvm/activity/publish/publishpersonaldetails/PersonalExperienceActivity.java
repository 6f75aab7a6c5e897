/*
 * Form for adding or editing one experience entry with a date, a type and a description. initView
 * reads the echoList, position, tag and date extras, and builds a date picker bounded by the given
 * date and today. In "modify" mode it also prefills the fields from the entry at position. The
 * type and description come from TypeListViewActivity and PerSonalExperActivity, both started with
 * request code 0, and onActivityResult tells them apart only by result code 1 or 2. Saving
 * validates the fields, rejects an exact duplicate, and returns the values with result 1 for "add"
 * or result 2 plus position otherwise.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.melremex.mvm.utils.DataChangeUtils;
import com.melremex.mvm.utils.SPUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonalExperienceActivity extends BaseActivity {

    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private LinearLayout mLl_experience_time;
    private TextView mTv_experience_time;
    private LinearLayout mLl_experience_type;
    private TextView mTv_experience_type;
    private LinearLayout mLl_experience;
    private TextView mTv_experience;
    private Intent intent;
    /**
     * Built once in initView and shown on each tap of the date field.
     */
    TimePickerView pickerView;
    private AllBoxBean allBoxBean;
    private List<PublicPersonBasicBean.EventList> experienceBeanList;
    /**
     * Index into experienceBeanList of the entry being edited; defaults to 0.
     */
    private int position;
    private String tag;
    private String typeId;
    /**
     * Epoch milliseconds from the picker or from the stored timestamp; stays 0 until one of them
     * sets it.
     */
    private long time;
    /**
     * Picker date formatted by DataChangeUtils.dateToStr, or the full stored string when editing.
     */
    private String eventTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_personal_experience, false, "", this);
        experienceBeanList = (List<PublicPersonBasicBean.EventList>) getIntent().getSerializableExtra("echoList");
        position = getIntent().getIntExtra("position", 0);
        tag = getIntent().getStringExtra("tag");
        String date = getIntent().getStringExtra("date");
        mTitle_layout = findViewById(R.id.title_layout);
        mFl_back = findViewById(R.id.fl_back);
        mBack_pic = findViewById(R.id.back_pic);
        mTitle = findViewById(R.id.title);
        mWrite_comment = findViewById(R.id.write_comment);
        mLl_experience_time = findViewById(R.id.ll_experience_time);
        mTv_experience_time = findViewById(R.id.tv_experience_time);
        mLl_experience_type = findViewById(R.id.ll_experience_type);
        mTv_experience_type = findViewById(R.id.tv_experience_type);
        mLl_experience = findViewById(R.id.ll_experience);
        mTv_experience = findViewById(R.id.tv_experience);
        initListeners(mFl_back, mWrite_comment, mTv_experience_time, mTv_experience_type, mTv_experience);
        // 选择时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The "date" extra must be present and split by '-' into year, month and day. The month is
        // converted to Calendar's zero-based form, so a month part of "3" becomes 2.
        String[] split = date.split("-");
        selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));//注意 日历第二个参数要减1
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        // endDate keeps the current time of day, since set(year, month, day) leaves the hour
        // fields unchanged.
        endDate.set(year, month, day);
        // Choosing a date updates the shown text, eventTime and time together.
        pickerView = new TimePickerBuilder(PersonalExperienceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                eventTime = DataChangeUtils.dateToStr(date);
                mTv_experience_time.setText(eventTime);
                time = date.getTime();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.btn_bg))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.btn_bg))
                .setDate(endDate)
                .setRangDate(selectedDate, endDate)// 设置可以选择的时间范围
                .build();
        // Cached box data whose type list feeds the type chooser.
        allBoxBean = (AllBoxBean) SPUtils.getObject(this, "all_box_type");
        if ("modify".equals(tag) && experienceBeanList.size() > 0) {
            // Only the first ten characters, the date part, are displayed, while eventTime below
            // keeps the whole stored string.
            mTv_experience_time.setText(experienceBeanList.get(position).getEventTime().substring(0, 10)); //只截取年月日
            mTv_experience_type.setText(experienceBeanList.get(position).getEventTypeName());
            mTv_experience.setText(experienceBeanList.get(position).getEventDescription());
            typeId = experienceBeanList.get(position).getEventType();
            time = experienceBeanList.get(position).getEventTimestamp();
            eventTime = experienceBeanList.get(position).getEventTime();
        }

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.write_comment:
                // Fields are checked in order, and only the first empty one is reported.
                if (mTv_experience_time.getText().equals("")) {
                    showToast("请选择时间");
                    return;
                }
                if (mTv_experience_type.getText().equals("")) {
                    showToast("请选择类型");
                    return;
                }
                if (mTv_experience.getText().equals("")) {
                    showToast("请输入经历");
                    return;
                }
                // An entry counts as a duplicate when its displayed date, type name and
                // description all equal an existing entry.
                if (experienceBeanList != null && experienceBeanList.size() > 0) {
                    for (int i = 0; i < experienceBeanList.size(); i++) {
                        if (mTv_experience_time.getText().toString().equals(experienceBeanList.get(i).getEventTime().substring(0, 10)) && mTv_experience_type.getText().toString().equals(experienceBeanList.get(i).getEventTypeName()) && mTv_experience.getText().toString().equals(experienceBeanList.get(i).getEventDescription())) {
                            showToast("已有此经历，请从新添加");
                            return;
                        }
                    }

                }
                // Returns both the formatted eventTime and the displayed date text, plus the
                // timestamp and type id.
                intent = new Intent(PersonalExperienceActivity.this, PersonalExperienceListActivity.class);
                intent.putExtra("eventTime", eventTime);
                intent.putExtra("time", mTv_experience_time.getText().toString());
                intent.putExtra("timeLong", time);
                intent.putExtra("type", mTv_experience_type.getText().toString());
                intent.putExtra("typeid", typeId);
                intent.putExtra("experience", mTv_experience.getText().toString());
                // Any tag other than "add", including none, is treated as an edit and returns
                // position.
                if ("add".equals(tag)) {
                    setResult(1, intent);
                } else {
                    intent.putExtra("position", position);
                    setResult(2, intent);
                }
                finish();
                break;
            case R.id.tv_experience_time:
                pickerView.show();
                break;
            case R.id.tv_experience_type:
                // Both child screens use request code 0; their results are told apart by result
                // code in onActivityResult.
                intent = new Intent(PersonalExperienceActivity.this, TypeListViewActivity.class);
                intent.putExtra("tag", "type");
                intent.putExtra("type", (Serializable) allBoxBean.getData().getTypeList());
                intent.putExtra("title", "请选择类型");
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_experience:
                intent = new Intent(PersonalExperienceActivity.this, PerSonalExperActivity.class);
                // The current description is passed so the editor opens prefilled.
                intent.putExtra("describe", mTv_experience.getText());
                startActivityForResult(intent, 0);
                break;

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
        // Code 1 comes from the type chooser and code 2 from PerSonalExperActivity. A back press
        // in either child gives RESULT_CANCELED (0), which matches neither branch, so the fields
        // stay unchanged.
        if (resultCode == 1) {
            String type = data.getStringExtra("type");
            String typeid = data.getStringExtra("typeid");
            mTv_experience_type.setText(type);
            typeId = typeid;

        } else if (resultCode == 2) {
            String experience = data.getStringExtra("experience");
            mTv_experience.setText(experience);
        }

    }

}
