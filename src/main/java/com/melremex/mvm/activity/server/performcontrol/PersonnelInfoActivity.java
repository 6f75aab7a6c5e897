/*
 * Shows one personnel record's basic information for review and sends an approve or reject
 * decision for it. initView reads the "personnelId" and optional "checkdescribe" extras, places
 * the inflated content inside a scroll view with pull loading and refreshing turned off, and looks
 * up the widgets. initData posts the id to getPersonnel.do; when ParseJson.dataStatus accepts the
 * reply, Gson parses it into the shared data field and userId, and setData fills the widgets.
 * onClick opens picture, text or video screens from data, and check posts the decision with
 * identity "1" to doCheck.do, closing the screen once the reply is accepted.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.activity.home.VideoPlayerActivity;
import com.melremex.mvm.activity.server.idealcontrol.InformationDisplayActivity;
import com.melremex.mvm.adapter.server.PersonalExperienceReviewAdapter;
import com.melremex.mvm.bean.PersonnelReviewBasicBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.RoundedPhotoView;
import com.melremex.mvm.widget.XScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人基本信息页面
 */

public class PersonnelInfoActivity extends BaseActivity {
    /**
     * Taken from the intent in initView and sent with both the load request and the decision
     * request; getStringExtra gives null if the extra is absent.
     */
    private String personnelId;
    /**
     * Filled only from the loaded record in initData, so until that reply arrives it is 0 and
     * check sends "0".
     */
    private int userId;
    private XScrollView xScrollView;
    private View view;
    private LinearLayout mTouxiang;
    private RoundedPhotoView mAvatar;
    private TextView mTv_name;
    private LinearLayout mLl_pickjob;
    private TextView mTv_job;
    private LinearLayout mLl_personal_label;
    private TextView mTv_personal_label;
    private LinearLayout mLl_birthday;
    private TextView mTv_birthday;
    private TextView mTv_graduate_school;
    private TextView mTv_alias;
    private TextView mTv_real_name;
    private TextView mTv_foreign_name;
    private LinearLayout mLl_gender;
    private TextView mTv_gender;
    private LinearLayout mLl_birth_place;
    private TextView mTv_birth_place;
    private LinearLayout mLl_often_place;
    private TextView mTv_often_place;
    private LinearLayout mLl_nationality;
    private TextView mTv_nationality;
    private LinearLayout mLl_nation;
    private TextView mTv_nation;
    private TextView mTv_height;
    private TextView mTv_weight;
    private TextView mTv_bust;
    private TextView mTv_waistline;
    private TextView mTv_hipline;
    private TextView mTv_speciality;
    private LinearLayout mLl_blood_type;
    private TextView mTv_blood_type;
    private LinearLayout mLl_self_introduction;
    private TextView mTv_self_introduction;
    private LinearLayout mLl_self_exercise;
    private ListViewInScrollView mLv_experience;
    private LinearLayout mLl_self_vcr;
    private TextView mTv_self_vcr;
    private LinearLayout mLl_publish_objects;
    private TextView mTv_publish_objects;
    private RelativeLayout mRl_authorization;
    private LinearLayout mLl_collecting_note;
    private RoundedPhotoView mIv_collecting_note;
    private EditText mReason_editText;
    private TextView mTv_save;
    private TextView mTv_next_step;
    /**
     * Null until initData's reply is accepted; onClick checks it before any branch that reads from
     * it.
     */
    private PersonnelReviewBasicBean.DataBean data;


