/*
 * Collects the first step of publishing a project: banner photos, a publish type of recruitment
 * ("01") or resale ("02"), the name, progress, type and travel reimbursement, the coordinator's
 * contact, and for resale the cost, the price range and their currencies. initView binds the views
 * and registers their clicks. initData sets up the picker callbacks, loads the currency and
 * progress options, and fills the form from the shared dataRequest through viewApply. The option
 * lists are parsed first from a copy cached in the "DataSave" SharedPreferences and then refreshed
 * from the network, which overwrites the cache. Each picker keeps the chosen code in a TextView
 * tag and the display name in its text, and checkData copies both back into dataRequest before
 * saving, submitting or moving to the second step.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.viewpager.view.CircleViewPager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanActorSelector;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishRequest;
import com.melremex.mvm.bean.publish.project.CurrencyTypeBean;
import com.melremex.mvm.bean.publish.project.FindAllProjectTypeBean;
import com.melremex.mvm.bean.publish.project.MangerPhotoInfoBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 一：录入项目的基本信息
 * <p>
 * 发布项目-第一步
 */

public class PublishProjectFirstInfoActivity extends BasePublishProjectActivity {
    /**
     * Passed to startActivityForResult in addPhoto and matched again in onActivityResult to pick
     * up the returned photo list.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private TextView mProjectProgress, mTvCurrency, mTvCurrency2;
    private View mIsEditLayout;
    private View mProjectPublishTypeLayout, mImgSelect;

    private TextView mIsSell;
    private TextView mProjectPublishType, mTvSelectType, mTvSelectTravel, mTvPlanName, mTvPlanPhone;
    private EditText mEditPlanName, mEditPlanPhone, mEditProjectName, mEdtProjectCost, mEdtProjectPriceLeft, mEdtProjectPriceRight;
    private EditText mProjectSuperiority;

    private View mRelTravel;
    private View mPublish2Sell;

    private TextView next;
    /**
     * Receives the asynchronous project-type list requested from onClick, then fills the shared
     * select dialog.
     */
    private SelectInfoCallBack selectInfoCallBack;
    /**
     * Kept after parsing so that dialogClick can map a picked index back to the matching paraId.
     */
    private FindAllProjectTypeBean findAllProjectTypeBean;

    private PublishSelectDialog.DialogClick dialogClick;
    /**
     * initData replaces this instance before use. The project-type and travel pickers both show
     * their options through this single dialog.
     */
    private PublishSelectDialog publishSelectDialog = new PublishSelectDialog();
    private ArrayList<MangerPhotoInfoBean> photoInfoBeanArrayList = new ArrayList<>();   //图片管理
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Reused option list for publishSelectDialog. It is cleared and refilled with either the
     * project-type names or the two reimbursement labels, so its indexes line up with
     * findAllProjectTypeBean.data only while selectType is FIND_ALL_PROJECT_TYPE.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    private View mRelAddImg;
    private CircleViewPager mViewPager;

    private ActionSheetDialog dialogCurrency1;  //选择币种的对话框
    private ActionSheetDialog dialogCurrency2;  //选择币种的对话框
    private ActionSheetDialog dialogProgress;   //项目进度


