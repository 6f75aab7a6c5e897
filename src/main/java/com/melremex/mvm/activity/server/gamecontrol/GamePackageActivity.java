/*
 * Shows one game package's per-system requirement details and sends a review decision for the
 * game. initView reads the type, detailID, gameId and title extras, puts the inflated layout
 * inside a non-scrolling XScrollView, binds the views and registers five click targets. initData
 * then reads the serialized package and systemInfo extras and uses the package's systemType to
 * fill two columns of text views, each from one SystemInfoBean sub-bean. The same systemType
 * choice is repeated in onClick for the two remark links. The next-step and save buttons set a
 * state on the shared auditGameInfo and post it with gameId, and the screen closes once the server
 * reports success.
 */
package com.melremex.mvm.activity.server.gamecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.karaokecontrol.TextViewDisplayActivity;
import com.melremex.mvm.bean.BeanGameDetails;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XScrollView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 游戏包管理
 */
public class GamePackageActivity extends BaseActivity {

    private TextView mTv_save;
    private TextView mTv_name;
    private LinearLayout mLl_pickjob;
    private TextView mTv_job;
    private LinearLayout mLl_personal_label;
    private TextView mTv_personal_label;
    private LinearLayout mLl_birthday;
    private TextView mTv_birthday;
    private View mCpu1;
    private TextView mTv_graduate_school;
    private TextView mTv_alias;
    private TextView mTv_real_name;
    private View mScreen_1;
    private LinearLayout mLl_screen;
    private TextView mTv_screen_value;
    private LinearLayout mLl_1;
    private TextView mTv_foreign_name;
    private LinearLayout mLl_gender;
    private TextView mTv_gender;
    private LinearLayout mLl_birth_place;
    private TextView mTv_birth_place;
    private LinearLayout mLl_often_place;
    private TextView mTv_often_place;
    private LinearLayout mLl_nationality;
    private TextView mTv_nationality;
    private View mCpu2;
    private LinearLayout mLl_nation;
    private TextView mTv_nation;
    private TextView mTv_height;
    private TextView mTv_speciality;
    private View mScreen_2;
    private LinearLayout mLl_screen2;
    private TextView mTv_screen_value2;
    private LinearLayout mLl_2;
    private TextView mTv_video_card;
    private TextView mTv_directX_type;
    private TextView mTv_voice_card;
    private TextView mTv_note;
    private LinearLayout ll_cpu1;
    private EditText mReason_editText;
    private TextView mTv_next_step;
    private XScrollView xScrollView;
    private View view;

    /**
     * Created in initView with type and detailID from the intent. Each decision click then sets
     * state and auditAdvise on this same instance before updatePicCheckState serializes it, so
     * values from an earlier click stay on it unless overwritten.
     */
    private BeanGameDetails.AuditGameInfo auditGameInfo;

    /**
     * Both beans are read from intent extras in initData and used again in onClick for the remark
     * links. initData dereferences them without checks, so the launching screen has to supply both
     * extras.
     */
    private BeanGameDetails.DataBean.PackageListBean packageListBean;
    private BeanGameDetails.DataBean.SystemInfoBean systemInfoBean;
    /**
     * Sent as its own form parameter next to the JSON of auditGameInfo, not inside it.
     */
    private String gameId;