    /**
     * Left empty; this screen's request is made in initData instead.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        personnelId = getIntent().getStringExtra("personnelId");
        // Optional text that, when non-empty, pre-fills the reason field at the end of initView.
        String checkdescribe = getIntent().getStringExtra("checkdescribe");
        setContentBaseView(R.layout.xscroll_view_personnel_info, true, "基本信息审核", PersonnelInfoActivity.this);

        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // With pull loading and pull refreshing both off, the scroll view only serves as a
        // container for the inflated content.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);

        view = LayoutInflater.from(PersonnelInfoActivity.this).inflate(R.layout.activity_personnel_info, null);
        // The lookups below go through the activity, so views from activity_personnel_info can
        // only be found once setView has put that content into the window's view tree.
        xScrollView.setView(view);

        mTouxiang = (LinearLayout) findViewById(R.id.touxiang);
        mAvatar = (RoundedPhotoView) findViewById(R.id.avatar);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mLl_pickjob = (LinearLayout) findViewById(R.id.ll_pickjob);
        mTv_job = (TextView) findViewById(R.id.tv_job);
        mLl_personal_label = (LinearLayout) findViewById(R.id.ll_personal_label);
        mTv_personal_label = (TextView) findViewById(R.id.tv_personal_label);
        mLl_birthday = (LinearLayout) findViewById(R.id.ll_birthday);
        mTv_birthday = (TextView) findViewById(R.id.tv_birthday);
        mTv_graduate_school = (TextView) findViewById(R.id.tv_graduate_school);
        mTv_alias = (TextView) findViewById(R.id.tv_alias);
        mTv_real_name = (TextView) findViewById(R.id.tv_real_name);
        mTv_foreign_name = (TextView) findViewById(R.id.tv_foreign_name);
        mLl_gender = (LinearLayout) findViewById(R.id.ll_gender);
        mTv_gender = (TextView) findViewById(R.id.tv_gender);
        mLl_birth_place = (LinearLayout) findViewById(R.id.ll_birth_place);
        mTv_birth_place = (TextView) findViewById(R.id.tv_birth_place);
        mLl_often_place = (LinearLayout) findViewById(R.id.ll_often_place);
        mTv_often_place = (TextView) findViewById(R.id.tv_often_place);
        mLl_nationality = (LinearLayout) findViewById(R.id.ll_nationality);
        mTv_nationality = (TextView) findViewById(R.id.tv_nationality);
        mLl_nation = (LinearLayout) findViewById(R.id.ll_nation);
        mTv_nation = (TextView) findViewById(R.id.tv_nation);
        mTv_height = (TextView) findViewById(R.id.tv_height);
        mTv_weight = (TextView) findViewById(R.id.tv_weight);
        mTv_bust = (TextView) findViewById(R.id.tv_bust);
        mTv_waistline = (TextView) findViewById(R.id.tv_waistline);
        mTv_hipline = (TextView) findViewById(R.id.tv_hipline);
        mTv_speciality = (TextView) findViewById(R.id.tv_speciality);
        mLl_blood_type = (LinearLayout) findViewById(R.id.ll_blood_type);
        mTv_blood_type = (TextView) findViewById(R.id.tv_blood_type);
        mLl_self_introduction = (LinearLayout) findViewById(R.id.ll_self_introduction);
        mTv_self_introduction = (TextView) findViewById(R.id.tv_self_introduction);
        mLl_self_exercise = (LinearLayout) findViewById(R.id.ll_self_exercise);
        mLv_experience = (ListViewInScrollView) findViewById(R.id.lv_experience);
        mLl_self_vcr = (LinearLayout) findViewById(R.id.ll_self_vcr);
        mTv_self_vcr = (TextView) findViewById(R.id.tv_self_vcr);
        mLl_publish_objects = (LinearLayout) findViewById(R.id.ll_publish_objects);
        mTv_publish_objects = (TextView) findViewById(R.id.tv_publish_objects);
        mRl_authorization = (RelativeLayout) findViewById(R.id.rl_authorization);
        mLl_collecting_note = (LinearLayout) findViewById(R.id.ll_collecting_note);
        mIv_collecting_note = (RoundedPhotoView) findViewById(R.id.iv_collecting_note);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);
        // These six views match the six ids that onClick switches on.
        initListeners(mTv_self_vcr,mTv_save,mTv_next_step,mLl_self_introduction,mAvatar,mIv_collecting_note);

        if (!TextUtils.isEmpty(checkdescribe)) {
            mReason_editText.setText(checkdescribe);
        }
    }

    @Override
    protected void onClick(int v) {
        // Before data loads, only the two decision buttons get through; the other four branches
        // read from data and would hit a null reference. A decision sent this early carries userId
        // 0.
        if (data == null && v != R.id.tv_save && v != R.id.tv_next_step) return;
        switch (v){
            case R.id.tv_save:
                // Rejecting ("02") needs a non-empty reason. An empty or whitespace-only field only
                // shows a toast and nothing is sent.
                String reason = mReason_editText.getText().toString();
                if(TextUtils.isEmpty(reason.trim())){
                    showToast("请输入驳回原因");
                }else{
                    // Identity "1" marks this basic-information review; the reason goes out as
                    // typed, without the trim used for the check above.
                    check("1","02",reason);
                }
                break;
            case R.id.tv_next_step:
                // State "03" always sends an empty describe, so any text typed in the reason field
                // is not submitted.
                check("1","03","");
                break;
            case R.id.avatar:
                Intent i = new Intent(this,PicShowActivity.class);
                // The URL is passed as is, even when empty; setData shows a placeholder in that
                // case, but the viewer still receives the empty value.
                i.putExtra("pic_url",data.getPictureUrl());
                startActivity(i);
                break;
            case R.id.ll_self_introduction:
                Intent intent1 = new Intent(this,InformationDisplayActivity.class);
                intent1.putExtra("title", "详细描述");
                // The full introduction opens on its own screen; the summary row only shows it
                // inside the layout.
                intent1.putExtra("content",data.getIntroduction());
                startActivity(intent1);
                break;
            case R.id.iv_collecting_note:
                Intent intent2 = new Intent(this,PicShowActivity.class);
                // The authorization image opens the same way as the avatar, but with the
                // authorization URL.
                intent2.putExtra("pic_url",data.getAuthorizationUrl());
                startActivity(intent2);
                break;
            // setData turns this row's clickable flag off when there is no video and shows "-"
            // instead.
            case R.id.tv_self_vcr:
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("title","个人短视频");
                intent.putExtra("path",data.getVideo());
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends a review decision: identity selects which part of the record is judged, checkState is
     * the decision code, and describe carries the reason, which is empty when approving. The
     * request is tagged with this activity, so OkGo can cancel it by that tag.
     */
    private void check(String identity,String checkState,String describe) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        map.put("userId",userId+"");
        map.put("identity", identity);
        map.put("checkState",checkState);
        map.put("describe",describe);
        OkGo.post(UrlCollect.HOST + "artist_product/personnelCheck/doCheck.do").tag(this).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        // OkGo calls onAfter after both success and error, so the progress
                        // indicator is hidden either way and only the status check decides what
                        // happens next.
                        super.onAfter(s, e);
                        hideProgress();

