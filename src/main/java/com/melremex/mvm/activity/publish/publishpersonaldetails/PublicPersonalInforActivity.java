/*
 * Collects an artist's basic profile for publishing: avatar, name, professions, labels, birthday,
 * measurements, birth and home places, nationality, nation, blood type, introduction, video,
 * publish target and an authorization image. The choices build up in one shared
 * PublicPersonBasicBean. Picker screens and the city, date and action-sheet dialogs write into it,
 * picker screens through the result codes handled in onActivityResult. Images and video go through
 * a two-request upload, getStorageServer then upPic, which stores the returned path in the bean.
 * When a personnelId arrives, echoInformation first fills the bean and the views from the server
 * record. toNextPage validates the bean and hands it to the next screen, while saveInfoToSeverce
 * posts the fields directly and showTip then offers the next step.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.GoodControlActorActivity;
import com.melremex.mvm.bean.AllBoxBean;
import com.melremex.mvm.bean.BeanActorDetail;
import com.melremex.mvm.bean.IndividualLabelBean;
import com.melremex.mvm.bean.JobPickBean;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.ActionSheetDialog.OnSheetItemClickListener;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.DataChangeUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.SPUtils;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * Holds the widgets, the shared bean, the loaded server record, and the lists that later screens
 * edit. Typed fields in the EditTexts are copied into the bean only when leaving or saving, while
 * picked fields are written into the bean as soon as a picker returns.
 */
public class PublicPersonalInforActivity extends BaseActivity {

    /**
     * The avatar and the authorization image, filled by Glide from a loaded record's URLs or from
     * a freshly uploaded path.
     */
    private RoundedPhotoView mAvatar, mIv_collecting_note;
    private View view;
    private TextView mTv_name, mTv_job, mTV_personal_label, mTv_birthday, mTv_gender,
            mTv_birth_place, mTv_often_place, mTv_nationality, mTv_nation, mTv_blood_type, mTv_self_introduction, mTv_self_vcr, mTv_publish_objects, mTv_save, mTv_next_step;
    /**
     * Free-text inputs whose text is read at save or next-page time rather than stored in the bean
     * as the user types; mLl_height is the height input despite its prefix.
     */
    private EditText mTv_alias, mTv_real_name, mLl_height, mTv_weight, mTv_bust, mTv_waistline, mTv_hipline, mTv_speciality, mTv_graduate_school,
            mTv_foreign_name;

    /**
     * Reused by each picker launch in onClick, so each case builds a new Intent into it before
     * starting the activity.
     */
    private Intent intent;
    private LinearLayout mLl_birth_place;
    /**
     * Camera output target created in initView; a camera result (request code 1) uploads this same
     * file rather than reading the returned Intent.
     */
    private File file = null;
    private LinearLayout mTouxiang, mLl_pickjob, mLl_personal_label, mLl_birthday, mLl_gender;

    /**
     * Set to "cover" or "authorizationUrl" just before the photo sheet opens, so a later photo
     * result knows which bean field and view the uploaded path belongs to.
     */
    String upType = "";
    private TimePickerView pvTime;
    /**
     * Last professions returned by JobPickActivity; sent back into that screen as the preselection
     * when no server record is loaded.
     */
    private List<JobPickBean.DataBean.ChildListBean> jobdetailsSelectList = new ArrayList<>();
    private LinearLayout mLl_often_place;
    private LinearLayout mLl_nationality;
    private LinearLayout mLl_nation;
    private LinearLayout mLl_blood_type;
    private LinearLayout mLl_self_introduction;
    private LinearLayout mLl_self_vcr;
    /**
     * Read from the launching intent; when true the save button is made unclickable and grey, and
     * the flag is forwarded to the next page.
     */
    private boolean state;
    /**
     * True only while the save-confirmation dialog is showing; onKeyDown swallows the back key
     * during that time.
     */
    private boolean isSave;
    private LinearLayout mLl_publish_objects;
    private LinearLayout mLl_collecting_note;
    private RelativeLayout mRl_authorization;
    /**
     * Id of the record being edited; empty or null means a new record. It can also be adopted from
     * the name screen's result code 11.
     */
    private String personnelId;
    private BeanActorDetail beanActorDetail;
    /**
     * The loaded server record. When it is non-null, the job and label taps seed their pickers
     * from it, and the results of those pickers are written back into it so a second tap shows the
     * new selection.
     */
    private BeanActorDetail.DataBean data;
    private RelativeLayout mTitle_layout;
    private TextView mTitle;
    private ImageView mBack_pic;
    private FrameLayout mFlBack;
    private Uri uri;
    /**
     * Storage permissions requested before the camera or album flows start.
     */
    private String[] permissions;
    /**
     * Labels chosen on IndividualLabelActivity; used as the preselection when no server record is
     * loaded, and joined into the bean's label string.
     */
    private List<IndividualLabelBean.DataBean> selectLableList = new ArrayList<>();//选中的标签
    /**
     * Labels newly created on the label screen; their names are joined into the bean's insertLabel
     * field.
     */
    private List<IndividualLabelBean.DataBean> addLableList = new ArrayList<>();//新添加的标签