    @Override
    protected void initView() {

        String type = getIntent().getStringExtra("type");
        String detailID = getIntent().getStringExtra("detailID");
        gameId = getIntent().getStringExtra("gameId");
        String title = getIntent().getStringExtra("title");


        auditGameInfo = new BeanGameDetails.AuditGameInfo();
        auditGameInfo.setType(type);
        auditGameInfo.setDetailID(detailID);

        // The base layout must be set before xscroll_view can be found, and the page content is
        // then added into that scroll view.
        setContentBaseView(R.layout.xscroll_view_personnel_info, true, title, this);
        xScrollView = (XScrollView)

                findViewById(R.id.xscroll_view);

        xScrollView.setPullLoadEnable(false);//禁止滑动操作
        xScrollView.setPullRefreshEnable(false);

        view =
                LayoutInflater.

                        from(this).

                        inflate(R.layout.activity_game_package, null);

        // From here on, the views are looked up with the activity's findViewById. This relies on
        // the inflated content being part of the activity's view hierarchy once setView has run,
        // so this order has to stay.
        xScrollView.setView(view);


        mTv_save = (TextView)

                findViewById(R.id.tv_save);
        mTv_next_step = (TextView)

                findViewById(R.id.tv_next_step);
        mTv_name = (TextView)

                findViewById(R.id.tv_name);
        mLl_pickjob = (LinearLayout)

                findViewById(R.id.ll_pickjob);
        mTv_job = (TextView)

                findViewById(R.id.tv_job);
        mLl_personal_label = (LinearLayout)

                findViewById(R.id.ll_personal_label);
        mTv_personal_label = (TextView)

                findViewById(R.id.tv_personal_label);
        mLl_birthday = (LinearLayout)

                findViewById(R.id.ll_birthday);
        mTv_birthday = (TextView)

                findViewById(R.id.tv_birthday);
        mCpu1 = findViewById(R.id.cpu1);
        mTv_graduate_school = (TextView)

                findViewById(R.id.tv_graduate_school);
        mTv_alias = (TextView)

                findViewById(R.id.tv_alias);
        mTv_real_name = (TextView)

                findViewById(R.id.tv_real_name);
        mScreen_1 = findViewById(R.id.screen_1);
        mLl_screen = (LinearLayout)

                findViewById(R.id.ll_screen);
        mTv_screen_value = (TextView)

                findViewById(R.id.tv_screen_value);
        mLl_1 = (LinearLayout)

                findViewById(R.id.ll_1);
        mTv_foreign_name = (TextView)

                findViewById(R.id.tv_foreign_name);
        mLl_gender = (LinearLayout)

                findViewById(R.id.ll_gender);
        mTv_gender = (TextView)

                findViewById(R.id.tv_gender);
        mLl_birth_place = (LinearLayout)

                findViewById(R.id.ll_birth_place);
        mTv_birth_place = (TextView)

                findViewById(R.id.tv_birth_place);
        mLl_often_place = (LinearLayout)

                findViewById(R.id.ll_often_place);
        mTv_often_place = (TextView)

                findViewById(R.id.tv_often_place);
        mLl_nationality = (LinearLayout)

                findViewById(R.id.ll_nationality);
        mTv_nationality = (TextView)

                findViewById(R.id.tv_nationality);
        mCpu2 = findViewById(R.id.cpu2);
        mLl_nation = (LinearLayout)

                findViewById(R.id.ll_nation);
        mTv_nation = (TextView)

                findViewById(R.id.tv_nation);
        mTv_height = (TextView)

                findViewById(R.id.tv_height);
        mTv_speciality = (TextView)

                findViewById(R.id.tv_speciality);
        mScreen_2 = findViewById(R.id.screen_2);
        mLl_screen2 = (LinearLayout)

                findViewById(R.id.ll_screen2);
        mTv_screen_value2 = (TextView)

                findViewById(R.id.tv_screen_value2);
        mLl_2 = (LinearLayout)

                findViewById(R.id.ll_2);
        mTv_video_card = (TextView)

                findViewById(R.id.tv_video_card);
        mTv_directX_type = (TextView)

                findViewById(R.id.tv_directX_type);
        mTv_voice_card = (TextView)

                findViewById(R.id.tv_voice_card);
        mTv_note = (TextView)

                findViewById(R.id.tv_note);
        ll_cpu1 = (LinearLayout)

                findViewById(R.id.ll_cpu1);
        mReason_editText = (EditText)

                findViewById(R.id.reason_editText);

        // These five views are the only click targets. onClick switches on their ids, so a view
        // added here also needs a case there.
        initListeners(mTv_save, mTv_next_step, mTv_personal_label, mTv_often_place, mTv_note);
    }

