/*
 * Second step of a project-publishing form. It fills its fields from the inherited dataRequest and
 * collects edits through inline fields, action sheets, a shared select dialog, a date picker and
 * two child screens. It then validates the input and writes every field back into dataRequest. A
 * product type of "02" switches the screen into a transfer layout: the recruit section is hidden,
 * the transfer cost and price section is shown, and the shooting rows follow the has-shot choice.
 * Widget text holds what the user sees, while tags on the unit, currency and has-shot views hold
 * the codes that checkData copies into the request. initView must run before initData, because
 * initData and viewApply use the views it looks up.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishRequest;
import com.melremex.mvm.bean.publish.project.CurrencyTypeBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * dataRequest, showToast, saveAndCommit and submit are not declared in this class, so they come
 * from the BasePublishProjectActivity chain; this class overrides that base class's hooks.
 */
public class PublishProjectSecondActivity extends BasePublishProjectActivity {
    /**
     * Request code for the subject picker; onActivityResult matches on it.
     */
    private static final int IMAGETHEME = 1;
    /**
     * Request code for the synopsis editor screen; onActivityResult matches on it.
     */
    private static final int OUTLINE = 2;
    /**
     * Value of selectType that makes dialogClick treat a picked label as the shooting-cycle unit.
     */
    private static final int TIMEUNIT = 3;
    private static final int CURRENCY = 7;
    private RecyclerView mReType;
    /**
     * Option list handed to publishSelectDialog; it is cleared before each fill so repeated taps
     * do not pile up duplicate options.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Display names of the chosen subjects, backing the grid adapter. It is rebuilt in step with
     * videoSubjectList, so index i in both lists refers to the same subject.
     */
    private ArrayList<String> arrayListType = new ArrayList<>();
    /**
     * Tells the shared dialog callback which field a pick belongs to; only TIMEUNIT is acted on.
     */
    private int selectType;
    private PublishSelectDialog.DialogClick dialogClick;
    private EditText mEditProjectCost;//预算费用
    private TextView mTvStartTime;//开机时间
    private EditText mEditShootSite;//拍摄地点
    private EditText mEditShootTime;//拍摄周期
    private EditText mEditProduceCompnay;//出品公司
    private EditText mEditProduceName;//出品人
    private EditText mEditInvestor;//投资
    private EditText mEditFilmer;//制片人
    private EditText mEditDirector;//导演
    private EditText mEditScriptwriter;//编剧人
    private EditText mEditSupervise;//监制
    private EditText mEditGuidnace;//摄影指导
    private EditText mEditLamlight;//灯光指导
    private EditText mEdirActor;//明星
    private TextView mEditStoryOutLine;//剧情介绍
    /**
     * Single dialog instance that initData shows once; later taps only swap its option list.
     */
    private PublishSelectDialog publishSelectDialog = new PublishSelectDialog();
    private TextView mTvShootUnit, shootingCycleTip;
    private EditText mEditProjectCost1;//已经投入成本
    private TextView mTvCurrency, mTvRecruitStartTime, mTvRecruitEndTime;//项目成本币种
    private View mOpenTimeLayout, mShootPlaceLayout, mShootTimeLayout, mRecruitTime, mPublishLayout;
    private TextView mTvCurrency1;//成本币种
    private EditText mEdtProjectPriceLeft;//转让价格
    private EditText mEdtProjectPriceRight;//转让价格
    private TextView mTvCurrency2;//转让价格币种
    private EditText mProjectSuperiority;//项目优势
    private ThemeItemAdapter adapter;
    /**
     * Chosen subjects with id and name; sent to the subject picker and written into the request by
     * checkData.
     */
    private ArrayList<BeanProjectPublishRequest.VideoSubjectBean> videoSubjectList = new ArrayList<>();
    /**
     * The three currency sheets stay null until cached currency JSON parses successfully; onClick
     * checks for null before showing them.
     */
    private ActionSheetDialog dialogCurrency;
    private ActionSheetDialog dialogCurrency1;
    private ActionSheetDialog dialogCurrency2;
    private TextView mTvAddTheme;
    private TextView mHasShoot;
    private TextView mTvSave, mTvNext;
    private View llCurrency;
    /**
     * Current synopsis text, kept separately so the editor screen can be opened with it.
     */
    private String infos;
    private View mLLShootUnit;
    private View mPublish2Sell;
    private View mHasShootLayout;
    private View mProjectSuperiorityLayout;
    /**
     * Recruit-start timestamp from the picker. It starts at 0, so before a start is picked any end
     * time passes the end-time check.
     */
    private long startTime = 0;
    /**
     * Recruit-end timestamp; -1 marks that no end has been picked yet, which turns off the
     * start-time check.
     */
    private long endTime = -1;