    @Override
    protected void initView() {

        // Read before the layout is set so the save button state below can depend on it.
        state = getIntent().getBooleanExtra("state", false);
        setContentBaseView(R.layout.activity_public_personal_infor, true, "基本信息", this);
        SysApplication.getInstance().addActivity(this);
        mTouxiang = findViewById(R.id.touxiang);
        mAvatar = findViewById(R.id.avatar);
        mTv_name = findViewById(R.id.tv_name);
        mLl_pickjob = findViewById(R.id.ll_pickjob);
        mTv_job = findViewById(R.id.tv_job);
        mLl_personal_label = findViewById(R.id.ll_personal_label);
        mTV_personal_label = findViewById(R.id.tv_personal_label);
        mLl_birthday = findViewById(R.id.ll_birthday);
        mTv_birthday = findViewById(R.id.tv_birthday);
        mTv_graduate_school = findViewById(R.id.tv_graduate_school);
        mTv_alias = findViewById(R.id.tv_alias);
        mTv_real_name = findViewById(R.id.tv_real_name);
        mTv_foreign_name = findViewById(R.id.tv_foreign_name);
        mLl_gender = findViewById(R.id.ll_gender);
        mTv_gender = findViewById(R.id.tv_gender);
        mLl_birth_place = findViewById(R.id.ll_birth_place);
        mTv_birth_place = findViewById(R.id.tv_birth_place);
        mLl_often_place = findViewById(R.id.ll_often_place);
        mTv_often_place = findViewById(R.id.tv_often_place);
        mLl_nationality = findViewById(R.id.ll_nationality);
        mTv_nationality = findViewById(R.id.tv_nationality);
        mLl_nation = findViewById(R.id.ll_nation);
        view = findViewById(R.id.view);
        mTv_nation = findViewById(R.id.tv_nation);
        // The view with id tv_height is the height text input, read by toNextPage and
        // saveInfoToSeverce.
        mLl_height = findViewById(R.id.tv_height);
        mTv_weight = findViewById(R.id.tv_weight);
        mTv_bust = findViewById(R.id.tv_bust);
        mTv_waistline = findViewById(R.id.tv_waistline);
        mTv_hipline = findViewById(R.id.tv_hipline);
        mTv_speciality = findViewById(R.id.tv_speciality);
        mLl_blood_type = findViewById(R.id.ll_blood_type);
        mTv_blood_type = findViewById(R.id.tv_blood_type);
        mLl_self_introduction = findViewById(R.id.ll_self_introduction);
        mTv_self_introduction = findViewById(R.id.tv_self_introduction);
        mLl_self_vcr = findViewById(R.id.ll_self_vcr);
        mTv_self_vcr = findViewById(R.id.tv_self_vcr);
        mLl_publish_objects = findViewById(R.id.ll_publish_objects);
        mTv_publish_objects = findViewById(R.id.tv_publish_objects);
        mLl_collecting_note = findViewById(R.id.ll_collecting_note);
        mIv_collecting_note = findViewById(R.id.iv_collecting_note);
        mTv_save = findViewById(R.id.tv_save);
        mTv_next_step = findViewById(R.id.tv_next_step);
        mRl_authorization = findViewById(R.id.rl_authorization);
        // Starts a fresh bean; every picker callback and upload below writes into this instance,
        // so re-running initView discards earlier choices.
        publicPersonBasicBean = new PublicPersonBasicBean();
        // The ids handled by the switch in onClick are the ids of these views.
        initListeners(mAvatar, mTv_name, mTv_job, mTV_personal_label, mTv_birthday, mTv_graduate_school, mTv_alias, mTv_real_name, mTv_foreign_name, mTv_gender, mTv_birth_place, mTv_often_place, mTv_nationality, mTv_nation, mTv_blood_type, mTv_self_introduction, mTv_self_vcr, mTv_publish_objects, mIv_collecting_note, mTv_save, mTv_next_step);
        initCityPicker();
        // The camera flow writes its photo into this file, and request code 1 in onActivityResult
        // uploads it.
        file = new FileStorage().createIconFile();
        uri = CommonTakePhotoUtils.init(PublicPersonalInforActivity.this, file);
        // Both calendars start at now; the start is then moved back while the end keeps today's
        // date.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        // Birthdays can range from 1 January 1900 up to today, so a future date cannot be picked.
        startDate.set(1900, 0, 1);
        endDate.set(year, month, day);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same formatted string is shown and stored, so the displayed birthday and the
                // submitted one always match.
                mTv_birthday.setText(DataChangeUtils.dateToStr(date));
                publicPersonBasicBean.setBirthday(DataChangeUtils.dateToStr(date));
            }
        })
                .setSubmitColor(getResources().getColor(R.color.btn_bg))
                .setCancelColor(getResources().getColor(R.color.btn_bg))
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();

        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        // With state true the save button cannot be tapped and is greyed; otherwise it is
        // clickable and red.
        if (state) {
            mTv_save.setClickable(false);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
        } else {
            mTv_save.setClickable(true);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.red_font));
        }
    }


    /**
     * Loads an existing record by id and copies each field into both the views and the bean, then
     * flattens its nested lists through the set*List helpers.
     */
    private void echoInformation(String personnelId) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("personnelId", personnelId);
        // Tagged with this activity like the other requests, so they share one OkGo tag.
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/getArtistById.do")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The work is done in onAfter, which OkGo calls after success or error, so the
                    // progress indicator is hidden on either outcome; the record is applied only
                    // when ParseJson.dataStatus accepts the body.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            beanActorDetail = (new Gson()).fromJson(s, BeanActorDetail.class);

                            // Kept in the field so later job and label taps can seed their pickers
                            // from this record.
                            data = beanActorDetail.getData();
                            //自动填写数据
                            //头像
                            if (!TextUtils.isEmpty(data.getPictureUrl())) {
                                Glide.with(PublicPersonalInforActivity.this).load(data.getPictureUrl()).into(mAvatar);
                                publicPersonBasicBean.setPortraitUrl(data.getPictureUrl());
                            }
                            //姓名
                            mTv_name.setText(data.getName());
                            publicPersonBasicBean.setName(data.getName());
                            // 职业
                            List<BeanActorDetail.DataBean.ProfessionListBean> professionList = data.getProfessionList();
                            // Ids go to the bean joined with commas and names go to the screen
                            // joined with 、. For example, ids 3 and 7 named A and B give "3,7" and
                            // "A、B". The separator is skipped after the last entry, and an empty
                            // list gives two empty strings.
                            StringBuilder professionIds = new StringBuilder();
                            StringBuilder jobbuilder = new StringBuilder();
                            for (int i = 0; i < professionList.size(); i++) {
                                jobbuilder.append(professionList.get(i).getCategoryName());
                                professionIds.append(professionList.get(i).getCategoryId());
                                if (i < professionList.size() - 1) {
                                    professionIds.append(",");
                                }
                                if (i < professionList.size() - 1) {
                                    jobbuilder.append("、");
                                }

                            }
                            publicPersonBasicBean.setProfession(professionIds.toString());
                            mTv_job.setText(jobbuilder.toString());
                            //个人标签
                            List<BeanActorDetail.DataBean.PersonalLabelListBean> personalLabelList = data.getPersonalLabelList();

                            // Both builders take label names, so the bean's label value is a comma
                            // list of names (matching the label parameter sent on save) and the
                            // screen shows the same names joined with 、.
                            StringBuilder labelIds = new StringBuilder();
                            StringBuilder labelbuilder = new StringBuilder();
                            for (int i = 0; i < personalLabelList.size(); i++) {
                                labelIds.append(personalLabelList.get(i).getLabelName());
                                labelbuilder.append(personalLabelList.get(i).getLabelName());
                                if (i < personalLabelList.size() - 1) {
                                    labelIds.append(",");
                                }
                                if (i < personalLabelList.size() - 1) {
                                    labelbuilder.append("、");
                                }
                            }
                            publicPersonBasicBean.setLabel(labelIds.toString());
                            mTV_personal_label.setText(labelbuilder.toString());
                            //生日
                            mTv_birthday.setText(data.getBirthday());
                            publicPersonBasicBean.setBirthday(data.getBirthday());
                            //毕业院校
                            mTv_graduate_school.setText(data.getColleges());
                            //别名
                            mTv_alias.setText(data.getAlias());
                            //真实姓名
                            mTv_real_name.setText(data.getRealname());
                            //外文名
                            mTv_foreign_name.setText(data.getForeignName());
                            //性别
                            // 1为男 2为女
                            publicPersonBasicBean.setSex(data.getSex());
                                // "1" shows the male label and "2" the female label; any other
                                // value leaves the field blank, while the bean keeps the raw
                                // value.
                                if (data.getSex().equals("1")) {
                                    mTv_gender.setText("男");
                                } else if (data.getSex().equals("2")) {
                                    mTv_gender.setText("女");
                                } else {
                                    mTv_gender.setText("");
                                }

                            // The screen shows province, city and county run together without the
                            // country. The bean stores a hyphen path that starts with the country
                            // and stops at the first empty part. For example, country CN, province
                            // P, an empty city and county X store "CN-P", and X is dropped. An
                            // empty country stores "".
                            mTv_birth_place.setText(data.getBirthProvince() + data.getBirthCity() + data.getBirthCounty());
                            if(!TextUtils.isEmpty(data.getBirthCountry())){
                                if(!TextUtils.isEmpty(data.getBirthProvince())){
                                    if(!TextUtils.isEmpty(data.getBirthCity())){
                                        if(!TextUtils.isEmpty(data.getBirthCounty())){
                                            publicPersonBasicBean.setBirthPlac(data.getBirthCountry()+"-"+data.getBirthProvince()+"-"+data.getBirthCity()+"-"+data.getBirthCounty());
                                        }else {
                                            publicPersonBasicBean.setBirthPlac(data.getBirthCountry()+"-"+data.getBirthProvince()+"-"+data.getBirthCity());
                                        }
                                    }else {
                                        publicPersonBasicBean.setBirthPlac(data.getBirthCountry()+"-"+data.getBirthProvince());
                                    }
                                }else {
                                    publicPersonBasicBean.setBirthPlac(data.getBirthCountry());
                                }
                            }else {
                                publicPersonBasicBean.setBirthPlac("");
                            }


                            // Same rule as the birth place: the screen shows the parts run
                            // together, and the bean gets a hyphen path from the country down to
                            // the first empty part.
                            mTv_often_place.setText(data.getObodeProvince() + data.getObodeCity() + data.getObodeCounty());
                            if(!TextUtils.isEmpty(data.getObodeCountry())){
                                if(!TextUtils.isEmpty(data.getObodeProvince())){
                                    if(!TextUtils.isEmpty(data.getObodeCity())){
                                        if(!TextUtils.isEmpty(data.getObodeCounty())){
                                            publicPersonBasicBean.setObode(data.getObodeCountry()+"-"+data.getObodeProvince()+"-"+data.getObodeCity()+"-"+data.getObodeCounty());
                                        }else {
                                            publicPersonBasicBean.setObode(data.getObodeCountry()+"-"+data.getObodeProvince()+"-"+data.getObodeCity());
                                        }
                                    }else {
                                        publicPersonBasicBean.setObode(data.getObodeCountry()+"-"+data.getObodeProvince());
                                    }
                                }else {
                                    publicPersonBasicBean.setObode(data.getObodeCountry());
                                }
                            }else {
                                publicPersonBasicBean.setObode("");
                            }
                            //国籍
                            publicPersonBasicBean.setCountry(data.getCountry());
                            mTv_nationality.setText(data.getCountryName());
                            // The nation row and its divider show only when the country name is
                            // exactly 中国; result code 4 applies the same rule after a new pick.
                            if ("中国".equals(data.getCountryName())) {
                                view.setVisibility(View.VISIBLE);
                                mLl_nation.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                                mLl_nation.setVisibility(View.GONE);
                            }
                            //民族
                            publicPersonBasicBean.setNation(data.getNation());
                            mTv_nation.setText(data.getNationName());
                            //身高
                            mLl_height.setText(data.getHeight());
                            //体重
                            mTv_weight.setText(data.getWeight());
                            //胸围
                            mTv_bust.setText(data.getBust());
                            //腰围
                            mTv_waistline.setText(data.getWaistline());
                            //臀围
                            mTv_hipline.setText(data.getHipline());
                            //特长
                            mTv_speciality.setText(data.getSpecialty());
                            //血型
                            publicPersonBasicBean.setBloodType(data.getBloodType());
                            mTv_blood_type.setText(data.getBloodTypeName());

                            //自我介绍
                            mTv_self_introduction.setText(data.getIntroduction());
                            publicPersonBasicBean.setIntroduction(data.getIntroduction());
                            //视频
                            mTv_self_vcr.setText(data.getVideo());
                            publicPersonBasicBean.setVideo(data.getVideo());
                            //发布对象
                            //1.发布本人 2.发布其它艺人
                            if (data.getReleaseObject().equals("1")) {
                                publicPersonBasicBean.setReleaseObject(data.getReleaseObject());
                                mTv_publish_objects.setText("发布本人");
                                mRl_authorization.setVisibility(View.GONE);
                            } else {
                                publicPersonBasicBean.setReleaseObject(data.getReleaseObject());
                                mTv_publish_objects.setText("发布其它艺人");
                                mRl_authorization.setVisibility(View.VISIBLE);
                            }
                            //经纪人授权书
                            if (!TextUtils.isEmpty(data.getAuthorizationUrl())) {
                                publicPersonBasicBean.setAuthorizationUrl(data.getAuthorizationUrl());
                                Glide.with(PublicPersonalInforActivity.this).load(data.getAuthorizationUrl()).into(mIv_collecting_note);
                            }
                            //经历活动list
                            List<BeanActorDetail.DataBean.EventTiterListBean> eventTiterList = data.getEventTiterList();
                            setEventListData(eventTiterList);
                            //作品list
                            List<BeanActorDetail.DataBean.ProductionTiterListBean> productionTiterList = data.getProductionTiterList();
                            setProductionList(productionTiterList);
                            //照片List
                            List<BeanActorDetail.DataBean.PhotoListBean> photoList = data.getPhotoList();
                            setPhotoList(photoList);
                            //成就list
                            List<BeanActorDetail.DataBean.AchievementTiterListBean> achievementTiterList = data.getAchievementTiterList();
                            setAchievementList(achievementTiterList);
                            //薪资类型
                            publicPersonBasicBean.setSalaryType(data.getSalaryType());
                            //付款标准单位时间
                            publicPersonBasicBean.setTimeUnit(data.getTimeUnit());
                            //付款标准最小薪资
                            publicPersonBasicBean.setAmountMin(data.getAmountMin());
                            //付款标准最大薪资
                            publicPersonBasicBean.setAmountMax(data.getAmountMax());
                            //币种类型ID号
                            publicPersonBasicBean.setCurrencyType(data.getCurrencyType());
                            //币种名称
                            publicPersonBasicBean.setCorporateName(data.getCurrencyName());
                            //可约档期list
                            List<BeanActorDetail.DataBean.ScheduleListBean> scheduleList = data.getScheduleList();
                            setScheduleList(scheduleList);
                            //联系人姓名
                            publicPersonBasicBean.setLinkmanName(data.getLinkmanName());
                            //业务
                            publicPersonBasicBean.setBusiness(data.getBusiness());
                            //手机号码
                            publicPersonBasicBean.setCellphone(data.getCellphone());
                            //固定电话
                            publicPersonBasicBean.setTelephone(data.getTelephone());
                            //微信号码
                            publicPersonBasicBean.setWechat(data.getWechat());
                            //邮箱
                            publicPersonBasicBean.setEmail(data.getEmail());
                            //所属公司
                            publicPersonBasicBean.setCorporateName(data.getCorporateName());
                        }
                    }
                });
    }


    /**
     * Copies each schedule date into a new bean entry and appends it to scheduleListBeans, then
     * sets that list on the bean.
     */
    private void setScheduleList(List<BeanActorDetail.DataBean.ScheduleListBean> scheduleList) {
        for (int i = 0; i < scheduleList.size(); i++) {
            PublicPersonBasicBean.ScheduleListBean scheduleListBean = new PublicPersonBasicBean.ScheduleListBean();
            String scheduleDate = scheduleList.get(i).getScheduleDate();
            scheduleListBean.setScheduleDate(scheduleDate);
            scheduleListBeans.add(scheduleListBean);
        }
        publicPersonBasicBean.setScheduleLists(scheduleListBeans);
    }

    /**
     * Flattens three levels: category, then time tier, then entries. Each entry becomes one
     * AchievementList carrying its category's name as the type name. For example, one category
     * whose two tiers hold 3 and 2 entries yields 5 achievements.
     */
    private void setAchievementList(List<BeanActorDetail.DataBean.AchievementTiterListBean> achievementTiterList) {
        for (int i = 0; i < achievementTiterList.size(); i++) {
            String typeName = achievementTiterList.get(i).getName();
            for (int j = 0; j < achievementTiterList.get(i).getTimeTierVOS().size(); j++) {
                String timeName = achievementTiterList.get(i).getTimeTierVOS().get(j).getTimeName();
                //循环添加实体
                for (int k = 0; k < achievementTiterList.get(i).getTimeTierVOS().get(j).getList().size(); k++) {
                    BeanActorDetail.DataBean.AchievementTiterListBean.TimeTierVOSBeanX.ListBeanXX
                            listBeanXX = achievementTiterList.get(i).getTimeTierVOS().get(j).getList().get(k);
                    PublicPersonBasicBean.AchievementList achievementList = new PublicPersonBasicBean.AchievementList();

                    achievementList.setAchievementTime(listBeanXX.getAchievementTime());
                    achievementList.setAchievementTypeName(typeName);
                    achievementList.setAchievementType(listBeanXX.getAchievementType());
                    achievementList.setProjectName(listBeanXX.getProjectName());
                    achievementList.setOpusName(listBeanXX.getOpusName());
                    achievementList.setAchievementName(listBeanXX.getAchievementName());
                    // isWin is stored as a string; 0 gets the nomination label and 1 the award
                    // label, and any other value leaves the label name unset.
                    achievementList.setIsWin(listBeanXX.getIsWin() + "");
                    if (listBeanXX.getIsWin() == 0) {
                        achievementList.setIsWinName("提名");
                    } else if (listBeanXX.getIsWin() == 1) {
                        achievementList.setIsWinName("获奖");
                    }
                    // Appends to the field list, which result code 10 clears before refilling.
                    achievementLists.add(achievementList);
                }
            }
        }
        publicPersonBasicBean.setAchievementList(achievementLists);
    }

    /**
     * Copies only the photo URL of each entry, in the server's order.
     */
    private void setPhotoList(List<BeanActorDetail.DataBean.PhotoListBean> photoList) {
        for (int i = 0; i < photoList.size(); i++) {
            BeanActorDetail.DataBean.PhotoListBean listBeanX = photoList.get(i);
            PublicPersonBasicBean.PhotoList list = new PublicPersonBasicBean.PhotoList();
            list.setPhotoUrl(listBeanX.getPhotoUrl());
            photoLists.add(list);
        }
        publicPersonBasicBean.setPhotoList(photoLists);
    }

    /**
     * Flattens two levels. Each production takes its group's timeNum as num, so all items of one
     * group share that number.
     */
    private void setProductionList(List<BeanActorDetail.DataBean.ProductionTiterListBean> productionTiterList) {
        for (int i = 0; i < productionTiterList.size(); i++) {
            List<BeanActorDetail.DataBean.ProductionTiterListBean.ListBean> list = productionTiterList.get(i).getList();
            int timeNum = productionTiterList.get(i).getTimeNum();
            for (int j = 0; j < list.size(); j++) {
                BeanActorDetail.DataBean.ProductionTiterListBean.ListBean listBean = list.get(j);
                PublicPersonBasicBean.ProductionList productionList = new PublicPersonBasicBean.ProductionList();
                productionList.setShowTime(listBean.getShowTime());
                productionList.setPrortagonistName(listBean.getPrortagonistName());
                productionList.setDirectorName(listBean.getDirectorName());
                productionList.setProductionName(listBean.getProductionName());
                productionList.setProductionTypeName(listBean.getProductionTypeName());
                productionList.setProductionType(listBean.getProductionType());
                productionList.setNum(timeNum);
                productionList.setPortrayRole(listBean.getPortrayRole());
                productionList.setCategoryId(listBean.getCategoryId());
                productionList.setCategoryIdName(listBean.getCategoryName());
                productionList.setStillsUrl(listBean.getStillsUrl());
                productionLists.add(productionList);
            }
        }
        publicPersonBasicBean.setProductionList(productionLists);
    }

    /**
     * Flattens category, then time tier, then entry. Each event takes its category's name as the
     * type name and a timestamp parsed by DataChangeUtils.getStringToDate from its event time.
     */
    private void setEventListData(List<BeanActorDetail.DataBean.EventTiterListBean> eventTiterList) {
        for (int i = 0; i < eventTiterList.size(); i++) {
            String eventName = eventTiterList.get(i).getName();
            for (int j = 0; j < eventTiterList.get(i).getTimeTierVOS().size(); j++) {
                //循环添加实体
                for (int k = 0; k < eventTiterList.get(i).getTimeTierVOS().get(j).getList().size(); k++) {
                    BeanActorDetail.DataBean.EventTiterListBean.TimeTierVOSBean.ListBeanX listBeanX = eventTiterList.get(i).getTimeTierVOS().get(j).getList().get(k);
                    PublicPersonBasicBean.EventList eventList = new PublicPersonBasicBean.EventList();
                    eventList.setEventType(listBeanX.getEventType());
                    eventList.setEventTypeName(eventName);
                    eventList.setEventTime(listBeanX.getEventTime());
                    eventList.setEventDescription(listBeanX.getEventDescription());
                    eventList.setEventTimestamp(DataChangeUtils.getStringToDate(listBeanX.getEventTime()));
                    eventLists.add(eventList);
                }
            }
        }
        publicPersonBasicBean.setEventList(eventLists);
    }

    /**
     * Clears personnelId so the screen is treated as a new record, then re-runs initView, which
     * replaces the bean and rebuilds the pickers.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        personnelId = "";
        initView();
    }

    /**
     * Each picker screen is started with request code 0; onActivityResult tells their answers
     * apart by result code instead.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_save://保存
                saveInfoToSeverce();
                break;
            case R.id.tv_next_step://下一步
                toNextPage();
                break;
            // The name screen gets the current name and answers with result code 11, which may
            // also supply a personnelId.
            case R.id.tv_name://名称
                intent = new Intent(this, AssociatePersonActivity.class);
                intent.putExtra("name", publicPersonBasicBean.getName());
                startActivityForResult(intent, 0);
                break;
            case R.id.avatar://头像
                // Set before the sheet opens; the photo result later reads it to route the
                // uploaded path to the avatar.
                upType = "cover";
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera is opened only when the camera-permission check
                                // passes; the storage permissions are requested first.
                                if (PermissionUtil.hasCameraPermission(PublicPersonalInforActivity.this)) {
                                    PermissionUtil.requestRuntimePermission(permissions, PublicPersonalInforActivity.this);
                                    CommonTakePhotoUtils.uploadFromPhotoRequest(PublicPersonalInforActivity.this, file);
                                }

                            }
                        })
                        .addSheetItem("从相册中选择", null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PermissionUtil.requestRuntimePermission(permissions, PublicPersonalInforActivity.this);
                                // onActivityResult treats request code 2 as the album and resolves
                                // the returned Uri to a file path before uploading.
                                CommonTakePhotoUtils.uploadFromAlbumRequest(PublicPersonalInforActivity.this);
                            }
                        })
                        .show();

                break;
            // Answers with result code 2. With a loaded record the preselection is rebuilt from
            // its profession list; otherwise the last returned selection is sent.
            case R.id.tv_job://职业
                intent = new Intent(this, JobPickActivity.class);
                if (this.data != null) {
                    List<JobPickBean.DataBean.ChildListBean> dataBeans = new ArrayList<>();
                    for (int i = 0; i < this.data.getProfessionList().size(); i++) {
                        JobPickBean.DataBean.ChildListBean childListBean = new JobPickBean.DataBean.ChildListBean();
                        childListBean.setCategoryId(this.data.getProfessionList().get(i).getCategoryId());
                        childListBean.setCategoryName(this.data.getProfessionList().get(i).getCategoryName());
                        dataBeans.add(childListBean);
                    }
                    intent.putExtra("professionList", (Serializable) dataBeans);
                } else {
                    intent.putExtra("professionList", (Serializable) jobdetailsSelectList);
                }
                startActivityForResult(intent, 0);

                break;
            // Answers with result code 3. With a loaded record, its labels are converted to
            // IndividualLabelBean entries for preselection; otherwise the previous selection is
            // sent.
            case R.id.tv_personal_label://个人标签
                intent = new Intent(this, IndividualLabelActivity.class);
                if (this.data != null) {
                    List<IndividualLabelBean.DataBean> dataBeans = new ArrayList<>();
                    for (int i = 0; i < this.data.getPersonalLabelList().size(); i++) {
                        IndividualLabelBean.DataBean listBean = new IndividualLabelBean.DataBean();
                        listBean.setLabelName(this.data.getPersonalLabelList().get(i).getLabelName());
                        listBean.setLabelId(this.data.getPersonalLabelList().get(i).getLabelId());
                        dataBeans.add(listBean);
                    }

                    intent.putExtra("labelList", (Serializable) dataBeans);

                } else {
                    intent.putExtra("labelList", (Serializable) selectLableList);
                }

                startActivityForResult(intent, 0);

                break;
            case R.id.tv_birthday://生日
                // The picker's callback in initView writes the chosen date to the view and the
                // bean.
                pvTime.show();
                break;
            case R.id.tv_gender://性别
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("男", null,
                                new OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Stores "1" or "2", the same codes echoInformation maps
                                        // back to labels.
                                        publicPersonBasicBean.setSex("1");
                                        mTv_gender.setText("男");
                                    }
                                })
                        .addSheetItem("女", null,
                                new OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        publicPersonBasicBean.setSex("2");
                                        mTv_gender.setText("女");
                                    }
                                })
                        .show();
                break;
            case R.id.tv_birth_place://出生地
                // Tells the shared city picker's callback which field to fill; both places use one
                // picker instance.
                placeclassify="birth";
                cityPicker.show();
                break;
            case R.id.tv_often_place://常住地
                placeclassify="often";
                cityPicker.show();
                break;
            case R.id.tv_nationality://国籍
                intent = new Intent(this, TypeListViewActivity.class);
                intent.putExtra("tag", "country");
                // If the option lists have not arrived yet, the tap only triggers another
                // getAllBox and opens nothing, so the user must tap again once the lists exist.
                if (allBoxBean == null || allBoxBean.getData() == null) {
                    getAllBox();
                    break;
                }
                intent.putExtra("country", (Serializable) allBoxBean.getData().getCountryList());
                intent.putExtra("title", "请选择国籍");
                startActivityForResult(intent, 0);
                // After launching, focus moves to the height input.
                mLl_height.setFocusable(true);
                mLl_height.requestFocus();
                break;
            case R.id.tv_nation://民族
                intent = new Intent(this, TypeListViewActivity.class);
                intent.putExtra("title", "请选择民族");
                intent.putExtra("tag", "nation");
                // Same guard as nationality: without the option lists the tap re-requests them and
                // opens nothing. The answer comes back as result code 5.
                if (allBoxBean == null || allBoxBean.getData() == null) {
                    getAllBox();
                    break;
                }
                intent.putExtra("nation", (Serializable) allBoxBean.getData().getNationList());
                startActivityForResult(intent, 0);

                mLl_height.setFocusable(true);
                mLl_height.requestFocus();
                break;
            case R.id.tv_self_introduction://自我介绍
                // The current text is passed so the editor opens with it; the answer comes back as
                // result code 7.
                intent = new Intent(this, SelfIntroductionActivity.class);
                intent.putExtra("introduction", mTv_self_introduction.getText().toString());
                startActivityForResult(intent, 0);

                mTv_speciality.setFocusable(true);
                mTv_speciality.requestFocus();
                break;
            case R.id.iv_collecting_note:
                // Routes the coming upload to the authorization image rather than the avatar; the
                // sheet items are the same as the avatar's.
                upType = "authorizationUrl";
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (PermissionUtil.hasCameraPermission(PublicPersonalInforActivity.this)) {
                                    PermissionUtil.requestRuntimePermission(permissions, PublicPersonalInforActivity.this);
                                    CommonTakePhotoUtils.uploadFromPhotoRequest(PublicPersonalInforActivity.this, file);
                                }

                            }
                        })
                        .addSheetItem("从相册中选择", null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PermissionUtil.requestRuntimePermission(permissions, PublicPersonalInforActivity.this);
                                CommonTakePhotoUtils.uploadFromAlbumRequest(PublicPersonalInforActivity.this);
                            }
                        })
                        .show();
                break;
            case R.id.tv_blood_type://血型
                intent = new Intent(this, TypeListViewActivity.class);
                intent.putExtra("title", "请选择血型");
                intent.putExtra("tag", "blood");
                // Same guard as nationality; the blood type answer comes back as result code 6.
                if (allBoxBean == null || allBoxBean.getData() == null) {
                    getAllBox();
                    break;
                }
                intent.putExtra("blood", (Serializable) allBoxBean.getData().getBloodTypeList());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_self_vcr://视频
                MediaOptions.Builder builder = new MediaOptions.Builder();
                // Several videos can be chosen, but onActivityResult uploads only the first
                // selected item.
                MediaOptions options = builder.selectVideo().canSelectMultiVideo(true).build();
                MediaPickerActivity.open(this, REQUEST_MOVIE, options);
                break;
            case R.id.tv_publish_objects://发布对象
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("发布本人", null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Stores "1" and hides the authorization row; the other item
                                // stores "2" and shows it, matching the mapping in
                                // echoInformation.
                                publicPersonBasicBean.setReleaseObject("1");
                                mTv_publish_objects.setText("发布本人");
                                mRl_authorization.setVisibility(View.GONE);
                            }
                        })
                        .addSheetItem("发布其它艺人", null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                publicPersonBasicBean.setReleaseObject("2");
                                mTv_publish_objects.setText("发布其它艺人");
                                mRl_authorization.setVisibility(View.VISIBLE);
                            }
                        })
                        .show();
                break;


        }
    }

    /**
     * Copies the typed fields into the bean first, because those inputs are otherwise never
     * written to it. It then checks the required fields in order and shows a toast for the first
     * one missing, without navigating.
     */
    private void toNextPage() {
        publicPersonBasicBean.setColleges(mTv_graduate_school.getText().toString());
        publicPersonBasicBean.setAlias(mTv_alias.getText().toString());
        publicPersonBasicBean.setRealname(mTv_real_name.getText().toString());
        publicPersonBasicBean.setForeignName(mTv_foreign_name.getText().toString());
        publicPersonBasicBean.setHeight(mLl_height.getText().toString());
        publicPersonBasicBean.setWeight(mTv_weight.getText().toString());
        publicPersonBasicBean.setBust(mTv_bust.getText().toString());
        publicPersonBasicBean.setWaistline(mTv_waistline.getText().toString());
        publicPersonBasicBean.setHipline(mTv_hipline.getText().toString());
        publicPersonBasicBean.setSpecialty(mTv_speciality.getText().toString());
        Intent intent = new Intent(this, RelatedInformationActivity.class);
        // The bean travels as an extra; the next screen answers with result code 10 (edited lists)
        // or 12 (exit).
        intent.putExtra("publicPersonBasicBean", publicPersonBasicBean);
        intent.putExtra("personnelId", personnelId);
        intent.putExtra("state", state);
        if (TextUtils.isEmpty(publicPersonBasicBean.getPortraitUrl())) {
            showToast("请上传封面图片");
            return;
        } else if (TextUtils.isEmpty(publicPersonBasicBean.getName())) {
            showToast("请填写姓名");
            return;
        } else if (TextUtils.isEmpty(publicPersonBasicBean.getProfession())) {
            showToast("请选择职业");
            return;
        } else if (TextUtils.isEmpty(publicPersonBasicBean.getBirthday())) {
            showToast("请选择出生日期");
            return;
        } else if (TextUtils.isEmpty(publicPersonBasicBean.getSex())) {
            showToast("请选择性别");
            return;
        } else if (TextUtils.isEmpty(publicPersonBasicBean.getIntroduction())) {
            showToast("请填写个人简介");
            return;
        } else if (TextUtils.isEmpty(publicPersonBasicBean.getReleaseObject())) {
            showToast("请选择发布对象");
            return;
        } else if ("2".equals(publicPersonBasicBean.getReleaseObject()) && publicPersonBasicBean.getAuthorizationUrl() == null) {
            showToast("请上传代理授权书");
            return;
        } else {
            // Reached only when every check above passes.
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Posts the profile fields straight to the server without the required-field checks that
     * toNextPage runs; the typed fields come from the inputs rather than the bean.
     */
    private void saveInfoToSeverce() {
        Map<String, String> params = new HashMap<>();
        // Sent as a fixed literal with every save.
        params.put("checkState", "00");
        params.put("personnelId", personnelId);
        params.put("userId", Constant.getUserInfo("id"));
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Read from the "user" preferences, defaulting to an empty string when no shop id is
        // stored.
        params.put("shopId", user.getString("shop_id", ""));
        params.put("pictureUrl", publicPersonBasicBean.getPortraitUrl());

        params.put("name", publicPersonBasicBean.getName());
        params.put("profession", publicPersonBasicBean.getProfession());//  ID以逗号分隔例如1,2,3
        params.put("label", publicPersonBasicBean.getLabel());//标签名称，以逗号分隔
        // Comma list of newly created label names, built from the label screen's result code 3.
        params.put("insertLabel", publicPersonBasicBean.getInsertLabel());//新添加的标签
        params.put("birthday", publicPersonBasicBean.getBirthday());
        params.put("colleges", mTv_graduate_school.getText().toString());
        params.put("alias", mTv_alias.getText().toString());
        params.put("realname", mTv_real_name.getText().toString());
        params.put("foreignName", mTv_foreign_name.getText().toString());
        params.put("sex", publicPersonBasicBean.getSex());
        params.put("birthPlace", publicPersonBasicBean.getBirthPlac());
        params.put("obode", publicPersonBasicBean.getObode());
        params.put("country", publicPersonBasicBean.getCountry());
        params.put("nation", publicPersonBasicBean.getNation());
        params.put("height", mLl_height.getText().toString());
        params.put("weight", mTv_weight.getText().toString());
        params.put("bust", mTv_bust.getText().toString());
        params.put("waistline", mTv_waistline.getText().toString());
        params.put("hipline", mTv_hipline.getText().toString());
        params.put("specialty", mTv_speciality.getText().toString());
        params.put("bloodType", publicPersonBasicBean.getBloodType());
        params.put("introduction", publicPersonBasicBean.getIntroduction());
        params.put("video", publicPersonBasicBean.getVideo());
        params.put("releaseObject", publicPersonBasicBean.getReleaseObject());
        params.put("authorizationUrl", publicPersonBasicBean.getAuthorizationUrl());
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelRelease/insertInformation.do")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    // On success the confirmation dialog is shown. Network failures show the same
                    // failure message as a rejected save.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the raw response before the status check decides which toast to
                        // show.
                        Log.e("保存", "onSuccess: " + s);
                        if (ParseJson.dataStatus(s)) {
                            showToast("保存成功");
                            showTip();
                        } else {
                            showToast("保存失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("保存失败");
                    }
                });
    }

    /**
     * Sets isSave so the back key is ignored while the dialog is up; both buttons clear it again.
     */
    private void showTip() {
        isSave = true;
        DialogTip<DialogTip> tip = new DialogTip(this);
        tip.setContentText("您发布的影人信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
        tip.setSureBtnText("去仓库看看");
        tip.setCancelBtnText("再发布一条");
        tip.setCancelable(false);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                // Starting this activity class again with an empty intent carries no personnelId,
                // so the screen opens for a new record; this instance is removed from the
                // SysApplication registry first.
                Intent intent = new Intent(PublicPersonalInforActivity.this, PublicPersonalInforActivity.class);
                SysApplication.getInstance().removeActivity(PublicPersonalInforActivity.this);
                startActivity(intent);
                dialog.dismiss();
                isSave = false;
            }

            @Override
            public void onSure(DialogTip dialog) {
                // Opens the goods screen with publish_again false and lr "right", then finishes
                // this screen.
                Intent intent = new Intent(PublicPersonalInforActivity.this, GoodControlActorActivity.class);
                //再次发布
                intent.putExtra("publish_again", false);
                intent.putExtra("lr", "right");
                startActivity(intent);
                dialog.dismiss();
                isSave = false;
                finish();
            }
        });
        tip.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key, and only while the save dialog is showing; all other keys go
        // to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the existing record only when a personnelId was passed, and fetches the option lists
     * in every case.
     */
    @Override
    protected void initData() {
        personnelId = getIntent().getStringExtra("personnelId");
        if (!TextUtils.isEmpty(personnelId)) {
            echoInformation(personnelId);
        }
        getAllBox();

    }

    /**
     * Read by the nationality, nation and blood type taps, each of which checks both this field
     * and getData() for null.
     */
    private AllBoxBean allBoxBean;

    /**
     * A response that fails the status check, or a network error, falls back to the copy saved
     * under "all_box_type" by an earlier success. allBoxBean stays null until one of these
     * succeeds.
     */
    private void getAllBox() {
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelParameter/getAllBox.do")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("各种类型", "onSuccess: " + s);
                        if (ParseJson.dataStatus(s)) {
                            // A good response is parsed and also cached under "all_box_type" for
                            // the fallback paths.
                            allBoxBean = (new Gson()).fromJson(s, AllBoxBean.class);
                            SPUtils.putObject(PublicPersonalInforActivity.this, "all_box_type", allBoxBean);
                        } else {
                            allBoxBean = (AllBoxBean) SPUtils.getObject(PublicPersonalInforActivity.this, "all_box_type");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        allBoxBean = (AllBoxBean) SPUtils.getObject(PublicPersonalInforActivity.this, "all_box_type");

                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * One picker serves both the birth place and the home place; placeclassify decides which one a
     * selection fills.
     */
    CityPicker cityPicker;

    /**
     * 初始化城市选择器
     */
    private void initCityPicker() {
        // Opens on province 北京市, city 北京市 and district 海淀区, shows seven rows per wheel, and uses
        // three levels; only the province wheel wraps around.
        cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                .title("")
                .titleBackgroundColor("#eeeeee")
                .confirTextColor("#ea1f26")
                .cancelTextColor("#ea1f26")
                .province("北京市")
                .city("北京市")
                .district("海淀区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                 province = citySelected[0];
                //城市
                 city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                 district = citySelected[2];

                // "birth" fills the birth place; any other value, including an empty one, fills
                // the home place. For province P, city C and district D the bean gets "中国-P-C-D"
                // and the screen shows "PCD", so the country is always stored as 中国.
                if ("birth".equals(placeclassify)){//出生地
                    //中国-广东省-广州市-福田区
                    publicPersonBasicBean.setBirthPlac("中国-"+province+"-"+city+"-"+district);
                    mTv_birth_place.setText(province + city+district);
                } else {//常住地
                    publicPersonBasicBean.setObode("中国-"+province+"-"+city+"-"+district);
                    mTv_often_place.setText(province + city+district);
                }
            }
        });

    }


    /**
     * Set to "birth" or "often" by the two place taps just before the city picker opens.
     */
    String placeclassify = "";//标示城市
    private String province;
    private String city;
    private String district;

    /**
     * Kept apart from the request codes 0, 1 and 2 used by the picker and photo flows.
     */
    private static final int REQUEST_MOVIE = 100;

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the photo, camera and video request codes first, then the picker answers by
        // result code, and finally the exit code 12, which is handled even without data.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode1", "onActivityResult: " + resultCode);
        // Album result: a cancel returns at once, which also skips the result-code handling below.
        // The Uri is turned into a file path by CropUtils.getPath and uploaded under the current
        // upType.
        if (requestCode == 2 && data != null) {//系统相册
            if (resultCode == RESULT_CANCELED) return;
            Uri uri = data.getData();
            getStorageServer(new File(CropUtils.getPath(this, uri)), upType);
        } else if (requestCode == 1) {//拍摄
            if (resultCode == RESULT_CANCELED) return;
            getStorageServer(file, upType);
        } else if (requestCode == REQUEST_MOVIE) {//video
            // Only the first chosen video is used; its file name is shown at once, and it is
            // uploaded as "video" whatever upType holds.
            if (resultCode == RESULT_OK) {
                List<MediaItem> mPaths = MediaPickerActivity.getMediaItemSelected(data);
                MediaItem item = mPaths.get(0);
                File f = new File(item.getPathOrigin(this));
                mTv_self_vcr.setText(f.getName());
                getStorageServer(f, "video");
            }
        }

        // The picker result codes are read only when an Intent came back.
        if (data != null) {
            if (resultCode == 2) {//选择的职业
                // The new selection replaces the old one rather than adding to it.
                jobdetailsSelectList.clear();
                List<JobPickBean.DataBean.ChildListBean> jobdetailsSelect = (List<JobPickBean.DataBean.ChildListBean>) data.getSerializableExtra("jobList");
                jobdetailsSelectList.addAll(jobdetailsSelect);
                // With a loaded record, its profession list is overwritten too, so the next job
                // tap preselects this choice.
                if (this.data != null) {
                    List<BeanActorDetail.DataBean.ProfessionListBean> dataBeans = new ArrayList<>();
                    for (int i = 0; i < jobdetailsSelect.size(); i++) {
                        BeanActorDetail.DataBean.ProfessionListBean professionListBean = new BeanActorDetail.DataBean.ProfessionListBean();
                        professionListBean.setCategoryId(jobdetailsSelect.get(i).getCategoryId());
                        professionListBean.setCategoryName(jobdetailsSelect.get(i).getCategoryName());
                        dataBeans.add(professionListBean);
                    }
                    this.data.setProfessionList(dataBeans);
                }


                // Same join as echoInformation: ids with commas for the bean, names with 、 for the
                // screen.
                StringBuilder optionsIds = new StringBuilder();
                StringBuilder selectBean = new StringBuilder();
                for (int i = 0; i < jobdetailsSelectList.size(); i++) {
                    selectBean.append(jobdetailsSelectList.get(i).getCategoryName());
                    optionsIds.append(jobdetailsSelectList.get(i).getCategoryId());
                    if (i < jobdetailsSelectList.size() - 1) {
                        optionsIds.append(",");
                    }
                    if (i < jobdetailsSelectList.size() - 1) {
                        selectBean.append("、");
                    }
                }
                publicPersonBasicBean.setProfession(optionsIds.toString());
                mTv_job.setText(selectBean.toString());

            } else if (resultCode == 3) {
                //标签
                selectLableList.clear();
                // The returned list replaces the selection; with a loaded record, its label list
                // is also rewritten for the next tap.
                List<IndividualLabelBean.DataBean> selectLable = (List<IndividualLabelBean.DataBean>) data.getSerializableExtra("labelList");
                selectLableList.addAll(selectLable);

                if (this.data != null) {
                    List<BeanActorDetail.DataBean.PersonalLabelListBean> dataBeans = new ArrayList<>();
                    for (int i = 0; i < selectLable.size(); i++) {
                        BeanActorDetail.DataBean.PersonalLabelListBean professionListBean = new BeanActorDetail.DataBean.PersonalLabelListBean();
                        professionListBean.setLabelName(selectLable.get(i).getLabelName());
                        professionListBean.setLabelId(selectLable.get(i).getLabelId());
                        dataBeans.add(professionListBean);
                    }
                    this.data.setPersonalLabelList(dataBeans);
                }


                // Names of newly created labels, comma-joined into insertLabel. For example, new
                // labels X and Y give "X,Y".
                addLableList = (List<IndividualLabelBean.DataBean>) data.getSerializableExtra("addLableList");

                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < addLableList.size(); i++) {
                    ids.append(addLableList.get(i).getLabelName());
                    if (i < addLableList.size() - 1) {
                        ids.append(",");
                    }
                }

                // Both strings take label names: the comma list goes to the bean's label field and
                // the 、 list is shown.
                StringBuilder optionsIds = new StringBuilder();
                StringBuilder selectBean = new StringBuilder();
                for (int i = 0; i < selectLableList.size(); i++) {
                    optionsIds.append(selectLableList.get(i).getLabelName());
                    selectBean.append(selectLableList.get(i).getLabelName());
                    if (i < selectLableList.size() - 1) {
                        optionsIds.append(",");
                    }
                    if (i < selectLableList.size() - 1) {
                        selectBean.append("、");
                    }
                }
                publicPersonBasicBean.setInsertLabel(ids.toString());
                publicPersonBasicBean.setLabel(optionsIds.toString());
                mTV_personal_label.setText(selectBean.toString());

            } else if (resultCode == 4) {//国籍
                // The country id goes into the bean and the name onto the screen; the nation row's
                // visibility follows the same 中国 rule as echoInformation.
                String country = data.getStringExtra("country");
                String countryid = data.getStringExtra("countryid");

                Log.e("country", countryid);
                publicPersonBasicBean.setCountry(countryid + "");
                mTv_nationality.setText(country);
                if ("中国".equals(country)) {
                    view.setVisibility(View.VISIBLE);
                    mLl_nation.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    mLl_nation.setVisibility(View.GONE);
                }

            } else if (resultCode == 5) {//民族
                // Nation: the id is stored in the bean and the name is shown.
                String nation = data.getStringExtra("nation");
                String nationid = data.getStringExtra("nationid");
                publicPersonBasicBean.setNation(nationid + "");
                mTv_nation.setText(nation);

            } else if (resultCode == 6) {
                // Blood type: the id is stored in the bean and the name is shown.
                String blood = data.getStringExtra("blood");
                String bloodid = data.getStringExtra("bloodid");
                publicPersonBasicBean.setBloodType(bloodid + "");
                mTv_blood_type.setText(blood);
            } else if (resultCode == 7) {
                // The edited introduction goes into both the bean and the view; toNextPage
                // requires it to be non-empty.
                String introduce = data.getStringExtra("selfIntroduce");
                publicPersonBasicBean.setIntroduction(introduce);
                mTv_self_introduction.setText(introduce);
            } else if (resultCode == 10) {//作品活动信息
                // The edited event, achievement, photo and production lists returned by the next
                // page replace the field lists, which are then set on the bean again; the schedule
                // list is left as it was.
                eventLists.clear();
                achievementLists.clear();
                photoLists.clear();
                productionLists.clear();

                List<PublicPersonBasicBean.EventList> experienceBeanList = (List<PublicPersonBasicBean.EventList>) data.getSerializableExtra("experienceBeanList");
                List<PublicPersonBasicBean.AchievementList> achievementLists1 = (List<PublicPersonBasicBean.AchievementList>) data.getSerializableExtra("achievementLists");
                List<PublicPersonBasicBean.PhotoList> photoLists1 = (List<PublicPersonBasicBean.PhotoList>) data.getSerializableExtra("photoLists");
                List<PublicPersonBasicBean.ProductionList> personWorksBeanList = (List<PublicPersonBasicBean.ProductionList>) data.getSerializableExtra("personWorksBeanList");

                eventLists.addAll(experienceBeanList);
                achievementLists.addAll(achievementLists1);
                photoLists.addAll(photoLists1);
                productionLists.addAll(personWorksBeanList);

                publicPersonBasicBean.setEventList(eventLists);
                publicPersonBasicBean.setAchievementList(achievementLists);
                publicPersonBasicBean.setPhotoList(photoLists);
                publicPersonBasicBean.setProductionList(productionLists);
            }
            else if (resultCode == 11) {//编辑影人
                String name = data.getStringExtra("name");
                String personid = data.getStringExtra("personid");
                // A returned id is adopted only when this screen has none yet, so an edited record
                // keeps its original id; the name is always taken.
                if (TextUtils.isEmpty(personnelId) && !TextUtils.isEmpty(personid)) {
                    personnelId = personid;
                }
                mTv_name.setText(name);
                publicPersonBasicBean.setName(name);
            }

        }
        // Exit code from the next page: result 15 is returned to the caller with an intent for the
        // goods screen, and this screen finishes.
        if (resultCode == 12) {//退出
            Log.e("resultCode2", "onActivityResult: " + resultCode);
            Intent intent = new Intent(this, GoodControlActorActivity.class);
            intent.putExtra("lr", "right");
            setResult(15, intent);
            finish();
        }
    }

    /**
     * 获取存储服务器位置并上传文件
     */
    private void getStorageServer(final File f, final String upType) {
        // First of two upload requests: it asks for a storage server, sending an itemId chosen by
        // upType; an unknown upType sends no itemId. The progress indicator stays up until upPic
        // finishes, and each failure path here hides it and shows a failure toast.
        showProgress();
        Map<String, String> m = new HashMap<String, String>();
        //上传头像对应的字典表id
        if ("cover".equals(upType)) {
            m.put("itemId", "01010701");
        } else if ("authorizationUrl".equals(upType)) {//经纪人授权书
            m.put("itemId", "01010702");
        } else if ("video".equals(upType)) {//视频
            m.put("itemId", "01010703");
        }

        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            try {
                                // The server id is read from data.serverId; a missing key throws
                                // into the catch block and is treated as an upload failure.
                                String serverId = new JSONObject(s).getJSONObject("data").getString("serverId");
                                upPic(f, serverId, upType);
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                                showToast("上传失败");
                            }
                            // Runs after the try block whether or not the upload was started.
                            Log.d("获取服务器位置", s.toString());
                        } else {
                            hideProgress();
                            showToast("上传失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        showToast("上传失败");
                    }
                });
    }

    /**
     * 上传文件，更新本地数据
     **/
    private void upPic(File f, String serverId, final String upType) {

        // The dirId header takes the same value that getStorageServer sent as itemId for this
        // upType, next to the serverId from that call and the user id.
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        //上传头像对应的字典表id
        if ("cover".equals(upType)) {
            headers.put("dirId", "01010701");
        } else if ("authorizationUrl".equals(upType)) {//经纪人授权书
            headers.put("dirId", "01010702");
        } else if ("video".equals(upType)) {//视频
            headers.put("dirId", "01010703");
        }

        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.
        OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                .tag(this)
                .headers(headers)
                .params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.i("===***", "==eee==" + response);
                        hideProgress();
                        // The progress indicator is hidden here and on success, so both outcomes
                        // of the second request clear it.
                        Toast.makeText(PublicPersonalInforActivity.this, "上传失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("uploadphoto", "onSuccess: " + s);
                        // Hidden before parsing, so the indicator clears even when the body cannot
                        // be read.
                        hideProgress();
                        try {
                            // The path is read from the top-level "nginxPath" key. No status check
                            // comes first, so a body without that key ends in the catch block and
                            // nothing in the bean changes and a failure message shows.
                            JSONObject jsonObject = new JSONObject(s);
                            String nginxPath = jsonObject.getString("nginxPath");
                            // upType picks the target: cover updates the portrait URL and avatar,
                            // authorizationUrl updates the authorization URL and image, and video
                            // stores the URL only, since the file name was already shown.
                            if (upType.equals("cover")) {
                                //提交的头像地址
                                publicPersonBasicBean.setPortraitUrl(nginxPath);
                                Glide.with(PublicPersonalInforActivity.this).load(nginxPath).into(mAvatar);
                            } else if (upType.equals("authorizationUrl")) {
                                //提交的经纪人授权书地址
                                publicPersonBasicBean.setAuthorizationUrl(nginxPath);
                                Glide.with(PublicPersonalInforActivity.this).load(nginxPath).into(mIv_collecting_note);
                            } else if (upType.equals("video")) {
                                //提交的视频地址
                                publicPersonBasicBean.setVideo(jsonObject.getString("nginxPath"));

                            }

                            Toast.makeText(PublicPersonalInforActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Toast.makeText(PublicPersonalInforActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * The single object that gathers every choice on this screen; it is sent whole to the next
     * page and read by saveInfoToSeverce.
     */
    private PublicPersonBasicBean publicPersonBasicBean;
    /**
     * These lists belong to this activity. The set*List helpers append to them, and result code 10
     * clears and refills them; after each change they are set on the bean again.
     */
    private List<PublicPersonBasicBean.EventList> eventLists = new ArrayList<>();//经历活动信息
    private List<PublicPersonBasicBean.AchievementList> achievementLists = new ArrayList<>();//成就信息

    private List<PublicPersonBasicBean.PhotoList> photoLists = new ArrayList<>();//照片
    private List<PublicPersonBasicBean.ProductionList> productionLists = new ArrayList<>();//作品
    /**
     * Filled only by setScheduleList from a loaded record.
     */
    private List<PublicPersonBasicBean.ScheduleListBean> scheduleListBeans = new ArrayList<>();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made with SysApplication in initView.
        SysApplication.getInstance().removeActivity(this);
    }
}
