/*
 * Edits the four lists attached to a person record being published: experiences, works, photos and
 * achievements. The user can also upload photos, save the whole record to the server, or go on to
 * the next step. initView copies the lists out of the incoming PublicPersonBasicBean, and initData
 * binds adapters to those same list objects. onActivityResult refills the lists in place, writes
 * them back into the bean, refreshes the adapters and calls hideShow. A photo from the camera or
 * album goes through getStorageServer and then upPic, which appends it to photoLists. saveData
 * posts the bean's fields, and the bean is also passed on to the next step.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publish.HonorAchievementListAdapter;
import com.melremex.mvm.adapter.publish.PersonWorksListViewAdapter;
import com.melremex.mvm.adapter.publish.PersonalExperienceListAdapter;
import com.melremex.mvm.adapter.publish.PersonalPhotosHorizontalAdapter;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RelatedInformationActivity extends BaseActivity {

    //顶部
    private FrameLayout mFl_back;
    /**
     * Scroll container whose pull-to-load and pull-to-refresh are both turned off; the inflated
     * page layout is placed inside it.
     */
    private XScrollView xScrollView;
    private View view;

    //个人经历
    private LinearLayout mLl_person_experience;
    private LinearLayout ll_add_experience;
    private TextView mTv_experience_view_all;
    private ListViewInScrollView mLv_experience;
    private TextView mTv_add_experience;
    //个人作品
    private LinearLayout mLl_person_work;
    private TextView mTv_work_view_all;
    private ListViewInScrollView mLv_work;
    private TextView mTv_add_work;
    //个人照片
    private LinearLayout ll_add_photo;
    private LinearLayout mLl_person_photo;
    private TextView mTv_photo_view_all;
    private RecyclerView mLv_photo;
    private TextView mTv_add_photo;
    //获奖成就
    private LinearLayout ll_add_honor;
    private LinearLayout ll_add_work;
    private LinearLayout mLl_person_honor;
    private TextView mTv_honor_view_all;
    private ListViewInScrollView mLv_honor;
    private TextView mTv_add_honor;
    //底部
    private TextView mTv_save;
    private TextView mTv_next_step;
    //个人经历
    private PersonalExperienceListAdapter personalExperienceListAdapter;
    /**
     * This instance is handed to the adapter in initData, so it is only changed in place with
     * clear and addAll. Reassigning it would leave the adapter showing a stale list. The same
     * holds for the other three lists below.
     */
    private List<PublicPersonBasicBean.EventList> experienceBeanList = new ArrayList<>();
    /**
     * A single Intent field reused by every navigation and by back(); each use overwrites it
     * before starting a screen.
     */
    private Intent intent;

    //获奖成就
    private List<PublicPersonBasicBean.AchievementList> achievementLists = new ArrayList<>();
    private HonorAchievementListAdapter honorAchievementListAdapter;
    /**
     * Read from the launching Intent. When true, the save button is disabled and greyed out; the
     * value is also forwarded unchanged to the next step.
     */
    private boolean state;

    //个人作品
    private PersonWorksListViewAdapter worksListViewAdapter;
    private List<PublicPersonBasicBean.ProductionList> personWorksBeanList = new ArrayList<>();
    //个人照片
    private PersonalPhotosHorizontalAdapter personalPhotosHorizontalAdapter;
    private List<PublicPersonBasicBean.PhotoList> photoLists = new ArrayList();
    /**
     * Obtained from CommonTakePhotoUtils.init for file. The camera branch of onActivityResult only
     * uploads when this is non-null.
     */
    private Uri uri;

    /**
     * Target file passed to the camera capture; the request-code-1 branch of onActivityResult
     * uploads this same file.
     */
    private File file = null;
    private String personnelId;
    /**
     * True only while the save-success dialog from showTip is open. Both dialog buttons reset it,
     * and onKeyDown checks it.
     */
    private boolean isSave;
    /**
     * The record that saveData posts and that the next step receives. Edits to the local lists
     * reach it only through the setXxxList calls in onActivityResult and upPic.
     */
    private PublicPersonBasicBean publicPersonBasicBean;

    /**
     * Reads the launch extras, builds the page, copies the bean's lists into the local lists and
     * sets the initial section visibility and save-button state.
     */
    @Override
    protected void initView() {
        personnelId = getIntent().getStringExtra("personnelId");
        state = getIntent().getBooleanExtra("state", false);
        SysApplication.getInstance().addActivity(this);
        setContentBaseView(R.layout.xscroll_view_relate_info, false, "", this);
        // The findViewById lookups below run after setView, so the inflated page layout is already
        // part of the hierarchy they search.
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        view = LayoutInflater.from(this).inflate(R.layout.activity_related_information, null);
        xScrollView.setView(view);

        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mLl_person_experience = (LinearLayout) findViewById(R.id.ll_person_experience);
        ll_add_experience = (LinearLayout) findViewById(R.id.ll_add_experience);
        ll_add_photo = (LinearLayout) findViewById(R.id.ll_add_photo);
        ll_add_honor = (LinearLayout) findViewById(R.id.ll_add_honor);
        ll_add_work = (LinearLayout) findViewById(R.id.ll_add_work);

        mTv_experience_view_all = (TextView) findViewById(R.id.tv_experience_view_all);
        mLv_experience = (ListViewInScrollView) findViewById(R.id.lv_experience);
        mTv_add_experience = (TextView) findViewById(R.id.tv_add_experience);
        mLl_person_work = (LinearLayout) findViewById(R.id.ll_person_work);
        mTv_work_view_all = (TextView) findViewById(R.id.tv_work_view_all);
        mLv_work = (ListViewInScrollView) findViewById(R.id.lv_work);
        mTv_add_work = (TextView) findViewById(R.id.tv_add_work);
        mLl_person_photo = (LinearLayout) findViewById(R.id.ll_person_photo);
        mTv_photo_view_all = (TextView) findViewById(R.id.tv_photo_view_all);
        mLv_photo = (RecyclerView) findViewById(R.id.lv_photo);
        mTv_add_photo = (TextView) findViewById(R.id.tv_add_photo);
        mLl_person_honor = (LinearLayout) findViewById(R.id.ll_person_honor);
        mTv_honor_view_all = (TextView) findViewById(R.id.tv_honor_view_all);
        mLv_honor = (ListViewInScrollView) findViewById(R.id.lv_honor);
        mTv_add_honor = (TextView) findViewById(R.id.tv_add_honor);

        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);

        // Registers every clickable view with the base class; taps arrive in onClick(int) keyed by
        // view id.
        initListeners(mFl_back, mTv_experience_view_all
                , mTv_work_view_all, mTv_photo_view_all
                , mTv_honor_view_all, mTv_save, mTv_next_step, ll_add_photo
                , ll_add_experience, ll_add_honor, ll_add_work);

        // The photo file and its URI are created up front, so a camera capture and its later
        // upload both use the same File.
        file = new FileStorage().createIconFile();
        uri = CommonTakePhotoUtils.init(this, file);

        //获取传过来的数据
        publicPersonBasicBean = (PublicPersonBasicBean) getIntent().getSerializableExtra("publicPersonBasicBean");
        // Only non-null, non-empty lists are copied; otherwise the local list stays empty, and
        // hideShow shows the "add" entry for that section instead.
        if (publicPersonBasicBean.getEventList() != null && publicPersonBasicBean.getEventList().size() > 0) {
            experienceBeanList.addAll(publicPersonBasicBean.getEventList());
        }
        if (publicPersonBasicBean.getAchievementList() != null && publicPersonBasicBean.getAchievementList().size() > 0) {
            achievementLists.addAll(publicPersonBasicBean.getAchievementList());
        }
        if (publicPersonBasicBean.getProductionList() != null && publicPersonBasicBean.getProductionList().size() > 0) {
            personWorksBeanList.addAll(publicPersonBasicBean.getProductionList());
        }
        if (publicPersonBasicBean.getPhotoList() != null && publicPersonBasicBean.getPhotoList().size() > 0) {
            photoLists.addAll(publicPersonBasicBean.getPhotoList());
        }
        //隐藏或显示
        hideShow();
        if(state){
            mTv_save.setClickable(false);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
        }else{
            mTv_save.setClickable(true);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.red_font));
        }
    }
    /**
     * Each section has a list block and an "add" row, and exactly one of the two is visible. For
     * example, with zero photos the photo block is GONE and ll_add_photo is VISIBLE. One added
     * photo flips both views. It is called again after every list change.
     */
    public void hideShow() {
        if (experienceBeanList.size() == 0) {
            mLl_person_experience.setVisibility(View.GONE);
            ll_add_experience.setVisibility(View.VISIBLE);
        } else {
            ll_add_experience.setVisibility(View.GONE);
            mLl_person_experience.setVisibility(View.VISIBLE);
        }
        if (personWorksBeanList.size() == 0) {
            ll_add_work.setVisibility(View.VISIBLE);
            mLl_person_work.setVisibility(View.GONE);
        } else {
            ll_add_work.setVisibility(View.GONE);
            mLl_person_work.setVisibility(View.VISIBLE);
        }
        if (photoLists.size() == 0) {
            mLl_person_photo.setVisibility(View.GONE);
            ll_add_photo.setVisibility(View.VISIBLE);
        } else {
            ll_add_photo.setVisibility(View.GONE);
            mLl_person_photo.setVisibility(View.VISIBLE);
        }
        if (achievementLists.size() == 0) {
            ll_add_honor.setVisibility(View.VISIBLE);
            mLl_person_honor.setVisibility(View.GONE);
        } else {
            ll_add_honor.setVisibility(View.GONE);
            mLl_person_honor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the current local lists to the caller under four keys with result code 10. The
     * Serializable casts work because every list is an ArrayList created in this class.
     */
    private void back() {
        intent = new Intent();
        intent.putExtra("experienceBeanList", (Serializable) experienceBeanList);
        intent.putExtra("achievementLists", (Serializable) achievementLists);
        intent.putExtra("photoLists", (Serializable) photoLists);
        intent.putExtra("personWorksBeanList", (Serializable) personWorksBeanList);
        setResult(10, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Screens opened with tag true start in add mode and get no list; with tag false they receive
     * the current list for viewing. Every list screen except photos also gets the birthday as
     * "date". All of them use request code 0, so their results are told apart by result code in
     * onActivityResult.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_save:
                saveData();
                break;
            case R.id.tv_next_step:
                // Going on requires at least one experience and one photo; works and achievements
                // may be empty.
                if (experienceBeanList.size() == 0) {
                    showToast("个人经历不能为空");
                    return;
                }
                if (photoLists.size() == 0) {
                    showToast("个人相册不能为空");
                    return;
                }
                intent = new Intent(this, CooperationIntentionActivity.class);
                // The bean carries every list edit applied so far, because onActivityResult and
                // upPic write the lists back into it.
                intent.putExtra("publicPersonBasicBean", publicPersonBasicBean);
                intent.putExtra("personnelId", personnelId);
                intent.putExtra("state",state);
                // If this next screen finishes with result 12, onActivityResult passes 12 up and
                // closes this screen as well.
                startActivityForResult(intent, 0);
                break;
            case R.id.fl_back:
                back();
                break;
            case R.id.tv_experience_view_all: //个人经历页面
                intent = new Intent(this, PersonalExperienceListActivity.class);
                intent.putExtra("tag",false);
                intent.putExtra("date",publicPersonBasicBean.getBirthday());
                intent.putExtra("experienceBeanList", (Serializable) experienceBeanList);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_add_experience: //添加个人经历页面
                intent = new Intent(this, PersonalExperienceListActivity.class);
                intent.putExtra("tag", true);
                intent.putExtra("date",publicPersonBasicBean.getBirthday());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_work_view_all: //个人作品页面
                intent = new Intent(this, PersonalWorksListActivity.class);
                intent.putExtra("personWorksBeanList", (Serializable) personWorksBeanList);
                intent.putExtra("date",publicPersonBasicBean.getBirthday());
                intent.putExtra("tag",false);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_add_work: //添加个人作品页面
                intent = new Intent(this, PersonalWorksListActivity.class);
                intent.putExtra("date",publicPersonBasicBean.getBirthday());
                intent.putExtra("tag", true);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_photo_view_all: //个人相册页面
                intent = new Intent(this, PersonalPhotosActivity.class);
                intent.putExtra("photoLists", (Serializable) photoLists);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_add_photo: //添加个人相册照片
                // The sheet is not cancelable by back, but a touch outside it closes it. Its two
                // items are camera and album.
                new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera is only launched when hasCameraPermission returns
                                // true. Otherwise hasCameraPermission shows its own dialog asking for it.
                                if (PermissionUtil.hasCameraPermission(RelatedInformationActivity.this)) {
                                    // The runtime-permission request and the capture launch happen
                                    // in the same tap; file is passed as the capture target.
                                    PermissionUtil.requestRuntimePermission(PermissionUtil.permissions, RelatedInformationActivity.this);
                                    CommonTakePhotoUtils.uploadFromPhotoRequest(RelatedInformationActivity.this, file);
                                }

                            }
                        }).addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The album choice requests the same permission set but skips the
                        // hasCameraPermission check used by the camera choice.
                        PermissionUtil.requestRuntimePermission(PermissionUtil.permissions, RelatedInformationActivity.this);
                        CommonTakePhotoUtils.uploadFromAlbumRequest(RelatedInformationActivity.this);
                    }
                }).show();
                break;
            case R.id.tv_honor_view_all: //获奖成就页面
                intent = new Intent(this, HonorsAndAchievementListActivity.class);
                intent.putExtra("achievementLists", (Serializable) achievementLists);
                intent.putExtra("date",publicPersonBasicBean.getBirthday());
                intent.putExtra("tag",false);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_add_honor: //添加获奖成就
                intent = new Intent(this, HonorsAndAchievementListActivity.class);
                intent.putExtra("tag", true);
                intent.putExtra("date",publicPersonBasicBean.getBirthday());
                startActivityForResult(intent, 0);
                break;

        }
    }
    /**
     * Builds a form map from the bean's scalar fields plus the four lists encoded as JSON with
     * Gson, then posts it. A list is omitted from the map when the bean's list is null. The server
     * reply is judged by ParseJson.dataStatus: success opens the tip dialog, and anything else,
     * including a network error, shows a failure toast.
     */
    private void saveData() {
        Map<String, String> map = new HashMap<>();
        map.put("checkState", "00");
        map.put("personnelId", personnelId);
        map.put("userId", Constant.getUserInfo("id"));
        // The shop id comes from the "user" preferences and falls back to an empty string when
        // none is stored.
        map.put("shopId", getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", ""));
        map.put("pictureUrl", publicPersonBasicBean.getPortraitUrl());
        map.put("name", publicPersonBasicBean.getName());
        map.put("profession", publicPersonBasicBean.getProfession());
        map.put("label", publicPersonBasicBean.getLabel());
        map.put("insertLabel", publicPersonBasicBean.getInsertLabel());
        map.put("birthday", publicPersonBasicBean.getBirthday());
        map.put("colleges", publicPersonBasicBean.getColleges());
        map.put("alias", publicPersonBasicBean.getAlias());
        map.put("realname", publicPersonBasicBean.getRealname());
        map.put("foreignName", publicPersonBasicBean.getForeignName());
        map.put("sex", publicPersonBasicBean.getSex());
        map.put("birthPlace", publicPersonBasicBean.getBirthPlac());
        map.put("obode", publicPersonBasicBean.getObode());
        map.put("country", publicPersonBasicBean.getCountry());
        map.put("nation", publicPersonBasicBean.getNation());
        map.put("height", publicPersonBasicBean.getHeight());
        map.put("weight", publicPersonBasicBean.getWeight());
        map.put("bust", publicPersonBasicBean.getBust());
        map.put("waistline", publicPersonBasicBean.getWaistline());
        map.put("hipline", publicPersonBasicBean.getHipline());
        map.put("specialty", publicPersonBasicBean.getSpecialty());
        map.put("bloodType", publicPersonBasicBean.getBloodType());
        map.put("introduction", publicPersonBasicBean.getIntroduction());
        map.put("video", publicPersonBasicBean.getVideo());
        map.put("releaseObject", publicPersonBasicBean.getReleaseObject());
        map.put("authorizationUrl", publicPersonBasicBean.getAuthorizationUrl());
        // These are the bean's lists, not the local copies. They match the local copies because
        // every change to the local lists is written back into the bean.
        if (publicPersonBasicBean.getEventList() != null) {
            map.put("eventList", new Gson().toJson(publicPersonBasicBean.getEventList()));
        }
        if (publicPersonBasicBean.getProductionList() != null) {
            map.put("productionList", new Gson().toJson(publicPersonBasicBean.getProductionList()));
        }
        if (publicPersonBasicBean.getPhotoList() != null) {
            map.put("photoList", new Gson().toJson(publicPersonBasicBean.getPhotoList()));
        }
        if (publicPersonBasicBean.getAchievementList() != null) {
            map.put("achievementList", new Gson().toJson(publicPersonBasicBean.getAchievementList()));
        }
        Log.e("保存", "saveData: artist_product/personnelRelease/insertInformation.do-----" + publicPersonBasicBean.toString());
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelRelease/insertInformation.do")
                .tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("保存", "onSuccess: "+s );
                        if (ParseJson.dataStatus(s)) {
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
     * Sets isSave before showing the non-cancelable dialog. The cancel button reopens
     * PublicPersonalInforActivity with publish_again set, to start a new record. The confirm
     * button returns result 12 to the caller. Both buttons finish this screen and clear isSave.
     */
    private void showTip() {
        isSave = true;
        DialogTip<Object> tip = new DialogTip<>(this);
        tip.setContentText("您发布的影人信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
        tip.setSureBtnText("去仓库看看");
        tip.setCancelBtnText("再发布一条");
        tip.setCancelable(false);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                Intent i = new Intent(RelatedInformationActivity.this, PublicPersonalInforActivity.class);
                i.putExtra("publish_again", true);
                // This screen is finished and the new one started within the same callback, so the
                // new screen replaces this one.
                RelatedInformationActivity.this.finish();
                RelatedInformationActivity.this.startActivity(i);
                dialog.dismiss();
                isSave = false;
            }

            @Override
            public void onSure(DialogTip dialog) {
                // Result 12 is the same code onActivityResult passes upward, so each screen in the
                // publishing chain closes in turn.
                setResult(12);
                finish();
                dialog.dismiss();
                isSave = false;
            }

        });
        tip.show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 保存提示框显示期间屏蔽返回键
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            // Returning true consumes the key event, so the normal back handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The adapters wrap the same list instances filled in initView, so in-place changes followed
     * by notifyDataSetChanged are enough to refresh them.
     */
    @Override
    protected void initData() {
        //个人经历
        personalExperienceListAdapter = new PersonalExperienceListAdapter(this, experienceBeanList, false);
        mLv_experience.setAdapter(personalExperienceListAdapter);
        //个人作品
        worksListViewAdapter = new PersonWorksListViewAdapter(this, personWorksBeanList, false);
        mLv_work.setAdapter(worksListViewAdapter);

        //个人相册
        personalPhotosHorizontalAdapter = new PersonalPhotosHorizontalAdapter(this, photoLists);
        mLv_photo.setAdapter(personalPhotosHorizontalAdapter);
        // Photos are shown as a horizontal, non-reversed strip.
        mLv_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        honorAchievementListAdapter = new HonorAchievementListAdapter(this, achievementLists, false);
        mLv_honor.setAdapter(honorAchievementListAdapter);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Works in two stages. First, request codes 2 (album) and 1 (camera) start a photo upload.
     * Then, regardless of request code, result codes 1–4 replace one list and 12 closes the
     * screen. For example, if the works screen returns result 2 with a "personWorksBeanList"
     * extra, the works list is replaced, written into the bean and redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent skips the album branch entirely, so no upload starts.
        if (requestCode == 2 && data != null) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            Uri newUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                newUri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
            } else {
                newUri = data.getData();
            }
            if (newUri != null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Looks up the file path in the MediaStore DATA column. When the query returns no
                // cursor, the URI's own path is used instead.
                Cursor cursor = getContentResolver().query(newUri, filePathColumn, null, null, null);
                String path;
                if (cursor == null) {
                    path = newUri.getPath();
                } else {
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        path = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                }
                getStorageServer(new File(path));
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            // Uploads file rather than the URI, because the camera was given file as its target.
            if (uri != null) {
                getStorageServer(file);
            }
        }
        // Each branch expects the returning screen to supply its extra; a null Intent or a missing
        // extra throws here. The keys differ per list: note "photoList" for photos, while this
        // screen sends "photoLists".
        if (resultCode == 1) { //个人经历
            experienceBeanList.clear();
            experienceBeanList.addAll((List<PublicPersonBasicBean.EventList>) data.getSerializableExtra("experienceBeanList"));
            // After this call the bean holds the local list object itself, so later in-place
            // changes such as upPic's add are seen by the bean too.
            publicPersonBasicBean.setEventList(experienceBeanList);
            personalExperienceListAdapter.notifyDataSetChanged();
            hideShow();
        } else if (resultCode == 2) { //个人作品
            personWorksBeanList.clear();
            List<PublicPersonBasicBean.ProductionList> personWorksBeanList1 = (List<PublicPersonBasicBean.ProductionList>) data.getSerializableExtra("personWorksBeanList");
            personWorksBeanList.addAll(personWorksBeanList1);
            publicPersonBasicBean.setProductionList(personWorksBeanList);
            worksListViewAdapter.notifyDataSetChanged();
            hideShow();
        } else if (resultCode == 3) { //个人相册
            photoLists.clear();
            List<PublicPersonBasicBean.PhotoList> photoList = (List<PublicPersonBasicBean.PhotoList>) data.getSerializableExtra("photoList");
            photoLists.addAll(photoList);
            publicPersonBasicBean.setPhotoList(photoLists);
            personalPhotosHorizontalAdapter.notifyDataSetChanged();
            hideShow();
        } else if (resultCode == 4) { //获奖成就
            achievementLists.clear();
            List<PublicPersonBasicBean.AchievementList> achievementListList = (List<PublicPersonBasicBean.AchievementList>) data.getSerializableExtra("achievementLists");
            achievementLists.addAll(achievementListList);
            publicPersonBasicBean.setAchievementList(achievementLists);
            honorAchievementListAdapter.notifyDataSetChanged();
            hideShow();
        }else if (resultCode == 12) { //保存
            setResult(12);
            finish();
        }
    }

    /**
     * 获得存储服务器位置，以便上传图片
     */
    private void getStorageServer(final File f) {
        showProgress();
        Map<String, String> m = new HashMap<>();
        // The same literal is sent as dirId in upPic.
        m.put("itemId", "01010701");
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    try {
                        // Expects a reply shaped like {"data":{"serverId":...}}. A missing key
                        // throws JSONException, which is caught below and reported as a failed
                        // upload.
                        String serverId = new JSONObject(s).getJSONObject("data").getString("serverId");
                        upPic(f, serverId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgress();
                        showToast("上传失败");
                    }
                    // Logged after either outcome of the parse above.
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
            }
        });
    }
    /**
     * Posts the file as multipart field "ff" with the server id, directory id and user id as
     * headers. On success it reads the top-level "nginxPath" from the reply and appends a new
     * PhotoList with that URL. It then writes photoLists into the bean, refreshes the strip and
     * updates the section visibility.
     */
    private void upPic(File f, String serverId) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "01010701");
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.
        OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(this).headers(headers)
                .params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("uploadphoto", "onSuccess: " + s);
                        // Hidden before parsing, so the indicator clears whether or not the reply
                        // parses.
                        hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String nginxPath = jsonObject.getString("nginxPath");
                            PublicPersonBasicBean.PhotoList photoList = new PublicPersonBasicBean.PhotoList();
                            photoList.setPhotoUrl(nginxPath);
                            // Appended at the end, so the new photo appears last in the horizontal
                            // strip. If parsing fails, nothing is added.
                            photoLists.add(photoList);
                            publicPersonBasicBean.setPhotoList(photoLists);
                            personalPhotosHorizontalAdapter.notifyDataSetChanged();
                            hideShow();
                            Toast.makeText(RelatedInformationActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(RelatedInformationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.i("===***", "==eee==" + response);
                        hideProgress();//取消等待框
                        Toast.makeText(RelatedInformationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initView, so the application-wide activity list does not keep
        // this finished screen.
        SysApplication.getInstance().removeActivity(this);
    }
}