    /**
     * Empty on purpose for this screen: currencies are read from SharedPreferences and the form
     * data from dataRequest, with no network load here.
     */
    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void initView() {
        // The layout must be set before the findViewById lookups below, which would otherwise
        // return null.
        setContentBaseView(R.layout.activity_publish_project_second_info, true, "项目基本信息", this);
        //*********资源展示**********
        mReType = (RecyclerView) findViewById(R.id.types);
        //初始化
        mEditProjectCost = (EditText) findViewById(R.id.edt_projet_cost);

        mEditProjectCost1 = (EditText) findViewById(R.id.edt_projet_cost_1);

        mEditShootSite = (EditText) findViewById(R.id.edit_shoot_site);

        mEditShootTime = (EditText) findViewById(R.id.edit_shoot_time);

        mEditProduceCompnay = (EditText) findViewById(R.id.edit_produce_company);

        mEditProduceName = (EditText) findViewById(R.id.edit_produce_name);

        mEditFilmer = (EditText) findViewById(R.id.edit_filmer);

        mEditInvestor = (EditText) findViewById(R.id.edit_investor);

        mEditDirector = (EditText) findViewById(R.id.edit_director);

        mEditScriptwriter = (EditText) findViewById(R.id.edit_scriptwriter);

        mEditSupervise = (EditText) findViewById(R.id.edit_supervise);

        mEditGuidnace = (EditText) findViewById(R.id.edit_guidance);

        mEdirActor = (EditText) findViewById(R.id.edit_actor);

        mEditLamlight = (EditText) findViewById(R.id.edit_lamplight);

        mEdtProjectPriceLeft = (EditText) findViewById(R.id.edt_project_price_left);

        mEdtProjectPriceRight = (EditText) findViewById(R.id.edt_project_price_right);

        mProjectSuperiority = (EditText) findViewById(R.id.project_superiority);

        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvRecruitStartTime = (TextView) findViewById(R.id.tv_recruit_start_time);
        mTvRecruitEndTime = (TextView) findViewById(R.id.tv_recruit_end_time);
        mTvCurrency = (TextView) findViewById(R.id.tv_currency);
        mEditStoryOutLine = (TextView) findViewById(R.id.edit_story_outline);
        mTvAddTheme = (TextView) findViewById(R.id.tv_add_theme);
        mTvShootUnit = (TextView) findViewById(R.id.tv_shootingCycleUnit);
        shootingCycleTip = (TextView) findViewById(R.id.shooting_cycle_tip);
        mTvCurrency1 = (TextView) findViewById(R.id.tv_currency_1);
        mTvCurrency2 = (TextView) findViewById(R.id.tv_currency_2);
        mHasShoot = (TextView) findViewById(R.id.has_shoot);
        llCurrency = findViewById(R.id.ll_currency);
        mLLShootUnit = findViewById(R.id.ll_shootingCycleUnit);
        mPublish2Sell = findViewById(R.id.publish_to_sell);
        mHasShootLayout = findViewById(R.id.has_shoot_layout);
        mOpenTimeLayout = findViewById(R.id.open_time_layout);
        mShootPlaceLayout = findViewById(R.id.shoot_place_layout);
        mShootTimeLayout = findViewById(R.id.shoot_time_layout);
        mRecruitTime = findViewById(R.id.recruit_time);
        mProjectSuperiorityLayout = findViewById(R.id.project_superiority_layout);
        mPublishLayout = findViewById(R.id.publish_layout);
        View mLlCurrency1 = findViewById(R.id.ll_currency_1);
        View mLlCurrency2 = findViewById(R.id.ll_currency_2);
        //*************事件监听****************
        mTvSave = (TextView) findViewById(R.id.one);
        mTvNext = (TextView) findViewById(R.id.two);
        //预算金额
        InputFilterUtils.addPriceInputFilter(mEditProjectCost);
        // The cost and transfer-price fields get the same price filter as the budget field.
        // checkData later parses their text with new BigDecimal.
        InputFilterUtils.addPriceInputFilter(mEditProjectCost1);
        InputFilterUtils.addPriceInputFilter(mEdtProjectPriceLeft);
        InputFilterUtils.addPriceInputFilter(mEdtProjectPriceRight);

        // Shooting duration reuses the PriceInputFilter class with arguments 12 and 0, instead of
        // the default price setup used for the money fields.
        InputFilterUtils.addInputFilter(mEditShootTime, new InputFilterUtils.PriceInputFilter(12, 0));
        // Registers click targets. Clicks come back through onClick(int), which switches on each
        // view's id.
        initListeners(mTvNext, mLLShootUnit, mTvSave, llCurrency, mPublish2Sell, mProjectSuperiorityLayout,
                mTvStartTime, mTvRecruitStartTime, mTvRecruitEndTime, mTvAddTheme, mLlCurrency1, mLlCurrency2, mEditStoryOutLine,
                mHasShootLayout);
    }

