/*
 * Shows the review status of four sections of one personnel record (basic info, works, photos and
 * achievements), for the personnel id passed in the launching intent. Each onResume calls
 * initData, which posts the id to the grading-check endpoint. onAfter parses the reply into data,
 * caches the describe texts and userId, then calls getState to set each row's label text, colour
 * and clickability from its two-digit state code. onClick reads the same data to open a section's
 * detail screen on "01" or show the rejection reason on "02".
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.PersonnelReviewBasicListBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PerSonnelReviewListActivity extends BaseActivity {

    /**
     * Row containers; their view ids are the cases that onClick switches on. The experience row is
     * looked up but not passed to initListeners.
     */
    private LinearLayout mLl_personnel_basic_info, mLl_personnel_exper, mLl_personnel_work, mLl_personnel_album, mLl_personnel_honor;
    /**
     * One status label per row, plus the honor and work title labels that getState greys for state
     * "99". mTv_personnel_exper is never updated.
     */
    private TextView mTv_personnel_basic_info, mTv_personnel_exper, mTv_personnel_work, mTv_personnel_album,
            mTv_personnel_honor, mTv_actor_name, honor, work;
    /**
     * Reused for every navigation; each click overwrites it.
     */
    private Intent intent;
    // 人员ID
    private String personnelId;
    // 基本信息 作品信息 照片信息 成就信息 驳回原因
    private String basicCheckDescribe, productionCheckDescribe, photoCheckDescribe, achievementCheckDescribe;
    /**
     * Last parsed response; data is its payload and stays null until the first successful load.
     */
    private PersonnelReviewBasicListBean personnelReviewBasicListBean;
    private PersonnelReviewBasicListBean.DataBean data;
    private TextView mTvPass;
    /**
     * Taken from the response and 0 before any load; forwarded to the works, photos and honor
     * screens but not to the basic info screen.
     */
    private int userId;

    @Override
    protected void initView() {
        // Sent as the only request parameter in initData; if the extra is absent it stays null and
        // is sent as such.
        this.personnelId = getIntent().getStringExtra("personnelId");
        String personnelName = getIntent().getStringExtra("personnelName");
        setContentBaseView(R.layout.activity_per_sonnel_review_list, true, "人员审核详情", this);
        mTv_actor_name = (TextView) findViewById(R.id.tv_actor_name);
        mLl_personnel_basic_info = (LinearLayout) findViewById(R.id.ll_personnel_basic_info);
        mTv_personnel_basic_info = (TextView) findViewById(R.id.tv_personnel_basic_info);

        mLl_personnel_exper = (LinearLayout) findViewById(R.id.ll_personnel_exper);
        mTv_personnel_exper = (TextView) findViewById(R.id.tv_personnel_exper);

        mLl_personnel_work = (LinearLayout) findViewById(R.id.ll_personnel_work);
        mTv_personnel_work = (TextView) findViewById(R.id.tv_personnel_work);

        mLl_personnel_album = (LinearLayout) findViewById(R.id.ll_personnel_album);
        mTv_personnel_album = (TextView) findViewById(R.id.tv_personnel_album);

        mLl_personnel_honor = (LinearLayout) findViewById(R.id.ll_personnel_honor);
        mTv_personnel_honor = (TextView) findViewById(R.id.tv_personnel_honor);
        honor = (TextView) findViewById(R.id.honor);
        work = (TextView) findViewById(R.id.work);

        mTvPass = (TextView) findViewById(R.id.tv_pass);
        // Only the views listed here are handed to initListeners; mLl_personnel_exper is not among
        // them.
        initListeners(mLl_personnel_basic_info, mLl_personnel_work,
                mLl_personnel_album, mLl_personnel_honor, mTvPass);
        this.mTv_actor_name.setText(personnelName);
    }

    /**
     * Left empty: loading happens in initData, which onResume calls.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        // 审核状态尚未加载
        if (data == null) {
            return;
        }
        switch (id) {
            case R.id.ll_personnel_basic_info://基本信息

                // Same scheme for every row: "01" opens the detail screen with the describe text
                // cached at load time; "02" shows data's describe text in a dialog that can't be
                // cancelled; "03", "99" or any other code does nothing on tap.
                if (data.getBasicCheckState().equals("01")){
                    intent = new Intent(this, PersonnelInfoActivity.class);
                    intent.putExtra("personnelId", this.personnelId);
                    intent.putExtra("checkdescribe", basicCheckDescribe);
                    startActivity(intent);
                }else if (data.getBasicCheckState().equals("02")){
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(data.getBasicCheckDescribe()).show();
                }

                break;
            case R.id.ll_personnel_work://作品信息

                // The works screen also receives userId, unlike the basic info screen.
                if (data.getProductionCheckState().equals("01")){
                    intent = new Intent(this, PersonnelWorkActivity.class);
                    intent.putExtra("personnelId", this.personnelId);
                    intent.putExtra("userId", userId);
                    intent.putExtra("checkdescribe", productionCheckDescribe);
                    startActivity(intent);
                }else if (data.getProductionCheckState().equals("02")){
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(data.getProductionCheckDescribe()).show();
                }

                break;
            case R.id.ll_personnel_album://照片信息

                // Photos row follows the works row pattern, with userId included.
                if (data.getPhotoCheckState().equals("01")){
                    intent = new Intent(this, PersonnelPhotosActivity.class);
                    intent.putExtra("personnelId", this.personnelId);
                    intent.putExtra("userId", userId);
                    intent.putExtra("checkdescribe", photoCheckDescribe);
                    startActivity(intent);
                }else if (data.getPhotoCheckState().equals("02")){
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(data.getPhotoCheckDescribe()).show();
                }

                break;
            case R.id.ll_personnel_honor://成就信息

                // Achievements row, same pattern, opening PersonnelHonorActivity.
                if (data.getAchievementCheckState().equals("01")){
                    intent = new Intent(this, PersonnelHonorActivity.class);
                    intent.putExtra("personnelId", this.personnelId);
                    intent.putExtra("userId", userId);
                    intent.putExtra("checkdescribe", achievementCheckDescribe);
                    startActivity(intent);
                }else if (data.getAchievementCheckState().equals("02")){
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(data.getAchievementCheckDescribe()).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume, including the first, means the labels are refreshed when the
        // user comes back from a detail screen.
        super.onResume();
        initData();
    }

    @Override
    protected void initData() {
        // Hidden again in onAfter, which runs after both success and error, so the progress
        // indicator does not stay up on failure.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", this.personnelId);
        // The request is tagged with this activity; the reply is handled on the callback below.
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelCheck/getGradingCheck.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("个人", "onSuccess: "+s );
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // Parsing happens only when ParseJson.dataStatus accepts the body;
                        // otherwise a toast is shown and the data from any earlier load is kept.
                        if (ParseJson.dataStatus(s)) {
                            personnelReviewBasicListBean = new Gson().fromJson(s, PersonnelReviewBasicListBean.class);
                            data = personnelReviewBasicListBean.getData();
                            // Copied into fields so that onClick can pass them as extras; they
                            // hold the same values as data's getters.
                            basicCheckDescribe = data.getBasicCheckDescribe();
                            productionCheckDescribe = data.getProductionCheckDescribe();
                            photoCheckDescribe = data.getPhotoCheckDescribe();
                            achievementCheckDescribe = data.getAchievementCheckDescribe();
                            userId = data.getUserId();
                            // Must run after data is assigned, because getState reads every state
                            // from it.
                            getState();
                        } else {
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    /**
     * Each row is an independent if/else chain, so an unknown code leaves that row's label as the
     * previous load set it. The "03" branches don't touch clickability, and the basic row is never
     * made non-clickable. For example, works "99" gives an empty label, a light work title and a
     * row that can't be clicked.
     */
    private void getState() {
         //基本信息驳回状态  01展示 待审核 ,02展示 审核失败  03展示 审核成功
        if ("01".equals(data.getBasicCheckState())){
            mTv_personnel_basic_info.setText("待审核");
            mTv_personnel_basic_info.setTextColor(getResources().getColor(R.color.text_light));
        }else if ("02".equals(data.getBasicCheckState())){
            mTv_personnel_basic_info.setText("审核失败");
            mTv_personnel_basic_info.setTextColor(getResources().getColor(R.color.btn_bg));
        }else if ("03".equals(data.getBasicCheckState())){
            mTv_personnel_basic_info.setText("审核成功");
            mTv_personnel_basic_info.setTextColor(getResources().getColor(R.color.text_audit_success));
        }

        //作品信息驳回状态   01展示 待审核 ,02展示 审核失败  03展示 审核成功   99状态点击无效
        if ("01".equals(data.getProductionCheckState())){
            mTv_personnel_work.setText("待审核");
            mLl_personnel_work.setClickable(true);
            work.setTextColor(getResources().getColor(R.color.text_common_color));
            mTv_personnel_work.setTextColor(getResources().getColor(R.color.text_light));
        }else if ("02".equals(data.getProductionCheckState())){
            mTv_personnel_work.setText("审核失败");
            mLl_personnel_work.setClickable(true);
            work.setTextColor(getResources().getColor(R.color.text_common_color));
            mTv_personnel_work.setTextColor(getResources().getColor(R.color.btn_bg));
        }else if ("03".equals(data.getProductionCheckState())){
            mTv_personnel_work.setText("审核成功");
            work.setTextColor(getResources().getColor(R.color.text_common_color));
            mTv_personnel_work.setTextColor(getResources().getColor(R.color.text_audit_success));
        }else if ("99".equals(data.getProductionCheckState())){
            mTv_personnel_work.setText("");
            work.setTextColor(getResources().getColor(R.color.text_light));
            mLl_personnel_work.setClickable(false);
        }

        //照片信息的驳回状态   01展示 待审核 ,02展示 审核失败  03展示 审核成功  99状态点击无效
        if ("01".equals(data.getPhotoCheckState())){
            mTv_personnel_album.setText("待审核");
            mLl_personnel_album.setClickable(true);
            mTv_personnel_album.setTextColor(getResources().getColor(R.color.text_light));
        }else if ("02".equals(data.getPhotoCheckState())){
            mTv_personnel_album.setText("审核失败");
            mLl_personnel_album.setClickable(true);
            mTv_personnel_album.setTextColor(getResources().getColor(R.color.btn_bg));
        }else if ("03".equals(data.getPhotoCheckState())){
            mTv_personnel_album.setText("审核成功");
            mTv_personnel_album.setTextColor(getResources().getColor(R.color.text_audit_success));
        }else if ("99".equals(data.getPhotoCheckState())){
            mTv_personnel_album.setText("");
            mLl_personnel_album.setClickable(false);
        }

        //成就信息的驳回状态   01展示 待审核 ,02展示 审核失败  03展示 审核成功  99点击无效
        if ("01".equals(data.getAchievementCheckState())){
            mTv_personnel_honor.setText("待审核");
            mLl_personnel_honor.setClickable(true);
            honor.setTextColor(getResources().getColor(R.color.text_common_color));
            mTv_personnel_honor.setTextColor(getResources().getColor(R.color.text_light));
        }else if ("02".equals(data.getAchievementCheckState())){
            mTv_personnel_honor.setText("审核失败");
            mLl_personnel_honor.setClickable(true);
            honor.setTextColor(getResources().getColor(R.color.text_common_color));
            mTv_personnel_honor.setTextColor(getResources().getColor(R.color.btn_bg));
        }else if ("03".equals(data.getAchievementCheckState())){
            mTv_personnel_honor.setText("审核成功");
            honor.setTextColor(getResources().getColor(R.color.text_common_color));
            mTv_personnel_honor.setTextColor(getResources().getColor(R.color.text_audit_success));
        } else if ("99".equals(data.getAchievementCheckState())){
            mTv_personnel_honor.setText("");
            honor.setTextColor(getResources().getColor(R.color.text_light));
            mLl_personnel_honor.setClickable(false);
        }
    }

}
