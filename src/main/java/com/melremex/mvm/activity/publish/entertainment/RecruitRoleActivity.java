/*
 * Edits one recruited role and hands it back to the calling screen as a RecruitRoleBean through
 * the activity result. Each selectable field opens the shared PublishSelectDialog. Gender, pay
 * type and time unit use fixed lists, while the grading and currency lists are fetched from the
 * server before the dialog gets them. The selectType field records which field is being chosen,
 * and both the dialog click handler and the fetch callback switch on it, so it must be set before
 * a list is shown or requested. Summary and requirement text is edited in ImportInfoActivity and
 * comes back through onActivityResult; on save, checkData validates the form and copies texts and
 * tags into the bean.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.publish.project.CurrencyTypeBean;
import com.melremex.mvm.bean.publish.project.GradingBean;
import com.melremex.mvm.bean.publish.project.RecruitRoleBean;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecruitRoleActivity extends BaseActivity {

    private EditText mEditName;
    private EditText mEditMin;
    private EditText mEditMax;
    private TextView mTvSelectGender;
    private TextView mEditGrading;
    private TextView mTvFigureBrief;
    private TextView mTvPersonRequire;
    private TextView mTvSelectPay;
    private TextView mTvPriceMin;
    private TextView mTvPriceMax;
    private LinearLayout mLLpay;
    private LinearLayout mLLUnit;
    private TextView mTvTimeUnit;
    /**
     * Request codes for ImportInfoActivity; onActivityResult tells the two text fields apart by
     * them.
     */
    private final int FIHUREBRIEF = 2;
    private final int PERSONREQUIEE = 1;
    private TextView mTvCancle;
    private TextView mTvSave;

    private RecruitRoleBean recruitRoleBean;
    private TextView mTvCurrency;
    /**
     * Values for selectType, naming which field the dialog is currently filling.
     */
    private static final int GENDER = 1;
    private static final int GRADING = 2;
    private static final int PAYTYPE = 3;
    private static final int CURRENCY = 4;
    private static final int TIMEUNIT = 5;
    /**
     * Read by both dialogClick and selectInfoCallBack, so the field tapped last decides where a
     * dialog choice or a fetched list goes.
     */
    private int selectType;
    private PublishSelectDialog publishSelectDialog = new PublishSelectDialog();
    private Gson gson = new Gson();
    /**
     * Parameter map sent with the grading and currency requests; nothing is put into it here.
     */
    private Map<String, String> map = new HashMap<>();
    private GradingBean gradingBean;
    /**
     * Backing list for the dialog, cleared and refilled for each field, so its positions line up
     * with gradingBean.data or currencyTypeBean.data while those lists are shown.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private PublishSelectDialog.DialogClick dialogClick;
    private SelectInfoCallBack selectInfoCallBack;
    private CurrencyTypeBean currencyTypeBean;
    /**
     * isEdit and index come from the launching intent and are returned unchanged on save, so the
     * caller can tell which existing entry the result belongs to.
     */
    private boolean isEdit;
    private int index;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_recruit_role, true, "招募角色", this);
        mEditName = (EditText) findViewById(R.id.edit_name);
        mEditMin = (EditText) findViewById(R.id.edit_price_min);
        mEditMax = (EditText) findViewById(R.id.edit_price_max);
        mTvSelectGender = (TextView) findViewById(R.id.tv_select_gender);
        mEditGrading = (TextView) findViewById(R.id.edit_grading);
        mTvFigureBrief = (TextView) findViewById(R.id.tv_figure_brief);
        mTvPersonRequire = (TextView) findViewById(R.id.tv_person_require);
        mTvSelectPay = (TextView) findViewById(R.id.tv_select_pay);
        // Same view id as mEditMin, so mTvPriceMin and mEditMin refer to one field.
        mTvPriceMin = (TextView) findViewById(R.id.edit_price_min);
        mTvPriceMax = (TextView) findViewById(R.id.tv_price_max);
        mTvCancle = (TextView) findViewById(R.id.tv_cancle);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvCurrency = (TextView) findViewById(R.id.tv_currencys);
        mTvTimeUnit = (TextView) findViewById(R.id.tv_time_unit);
        mLLpay = (LinearLayout) findViewById(R.id.ll_pay);
        mLLUnit = (LinearLayout) findViewById(R.id.ll_unit);
        InputFilterUtils.addPriceInputFilter(mEditMin);
        InputFilterUtils.addPriceInputFilter(mEditMax);
        initListeners(mTvSelectGender, mEditGrading, mTvSelectPay, mTvTimeUnit, mTvCancle, mTvSave, mTvPersonRequire, mTvFigureBrief, mTvCurrency);
    }

    @Override
    protected void initData() {
        dialogClick = new PublishSelectDialog.DialogClick() {
            @Override
            public void onClick(String context, int index) {
                // The dialog reports only the chosen text and its position; selectType decides
                // which view receives it, and each view's tag holds the code that checkData later
                // stores.
                switch (selectType) {
                    case GENDER:
                        mTvSelectGender.setText(context);
                        // Tag "1" is set only for 男; any other choice is stored as "2".
                        if ("男".equals(context)) {
                            mTvSelectGender.setTag("1");
                        } else {
                            mTvSelectGender.setTag("2");
                        }
                        break;
                    case GRADING:
                        mEditGrading.setText(context);
                        // index is a position in arrayList, which loadSuccess built in the same
                        // order as gradingBean.data, so it picks the matching category id.
                        mEditGrading.setTag(gradingBean.data.get(index).categoryId);
                        break;
                    case PAYTYPE:
                        mTvSelectPay.setText(context);
                        // Both rows are reset to the default first, then the branches adjust them:
                        // 按时间支付 gives tag "02" and shows the unit row, 面议 gives "04" and hides the
                        // amount row.
                        mLLpay.setVisibility(View.VISIBLE);
                        mLLUnit.setVisibility(View.GONE);
                        if ("按项目支付".equals(context)) {
                            mTvSelectPay.setTag("01");
                        } else if ("按时间支付".equals(context)) {
                            mLLUnit.setVisibility(View.VISIBLE);
                            mTvSelectPay.setTag("02");
                        }
                        if ("按剧集支付".equals(context)) {
                            mTvSelectPay.setTag("03");
                        }
                        if ("面议".equals(context)) {
                            mTvSelectPay.setTag("04");
                            mLLpay.setVisibility(View.GONE);
                        }
                        break;
                    case CURRENCY:
                        mTvCurrency.setText(context);
                        mTvCurrency.setTag(currencyTypeBean.data.get(index).id);
                        break;
                    case TIMEUNIT:
                        mTvTimeUnit.setText(context);
                        // The tag holds the code FormatStr.getTimeType gives for the unit text;
                        // checkData stores it as the unit code.
                        mTvTimeUnit.setTag(FormatStr.getTimeType(context));
                        break;
                }
            }
        };

        selectInfoCallBack = new SelectInfoCallBack() {
            @Override
            public void loadSuccess(String data) {
                // Turns the fetched JSON into display names and keeps the parsed bean so a later
                // dialog click can map a position back to its id.
                switch (selectType) {
                    case GRADING:
                        gradingBean = gson.fromJson(data, GradingBean.class);
                        arrayList.clear();
                        // Names are added in the server's order, which is what keeps dialog
                        // positions aligned with data indices.
                        for (int i = 0; i < gradingBean.data.size(); i++) {
                            arrayList.add(gradingBean.data.get(i).categoryName);
                        }
                        break;
                    case CURRENCY:
                        currencyTypeBean = gson.fromJson(data, CurrencyTypeBean.class);
                        arrayList.clear();
                        for (int i = 0; i < currencyTypeBean.data.size(); i++) {
                            arrayList.add(currencyTypeBean.data.get(i).name);
                        }
                        break;
                }
                // Runs for both cases; for any other selectType the current arrayList is passed on
                // as it stands.
                publishSelectDialog.setSelectData(arrayList);
            }

            @Override
            public void loadDefeated(int code, String message) {

            }
        };
        // The dialog is set up once here and reused by every selectable field.
        publishSelectDialog.show(this, true, false);
        publishSelectDialog.setOnItemClickListener4Dialog(dialogClick);
        Intent intent;
        intent = getIntent();

        // Edit mode relies on a "bean" extra; without isEdit a new empty bean is created and
        // filled on save.
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (isEdit) {
            index = intent.getIntExtra("index", 0);
            recruitRoleBean = (RecruitRoleBean) intent.getSerializableExtra("bean");
            mEditName.setText(recruitRoleBean.getCharacterName());
            mTvSelectGender.setText(recruitRoleBean.getCharacterSexName());
            mTvSelectGender.setTag(recruitRoleBean.getCharacterSex());
            mEditGrading.setText(recruitRoleBean.getCategoryName());
            mEditGrading.setTag(recruitRoleBean.getCategoryId());
            mTvFigureBrief.setText(recruitRoleBean.getCharacterSummary());
            mTvPersonRequire.setText(recruitRoleBean.getCharacterRequire());
            // Also kept in fields so the editor screen reopens with the current text.
            figureBrief = recruitRoleBean.getCharacterSummary();
            personRequire = recruitRoleBean.getCharacterRequire();
            mTvSelectPay.setText(recruitRoleBean.getPaymentMethodName());
            mTvSelectPay.setTag(recruitRoleBean.getPaymentMethod());
            mTvTimeUnit.setText(recruitRoleBean.getPayentMethodUnitName());
            mTvTimeUnit.setTag(recruitRoleBean.getPayentMethodUnit());
            // The layout is chosen by the pay method's display name and matches what a dialog
            // choice shows: 面议 hides amounts and unit, 按时间支付 shows both, any other method shows
            // amounts only.
            if ("面议".equals(recruitRoleBean.getPaymentMethodName())) {
                mLLUnit.setVisibility(View.GONE);
                mLLpay.setVisibility(View.GONE);
            } else if ("按时间支付".equals(recruitRoleBean.getPaymentMethodName())) {
                mLLUnit.setVisibility(View.VISIBLE);
                mLLpay.setVisibility(View.VISIBLE);
                mTvPriceMin.setText(recruitRoleBean.getSalaryMin());
                mEditMax.setText(recruitRoleBean.getSalaryMax());
                mTvCurrency.setText(recruitRoleBean.getCurrencyTypeName());
                mTvCurrency.setTag(recruitRoleBean.getCurrencyType());
            } else {
                mLLUnit.setVisibility(View.GONE);
                mLLpay.setVisibility(View.VISIBLE);
                mTvPriceMin.setText(recruitRoleBean.getSalaryMin());
                mEditMax.setText(recruitRoleBean.getSalaryMax());
                mTvCurrency.setText(recruitRoleBean.getCurrencyTypeName());
                mTvCurrency.setTag(recruitRoleBean.getCurrencyType());
            }
        } else {
            recruitRoleBean = new RecruitRoleBean();
        }
    }

    @Override
    protected void connectNetLoadData() {
    }

    /**
     * With isCheck true, validates the form first and returns false on the first problem;
     * otherwise, or once checks pass, writes every field into recruitRoleBean and returns true.
     */
    private boolean checkData(boolean isCheck) {
        String name = mEditName.getText().toString();
        String gender = mTvSelectGender.getText().toString();
        String grading = mEditGrading.getText().toString();
        String figureBrief = mTvFigureBrief.getText().toString();
        String personRequire = mTvPersonRequire.getText().toString();
        String payType = mTvSelectPay.getText().toString();
        // Pay-type code "01" to "04", set by the dialog or taken from the edited bean; null when
        // no pay type has been chosen.
        String type = (String) mTvSelectPay.getTag();
        String timeType = mTvTimeUnit.getText().toString();
        String min = mTvPriceMin.getText().toString();
        String max = mEditMax.getText().toString();
        // Checks run in order and stop at the first failure with a toast, so at most one message
        // appears per save.
        if (isCheck) {
            if (TextUtils.isEmpty(name)) {
                showToast("请输入人物姓名");
                return false;
            } else if (TextUtils.isEmpty(gender)) {
                showToast("请选择人物性别");
                return false;
            } else if (TextUtils.isEmpty(grading)) {
                showToast("请选择人物段位");
                return false;
            } else if (TextUtils.isEmpty(figureBrief)) {
                showToast("请输入人物简介");
                return false;
            } else if (TextUtils.isEmpty(personRequire)) {
                showToast("请输入人选要求");
                return false;
            } else if (TextUtils.isEmpty(payType)) {
                showToast("请选择支付方式");
                return false;
            } else if (!"04".equals(type)) {
                if ("02".equals(type)) {
                    if (TextUtils.isEmpty(timeType)) {
                        showToast("请选择时间单位");
                        return false;
                    }
                }
                if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                    showToast("请填写金额");
                    return false;
                } else if (Double.parseDouble(min) >= Double.parseDouble(max)) {
                    showToast("最大金额需要大于最小金额");
                    return false;
                }
            }
        }
        // Tags supply the codes and view texts supply the display names, so both halves of each
        // pair are stored.
        recruitRoleBean.setCharacterName(name);
        recruitRoleBean.setCharacterSex((String) mTvSelectGender.getTag());
        recruitRoleBean.setCharacterSexName(gender);
        recruitRoleBean.setCategoryId((String) mEditGrading.getTag());
        recruitRoleBean.setCategoryName(grading);
        recruitRoleBean.setCharacterSummary(figureBrief);
        recruitRoleBean.setCharacterRequire(personRequire);
        recruitRoleBean.setPaymentMethodName(payType);
        recruitRoleBean.setPaymentMethod(type);
        // A missing or empty unit tag is stored as an empty string rather than null.
        String methodUnit = (String) mTvTimeUnit.getTag();
        if (TextUtils.isEmpty(methodUnit)) {
            methodUnit = "";
        }
        recruitRoleBean.setPayentMethodUnit(methodUnit);
        recruitRoleBean.setPayentMethodUnitName(timeType);
        String currencyType = (String) mTvCurrency.getTag();
        recruitRoleBean.setCurrencyTypeName(mTvCurrency.getText().toString());
        recruitRoleBean.setCurrencyType(currencyType);
        recruitRoleBean.setSalaryMax(max);
        recruitRoleBean.setSalaryMin(min);
        return true;
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // The result carries the filled bean plus the isEdit flag and index received at
                // launch; when validation fails nothing is returned and the screen stays open.
                if (checkData(true)) {
                    Intent i = new Intent();
                    i.putExtra("recruitrole", recruitRoleBean);
                    i.putExtra("isEdit", isEdit);
                    i.putExtra("index", index);
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;
            case R.id.tv_select_gender:
                // selectType is set before the list reaches the dialog so a pick lands in the
                // gender view.
                selectType = GENDER;
                arrayList.clear();
                arrayList.add("男");
                arrayList.add("女");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.edit_grading:
                selectType = GRADING;
                // The list arrives asynchronously; callBackFor(GRADING) drops the reply if another
                // field was tapped meanwhile.
                PubilshGetSelectInfoUtils.getSelectInfo(UrlCollect.HOST + "artist_product/category/listDanGrading.do", map, callBackFor(GRADING));
                break;
            case R.id.tv_select_pay:
                selectType = PAYTYPE;
                arrayList.clear();
                arrayList.add("按项目支付");
                arrayList.add("按时间支付");
                arrayList.add("按剧集支付");
                arrayList.add("面议");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.tv_time_unit:
                selectType = TIMEUNIT;
                arrayList.clear();
                arrayList.add("小时");
                arrayList.add("天");
                arrayList.add("周");
                arrayList.add("月");
                arrayList.add("年");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.tv_currencys:
                selectType = CURRENCY;
                PubilshGetSelectInfoUtils.getSelectInfo(UrlCollect.HOST + "artist_product/projectSystemParam/getCurrencyType.do", map, callBackFor(CURRENCY));
                break;
            case R.id.tv_figure_brief:
                // The current summary is passed as "text" so the editor starts from it; the result
                // comes back under FIHUREBRIEF.
                Intent figureInten = new Intent(this, ImportInfoActivity.class);
                figureInten.putExtra("title", "人物简介");
                figureInten.putExtra("hint", "请输入人物简介");
                figureInten.putExtra("text", figureBrief);
                figureInten.putExtra("textsize", 500);
                startActivityForResult(figureInten, FIHUREBRIEF);
                break;
            case R.id.tv_person_require:
                Intent intent = new Intent(this, ImportInfoActivity.class);
                intent.putExtra("hint", "请输入人选要求");
                intent.putExtra("text", personRequire);
                intent.putExtra("title", "人选要求");
                intent.putExtra("textsize", 500);
                startActivityForResult(intent, PERSONREQUIEE);
                break;
        }
    }

    /**
     * Passes a reply on only while the field that requested it is still the selected one.
     */
    private SelectInfoCallBack callBackFor(final int type) {
        // Example: tapping grading and then currency before the grading reply arrives leaves
        // selectType at CURRENCY, so the late grading list is dropped instead of replacing the
        // currency list. Failures are passed on without that check.
        return new SelectInfoCallBack() {
            @Override
            public void loadSuccess(String data) {
                if (selectType == type) {
                    selectInfoCallBack.loadSuccess(data);
                }
            }

            @Override
            public void loadDefeated(int code, String message) {
                selectInfoCallBack.loadDefeated(code, message);
            }
        };
    }

    /**
     * Last text returned from the editor, or the edited bean's text; sent back to the editor as
     * its starting text.
     */
    private String personRequire = "";
    private String figureBrief = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an "info" string leaves the current text unchanged.
        if (data == null || data.getStringExtra("info") == null) {
            return;
        }
        String info = data.getStringExtra("info");
        if (requestCode == PERSONREQUIEE) {
            mTvPersonRequire.setText(info + "");
            personRequire = info;
        } else if (requestCode == FIHUREBRIEF) {
            mTvFigureBrief.setText(info);
            figureBrief = info;
        }
    }
}