    @Override
    protected void initData() {
        // Shared callback for publishSelectDialog. For TIMEUNIT it shows the picked label and
        // stores its code as the tag: 小时→"01", 天→"02", 周→"03", 月→"04", 年→"05". For example,
        // picking 周 stores "03". Any other label changes the text but leaves the previous tag.
        dialogClick = new PublishSelectDialog.DialogClick() {
            @Override
            public void onClick(String contact, int position) {
                switch (selectType) {
                    case TIMEUNIT:
                        mTvShootUnit.setText(contact);
                        if ("小时".equals(contact)) {
                            mTvShootUnit.setTag("01");
                        }
                        if ("天".equals(contact)) {
                            mTvShootUnit.setTag("02");
                        }
                        if ("周".equals(contact)) {
                            mTvShootUnit.setTag("03");
                        }
                        if ("月".equals(contact)) {
                            mTvShootUnit.setTag("04");
                        }
                        if ("年".equals(contact)) {
                            mTvShootUnit.setTag("05");
                        }
                        break;
                }
            }
        };
        // Default unit is 天 with code "02". It is set before viewApply, so a saved unit from the
        // request can replace it.
        mTvShootUnit.setText("天");
        mTvShootUnit.setTag("02");

        // The adapter must exist before viewApply runs, because viewApply calls
        // adapter.notifyDataSetChanged.
        adapter = new ThemeItemAdapter(arrayListType);
        mReType.setLayoutManager(new GridLayoutManager(this, 3));
        // Adds 8 px of spacing around each cell of the three-column subject grid; see
        // SpacesItemDecoration below.
        mReType.addItemDecoration(new SpacesItemDecoration(8));
        mReType.setAdapter(adapter);
        // The dialog is prepared once here. The ll_shootingCycleUnit case later fills its options,
        // and picks come back through dialogClick.
        publishSelectDialog.show(this, true, false);
        publishSelectDialog.setOnItemClickListener4Dialog(dialogClick);
        // Currency defaults only fill views whose tag is still null. viewApply then runs
        // afterwards and overwrites them with any currencies saved in the request.
        loadCurrencyData();
        viewApply(dataRequest);
        // Transfer mode ("02"): the next button becomes a submit action, the sell, price and
        // advantage sections are shown, recruit and publish layouts are hidden, and the cycle
        // label reads as time already shot.
        if ("02".equals(dataRequest.getProjectProductType())) {//转让
            mTvNext.setText("提交审核");
            mPublish2Sell.setVisibility(View.VISIBLE);
            mRecruitTime.setVisibility(View.GONE);
            mPublishLayout.setVisibility(View.GONE);
            mProjectSuperiorityLayout.setVisibility(View.VISIBLE);
            shootingCycleTip.setText("已拍时长");
            // Only an exact "1" counts as already shot; null or any other value hides the boot
            // time, place and cycle rows.
            boolean isTransferHasShoot = "1".equals(dataRequest.getTransferHasShoot());
            mOpenTimeLayout.setVisibility(isTransferHasShoot ? View.VISIBLE : View.GONE);
            mShootPlaceLayout.setVisibility(isTransferHasShoot ? View.VISIBLE : View.GONE);
            mShootTimeLayout.setVisibility(isTransferHasShoot ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the currency list cached as JSON under project_params_currency in the DataSave
     * preferences. A missing or empty value skips parsing. Parse failures are caught and printed,
     * so the currency dialogs simply stay null and the currency rows do nothing when tapped.
     */
    private void loadCurrencyData() {
        SharedPreferences sharedPreferences = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
        String params = sharedPreferences.getString("project_params_currency", null);
        if (!TextUtils.isEmpty(params)) {
            try {
                parsCurrencyType(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the JSON into CurrencyTypeBean with Gson and builds one action sheet per currency
     * row. Each sheet item sets its row's text to the currency name and its tag to the currency
     * id.
     */
    private void parsCurrencyType(String data) {
        if (!TextUtils.isEmpty(data)) {
            CurrencyTypeBean currencyTypeBean = new Gson().fromJson(data, CurrencyTypeBean.class);
            List<CurrencyTypeBean.DataBean> currencyTypes = currencyTypeBean.getData();
            // Three separate sheets are needed because each item's listener writes to one specific
            // TextView; one shared sheet could not tell which row opened it.
            dialogCurrency = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
            dialogCurrency1 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
            dialogCurrency2 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
            // dataBean is final so each anonymous listener keeps its own currency rather than the
            // last one in the loop.
            for (final CurrencyTypeBean.DataBean dataBean : currencyTypes) {
                dialogCurrency.addSheetItem("" + dataBean.getName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCurrency.setText(dataBean.getName());
                        mTvCurrency.setTag(dataBean.getId());
                    }
                });
                dialogCurrency1.addSheetItem("" + dataBean.getName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCurrency1.setText(dataBean.getName());
                        mTvCurrency1.setTag(dataBean.getId());
                    }
                });
                dialogCurrency2.addSheetItem("" + dataBean.getName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCurrency2.setText(dataBean.getName());
                        mTvCurrency2.setTag(dataBean.getId());
                    }
                });
            }
            // The first currency in the list becomes the default, but only for rows whose tag is
            // still null, so a row already set keeps its choice. An empty list leaves every row
            // unset.
            if (currencyTypes != null && currencyTypes.size() > 0) {
                CurrencyTypeBean.DataBean dataBean = currencyTypes.get(0);
                if (mTvCurrency.getTag() == null) {
                    mTvCurrency.setText(dataBean.getName());
                    mTvCurrency.setTag(dataBean.getId());
                }
                if (mTvCurrency1.getTag() == null) {
                    mTvCurrency1.setText(dataBean.getName());
                    mTvCurrency1.setTag(dataBean.getId());
                }
                if (mTvCurrency2.getTag() == null) {
                    mTvCurrency2.setText(dataBean.getName());
                    mTvCurrency2.setTag(dataBean.getId());
                }
            }
        }
    }

    /**
     * Copies the request into the widgets. Plain text fields are set directly. Coded fields
     * (currencies, unit, has-shot) change only when the code is non-empty, so the defaults set
     * earlier survive empty codes.
     */
    private void viewApply(BeanProjectPublishRequest data) {
        mEditProjectCost.setText(data.getBudgetedCost());
        if (!TextUtils.isEmpty(data.getCurrencyType())) {
            mTvCurrency.setText(data.getCurrencyTypeName());
            mTvCurrency.setTag(data.getCurrencyType());
        }
        mTvStartTime.setText(data.getBootTime());
        mTvRecruitStartTime.setText(data.getRecruitStart());
        mTvRecruitEndTime.setText(data.getRecruitEnd());
        mEditShootSite.setText(data.getShootingPlace());
        // The saved unit is applied only when a cycle value exists, and only if its code is
        // non-empty; otherwise the default 天/"02" stays.
        if (!TextUtils.isEmpty(data.getShootingCycle())) {
            mEditShootTime.setText(data.getShootingCycle());
            if (!TextUtils.isEmpty(data.getShootingCycleUnit())) {
                mTvShootUnit.setText(data.getShootingCycleUnitName());
                mTvShootUnit.setTag(data.getShootingCycleUnit());
            }
        }
        mEditProduceCompnay.setText(data.getPresentsCompany());
        mEditProduceName.setText(data.getPresentsPerson());
        mEditInvestor.setText(data.getInvestor());
        mEditFilmer.setText(data.getProducer());
        mEditDirector.setText(data.getDirector());
        mEditScriptwriter.setText(data.getPlaywright());
        mEditSupervise.setText(data.getExecutiveProducer());
        mEditGuidnace.setText(data.getPhotographyGuidance());
        mEditLamlight.setText(data.getLightingGuidance());
        mEdirActor.setText(data.getExplicitStardom());
        infos = data.getSynopsis();
        mEditStoryOutLine.setText(data.getSynopsis());
        // Copies only name and id into new beans, so the list edited on this screen is separate
        // from the request's own list until checkData writes it back. Both lists are cleared first
        // so re-applying does not duplicate entries.
        ArrayList<BeanProjectPublishRequest.VideoSubjectBean> videoSubject = data.getVideoSubject();
        if (videoSubject != null) {
            arrayListType.clear();
            videoSubjectList.clear();
            for (BeanProjectPublishRequest.VideoSubjectBean subjectBean : videoSubject) {
                arrayListType.add(subjectBean.getParaName());
                BeanProjectPublishRequest.VideoSubjectBean video = new BeanProjectPublishRequest.VideoSubjectBean();
                video.setParaName(subjectBean.getParaName());
                video.setParaId(subjectBean.getParaId());
                videoSubjectList.add(video);
            }
            adapter.notifyDataSetChanged();
        }
        mEditProjectCost1.setText(data.getTransferInputCost());
        if (!TextUtils.isEmpty(data.getTransferInputCostUnit())) {
            mTvCurrency1.setText(data.getTransferInputCostUnitName());
            mTvCurrency1.setTag(data.getTransferInputCostUnit());
        }
        mEdtProjectPriceLeft.setText(data.getTransferPriceMin());
        mEdtProjectPriceRight.setText(data.getTransferPriceMax());
        if (!TextUtils.isEmpty(data.getTransferPriceUnit())) {
            mTvCurrency2.setText(data.getTransferPriceUnitName());
            mTvCurrency2.setTag(data.getTransferPriceUnit());
        }
        mProjectSuperiority.setText(data.getTransferAdvantage());
        // Anything but "1", including null, shows 否 with tag "0". The tag, not the text, is what
        // checkData stores.
        String transferHasShoot = data.getTransferHasShoot();
        boolean isTransferHasShoot = "1".equals(transferHasShoot);
        mHasShoot.setText(isTransferHasShoot ? "是" : "否");
        mHasShoot.setTag(isTransferHasShoot ? "1" : "0");
        // Repeats the visibility toggle from initData so the shooting rows match the restored
        // has-shot value.
        if ("02".equals(dataRequest.getProjectProductType())) {
            mOpenTimeLayout.setVisibility(isTransferHasShoot ? View.VISIBLE : View.GONE);
            mShootPlaceLayout.setVisibility(isTransferHasShoot ? View.VISIBLE : View.GONE);
            mShootTimeLayout.setVisibility(isTransferHasShoot ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Validates the form and then writes every field into dataRequest. With showTip false every
     * check is skipped and the fields are only copied, which is how the save button stores partial
     * input.
     */
    private boolean checkData(boolean showTip) {
        String projectCost = mEditProjectCost.getText().toString();
        //开机时间
        String startTime = mTvStartTime.getText().toString();
        //招募开始时间
        String recruitStartTime = mTvRecruitStartTime.getText().toString();
        //招募结束时间
        String recruitEndTime = mTvRecruitEndTime.getText().toString();
        //拍摄周期
        String shootTime = mEditShootTime.getText().toString();
        //拍摄地点
        String shootSite = mEditShootSite.getText().toString();
        //出品公司
        String produceCompany = mEditProduceCompnay.getText().toString();
        //剧情简介
        String storyOutLine = mEditStoryOutLine.getText().toString();
        // Checks run in a fixed order. The first empty or invalid field shows its toast and
        // returns false, so the user sees one message at a time and dataRequest is left unchanged.
        if (showTip) {
            if (TextUtils.isEmpty(projectCost)) {
                showToast("请输入预算金额");
                return false;
            }
            if (TextUtils.isEmpty(produceCompany)) {
                showToast("请输入出品公司");
                return false;
            }
            if (TextUtils.isEmpty(storyOutLine)) {
                showToast("请填写项目简介");
                return false;
            }
            // At least one subject is required; the display list mirrors videoSubjectList, so
            // either size would do.
            if (arrayListType == null || arrayListType.size() == 0) {
                showToast("请选择影像题材");
                return false;
            }
            // Type "01" requires both recruit dates plus boot time, place and cycle.
            if ("01".equals(dataRequest.getProjectProductType())) {
                if (TextUtils.isEmpty(recruitStartTime)) {
                    showToast("请选择招募开始时间");
                    return false;
                }
                if (TextUtils.isEmpty(recruitEndTime)) {
                    showToast("请选择招募结束时间");
                    return false;
                }
                if (TextUtils.isEmpty(startTime)) {
                    showToast("请选择开机时间");
                    return false;
                }
                if (TextUtils.isEmpty(shootSite)) {
                    showToast("请输入拍摄地点");
                    return false;
                }
                if (TextUtils.isEmpty(shootTime)) {
                    showToast("请输入拍摄周期");
                    return false;
                }
            } else {
                // Every other type, including "02", goes through the transfer checks. Shooting
                // details are required only when has-shot reads 是.
                if (TextUtils.isEmpty(mHasShoot.getText())) {
                    showToast("请选择是否已拍摄");
                    return false;
                }
                if ("是".equals(mHasShoot.getText())) {
                    if (TextUtils.isEmpty(startTime)) {
                        showToast("请选择开机时间");
                        return false;
                    }
                    if (TextUtils.isEmpty(shootSite)) {
                        showToast("请输入拍摄地点");
                        return false;
                    }
                    if (TextUtils.isEmpty(shootTime)) {
                        showToast("请输入拍摄周期");
                        return false;
                    }
                }
                if (TextUtils.isEmpty(mEditProjectCost1.getText())) {
                    showToast("请输入已投入成本");
                    return false;
                }
                if (TextUtils.isEmpty(mEdtProjectPriceLeft.getText())) {
                    showToast("请输入转售价格");
                    return false;
                }
                if (TextUtils.isEmpty(mEdtProjectPriceRight.getText())) {
                    showToast("请输入转售价格");
                    return false;
                }
                // Both prices are parsed as decimals so the comparison is numeric, not textual.
                // For example, min "100" and max "50" give compareTo 1, which rejects the input;
                // equal prices pass.
                BigDecimal minPrice = new BigDecimal(mEdtProjectPriceLeft.getText().toString());
                BigDecimal maxPrice = new BigDecimal(mEdtProjectPriceRight.getText().toString());
                if (minPrice.compareTo(maxPrice) == 1) {
                    showToast("请输入正确的价格");
                    return false;
                }
                if (TextUtils.isEmpty(mProjectSuperiority.getText())) {
                    showToast("请输入项目优势");
                    return false;
                }
            }
        }
        // Runs for both showTip values. Any field not validated is still copied as-is, including
        // empty strings.
        dataRequest.setBudgetedCost(projectCost);
        // Tag casts assume each tag holds a String or null, which every setTag call on these views
        // must respect.
        dataRequest.setCurrencyType((String) mTvCurrency.getTag());
        dataRequest.setCurrencyTypeName(mTvCurrency.getText().toString());
        dataRequest.setBootTime(startTime);
        dataRequest.setRecruitStart(recruitStartTime);
        dataRequest.setRecruitEnd(recruitEndTime);
        dataRequest.setShootingPlace(shootSite);
        dataRequest.setShootingCycle(shootTime);
        dataRequest.setShootingCycleUnit((String) mTvShootUnit.getTag());
        dataRequest.setShootingCycleUnitName(mTvShootUnit.getText().toString());
        dataRequest.setPresentsCompany(produceCompany);
        dataRequest.setPresentsPerson(mEditProduceName.getText().toString());
        dataRequest.setInvestor(mEditInvestor.getText().toString());
        dataRequest.setProducer(mEditFilmer.getText().toString());
        dataRequest.setDirector(mEditDirector.getText().toString());
        dataRequest.setPlaywright(mEditScriptwriter.getText().toString());
        dataRequest.setExecutiveProducer(mEditSupervise.getText().toString());
        dataRequest.setPhotographyGuidance(mEditGuidnace.getText().toString());
        dataRequest.setLightingGuidance(mEditLamlight.getText().toString());
        dataRequest.setExplicitStardom(mEdirActor.getText().toString());
        dataRequest.setSynopsis(storyOutLine);
        dataRequest.setVideoSubject(videoSubjectList);
        // Transfer fields are written only for type "02". Non-empty amounts go through
        // FormatStr.keep2AfterPoint, while empty ones are stored as empty strings, since new
        // BigDecimal cannot parse an empty string.
        if ("02".equals(dataRequest.getProjectProductType())) {
            dataRequest.setTransferHasShoot((String) mHasShoot.getTag());
            String projectCost1 = mEditProjectCost1.getText().toString();
            if (!TextUtils.isEmpty(projectCost1)) {
                projectCost1 = FormatStr.keep2AfterPoint(new BigDecimal(projectCost1));
            }
            dataRequest.setTransferInputCost(projectCost1);
            dataRequest.setTransferInputCostUnit((String) mTvCurrency1.getTag());
            dataRequest.setTransferInputCostUnitName(mTvCurrency1.getText().toString());
            String projectPriceLeft = mEdtProjectPriceLeft.getText().toString();
            String projectPriceRight = mEdtProjectPriceRight.getText().toString();
            if (!TextUtils.isEmpty(projectPriceLeft)) {
                projectPriceLeft = FormatStr.keep2AfterPoint(new BigDecimal(projectPriceLeft));
            }
            if (!TextUtils.isEmpty(projectPriceRight)) {
                projectPriceRight = FormatStr.keep2AfterPoint(new BigDecimal(projectPriceRight));
            }
            dataRequest.setTransferPriceMin(projectPriceLeft);
            dataRequest.setTransferPriceMax(projectPriceRight);
            dataRequest.setTransferPriceUnit((String) mTvCurrency2.getTag());
            dataRequest.setTransferPriceUnitName(mTvCurrency2.getText().toString());
            dataRequest.setTransferAdvantage(mProjectSuperiority.getText().toString());
        }
        return true;
    }

    /**
     * Handles clicks by view id; super.onClick runs first so base-class handling still happens.
     */
    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // Save: checkData(false) copies the form without validating, then saveAndCommit
            // receives the updated dataRequest.
            case R.id.one:
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            // Next: full validation first. Type "02" submits from here, while other types continue
            // to the recruit-info screen. No extras are put on that Intent.
            case R.id.two:
                if (checkData(true)) {
                    if ("02".equals(dataRequest.getProjectProductType())) {
                        submit();
                        //提交项目走这里
                    } else {
                        Intent i = new Intent(this, ProjectRecruitInfoActivity.class);
                        startActivity(i);
                    }
                }
                break;
            // Each currency row opens its own sheet; a null sheet means the cached currency list
            // could not be loaded.
            case R.id.ll_currency:
                if (dialogCurrency != null) {
                    dialogCurrency.show();
                }
                break;
            case R.id.ll_currency_2:
                if (dialogCurrency2 != null) {
                    dialogCurrency2.show();
                }
                break;
            case R.id.ll_currency_1:
                if (dialogCurrency1 != null) {
                    dialogCurrency1.show();
                }
                break;
            // A new sheet is built on every tap. Each choice sets the display text, the "1" or "0"
            // tag, and whether the three shooting rows are visible.
            case R.id.has_shoot_layout:
                ActionSheetDialog is = new ActionSheetDialog(this).builder().setCancelable(false).
                        setCanceledOnTouchOutside(true);
                is.addSheetItem("是", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mHasShoot.setText("是");
                        mHasShoot.setTag("1");
                        mOpenTimeLayout.setVisibility(View.VISIBLE);
                        mShootPlaceLayout.setVisibility(View.VISIBLE);
                        mShootTimeLayout.setVisibility(View.VISIBLE);
                    }
                });
                is.addSheetItem("否", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mHasShoot.setText("否");
                        mHasShoot.setTag("0");
                        mOpenTimeLayout.setVisibility(View.GONE);
                        mShootPlaceLayout.setVisibility(View.GONE);
                        mShootTimeLayout.setVisibility(View.GONE);
                    }
                });
                is.show();
                break;
            // Boot time has no range check; the picked text is shown as-is.
            case R.id.tv_start_time:
                TimeSelectUtils.chooseTime(this, new TimeCallBack() {
                    @Override
                    public void getTime(long times, String time) {
                        mTvStartTime.setText(time);
                    }
                });
                break;
            // A start later than a picked end is rejected with a toast and the field stays
            // unchanged. With end at 900, picking 1000 is refused while 800 is accepted. Until an
            // end is picked, endTime is -1 and any start is accepted.
            case R.id.tv_recruit_start_time:
                TimeSelectUtils.chooseTime(this, new TimeCallBack() {
                    @Override
                    public void getTime(long times, String time) {
                        if (endTime != -1) {
                            if (times > endTime) {
                                Toast.makeText(getApplicationContext(), "开始时间必须小于结束时间",Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                startTime = times;
                                mTvRecruitStartTime.setText(time);
                            }
                        } else {
                            startTime = times;
                            mTvRecruitStartTime.setText(time);
                        }
                    }
                });
                break;
            // An end earlier than the picked start is rejected. An end equal to the start passes,
            // since the check is strictly less-than.
            case R.id.tv_recruit_end_time:
                TimeSelectUtils.chooseTime(this, new TimeCallBack() {
                    @Override
                    public void getTime(long times, String time) {
                        if (times < startTime) {
                            Toast.makeText(getApplicationContext(), "结束时间必须大于开始时间",Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            mTvRecruitEndTime.setText(time);
                            endTime = times;
                        }
                    }
                });
                break;
            // Refills the shared option list with the five unit labels; dialogClick maps them to
            // codes once selectType is TIMEUNIT.
            case R.id.ll_shootingCycleUnit:
                selectType = TIMEUNIT;
                arrayList.clear();
                arrayList.add("小时");
                arrayList.add("天");
                arrayList.add("周");
                arrayList.add("月");
                arrayList.add("年");
                publishSelectDialog.setSelectData(arrayList);
                break;
            // Sends the current subject list to the picker under sermap; the result comes back
            // under thememap.
            case R.id.tv_add_theme:
                Intent intent = new Intent(this, publishImageThemeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sermap", videoSubjectList);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, IMAGETHEME);
                break;
            // Opens a text-entry screen seeded with the current synopsis, passing a hint, a title
            // and a textsize value of 2000.
            case R.id.edit_story_outline:
                Intent intents = new Intent(this, ImportInfoActivity.class);
                intents.putExtra("hint", "请输入项目简介");
                intents.putExtra("text", infos);
                intents.putExtra("title", "项目简介");
                intents.putExtra("textsize", 2000);
                startActivityForResult(intents, OUTLINE);
                break;
        }
    }

    /**
     * A null result Intent is ignored. resultCode is not checked, so any returned Intent with data
     * is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {

            case IMAGETHEME:
                Bundle bundle = data.getBundleExtra("bundle");
                // videoSubjectList is replaced with the returned list. arrayListType is cleared
                // and refilled in place, so the instance given to the adapter is the one updated
                // before notifyDataSetChanged.
                videoSubjectList = (ArrayList<BeanProjectPublishRequest.VideoSubjectBean>) bundle.getSerializable("thememap");
                arrayListType.clear();
                for (BeanProjectPublishRequest.VideoSubjectBean subjectBean : videoSubjectList) {
                    arrayListType.add(subjectBean.getParaName());
                }
                adapter.notifyDataSetChanged();
                break;
            case OUTLINE:
                // The returned synopsis updates both infos and the label, so reopening the editor
                // shows the latest text.
                String info = data.getStringExtra("info");
                infos = info;
                mEditStoryOutLine.setText(info);
                break;
        }
    }

    /**
     * Grid spacing decoration. Each item gets space pixels on its left, right and bottom, and no
     * top offset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // With space 8, two neighbouring cells end up 16 px apart, since each contributes its
            // own 8 px side offset.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            if (parent.getChildPosition(view) == 0) {
            }
        }
    }
}