    @Override
    protected void initData() {

        // Both casts need the extras to be the matching bean types. A different Serializable under
        // the same key fails here with a ClassCastException.
        packageListBean = (BeanGameDetails.DataBean.PackageListBean) getIntent().getSerializableExtra("package");
        systemInfoBean = (BeanGameDetails.DataBean.SystemInfoBean) getIntent().getSerializableExtra("systemInfo");

        // Each code fills the first column (mTv_nationality to mTv_note) from one sub-bean and the
        // second column (mTv_birthday to mTv_often_place) from another. "01" uses _$01 and _$02,
        // "02" uses _$05 and _$06, and "03" uses _$03 and _$04. Any other code leaves every text
        // view and mTv_name as the layout sets them, and leaves all row visibilities unchanged.
        if (packageListBean.getSystemType().equals("01")) {//操作系统 01：Windows、02：Mac
            hideScreen(true);
            mTv_name.setText("Windows");
            // The names windows and macOS are reused in each branch whatever the sub-bean is.
            // Every value passes through Constant.isTextEmpty before display.
            BeanGameDetails.DataBean.SystemInfoBean._$01Bean windows = systemInfoBean.get_$01();
            mTv_nationality.setText(Constant.isTextEmpty(windows.getSystem()));
            mTv_nation.setText(Constant.isTextEmpty(windows.getCpu()));
            mTv_height.setText(Constant.isTextEmpty(windows.getMemory()));
            mTv_speciality.setText(Constant.isTextEmpty(windows.getStorageSpace()));
            mTv_video_card.setText(Constant.isTextEmpty(windows.getGraphicalGpu()));
            mTv_directX_type.setText(Constant.isTextEmpty(windows.getDirectXVersion()));
            mTv_voice_card.setText(Constant.isTextEmpty(windows.getSoundCard()));
            mTv_note.setText(Constant.isTextEmpty(windows.getRemarks()));

            BeanGameDetails.DataBean.SystemInfoBean._$02Bean macOS = systemInfoBean.get_$02();
            mTv_birthday.setText(Constant.isTextEmpty(macOS.getSystem()));
            mTv_graduate_school.setText(Constant.isTextEmpty(macOS.getCpu()));
            mTv_alias.setText(Constant.isTextEmpty(macOS.getMemory()));
            mTv_real_name.setText(Constant.isTextEmpty(macOS.getStorageSpace()));
            mTv_foreign_name.setText(Constant.isTextEmpty(macOS.getGraphicalGpu()));
            mTv_gender.setText(Constant.isTextEmpty(macOS.getDirectXVersion()));
            mTv_birth_place.setText(Constant.isTextEmpty(macOS.getSoundCard()));
            mTv_often_place.setText(Constant.isTextEmpty(macOS.getRemarks()));

        } else if (packageListBean.getSystemType().equals("02")) {
            hideScreen(true);
            mTv_name.setText("Mac OS X");
            BeanGameDetails.DataBean.SystemInfoBean._$05Bean windows = systemInfoBean.get_$05();
            mTv_nationality.setText(Constant.isTextEmpty(windows.getSystem()));
            mTv_nation.setText(Constant.isTextEmpty(windows.getCpu()));
            mTv_height.setText(Constant.isTextEmpty(windows.getMemory()));
            mTv_speciality.setText(Constant.isTextEmpty(windows.getStorageSpace()));
            mTv_video_card.setText(Constant.isTextEmpty(windows.getGraphicalGpu()));
            mTv_directX_type.setText(Constant.isTextEmpty(windows.getDirectXVersion()));
            mTv_voice_card.setText(Constant.isTextEmpty(windows.getSoundCard()));
            mTv_note.setText(Constant.isTextEmpty(windows.getRemarks()));

            BeanGameDetails.DataBean.SystemInfoBean._$06Bean macOS = systemInfoBean.get_$06();
            mTv_birthday.setText(Constant.isTextEmpty(macOS.getSystem()));
            mTv_graduate_school.setText(Constant.isTextEmpty(macOS.getCpu()));
            mTv_alias.setText(Constant.isTextEmpty(macOS.getMemory()));
            mTv_real_name.setText(Constant.isTextEmpty(macOS.getStorageSpace()));
            mTv_foreign_name.setText(Constant.isTextEmpty(macOS.getGraphicalGpu()));
            mTv_gender.setText(Constant.isTextEmpty(macOS.getDirectXVersion()));
            mTv_birth_place.setText(Constant.isTextEmpty(macOS.getSoundCard()));
            mTv_often_place.setText(Constant.isTextEmpty(macOS.getRemarks()));

        } else if (packageListBean.getSystemType().equals("03")) {
            // Only this branch calls hideScreen(false) and fills the two screen-size values, so
            // the screen rows show data just for "03".
            hideScreen(false);
            mTv_name.setText("Android");
            BeanGameDetails.DataBean.SystemInfoBean._$03Bean windows = systemInfoBean.get_$03();
            mTv_nationality.setText(Constant.isTextEmpty(windows.getSystem()));
            mTv_nation.setText(Constant.isTextEmpty(windows.getCpu()));
            mTv_height.setText(Constant.isTextEmpty(windows.getMemory()));
            mTv_speciality.setText(Constant.isTextEmpty(windows.getStorageSpace()));
            mTv_video_card.setText(Constant.isTextEmpty(windows.getGraphicalGpu()));
            mTv_directX_type.setText(Constant.isTextEmpty(windows.getDirectXVersion()));
            mTv_voice_card.setText(Constant.isTextEmpty(windows.getSoundCard()));
            mTv_screen_value2.setText(Constant.isTextEmpty(windows.getScreenSize()));
            mTv_note.setText(Constant.isTextEmpty(windows.getRemarks()));

            BeanGameDetails.DataBean.SystemInfoBean._$04Bean macOS = systemInfoBean.get_$04();
            mTv_birthday.setText(Constant.isTextEmpty(macOS.getSystem()));
            mTv_graduate_school.setText(Constant.isTextEmpty(macOS.getCpu()));
            mTv_alias.setText(Constant.isTextEmpty(macOS.getMemory()));
            mTv_real_name.setText(Constant.isTextEmpty(macOS.getStorageSpace()));
            mTv_foreign_name.setText(Constant.isTextEmpty(macOS.getGraphicalGpu()));
            mTv_gender.setText(Constant.isTextEmpty(macOS.getDirectXVersion()));
            mTv_birth_place.setText(Constant.isTextEmpty(macOS.getSoundCard()));
            mTv_screen_value.setText(Constant.isTextEmpty(macOS.getScreenSize()));
            mTv_often_place.setText(Constant.isTextEmpty(macOS.getRemarks()));
        }

        // Sets both the shipping label and the action link text. For "02" with track number "A1",
        // mTv_job reads "物流（A1）". Other codes leave both labels at their layout text.
        if (packageListBean.getShippingType().equals("01")) {//发货或上传方式 01：上传、02：物流
            mTv_job.setText("上传");
            mTv_personal_label.setText("下载");
        } else if (packageListBean.getShippingType().equals("02")) {
            mTv_job.setText("物流（" + packageListBean.getTrackNum() + "）");
            mTv_personal_label.setText("查看物流信息");
        }
    }