                        if (ParseJson.dataStatus(s)) {
                            // Once the server accepts the decision, the screen closes; on any
                            // other reply it stays open so the user can submit again.
                            finish();
                        } else {
                            showToast("提交失败");
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The progress indicator stays up until onAfter below hides it, whatever the outcome.
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        OkGo.post(UrlCollect.HOST + "artist_product/personnelCheck/getPersonnel.do").tag(this).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the raw reply at error level; the actual handling happens in
                        // onAfter.
                        Log.e("个人", "onSuccess: " + s);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();

                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            // The same string that passed the status check is parsed again, this
                            // time as the full bean.
                            PersonnelReviewBasicBean personnelBasicBean = gson.fromJson(s, PersonnelReviewBasicBean.class);
                            data = personnelBasicBean.getData();
                            // The user id is copied out here because check sends it with every
                            // decision.
                            userId = data.getUserId();

                            // The widgets are filled only after data is assigned, so clicks
                            // arriving after this point find a loaded record.
                            setData(data);
                        } else {
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    /**
     * Copies each field of the loaded record into its widget; most text goes through
     * Constant.isTextEmpty, while the body measurements use their own "-" fallback.
     */
    private void setData(PersonnelReviewBasicBean.DataBean data) {
        //头像
        if (!TextUtils.isEmpty(data.getPictureUrl())) {
            // Picasso shows the placeholder while the image loads; when the URL is empty, the
            // branch below loads the placeholder itself instead.
            Picasso.with(this).load(data.getPictureUrl()).placeholder(R.mipmap.img_placeholder).into(mAvatar);
        } else {
            Picasso.with(this).load(R.mipmap.img_placeholder).into(mAvatar);
        }
        //名字
        mTv_name.setText(Constant.isTextEmpty(data.getName()));
        //从事职业
        List<PersonnelReviewBasicBean.DataBean.ProfessionListBean> professionList = data.getProfessionList();
        // Joins category names with "/" and no trailing separator: for three entries A, B, C it
        // gives "A/B/C". An empty list gives "", which is set as is, unlike the labels below.
        StringBuilder professionStrings = new StringBuilder();
        for (int i = 0; i < professionList.size(); i++) {
            professionStrings.append(professionList.get(i).getCategoryName());
            if (i < professionList.size() - 1) {
                professionStrings.append("/");
            }
        }
        mTv_job.setText(professionStrings.toString());
        //个人标签
        List<PersonnelReviewBasicBean.DataBean.PersonalLabelListBean> personalLabelList = data.getPersonalLabelList();
        StringBuilder labelStrings = new StringBuilder();
        for (int i = 0; i < personalLabelList.size(); i++) {
            labelStrings.append(personalLabelList.get(i).getLabelName());
            if (i < personalLabelList.size() - 1) {
                labelStrings.append("/");
            }
        }
        // Labels are joined the same way, but the joined text goes through Constant.isTextEmpty
        // before display.
        mTv_personal_label.setText(Constant.isTextEmpty(labelStrings.toString()));
        //生日
        mTv_birthday.setText(Constant.isTextEmpty(data.getBirthday()));
        //毕业院校
        mTv_graduate_school.setText(Constant.isTextEmpty(data.getColleges()));
        //昵称
        mTv_alias.setText(Constant.isTextEmpty(data.getAlias()));
        //真实姓名
        mTv_real_name.setText(Constant.isTextEmpty(data.getRealname()));
        //外文名
        mTv_foreign_name.setText(Constant.isTextEmpty(data.getForeignName()));
        //性别
        if (data.getSex().equals("1")) {
            // Code "1" shows 男 and "2" shows 女; any other code leaves the view with its text from
            // the layout.
            mTv_gender.setText("男");
        } else if(data.getSex().equals("2")) {
            mTv_gender.setText("女");
        }
        //出生地
        mTv_birth_place.setText(Constant.isTextEmpty(data.getBirthPlace()));
        //常驻地
        mTv_often_place.setText(Constant.isTextEmpty(data.getObode()));
        //国籍
        mTv_nationality.setText(Constant.isTextEmpty(data.getCountryName()));
        //民族
        mTv_nation.setText(Constant.isTextEmpty(data.getNationName()));
        //身高
        if (!TextUtils.isEmpty(data.getHeight())) {
            // The unit is appended to the raw string, so "175" shows as "175cm"; an empty value
            // shows "-" with no unit.
            mTv_height.setText(data.getHeight() + "cm");
        } else {
            mTv_height.setText("-");
        }
        //体重
        if (!TextUtils.isEmpty(data.getWeight())) {
            // Weight takes "kg"; all the other measurements in this block use "cm".
            mTv_weight.setText(data.getWeight() + "kg");
        } else {
            mTv_weight.setText("-");
        }
        //胸围
        if (!TextUtils.isEmpty(data.getBust())) {
            mTv_bust.setText(data.getBust() + "cm");
        } else {
            mTv_bust.setText("-");
        }
        //腰围
        if (!TextUtils.isEmpty(data.getWaistline())) {
            mTv_waistline.setText(data.getWaistline() + "cm");
        } else {
            mTv_waistline.setText("-");
        }
        //臀围
        if (!TextUtils.isEmpty(data.getHipline())) {
            mTv_hipline.setText(data.getHipline() + "cm");
        } else {
            mTv_hipline.setText("-");
        }
        //特长
        mTv_speciality.setText(Constant.isTextEmpty(data.getSpecialty()));
        //血型
        mTv_blood_type.setText(Constant.isTextEmpty(data.getBloodTypeName()));
        //个人简介
        mTv_self_introduction.setText(Constant.isTextEmpty(data.getIntroduction()));
        //个人经历
        PersonalExperienceReviewAdapter experienceAdapter = new PersonalExperienceReviewAdapter(this, data.getEventList());
        // Each load builds a new adapter over the record's event list, replacing any earlier one.
        mLv_experience.setAdapter(experienceAdapter);
        //个人视频
        if (TextUtils.isEmpty(data.getVideo())) {
            mTv_self_vcr.setText("-");
            // Without a video the row shows "-" and is set not clickable, so the video branch in
            // onClick is not expected to open an empty path.
            mTv_self_vcr.setClickable(false);
        } else {
            mTv_self_vcr.setText(Constant.isTextEmpty(data.getVideo()));
            mTv_self_vcr.setClickable(true);
        }
        //发布对象
        if (data.getReleaseObject().equals("1")) {
            // Release object "1" hides the authorization row and "2" shows it; any other value
            // leaves its visibility as in the layout.
            mTv_publish_objects.setText("发布本人");
            mRl_authorization.setVisibility(View.GONE);
        } else if (data.getReleaseObject().equals("2")) {
            mTv_publish_objects.setText("发布其它艺人");
            mRl_authorization.setVisibility(View.VISIBLE);
        }
        //授权书
        if (!TextUtils.isEmpty(data.getAuthorizationUrl())) {
            // The authorization image is loaded whether or not its row is visible.
            Picasso.with(this).load(data.getAuthorizationUrl()).placeholder(R.mipmap.img_placeholder).into(mIv_collecting_note);
        } else {
            Picasso.with(this).load(R.mipmap.img_placeholder).into(mIv_collecting_note);
        }
    }
}
