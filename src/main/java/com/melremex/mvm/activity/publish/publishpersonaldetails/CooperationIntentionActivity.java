/*
 * Runs the contact-and-cooperation step of publishing a person's profile, working on a
 * PublicPersonBasicBean handed in through the launching intent. initView fills the edit texts from
 * that bean. The salary and schedule screens are launched for a result, and onActivityResult
 * merges what they return back into the same bean. Both the save and next-step buttons end in
 * saveData, which copies the edit texts into the bean and posts every bean field as one request. A
 * successful draft shows a dialog that holds the back key until it is answered; a successful
 * submission opens a success screen and finishes this one.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.GoodControlActorActivity;
import com.melremex.mvm.activity.publish.PublishSubmitScuessActivity;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.CalenderChooseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CooperationIntentionActivity extends BaseActivity{

    private LinearLayout mLl_expected_salary;
    private TextView mTv_expected_salary;
    private LinearLayout mLl_schedule_set;
    private EditText mTv_contact;
    private EditText mTv_business_scope;
    private EditText mTv_phone_number;
    private EditText mTv_landline_number;
    private EditText mTv_email_add;
    private EditText mTv_wechat_number;
    private EditText mTv_company_name;
    private TextView mTv_schedule_set;
    private TextView mTv_save;
    private TextView mTv_next_step;
    private TextView mTitle,mWrite_comment;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private RelativeLayout mTitle_layout;
    private Intent intent;
    /**
     * Working copy of the schedule that is handed to the calendar screen. After a schedule result,
     * this same list object is also set on the bean, so both refer to it.
     */
    private List<PublicPersonBasicBean.ScheduleListBean> scheduleLists = new ArrayList<>();
    private String personnelId;
    private PublicPersonBasicBean publicPersonBasicBean;

    @Override
    protected void initView() {

        // Sent with every request as personnelId. Its value comes only from the launching intent
        // and is never changed here.
        personnelId = getIntent().getStringExtra("personnelId");
        // When true, the save button is drawn grey and made not clickable, which leaves only the
        // next-step path to saveData.
        boolean state = getIntent().getBooleanExtra("state", false);
        setContentBaseView(R.layout.activity_cooperation_intention,true,"合作意向",this);
        mLl_expected_salary = findViewById(R.id.ll_expected_salary);
        mTv_expected_salary = findViewById(R.id.tv_expected_salary);
        mLl_schedule_set = findViewById(R.id.ll_schedule_set);
        mTv_schedule_set = findViewById(R.id.tv_schedule_set);

        mTv_contact = findViewById(R.id.tv_contact);
        mTv_business_scope = findViewById(R.id.tv_business_scope);
        mTv_phone_number = findViewById(R.id.tv_phone_number);
        mTv_landline_number = findViewById(R.id.tv_landline_number);
        mTv_email_add = findViewById(R.id.tv_email_add);
        mTv_wechat_number = findViewById(R.id.tv_wechat_number);
        mTv_company_name = findViewById(R.id.tv_company_name);

        mTv_save = findViewById(R.id.tv_save);
        mTv_next_step = findViewById(R.id.tv_next_step);

        // Registers the two label views and the two buttons as click targets. Their ids are the
        // cases handled in onClick.
        initListeners(mTv_expected_salary,mTv_schedule_set,mTv_save,mTv_next_step);

        // The bean is read before any of the checks below use it. Every later step reads or writes
        // this one object.
        publicPersonBasicBean = (PublicPersonBasicBean) getIntent().getSerializableExtra("publicPersonBasicBean");


        // The label shows "已设置" once any salary type exists. submit later compares against that
        // exact text to decide whether salary has been set.
        if (!TextUtils.isEmpty(publicPersonBasicBean.getSalaryType())) {
            mTv_expected_salary.setText("已设置");
        }

        // The bean's schedule list starts empty (only editing fills it), so size() is called on it
        // directly.
        if (publicPersonBasicBean.getScheduleLists().size() > 0) {
            mTv_schedule_set.setText("已设置");
            // Copies the items into the local list rather than sharing the bean's list. The
            // calendar screen therefore receives this copy.
            scheduleLists.addAll(publicPersonBasicBean.getScheduleLists());
        }

        mTv_contact.setText(publicPersonBasicBean.getLinkmanName());
        mTv_business_scope.setText(publicPersonBasicBean.getBusiness());
        mTv_phone_number.setText(publicPersonBasicBean.getCellphone());
        mTv_landline_number.setText(publicPersonBasicBean.getTelephone());
        mTv_email_add.setText(publicPersonBasicBean.getEmail());
        mTv_wechat_number.setText(publicPersonBasicBean.getWechat());
        mTv_company_name.setText(publicPersonBasicBean.getCorporateName());

        if(state){
            mTv_save.setClickable(false);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
        }else{
            mTv_save.setClickable(true);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.red_font));
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_save:
                // An empty argument marks a draft, so saveData sends checkState "00" and skips the
                // submit checks.
                saveData("");
                break;
            case R.id.tv_next_step:
                submit();
                break;
            case R.id.tv_expected_salary:
                // The whole bean is passed along. Only the salary fields of the returned bean are
                // read back, in onActivityResult.
                intent = new Intent(CooperationIntentionActivity.this, ExpectedSalaryActivity.class);
                intent.putExtra("publicPersonBasicBean", publicPersonBasicBean);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_schedule_set:
                intent = new Intent(CooperationIntentionActivity.this, CalenderChooseActivity.class);
                intent.putExtra("isSave", true);
                // isSelect is false while the label is empty and true once it holds any text, such
                // as "已设置".
                if (TextUtils.isEmpty(mTv_schedule_set.getText())) {
                    intent.putExtra("isSelect", false);
                } else {
                    intent.putExtra("isSelect", true);
                }
                // The list is passed as Serializable, and the calendar screen returns its result
                // under the same key, "scheduleLists".
                intent.putExtra("scheduleLists", (Serializable) scheduleLists);
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void submit() {

        // The checks run in order and stop at the first failure, so only one toast appears per
        // tap. For example, with only a WeChat id filled in, the channel check passes, and the
        // phone and email format checks are skipped because both fields are empty.
        if (!mTv_expected_salary.getText().toString().equals("已设置")) {
            showToast("请设置薪酬");
        } else if (mTv_contact.getText().toString().equals("")) {
            showToast("请填写联系人");
        } else if (TextUtils.isEmpty( mTv_phone_number.getText())
                && TextUtils.isEmpty( mTv_landline_number.getText())
                && TextUtils.isEmpty( mTv_email_add.getText())
                && TextUtils.isEmpty( mTv_wechat_number.getText())) {
            // At least one of the four contact channels must be filled in. The format checks that
            // follow apply only to fields that are non-empty.
            showToast("手机号码，座机号，邮箱，微信号必选其一进行填写");
        } else if (!TextUtils.isEmpty( mTv_phone_number.getText()) && !Constant.isPhoneNumber( mTv_phone_number.getText().toString())) {
            showToast("请输入正确的手机号");
        } else if (!TextUtils.isEmpty(mTv_email_add.getText()) && !Constant.isEmailNumber( mTv_email_add.getText().toString())) {
            showToast("请输入正确的邮箱");
        } else {
            saveData("submit");
        }
    }

    /**
     * Writes the seven contact edit texts into the bean. saveData calls this first so the request
     * carries what is currently typed, even for a draft.
     */
    public void getAllText() {
        publicPersonBasicBean.setLinkmanName( mTv_contact.getText().toString());
        publicPersonBasicBean.setBusiness( mTv_business_scope.getText().toString());
        publicPersonBasicBean.setCellphone( mTv_phone_number.getText().toString());
        publicPersonBasicBean.setTelephone( mTv_landline_number.getText().toString());
        publicPersonBasicBean.setEmail( mTv_email_add.getText().toString());
        publicPersonBasicBean.setWechat( mTv_wechat_number.getText().toString());
        publicPersonBasicBean.setCorporateName( mTv_company_name.getText().toString());
    }

    /**
     * True only while the save dialog is open. onKeyDown reads it to swallow the back key.
     */
    private boolean isSave;

    /**
     * submit is either "submit" or anything else, which is treated as a draft. The value selects
     * checkState and, on success, the follow-up screen.
     */
    private void saveData(final String submit) {
        // The progress indicator is hidden in both onSuccess and onError.
        showProgress();
        getAllText();
        Map<String, String> map = new HashMap<String, String>();

        if(submit.equals("submit")){
            map.put("checkState", "01");
        }else{
            map.put("checkState", "00");
        }

        map.put("personnelId", personnelId);
        map.put("userId", Constant.getUserInfo("id"));
        // The shop id comes from the "user" preferences and falls back to "" when it is absent.
        map.put("shopId",getSharedPreferences("user",MODE_PRIVATE).getString("shop_id",""));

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

        // Each list is added only when it is non-null, as a Gson JSON string. A null list leaves
        // its key out of the request entirely.
        if(publicPersonBasicBean.getEventList() != null){
            map.put("eventList", new Gson().toJson(publicPersonBasicBean.getEventList()));
        }

        if(publicPersonBasicBean.getProductionList() != null){
            map.put("productionList", new Gson().toJson(publicPersonBasicBean.getProductionList()));
        }

        if(publicPersonBasicBean.getPhotoList() != null){
            map.put("photoList", new Gson().toJson(publicPersonBasicBean.getPhotoList()));
        }

        if(publicPersonBasicBean.getAchievementList() != null){
            map.put("achievementList", new Gson().toJson(publicPersonBasicBean.getAchievementList()));
        }

        // The salary values come from the bean as last updated by a salary result in
        // onActivityResult.
        map.put("salaryType", publicPersonBasicBean.getSalaryType());
        map.put("timeUnit", publicPersonBasicBean.getTimeUnit());
        map.put("amountMax", publicPersonBasicBean.getAmountMax());
        map.put("amountMin", publicPersonBasicBean.getAmountMin());
        map.put("currencyType", publicPersonBasicBean.getCurrencyType());

        map.put("linkmanName", publicPersonBasicBean.getLinkmanName());
        map.put("business", publicPersonBasicBean.getBusiness());
        map.put("cellphone", publicPersonBasicBean.getCellphone());
        map.put("telephone", publicPersonBasicBean.getTelephone());
        map.put("email", publicPersonBasicBean.getEmail());
        map.put("wechat", publicPersonBasicBean.getWechat());
        map.put("corporateName", publicPersonBasicBean.getCorporateName());

        if(publicPersonBasicBean.getScheduleLists() != null){
            map.put("scheduleList", new Gson().toJson(publicPersonBasicBean.getScheduleLists()));
        }

        // The request is tagged with this activity, so it can be looked up or cancelled by that
        // tag.
        OkGo.post(UrlCollect.HOST + "artist_product/personnelRelease/insertInformation.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("保存", "onSuccess: " + s);
                        hideProgress();
                        // ParseJson.dataStatus decides between the success branch and the failure
                        // toast. A network error goes to onError instead, which only hides
                        // progress and shows no message.
                        if (ParseJson.dataStatus(s)) {
                            if(submit.equals("submit")){
                                Intent intent = new Intent(CooperationIntentionActivity.this, PublishSubmitScuessActivity.class);
                                // SysApplication's exit is called before the success intent is
                                // started, and this activity finishes afterwards.
                                SysApplication.getInstance().exit();

                                Intent mIntent = new Intent(CooperationIntentionActivity.this, GoodControlActorActivity.class);
                                mIntent.putExtra("lr", "right");
                                Intent mIntent2 = new Intent(CooperationIntentionActivity.this, PublicPersonalInforActivity.class);
                                // The success screen receives two ready-made intents, one for the
                                // seller's goods list with "lr" set to "right" and one for a new
                                // info entry. It also receives the text it shows.
                                intent.putExtra("jumpOne",mIntent);
                                intent.putExtra("jumpTwo",mIntent2);
                                intent.putExtra("tipCenter","您发布的影人信息已提交审核，我们将尽快在24小时内完成。\n审核结果可到“卖家中心-仓库中的商品”进行查看");
                                startActivity(intent);
                                finish();
                            }else{
                                // On a draft, the activity stays open until the user picks an
                                // option in the dialog.
                                showTip();
                            }
                        }else{
                            // A failed draft save and a failed submit each show their own
                            // toast.
                            if(!submit.equals("submit")){
                                showToast("保存失败");
                            }else{
                                showToast("提交失败");
                            }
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
     * The dialog cannot be dismissed by touching outside it, and both buttons finish this
     * activity. Because isSave is set before the dialog is shown, onKeyDown ignores back for as
     * long as the dialog is visible.
     */
    private void showTip() {
        isSave = true;
        DialogTip dialogTip = new DialogTip(this);
        dialogTip.setContentText("您发布的影人信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
        dialogTip.setSureBtnText("去仓库看看");
        dialogTip.setCancelBtnText("再发布一条");
        dialogTip.setCancelable(false);
        dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialogTip) {
                // The cancel option starts PublicPersonalInforActivity with publish_again set to
                // true.
                Intent intent = new Intent(CooperationIntentionActivity.this, PublicPersonalInforActivity.class);
                intent.putExtra("publish_again", true);
                startActivity(intent);
                dialogTip.dismiss();
                isSave = false;
                finish();
            }

            @Override
            public void onSure(DialogTip dialogTip) {
                // The confirm option sets result code 12 for the caller before finishing. It does
                // not start a screen of its own.
                CooperationIntentionActivity.this.setResult(12);
                dialogTip.dismiss();
                isSave = false;
                finish();
            }
        });
        dialogTip.show();
    }

    //重写返回键点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //保存提示框显示时拦截返回键
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            // Returning true consumes the back press, so the dialog is not skipped and the
            // activity does not close.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by result code alone, since both launches use request code 0.
        // Code 1 carries a bean with salary data, and code 2 carries a schedule list.
        if (resultCode == 1) {
            Log.e("publicPersonBasicBean1", "onActivityResult: " + publicPersonBasicBean.hashCode() );
            PublicPersonBasicBean mPublicPersonBasicBean = (PublicPersonBasicBean) data.getSerializableExtra("publicPersonBasicBean");

            // Only the six salary fields are copied onto the existing bean rather than replacing
            // it, so the contact and profile fields and the object itself stay the same. The two
            // hashCode logs show this by printing before and after the copy.
            publicPersonBasicBean.setSalaryType(mPublicPersonBasicBean.getSalaryType());
            publicPersonBasicBean.setTimeUnit(mPublicPersonBasicBean.getTimeUnit());
            publicPersonBasicBean.setAmountMax(mPublicPersonBasicBean.getAmountMax());
            publicPersonBasicBean.setAmountMin(mPublicPersonBasicBean.getAmountMin());
            publicPersonBasicBean.setCurrencyType(mPublicPersonBasicBean.getCurrencyType());
            publicPersonBasicBean.setCurrencyName(mPublicPersonBasicBean.getCurrencyName());
            Log.e("publicPersonBasicBean2", "onActivityResult: " + publicPersonBasicBean.hashCode() );
            mTv_expected_salary.setText("已设置");
        } else if (resultCode == 2) {
            List<PublicPersonBasicBean.ScheduleListBean> mScheduleLists = (List<PublicPersonBasicBean.ScheduleListBean>) data.getSerializableExtra("scheduleLists");
            // The list is cleared and then refilled, so the result replaces the schedule instead
            // of being appended to it. The bean is then pointed at this same list.
            scheduleLists.clear();
            scheduleLists.addAll(mScheduleLists);
            publicPersonBasicBean.setScheduleLists(scheduleLists);
            mTv_schedule_set.setText("已设置");

        }
    }
}