    /**
     * Switches between two row sets. true hides the four screen-size views and shows the six cpu
     * and group views, and false does the reverse. Every view gets an explicit visibility in both
     * branches, so one call fully sets the layout whatever the state was before.
     */
    private void hideScreen(boolean flag) {
        if (flag) {
            mScreen_1.setVisibility(View.GONE);
            mScreen_2.setVisibility(View.GONE);
            mLl_screen.setVisibility(View.GONE);
            mLl_screen2.setVisibility(View.GONE);
            mCpu1.setVisibility(View.VISIBLE);
            mCpu2.setVisibility(View.VISIBLE);
            ll_cpu1.setVisibility(View.VISIBLE);
            mLl_nation.setVisibility(View.VISIBLE);
            mLl_1.setVisibility(View.VISIBLE);
            mLl_2.setVisibility(View.VISIBLE);
        } else {
            mScreen_1.setVisibility(View.VISIBLE);
            mScreen_2.setVisibility(View.VISIBLE);
            mLl_screen.setVisibility(View.VISIBLE);
            mLl_screen2.setVisibility(View.VISIBLE);
            mCpu1.setVisibility(View.GONE);
            mCpu2.setVisibility(View.GONE);
            ll_cpu1.setVisibility(View.GONE);
            mLl_nation.setVisibility(View.GONE);
            mLl_1.setVisibility(View.GONE);
            mLl_2.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is requested when the screen opens, because everything shown comes from the intent
     * extras read in initData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Posts gameId and the JSON of auditGameInfo as form fields. A default Gson drops null fields,
     * so when auditAdvise is null the key is missing from the JSON. The progress indicator shown
     * here is hidden only in onAfter.
     */
    private void updatePicCheckState() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("auditGameInfo", new Gson().toJson(auditGameInfo));
        OkGo.post(UrlCollect.HOST + "content/game/auditGame").params(params).execute(new StringCallback() {
            // Nothing is done here. The result is handled in onAfter, which OkGo calls when the
            // request ends, after success or failure.
            @Override
            public void onSuccess(String body, Call call, Response response) {

            }

            // Calling hideProgress here clears the indicator on both paths. A failed request
            // passes its body to ParseJson.dataStatus like any other result.
            @Override
            public void onAfter(String body, Exception e) {
                super.onAfter(body, e);
                hideProgress();
                // Only a true result from ParseJson.dataStatus closes the screen. Otherwise the
                // user stays here and can click again with the same auditGameInfo.
                if (ParseJson.dataStatus(body)) {
                    GamePackageActivity.this.finish();
                } else {
                    showToast("操作失败");
                }
            }
        });
    }

    /**
     * viewId is one of the five ids registered in initView. Any other id falls through the switch
     * and nothing happens.
     */
    @Override
    protected void onClick(int viewId) {
        switch (viewId) {
            case R.id.tv_next_step:
                // State "1" is sent without requiring a reason. auditGameInfo is reused across
                // clicks, so advice set for an earlier "2" attempt is cleared first.
                auditGameInfo.setAuditAdvise(null);
                auditGameInfo.setState("1");
                updatePicCheckState();
                break;

            case R.id.tv_save:
                // TextUtils.isEmpty checks only for null or zero length, so a reason made only of
                // spaces passes and is sent.
                if (TextUtils.isEmpty(mReason_editText.getText())) {
                    showToast("请输入审核原因");
                    return;
                }
                // The reason is sent as typed, and state "2" is used only when a reason is
                // present.
                auditGameInfo.setAuditAdvise(mReason_editText.getText().toString());
                auditGameInfo.setState("2");
                updatePicCheckState();
                break;

            case R.id.tv_personal_label://下载或查看物流

                showToast("下载或查看物流");
                break;

            // Picks the sub-bean that filled the second column in initData: "01" uses _$02, "02"
            // uses _$06 and "03" uses _$04. For any other code, remark stays null and the display
            // screen gets a null content extra.
            case R.id.tv_often_place://备注
                Intent remarkIntent = new Intent(GamePackageActivity.this, TextViewDisplayActivity.class);
                remarkIntent.putExtra("title", "备注");
                String remark = null;
                // The remark is read again from the bean rather than from mTv_often_place. The
                // display screen therefore gets the raw value, not the text that
                // Constant.isTextEmpty produced.
                if (packageListBean.getSystemType().equals("01")) {//操作系统 01：Windows、02：Mac
                    remark = systemInfoBean.get_$02().getRemarks();
                } else if (packageListBean.getSystemType().equals("02")) {
                    remark = systemInfoBean.get_$06().getRemarks();
                } else if (packageListBean.getSystemType().equals("03")) {
                    remark = systemInfoBean.get_$04().getRemarks();
                }
                remarkIntent.putExtra("content", remark);
                startActivity(remarkIntent);
                break;

            // Same as the case above, but for the first column: "01" uses _$01, "02" uses _$05 and
            // "03" uses _$03.
            case R.id.tv_note://备注
                Intent windowsremarkIntent = new Intent(GamePackageActivity.this, TextViewDisplayActivity.class);
                windowsremarkIntent.putExtra("title", "备注");
                String windowsRemark = null;
                if (packageListBean.getSystemType().equals("01")) {//操作系统 01：Windows、02：Mac
                    windowsRemark = systemInfoBean.get_$01().getRemarks();
                } else if (packageListBean.getSystemType().equals("02")) {
                    windowsRemark = systemInfoBean.get_$05().getRemarks();
                } else if (packageListBean.getSystemType().equals("03")) {
                    windowsRemark = systemInfoBean.get_$03().getRemarks();
                }
                // A null windowsRemark is passed through unchanged when systemType matches no
                // branch.
                windowsremarkIntent.putExtra("content", windowsRemark);
                startActivity(windowsremarkIntent);
                break;
        }
    }
}
