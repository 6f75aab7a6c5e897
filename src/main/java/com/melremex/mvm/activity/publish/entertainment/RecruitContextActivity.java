/*
 * Android screen for filling in a "find content" recruitment entry: content category, themes,
 * writing progress, ownership, synopsis, payment method, time unit, currency and salary range.
 * Fixed-list choices and the currency list all go through one shared PublishSelectDialog. onClick
 * sets selectType and loads arrayList, and the dialog's click callback then routes the picked item
 * by that same selectType. Themes and synopsis are edited in other activities and come back
 * through onActivityResult. Each choice is shown as TextView text with its code kept as the view's
 * tag; checkData reads both into recruitContextBean, which the confirm button returns to the
 * caller.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.publish.project.CurrencyTypeBean;
import com.melremex.mvm.bean.publish.project.RecruitContextBean;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecruitContextActivity extends BaseActivity {
    /**
     * WORKTYPE, WRITEPLAN, OWNERSHIP, PAYTYPE, TIMEUNIT and CURRENCY are values of selectType that
     * tell the dialog callbacks which field to fill. SYNOPSIS and WORKTHEME are request codes for
     * startActivityForResult, matched again in onActivityResult.
     */
    private final int WORKTYPE = 1;
    private final int WRITEPLAN = 2;
    private final int OWNERSHIP = 4;
    private final int PAYTYPE = 3;
    private static final int TIMEUNIT = 5;
    private static final int CURRENCY = 7;
    public final int SYNOPSIS = 6;
    private final int WORKTHEME = 8;
    private EditText mEditMin, mEditMax;
    private TextView mTvWorkType, mTvWritePlan, mTvOwnership, mTvSelectPay,mTvSynsopsis,
            mTvCancel, mTvConfirm, mTvUnitTime, mTvCurrency,mTvWorkTheme;
    /**
     * Set in onClick just before a list is loaded and read later when an item is clicked or the
     * currency reply arrives, so the most recently opened picker decides which field receives a
     * choice.
     */
    private int selectType;
    private PublishSelectDialog publishSelectDialog;
    private PublishSelectDialog.DialogClick dialogClick;
    private LinearLayout mLLUnit, mLLPay;
    private Gson gson = new Gson();
    private CurrencyTypeBean currencyTypeBean;
    private SelectInfoCallBack selectInfoCallBack;
    /**
     * Single option list shared by every picker; each picker clears it and refills it before
     * handing it to the dialog.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Sent as the request parameters for the currency list; nothing in this class adds entries to
     * it.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * A fresh bean when creating, or the bean passed in the intent when editing; checkData writes
     * the form state into it.
     */
    private RecruitContextBean recruitContextBean;
    private boolean isEdit;
    /**
     * Read from the intent only when editing (default 0) and echoed back unchanged in the result
     * intent.
     */
    private int index;
    /**
     * Themes chosen in SampleThemeActivity; cleared whenever the work type is picked again, since
     * themes are fetched per categoryType.
     */
    private ArrayList<RecruitContextBean.MainTypeListBean> mainTypeList = new ArrayList<>();
    /**
     * Theme category sent to SampleThemeActivity: "104" for 小说 (novel), "105" for any other work
     * type.
     */
    private String categoryType = "104";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_recruit_context, true, "找内容", this);
        mEditMin = (EditText) findViewById(R.id.edit_price_min);
        mEditMax = (EditText) findViewById(R.id.edit_price_max);

        mTvWorkType = (TextView) findViewById(R.id.tv_work_type);
        mTvWorkTheme= (TextView) findViewById(R.id.tv_work_theme);
        mTvWritePlan = (TextView) findViewById(R.id.tv_write_plan);
        mTvOwnership = (TextView) findViewById(R.id.tv_ownership);
        mTvSynsopsis = (TextView) findViewById(R.id.tv_synopsis);
        mTvUnitTime = (TextView) findViewById(R.id.tv_time_unit);
        mTvCurrency = (TextView) findViewById(R.id.tv_currencys);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvSelectPay = (TextView) findViewById(R.id.tv_select_pay);
        mLLUnit = (LinearLayout) findViewById(R.id.ll_unit);
        mLLPay = (LinearLayout) findViewById(R.id.ll_pay);
        InputFilterUtils.addPriceInputFilter(mEditMin);
        InputFilterUtils.addPriceInputFilter(mEditMax);
        // Every view passed here has its id as a case in the onClick(int) switch below.
        initListeners(mTvSynsopsis, mTvWorkType, mTvWritePlan, mTvOwnership,  mTvSelectPay, mTvCancel, mTvConfirm,mTvUnitTime,mTvCurrency,mTvWorkTheme);
    }

    @Override
    protected void initData() {
        // One dialog instance is created and reused by all pickers; only its data list changes
        // between uses.
        publishSelectDialog = new PublishSelectDialog();
        dialogClick = new PublishSelectDialog.DialogClick() {
            @Override
            public void onClick(String context, int index) {
                // Which field receives the picked text depends on selectType, not on the dialog,
                // because the same dialog serves every picker.
                switch (selectType) {

                    case WORKTYPE:
                        mTvWorkType.setText(context);
                        // 小说 maps to tag "03" and category "104"; any other text (the list only
                        // offers 剧本) maps to "04" and "105". Both branches drop the chosen themes
                        // and clear their text, so themes of the old category are never kept.
                        if ("小说".equals(context)) {
                            mTvWorkType.setTag("03");
                            categoryType="104";
                            mainTypeList.clear();
                            mTvWorkTheme.setText("");
                        } else {
                            mTvWorkType.setTag("04");
                            categoryType="105";
                            mainTypeList.clear();
                            mTvWorkTheme.setText("");
                        }
                        break;
                    case WRITEPLAN:
                        mTvWritePlan.setText(context);
                        // 创作中 (in progress) is stored as "1"; every other choice, i.e. 已完结, as
                        // "2".
                        if ("创作中".equals(context)) {
                            mTvWritePlan.setTag("1");
                        }else{
                            mTvWritePlan.setTag("2");
                        }
                        break;

                    case OWNERSHIP:
                        mTvOwnership.setText(context);
                        // 自有 maps to "01" and 授权 to "02"; any other text would leave the previous
                        // tag in place.
                        if ("自有".equals(context)) {
                            mTvOwnership.setTag("01");
                        } else if ("授权".equals(context)) {
                            mTvOwnership.setTag("02");
                        }
                        break;
                    case  PAYTYPE:
                        mTvSelectPay.setText(context);
                        // Rows are reset to the default first (amount row shown, unit row hidden),
                        // and then each option adjusts them. Example: switching from 按时间支付 to 面议
                        // gives tag "04" with both rows hidden. Tags "01" and "03" keep the
                        // default layout, and "02" also shows the unit row.
                        mLLPay.setVisibility(View.VISIBLE);
                        mLLUnit.setVisibility(View.GONE);
                        if ("按项目支付".equals(context)) {
                            mTvSelectPay.setTag("01");
                        }else if ("按时间支付".equals(context)){
                            mLLUnit.setVisibility(View.VISIBLE);
                            mTvSelectPay.setTag("02");
                        }
                        if ("按剧集支付".equals(context)) {
                            mTvSelectPay.setTag("03");
                        }
                        if ("面议".equals(context)) {
                            mTvSelectPay.setTag("04");
                            mLLPay.setVisibility(View.GONE);
                        }

                        break;
                    case TIMEUNIT:
                        mTvUnitTime.setText(context);
                        // The stored code comes from FormatStr.getTimeType applied to the shown
                        // unit text.
                        mTvUnitTime.setTag(FormatStr.getTimeType(context));
                        break;
                    case CURRENCY:
                        mTvCurrency.setText(context);
                        // The dialog index is used directly into currencyTypeBean.data, so it
                        // relies on arrayList having been built from that same list, in the same
                        // order, in loadSuccess.
                        mTvCurrency.setTag(currencyTypeBean.data.get(index).id);
                        break;
                }

            }
        };

        selectInfoCallBack = new SelectInfoCallBack() {
            // A failed load does nothing: no message is shown and setSelectData is not called.
            @Override
            public void loadDefeated(int errorNo, String strMsg) {

            }

            @Override
            public void loadSuccess(String mRequestResult) {
                // Only CURRENCY replies are parsed into options. For any other selectType at reply
                // time, arrayList is passed to the dialog exactly as it stands.
                switch (selectType) {
                    case CURRENCY:
                        currencyTypeBean = gson.fromJson(mRequestResult, CurrencyTypeBean.class);
                        arrayList.clear();
                        for (int i = 0; i < currencyTypeBean.data.size(); i++) {
                            arrayList.add(currencyTypeBean.data.get(i).name);
                        }
                        break;
                }
                publishSelectDialog.setSelectData(arrayList);
            }
        };
        publishSelectDialog.show(this, true, false);
        publishSelectDialog.setOnItemClickListener4Dialog(dialogClick);
        Intent intent = getIntent();
        // Without the "isEdit" extra the screen starts blank with a new bean.
        isEdit=intent.getBooleanExtra("isEdit",false);
        if (!isEdit){
            recruitContextBean = new RecruitContextBean();
        }else {
            index=intent.getIntExtra("index",0);
            recruitContextBean= (RecruitContextBean) intent.getSerializableExtra("bean");
            mTvWorkType.setText(recruitContextBean.getRecruitTypeName());
            mTvWorkType.setTag(recruitContextBean.getRecruitType());
            // Derived from the stored type code with the same mapping dialogClick uses: "04" gives
            // "105", anything else "104".
            categoryType = "04".equals(recruitContextBean.getRecruitType()) ? "105" : "104";
            mTvWorkTheme.setText(recruitContextBean.getMainTypeName());
            // Themes are copied into the local list, so later changes edit mainTypeList and not
            // the incoming bean's list.
            if (recruitContextBean.getMainTypeList() != null) {
                mainTypeList.addAll(recruitContextBean.getMainTypeList());
            }
            mTvWritePlan.setText(recruitContextBean.getCurrentStateName());
            mTvWritePlan.setTag(recruitContextBean.getCurrentState());
            mTvOwnership.setText(recruitContextBean.getOwnershipName());
            mTvOwnership.setTag(recruitContextBean.getOwnership());
            mTvSelectPay.setText(recruitContextBean.getPaymentMethodName());
            mTvSelectPay.setTag(recruitContextBean.getPaymentMethod());
            mTvCurrency.setTag(recruitContextBean.getCurrencyType());
            mTvCurrency.setText(recruitContextBean.getCurrencyTypeName());
            mTvUnitTime.setText(recruitContextBean.getPayentMethodUnitName());
            mTvUnitTime.setTag(recruitContextBean.getPayentMethodUnit());
            mEditMin.setText(recruitContextBean.getSalaryMin());
            mEditMax.setText(recruitContextBean.getSalaryMax());
            mTvSynsopsis.setText(recruitContextBean.getContentSynopsis());
            // Row visibility is restored from the payment method's display name, using the same
            // rule as the PAYTYPE picker: 面议 hides both rows, 按时间支付 shows both, and any other name
            // shows only the amount row.
            if ("面议".equals(recruitContextBean.getPaymentMethodName())){
                mLLUnit.setVisibility(View.GONE);
                mLLPay.setVisibility(View.GONE);
            }else if ("按时间支付".equals(recruitContextBean.getPaymentMethodName())){
                mLLUnit.setVisibility(View.VISIBLE);
                mLLPay.setVisibility(View.VISIBLE);
            }else {
                mLLUnit.setVisibility(View.GONE);
                mLLPay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * With isCheck true, fields are checked in form order and the first failure shows a toast and
     * returns false before the bean is touched. With isCheck false, validation is skipped and the
     * current view state is copied as is. The only caller here passes true.
     */
    private boolean checkData(boolean isCheck){
        String recruitTypeName=mTvWorkType.getText().toString();
        String mainTypeName=mTvWorkTheme.getText().toString();
        String currentStateName=mTvWritePlan.getText().toString();
        String ownershipName=mTvOwnership.getText().toString();
        String contentSynopsis=mTvSynsopsis.getText().toString();
        String paymentMethodName=mTvSelectPay.getText().toString();
        // Tags are cast to String and are null for any picker the user never opened.
        String paymentMethod=(String) mTvSelectPay.getTag();
        String payentMethodUnitName=mTvUnitTime.getText().toString();
        String currencyType=(String) mTvCurrency.getTag();
        String salaryMin=mEditMin.getText().toString();
        String salaryMax=mEditMax.getText().toString();
        if (isCheck){
            if (TextUtils.isEmpty(recruitTypeName)){
                showToast("请选择内容类别");
                return false;
            }
            // The theme is required; its text is only filled by the theme activity or by edit
            // data.
            if (TextUtils.isEmpty(mainTypeName)){
                showToast("请选择题材");
                return false;
            }
            if (TextUtils.isEmpty(mainTypeName)){
                showToast("请选择题材");
                return false;
            }
            if (TextUtils.isEmpty(currentStateName)){
                showToast("请选择创作进度");
                return false;
            }
            if (TextUtils.isEmpty(ownershipName)){
                showToast("请选择所属权");
                return false;
            }
            if (TextUtils.isEmpty(contentSynopsis)){
                showToast("请输入故事梗概");
                return false;
            }
            if (TextUtils.isEmpty(paymentMethodName)){
                showToast("请选择支付方式");
                return false;
            }
            // Payment code "04" (面议) skips every amount check. Code "02" also needs a time unit,
            // and every other code needs both amounts with min strictly below max. For example,
            // min "100" and max "100" is rejected because 100 >= 100.
            if (!"04".equals(paymentMethod)){
                if ("02".equals(paymentMethod)){
                    if (TextUtils.isEmpty(payentMethodUnitName)){
                        showToast("请选择时间单位");
                        return false;
                    }
                }
                if (TextUtils.isEmpty(salaryMin)||TextUtils.isEmpty(salaryMax)){
                    showToast("请填写金额");
                    return false;
                }
                double min=Double.parseDouble(salaryMin);
                double max=Double.parseDouble(salaryMax);
                if (min>=max){
                    showToast("最大金额需要大于最小金额");
                    return false;
                }
            }
        }
        // Values of hidden rows are still copied as they stand, so a 面议 entry keeps any amounts
        // typed earlier.
        recruitContextBean.setRecruitType((String) mTvWorkType.getTag());
        recruitContextBean.setRecruitTypeName(recruitTypeName);
        // Theme ids are rebuilt from mainTypeList in selection order and stored beside the full
        // theme objects and their joined display name.
        ArrayList<String> mainTypeIds=new ArrayList<>();
        for (RecruitContextBean.MainTypeListBean mainTypeListBean:mainTypeList){
            mainTypeIds.add(mainTypeListBean.getCategoryId());
        }
        recruitContextBean.setMainTypeName(mainTypeName);
        recruitContextBean.setMainType(mainTypeIds);
        recruitContextBean.setMainTypeList(mainTypeList);
        recruitContextBean.setCurrentState((String)mTvWritePlan.getTag());
        recruitContextBean.setCurrentStateName(currentStateName);
        recruitContextBean.setOwnership((String)mTvOwnership.getTag());
        recruitContextBean.setOwnershipName(ownershipName);
        recruitContextBean.setContentSynopsis(contentSynopsis);
        recruitContextBean.setPaymentMethodName(paymentMethodName);
        recruitContextBean.setPaymentMethod(paymentMethod);
        String timeUnit= (String) mTvUnitTime.getTag();
        // A missing unit tag (null) is stored as an empty string, so the unit code in the bean is
        // never null.
        if (TextUtils.isEmpty(timeUnit)){
            timeUnit="";
        }
        recruitContextBean.setPayentMethodUnit(timeUnit);
        recruitContextBean.setPayentMethodUnitName(payentMethodUnitName);
        recruitContextBean.setCurrencyType(currencyType);
        recruitContextBean.setCurrencyTypeName(mTvCurrency.getText().toString());
        recruitContextBean.setSalaryMax(salaryMax);
        recruitContextBean.setSalaryMin(salaryMin);
        return true;
    }

    @Override
    protected void onClick(int res) {
        // The base class handles the click first, and then this switch reacts by view id.
        super.onClick(res);
        switch (res) {

            case R.id.tv_work_type://作品类型
                selectType = WORKTYPE;
                arrayList.clear();
                arrayList.add("小说");
                arrayList.add("剧本");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.tv_work_theme:
                // The current theme selection goes in a bundle under "sermap" together with
                // categoryType. The result is read back under WORKTHEME.
                Intent intent=new Intent(this, SampleThemeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("sermap",mainTypeList);
                intent.putExtra("bundle",bundle);
                intent.putExtra("categoryType",categoryType);
                startActivityForResult(intent,WORKTHEME);
                break;
            case R.id.tv_write_plan:
                selectType = WRITEPLAN;
                arrayList.clear();
                arrayList.add("创作中");
                arrayList.add("已完结");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.tv_ownership:
                selectType = OWNERSHIP;
                arrayList.clear();
                arrayList.add("自有");
                arrayList.add("授权");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.tv_synopsis://故事梗概
                // The synopsis is edited on a separate screen that is given the current text, a
                // hint, a title and a size of 500; its "info" result is read under SYNOPSIS.
                Intent intent1 = new Intent(this, ImportInfoActivity.class);
                intent1.putExtra("hint", "请输入故事梗概");
                intent1.putExtra("text", mTvSynsopsis.getText().toString());
                intent1.putExtra("title","故事梗概");
                intent1.putExtra("textsize",500);
                startActivityForResult(intent1, SYNOPSIS);
                break;
            case R.id.tv_select_pay://支付方式
                selectType = PAYTYPE;
                arrayList.clear();
                arrayList.add("按项目支付");
                arrayList.add("按时间支付");
                arrayList.add("按剧集支付");
                arrayList.add("面议");
                publishSelectDialog.setSelectData(arrayList);
                break;

            case R.id.tv_currencys://货币类型

                // selectType is set before the request starts because loadSuccess reads it when
                // the reply arrives. The currency list is fetched again on each tap.
                selectType = CURRENCY;
                PubilshGetSelectInfoUtils.getSelectInfo(UrlCollect.HOST + "artist_product/projectSystemParam/getCurrencyType.do", map, selectInfoCallBack);
                break;
            case R.id.tv_time_unit://时间单位
                selectType = TIMEUNIT;
                arrayList.clear();
                arrayList.add("小时");
                arrayList.add("天");
                arrayList.add("周");
                arrayList.add("月");
                arrayList.add("年");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.tv_cancel:
                // Leaves without setting a result, so the caller gets no bean.
                finish();
                break;
            case R.id.tv_confirm:
                // Returns the filled bean, isEdit and index to the caller only when validation
                // passes. On failure the screen stays open with the toast.
                if (checkData(true)){
                    Intent intent2=new Intent();
                    intent2.putExtra("recruitcontext",recruitContextBean);
                    intent2.putExtra("isEdit",isEdit);
                    intent2.putExtra("index",index);
                    setResult(RESULT_OK,intent2);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any return that carries data is applied, and a return without
        // data changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == SYNOPSIS) {
            String info = data.getStringExtra("info");
            mTvSynsopsis.setText(info);
        }else if (requestCode==WORKTHEME){
            Bundle bundle=data.getBundleExtra("bundle");
            ArrayList<RecruitContextBean.MainTypeListBean> mList = (ArrayList<RecruitContextBean.MainTypeListBean>) bundle.getSerializable("thememap");
            // The returned selection replaces the old one completely, and a null list leaves no
            // themes.
            mainTypeList.clear();
            if (mList!=null){
                mainTypeList.addAll(mList);
            }
            // Names are joined with commas in list order. For example, themes named A and B show
            // as "A,B", and an empty list clears the text.
            StringBuilder str=new StringBuilder();
            for (RecruitContextBean.MainTypeListBean mainTypeListBean:mainTypeList){
                if (str.length()>0){
                    str.append(",");
                }
                str.append(mainTypeListBean.getCategoryName());
            }
            mTvWorkTheme.setText(str.toString());
        }
    }
}