    private final static int FIND_ALL_PROJECT_TYPE = 1;
    private final static int TRAVEL = 2;
    /**
     * Records which picker last filled the shared dialog. Both loadSuccess and dialogClick branch
     * on it, and any other value is ignored.
     */
    private int selectType;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_project_first_info, true, "基本信息", this);
        mViewPager = (CircleViewPager) findViewById(R.id.viewpager);
        mEditPlanName = (EditText) findViewById(R.id.edit_plan_name);
        mEditPlanPhone = (EditText) findViewById(R.id.edit_plan_phone);
        mEditProjectName = (EditText) findViewById(R.id.edt_projet_name);
        mEdtProjectCost = (EditText) findViewById(R.id.edt_projet_cost);
        mEdtProjectPriceLeft = (EditText) findViewById(R.id.edt_project_price_left);
        mEdtProjectPriceRight = (EditText) findViewById(R.id.edt_project_price_right);
        mProjectSuperiority = (EditText) findViewById(R.id.project_superiority);

        mProjectPublishType = (TextView) findViewById(R.id.project_publish_type);
        mTvSelectType = (TextView) findViewById(R.id.tv_select_project_type);
        mTvSelectTravel = (TextView) findViewById(R.id.tv_select_travel);
        mTvPlanName = (TextView) findViewById(R.id.tv_plan_name);
        mTvPlanPhone = (TextView) findViewById(R.id.tv_plan_phone);
        mIsSell = (TextView) findViewById(R.id.is_sell);
        mProjectProgress = (TextView) findViewById(R.id.project_progress);

        mTvCurrency = (TextView) findViewById(R.id.tv_currency);
        mTvCurrency2 = (TextView) findViewById(R.id.tv_currency_2);

        mProjectPublishTypeLayout = findViewById(R.id.project_publish_type_layout);
        mRelAddImg = findViewById(R.id.rel_add_img);
        mRelTravel = findViewById(R.id.rel_travel);   //差旅费
        mPublish2Sell = findViewById(R.id.publish_to_sell);
        mIsEditLayout = findViewById(R.id.is_edit_layout);
        mImgSelect = findViewById(R.id.img_select);

        View mProjectProgressLayout = findViewById(R.id.project_progress_layout);
        View mRelProjectType = findViewById(R.id.rel_project_type);
        View mTvManagePhoto = findViewById(R.id.tv_publish_manage_photo);
        View mIsSellLayout = findViewById(R.id.is_sell_layout);
        View mLlCurrency = findViewById(R.id.ll_currency);
        View mLlCurrency2 = findViewById(R.id.ll_currency_2);
        View mProjectSuperiorityLayout = findViewById(R.id.project_superiority_layout);

        View save = findViewById(R.id.one);
        next = (TextView) findViewById(R.id.two);

        // The three price fields get the same input filter. checkData later parses them with new
        // BigDecimal.
        InputFilterUtils.addPriceInputFilter(mEdtProjectCost);
        InputFilterUtils.addPriceInputFilter(mEdtProjectPriceLeft);
        InputFilterUtils.addPriceInputFilter(mEdtProjectPriceRight);
        // The ids of these views are the cases handled in onClick(int).
        initListeners(save, next, mProjectPublishTypeLayout, mProjectProgressLayout, mRelAddImg, mRelTravel, mRelProjectType,
                mTvManagePhoto, mIsSellLayout, mLlCurrency, mLlCurrency2, mProjectSuperiorityLayout);
    }

    @Override
    protected void initData() {
        selectInfoCallBack = new SelectInfoCallBack() {
            @Override
            public void loadSuccess(String data) {
                // Only project-type responses are parsed. The names are added in the same order as
                // data, so a picked index i maps back to data.get(i).
                if (selectType == FIND_ALL_PROJECT_TYPE) {
                    findAllProjectTypeBean = new Gson().fromJson(data, FindAllProjectTypeBean.class);
                    arrayList.clear();
                    for (int i = 0; i < findAllProjectTypeBean.data.size(); i++) {
                        arrayList.add(findAllProjectTypeBean.data.get(i).paraName);
                    }
                    publishSelectDialog.setSelectData(arrayList);
                }
            }

            @Override
            public void loadDefeated(int code, String message) {

            }
        };


        dialogClick = new PublishSelectDialog.DialogClick() {
            @Override
            public void onClick(String context, int index) {
                if (selectType == FIND_ALL_PROJECT_TYPE) {
                    mTvSelectType.setText(context);
                    // The text holds the shown name and the tag holds the paraId, which checkData
                    // sends through setProjectType.
                    mTvSelectType.setTag(findAllProjectTypeBean.data.get(index).paraId);
                } else if (selectType == TRAVEL) {
                    mTvSelectTravel.setText(context);
                    // The tag becomes "1" for 报销 and "0" for anything else. viewApply maps these
                    // codes back to the same two labels.
                    if ("报销".equals(context)) {
                        mTvSelectTravel.setTag("1");
                    } else {
                        mTvSelectTravel.setTag("0");
                    }
                }
            }
        };
        // Both photo lists are emptied here so that viewApply can refill them from dataRequest.
        photoInfoBeanArrayList.clear();
        bannerList.clear();
        mViewPager.setUrlList(bannerList);

        // This replaces the instance made by the field initializer. The item listener is attached
        // after show.
        publishSelectDialog = new PublishSelectDialog();
        publishSelectDialog.show(this, true, false);
        publishSelectDialog.setOnItemClickListener4Dialog(dialogClick);

        // Both loaders can parse cached options synchronously, before their network responses
        // arrive.
        loadCurrencyData();
        loadProgressData();
        dataRequest.setUserId(Constant.getUserInfo("id"));
        // viewApply runs after the cached currency defaults are applied, so saved currency values
        // replace them. If a saved unit is empty, the later network parse puts the first currency
        // back as the default.
        viewApply(dataRequest);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 从服务器上读取币种类型
     */
    private void loadCurrencyData() {
        // The JSON cached from the last successful response is parsed first so the pickers work
        // before the network returns. A parse failure is caught and only printed, and the request
        // below still runs.
        String string = getSharedPreferences("DataSave", MODE_PRIVATE).getString("project_params_currency", null);
        if (!TextUtils.isEmpty(string)) {
            //如果不为空，才有机会解析
            try {
                parsCurrencyType(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map m = new HashMap();
        OkGo.post(UrlCollect.HOST + "artist_product/projectSystemParam/getCurrencyType.do")
                .params(m)
                .tag(this)
                .execute(new StringCallback() {
                    // All handling is done in onAfter, which OkGo calls after both success and
                    // error. The status check on s chooses between the error toast and the cache
                    // update.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                            // commit writes the raw response synchronously, so the next time this
                            // screen opens, the cached branch above can parse it.
                            sp.edit().putString("project_params_currency", "" + s).commit();
                            parsCurrencyType(s);   //解析币种类型
                        }
                    }
                });
    }

    /**
     * Builds two currency dialogs with the same items. One sets the cost currency and the other
     * the price currency, each writing the name to the text and the id to the tag. Each call
     * builds new dialogs, so a network result replaces the dialogs built from the cache.
     */
    private void parsCurrencyType(String s) {
        if (!TextUtils.isEmpty(s)) {
            //解析币种类型
            CurrencyTypeBean bean = new Gson().fromJson(s, CurrencyTypeBean.class);
            List<CurrencyTypeBean.DataBean> list = bean.getData();

            //创建选择对话框
            dialogCurrency1 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
            dialogCurrency2 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
            for (CurrencyTypeBean.DataBean dataBean : list) {
                // Each sheet item closes over its own loop element, so tapping the second item
                // writes the second currency's name and id.
                dialogCurrency1.addSheetItem("" + dataBean.getName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        //成本币种
                        mTvCurrency.setText(dataBean.getName());
                        mTvCurrency.setTag(dataBean.getId());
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
            // The first currency becomes the default only for a field whose tag is still empty.
            // Example: the cache yields [A, B] and the tag is empty, so A is set. If the user then
            // picks B, the later network parse sees tag B and leaves it.
            if (list != null && list.size() > 0) {
                CurrencyTypeBean.DataBean dataBean = list.get(0);
                if (TextUtils.isEmpty((String) mTvCurrency.getTag())) {
                    mTvCurrency.setText(dataBean.getName());
                    mTvCurrency.setTag(dataBean.getId());
                }
                if (TextUtils.isEmpty((String) mTvCurrency2.getTag())) {
                    mTvCurrency2.setText(dataBean.getName());
                    mTvCurrency2.setTag(dataBean.getId());
                }
            }
        }
    }

    /**
     * 从服务器上读取项目进度
     */
    private void loadProgressData() {
        // Uses the same cache-then-network scheme as the currency list, under the key
        // "project_params_progress".
        String string = getSharedPreferences("DataSave", MODE_PRIVATE).getString("project_params_progress", null);
        if (!TextUtils.isEmpty(string)) {
            //如果不为空，才有机会解析
            try {
                parsProgressType(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map m = new HashMap();
        m.put("categoryType", "004");
        OkGo.post(UrlCollect.HOST + "artist_product/category/listCategoryByCategoryType.do")
                .params(m)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                            sp.edit().putString("project_params_progress", "" + s).commit();
                            parsProgressType(s);
                        }
                    }
                });
    }


    /**
     * 解析项目进度
     */
    private void parsProgressType(String s) {
        // Unlike the currency list, no default progress is chosen. The field stays empty until it
        // is picked or restored by viewApply, and checkData(true) rejects it while empty.
        if (!TextUtils.isEmpty(s)) {
            //解析项目进度
            BeanActorSelector beanActorSelector = new Gson().fromJson(s, BeanActorSelector.class);
            List<BeanActorSelector.DataBean> list = beanActorSelector.getData();

            //创建选择对话框
            dialogProgress = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
            for (BeanActorSelector.DataBean dataBean : list) {
                dialogProgress.addSheetItem("" + dataBean.getCategoryName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mProjectProgress.setText(dataBean.getCategoryName());
                        mProjectProgress.setTag(dataBean.getCategoryId());
                    }
                });
            }
        }
    }


    private void addPhoto() {   //添加图片
        // The current photo list goes out under "data". The edited list comes back under "photo"
        // in onActivityResult.
        Intent intent = new Intent(this, PublishPhotoMangerActivity.class);
        intent.putExtra("data", photoInfoBeanArrayList);
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    /**
     * 查看-编辑-》从请求响应中填充一些视图的内容
     */
    private void viewApply(BeanProjectPublishRequest item) {
        // The returned items are copied into the activity's own list, so later clears do not touch
        // the request's list. A null list simply leaves no photos.
        ArrayList<MangerPhotoInfoBean> photoInfoBeanList = item.getArrayList();
        if (photoInfoBeanList != null) {
            photoInfoBeanArrayList.clear();
            photoInfoBeanArrayList.addAll(photoInfoBeanList);
        } else {
            photoInfoBeanArrayList.clear();
        }
        // Whether a banner exists decides between the slider and the add-image placeholder. For an
        // empty banner, autoplay is stopped before the slider is hidden.
        if (item.getBannerList() != null && item.getBannerList().size() > 0) {
            bannerList.clear();
            bannerList.addAll(item.getBannerList());
            mViewPager.setUrlList(bannerList);
            mRelAddImg.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            mViewPager.stopCircleViewPager();
            bannerList.clear();
            mRelAddImg.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }
        // A saved type of "01" or "02" locks the publish type: the row stops being clickable and
        // the arrow is hidden. Only "01" shows the edit layout, only "02" hides the travel row,
        // and a null or other value clears the type and leaves it selectable.
        if ("01".equals(item.getProjectProductType())) {
            mIsEditLayout.setVisibility(View.VISIBLE);
            mProjectPublishType.setText("招募项目");
            mProjectPublishType.setTag("01");
            mProjectPublishTypeLayout.setClickable(false);
            mImgSelect.setVisibility(View.INVISIBLE);
        } else if ("02".equals(item.getProjectProductType())) {
            mRelTravel.setVisibility(View.GONE);
            mProjectPublishType.setText("转售项目");
            mProjectPublishType.setTag("02");
            mProjectPublishTypeLayout.setClickable(false);
            mImgSelect.setVisibility(View.INVISIBLE);
        } else {
            mIsEditLayout.setVisibility(View.GONE);
            mProjectPublishType.setText(null);
            mProjectPublishType.setTag(null);
            mProjectPublishTypeLayout.setClickable(true);
            mImgSelect.setVisibility(View.VISIBLE);
        }
        resetPlanName(item.getProjectProductType());   //根据类型设置显示
        mEditProjectName.setText(item.getProjectName());
        //是否报销
        String isReimbursement=item.getIsReimbursement();
        if(!TextUtils.isEmpty(isReimbursement)){
            if("1".equals(isReimbursement)){
                isReimbursement="报销";
            }else{
                isReimbursement="不报销";
            }
        }
        mTvSelectTravel.setText(isReimbursement);
        mTvSelectTravel.setTag(item.getIsReimbursement());

        mProjectProgress.setText(item.getProjectProgressName());   //项目进度
        mProjectProgress.setTag(item.getProjectProgress());

        mTvSelectType.setText(item.getProjectTypeName());   //项目类型
        mTvSelectType.setTag(item.getProjectType());

        mEditPlanName.setText(item.getCoordinator());
        mEditPlanPhone.setText(item.getCoordinatorCell());

        // Saved resale values are written back raw. The currency tags set here decide whether
        // parsCurrencyType later fills in its first-currency default.
        mEdtProjectCost.setText(item.getTransferInputCost());
        mTvCurrency.setText(item.getTransferInputCostUnitName());
        mTvCurrency.setTag(item.getTransferInputCostUnit());
        mEdtProjectPriceLeft.setText(item.getTransferPriceMin());
        mEdtProjectPriceRight.setText(item.getTransferPriceMax());
        mTvCurrency2.setText(item.getTransferPriceUnitName());
        mTvCurrency2.setTag(item.getTransferPriceUnit());

        mProjectSuperiority.setText(item.getTransferAdvantage());

    }
    /**
     * 根据项目类型发布的方式重置显示
     */
    private void resetPlanName(String projectProductType) {
        String showName = "统筹姓名";
        String showPhone = "统筹电话";
        String hintName="请输入演员统筹姓名";
        if ("02".equals(projectProductType)) {
            showName = "负  责  人";
            showPhone = "联系方式";
            hintName="请输入负责人姓名";
        }
        mTvPlanName.setText(showName);
        mTvPlanPhone.setText(showPhone);
        mEditPlanName.setHint(hintName);
    }

    /**
     * @param isCheck 是否需要检查
     */
    private boolean checkData(boolean isCheck) {
        if (bannerList != null) {
            dataRequest.setBannerList(bannerList);
        }
        String projectName = mEditProjectName.getText().toString();
        String planName = mEditPlanName.getText().toString();
        String projectType = mTvSelectType.getText().toString();
        String planPhone = mEditPlanPhone.getText().toString();
        String selectTravel=mTvSelectTravel.getText().toString();   //是否差旅费

        // The publish type is required even when only saving.
        if (TextUtils.isEmpty(mProjectPublishType.getText())) {
            showToast("请选择项目发布类型");
            return false;
        }
        if (isCheck) {
            if (TextUtils.isEmpty(projectName)) {
                showToast("请输入项目名称");
                return false;
            }
            if (TextUtils.isEmpty(mProjectProgress.getText())) {
                showToast("请选择项目进度");
                return false;
            }
            if (TextUtils.isEmpty(projectType)) {
                showToast("请选择项目类型");
                return false;
            }
            // The travel choice is required only when the publish-type tag is "01".
            if ("01".equals(mProjectPublishType.getTag()) && TextUtils.isEmpty(selectTravel)) {
                showToast("请选择是否提供差旅费");
                return false;
            }

            if (TextUtils.isEmpty(planName)) {
                showToast("请输入统筹姓名");
                return false;
            }
            if (TextUtils.isEmpty(planPhone)) {
                showToast("请输入统筹电话");
                return false;
            }
            // The phone format is decided entirely by Constant.isPhoneNumber.
            if (!Constant.isPhoneNumber(planPhone)) {
                showToast("请输入正确的电话号码");
                return false;
            }


            // The resale section is validated only while it is visible, and the is-sell picker
            // toggles that.
            if (mPublish2Sell.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(mEdtProjectCost.getText())) {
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

                // The input filter is relied on for text that BigDecimal can parse. Example: a
                // minimum of 100 and a maximum of 50 gives compareTo == 1, so it is rejected.
                // Equal prices pass.
                BigDecimal left = new BigDecimal(mEdtProjectPriceLeft.getText().toString());
                BigDecimal right = new BigDecimal(mEdtProjectPriceRight.getText().toString());
                if (left.compareTo(right) == 1) {
                    showToast("请输入正确的价格");

                    return false;
                }

                if (TextUtils.isEmpty(mProjectSuperiority.getText())) {
                    showToast("请输入项目优势");
                    return false;
                }
            }
        }

        // The tag may come from the publish-type picker, from viewApply, or from the is-sell
        // picker, which changes the tag but not the shown text.
        dataRequest.setProjectProductType((String) mProjectPublishType.getTag());   //项目发布类型用于区分：是转售还是招募
        dataRequest.setProjectName(projectName);   //项目名称
        dataRequest.setProjectProgress((String) mProjectProgress.getTag());   //项目进度
        dataRequest.setProjectProgressName(mProjectProgress.getText().toString()); //项目进度

        dataRequest.setProjectType((String) mTvSelectType.getTag());   //项目类型
        dataRequest.setProjectTypeName(mTvSelectType.getText().toString());   //项目类型
        dataRequest.setIsReimbursement((String) mTvSelectTravel.getTag());   //是否差旅费

        dataRequest.setCoordinator(planName);  //统筹姓名
        dataRequest.setCoordinatorCell(planPhone);   //统筹电话
        // Resale fields are written only while their section is visible. Otherwise the values
        // already in dataRequest stay as they were.
        if (mPublish2Sell.getVisibility() == View.VISIBLE) {
            String cost=mEdtProjectCost.getText().toString();  //已投入多少成本
            if(!TextUtils.isEmpty(cost)){
                // Non-empty amounts pass through FormatStr.keep2AfterPoint before storing. Empty
                // text, which only a plain save allows, is stored as it is.
                cost = FormatStr.keep2AfterPoint(new BigDecimal(cost));   // 已投入多少成本
            }
            dataRequest.setTransferInputCost(cost);
            dataRequest.setTransferInputCostUnit((String) mTvCurrency.getTag());   //已投入成本的币种
            dataRequest.setTransferInputCostUnitName(mTvCurrency.getText().toString());   //已投入成本的币种名称

            String leftPrice=mEdtProjectPriceLeft.getText().toString();  //转售左
            String rightPrice=mEdtProjectPriceRight.getText().toString();  //转售右
            if(!TextUtils.isEmpty(leftPrice)){   //转售左
                leftPrice = FormatStr.keep2AfterPoint(new BigDecimal(leftPrice));
            }
            if(!TextUtils.isEmpty(rightPrice)){   //转售右
                rightPrice = FormatStr.keep2AfterPoint(new BigDecimal(rightPrice));
            }
            dataRequest.setTransferPriceMin(leftPrice);   //转售左
            dataRequest.setTransferPriceMax(rightPrice);   //转售右
            dataRequest.setTransferPriceUnit((String) mTvCurrency2.getTag());   //转售价格的币种
            dataRequest.setTransferPriceUnitName(mTvCurrency2.getText().toString());   //转售价格的币种名称

            dataRequest.setTransferAdvantage(mProjectSuperiority.getText().toString());    //项目优势

        }
        return true;
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.one:   //保存
                // Saving skips field checks but still needs a publish type.
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.two:   //下一步
                if (checkData(true)) {
                    // While the resale section is shown, this button reads 提交审核 and submits
                    // straight away. Otherwise it opens the second step without any extras.
                    if (mPublish2Sell.getVisibility() == View.VISIBLE) {
                        submit();
                    } else {
                        Intent i = new Intent(this, PublishProjectSecondActivity.class);
                        startActivity(i);
                    }
                }
                break;
            case R.id.tv_publish_manage_photo:
            case R.id.rel_add_img:  //添加图片
                addPhoto();
                break;
            case R.id.project_publish_type_layout:  //项目发布类型
                // The publish-type dialog is rebuilt on each tap. Picking recruitment shows the
                // travel row and picking resale hides it, and both reset the coordinator labels.
                ActionSheetDialog dialogPublishType = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
                dialogPublishType.addSheetItem("招募项目", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mProjectPublishType.setText("招募项目");
                        mProjectPublishType.setTag("01");
                        mRelTravel.setVisibility(View.VISIBLE);//是否差旅费
                        resetPlanName("01");  //根据类型设置显示

                    }
                });

                dialogPublishType.addSheetItem("转售项目", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mProjectPublishType.setText("转售项目");
                        mProjectPublishType.setTag("02");
                        mRelTravel.setVisibility(View.GONE);//是否差旅费
                        resetPlanName("02");  //根据类型设置显示

                    }
                });

                dialogPublishType.show();
                break;

            case R.id.project_progress_layout:  //项目进度
                if (dialogProgress != null) {
                    dialogProgress.show();
                }
                break;

            case R.id.rel_project_type:   //项目类型
                // selectType must be set before the request so that loadSuccess parses the
                // response as project types.
                selectType = FIND_ALL_PROJECT_TYPE;
                PubilshGetSelectInfoUtils.getSelectInfo(UrlCollect.HOST + "artist_product/projectSystemParam/findAllProjectType.do", new HashMap<String, String>(), selectInfoCallBack);
                break;
            case R.id.rel_travel:   //差旅费
                // The travel options are built locally. dialogClick chooses the tag by comparing
                // the picked text, not the index.
                selectType = TRAVEL;
                arrayList.clear();
                arrayList.add("报销");
                arrayList.add("不报销");
                publishSelectDialog.setSelectData(arrayList);
                break;
            case R.id.is_sell_layout:  //是否提供转售
                // "是" sets the type tag to "02", shows the resale section and relabels the next
                // button. "否" sets "01", hides the section and restores 下一步. Neither changes
                // mProjectPublishType's text.
                ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
                dialog.addSheetItem("是", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mIsSell.setText("是");
                        mProjectPublishType.setTag("02");
                        mPublish2Sell.setVisibility(View.VISIBLE);
                        next.setText("提交审核");
                        resetPlanName("02");  //根据类型设置显示

                    }
                });

                dialog.addSheetItem("否", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mIsSell.setText("否");
                        mProjectPublishType.setTag("01");
                        mPublish2Sell.setVisibility(View.GONE);
                        next.setText("下一步");
                        resetPlanName("01");  //根据类型设置显示

                    }
                });
                dialog.show();
                break;

            case R.id.ll_currency:  //币种
                // dialogCurrency1 is still null until a currency list has been parsed, so a tap
                // before that does nothing.
                if (dialogCurrency1 != null) {
                    dialogCurrency1.show();
                }
                break;
            case R.id.ll_currency_2:  //币种
                if (dialogCurrency2 != null) {
                    dialogCurrency2.show();
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Autoplay of the banner slider stops whenever the activity is paused.
        if (mViewPager != null) {
            mViewPager.stopCircleViewPager();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled photo screen leaves the current photos and
        // banner untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:  //图片管理
                    // The returned list replaces both photo lists. A null extra is treated as an
                    // empty list, which shows the add-image placeholder.
                    ArrayList<MangerPhotoInfoBean> photoLists = (ArrayList<MangerPhotoInfoBean>) data.getSerializableExtra("photo");
                    mViewPager.stopCircleViewPager();
                    photoInfoBeanArrayList.clear();
                    bannerList.clear();
                    if (photoLists != null) {
                        photoInfoBeanArrayList.addAll(photoLists);
                    }
                    if (photoInfoBeanArrayList == null || photoInfoBeanArrayList.size() <= 0) {
                        mRelAddImg.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                    } else {   //显示circleviewpager
                        mRelAddImg.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                        for (int i = 0; i < photoInfoBeanArrayList.size(); i++) {
                            // Banner URLs are taken from each photo's url in list order, so the
                            // slider shows the photos in the order the photo screen returned them.
                            bannerList.add(photoInfoBeanArrayList.get(i).url);
                        }
                        mViewPager.setUrlList(bannerList);
                    }
                    break;
            }
        }
    }


}
