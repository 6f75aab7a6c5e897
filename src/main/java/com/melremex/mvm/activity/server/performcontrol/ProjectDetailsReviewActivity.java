/*
 * Shows one film project that is waiting for audit and lets the reviewer pass or reject it.
 * initView reads three intent extras, binds the layout's rows, and uses the projectProductType
 * extra to decide which rows and their divider views are visible: "01" gives the recruitment
 * layout, and any other value gives the resale layout. initData posts a detail query, parses an
 * accepted response with Gson into the shared data field, and fills every row through setData.
 * Clicks reach onClick, where the description and advantage rows open InformationDisplayActivity
 * once data is loaded, and the pass and reject buttons call rejectOrPass, which posts the audit
 * state and closes the screen when the server accepts it.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.idealcontrol.InformationDisplayActivity;
import com.melremex.mvm.adapter.server.ProjectReviewPhotosHorizontalAdapter;
import com.melremex.mvm.bean.ProjectDetailsReviewBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目详情审核
 */
public class ProjectDetailsReviewActivity extends BaseActivity {

    /**
     * Parsed project details from the last accepted detail response. It stays null until
     * initData's callback sets it, and onClick checks for null so that taps on the description or
     * advantage rows do nothing before loading finishes.
     */
    private ProjectDetailsReviewBean.DataBean data;
    private TextView mTv_pass;
    private TextView mTv_reject;
    private EditText mReason_editText;
    private LinearLayout mLl_project_name;
    private TextView mTv_project_name;
    private LinearLayout mLl_project_progress;
    private View view_ll_project_progress;
    private TextView mTv_project_progress;
    private LinearLayout mLl_project_type;
    private TextView mTv_project_type;
    private LinearLayout mLl_project_cost;
    private TextView mTv_project_cost;
    private LinearLayout mLl_project_transfer_price;
    private TextView mTv_project_transfer_price;
    private LinearLayout mLl_project_shoot;
    private TextView mTv_project_shoot;
    private LinearLayout mLl_project_boot_time;
    private TextView mTv_project_boot_time;
    private LinearLayout mLl_project_recruitment_time;
    private TextView mTv_project_recruitment_time;
    private LinearLayout mLl_project_filming_locations;
    private TextView mTv_project_filming_locations;
    private LinearLayout mLl_project_shooting_time;
    private TextView mTv_project_shooting_time;
    private LinearLayout mLl_project_shooted_time;
    private TextView mTv_project_shooted_time;
    private LinearLayout mLl_project_production_company;
    private TextView mTv_project_production_company;
    private LinearLayout mLl_project_producer;
    private TextView mTv_project_producer;
    private LinearLayout mLl_project_investors;
    private TextView mTv_project_investors;
    private LinearLayout mLl_project_moviemaker;
    private TextView mTv_project_moviemaker;
    private LinearLayout mLl_project_director;
    private TextView mTv_project_director;
    private LinearLayout mLl_project_playwright;
    private TextView mTv_project_playwright;
    private LinearLayout mLl_project_manager;
    private TextView mTv_project_manager;
    private LinearLayout mLl_project_photo_director;
    private TextView mTv_project_photo_director;
    private LinearLayout mLl_project_light_director;
    private TextView mTv_project_light_director;
    private LinearLayout mLl_project_determine_actor;
    private TextView mTv_project_determine_actor;
    private LinearLayout mLl_project_film_theme;
    private TextView mTv_project_film_theme;
    private LinearLayout mLl_project_description;
    private TextView mTv_project_description;
    private LinearLayout mLl_project_advantage;
    private TextView mTv_project_advantage;
    /**
     * Shared by the description and advantage cases in onClick, and rebuilt on each tap, so no
     * extras carry over between taps.
     */
    private Intent intent;
    private LinearLayout mLl_project_manager_name;
    private TextView mTv_project_manager_name;
    private LinearLayout mLl_project_manager_phone;
    private TextView mTv_project_manager_phone;
    /**
     * Whole parsed response kept alongside data. Only its getData() result is used for display.
     */
    private ProjectDetailsReviewBean projectDetailsReviewBean;
    /**
     * Value of the "personnelId" extra. initData sends it as the projectId parameter of the detail
     * query.
     */
    private String personnelId;
    /**
     * Divider views paired with the optional rows. Each is hidden or shown together with its row
     * in initView, so no stray separator remains when a row is gone.
     */
    private View view_ll_project_transfer_price;
    private View view_ll_project_shoot;
    private View view_ll_project_shooted_time;
    private View view_ll_project_investors;
    private View view_ll_project_advantage;
    private View view_ll_project_manager_name;
    private View view_ll_project_manager_phone;
    private View view_ll_project_recruitment_time;
    private View view_ll_project_shooting_time;
    private View view_ll_project_manager;
    private View view_ll_project_photo_director;
    private View view_ll_project_light_director;
    /**
     * Product type from the intent, "01" for a recruitment project. It chooses the row layout in
     * initView and is also posted with the audit result.
     */
    private String projectProductType;
    /**
     * Value of the "projectId" extra, used only by rejectOrPass as the projectId of the audit
     * request.
     */
    private String projectId;
    private RecyclerView mRv_photo;
    private ProjectReviewPhotosHorizontalAdapter projectReviewPhotosHorizontalAdapter;
    /**
     * Label at the top that shows the product type as text, either 招募项目 or 转售项目.
     */
    private TextView mTv_projectProductType;

    /**
     * Reads the extras first because the visibility branch below and both later requests depend on
     * them. It then binds every view and sets row visibility before any data arrives, so the
     * layout is already correct when setData fills in the text.
     */
    @Override
    protected void initView() {
        personnelId = getIntent().getStringExtra("personnelId");
        projectProductType = getIntent().getStringExtra("projectProductType");
        projectId = getIntent().getStringExtra("projectId");
        // Installs the layout with the title 审核详情. It must run before the findViewById calls
        // below, because every view is looked up in this layout.
        setContentBaseView(R.layout.activity_project_details_review, true, "审核详情", this);
        mTv_projectProductType = (TextView) findViewById(R.id.tv_projectProductType);
        mRv_photo = (RecyclerView) findViewById(R.id.rv_photo);
        mLl_project_name = (LinearLayout) findViewById(R.id.ll_project_name);
        mTv_project_name = (TextView) findViewById(R.id.tv_project_name);
        mLl_project_progress = (LinearLayout) findViewById(R.id.ll_project_progress);
        view_ll_project_progress = findViewById(R.id.view_ll_project_progress);
        mTv_project_progress = (TextView) findViewById(R.id.tv_project_progress);
        mLl_project_type = (LinearLayout) findViewById(R.id.ll_project_type);
        mTv_project_type = (TextView) findViewById(R.id.tv_project_type);
        mLl_project_cost = (LinearLayout) findViewById(R.id.ll_project_cost);
        mTv_project_cost = (TextView) findViewById(R.id.tv_project_cost);
        mLl_project_transfer_price = (LinearLayout) findViewById(R.id.ll_project_transfer_price);
        view_ll_project_transfer_price = findViewById(R.id.view_ll_project_transfer_price);
        mTv_project_transfer_price = (TextView) findViewById(R.id.tv_project_transfer_price);
        mLl_project_shoot = (LinearLayout) findViewById(R.id.ll_project_shoot);
        view_ll_project_shoot = findViewById(R.id.view_ll_project_shoot);
        mTv_project_shoot = (TextView) findViewById(R.id.tv_project_shoot);
        mLl_project_boot_time = (LinearLayout) findViewById(R.id.ll_project_boot_time);
        mTv_project_boot_time = (TextView) findViewById(R.id.tv_project_boot_time);
        mLl_project_recruitment_time = (LinearLayout) findViewById(R.id.ll_project_recruitment_time);
        view_ll_project_recruitment_time = findViewById(R.id.view_ll_project_recruitment_time);
        mTv_project_recruitment_time = (TextView) findViewById(R.id.tv_project_recruitment_time);
        mLl_project_filming_locations = (LinearLayout) findViewById(R.id.ll_project_filming_locations);
        mTv_project_filming_locations = (TextView) findViewById(R.id.tv_project_filming_locations);
        mLl_project_shooting_time = (LinearLayout) findViewById(R.id.ll_project_shooting_time);
        view_ll_project_shooting_time = findViewById(R.id.view_ll_project_shooting_time);
        mTv_project_shooting_time = (TextView) findViewById(R.id.tv_project_shooting_time);
        mLl_project_shooted_time = (LinearLayout) findViewById(R.id.ll_project_shooted_time);
        view_ll_project_shooted_time = findViewById(R.id.view_ll_project_shooted_time);
        mTv_project_shooted_time = (TextView) findViewById(R.id.tv_project_shooted_time);
        mLl_project_production_company = (LinearLayout) findViewById(R.id.ll_project_production_company);
        mTv_project_production_company = (TextView) findViewById(R.id.tv_project_production_company);
        mLl_project_producer = (LinearLayout) findViewById(R.id.ll_project_producer);
        mTv_project_producer = (TextView) findViewById(R.id.tv_project_producer);
        mLl_project_investors = (LinearLayout) findViewById(R.id.ll_project_investors);
        view_ll_project_investors = findViewById(R.id.view_ll_project_investors);
        mTv_project_investors = (TextView) findViewById(R.id.tv_project_investors);
        mLl_project_moviemaker = (LinearLayout) findViewById(R.id.ll_project_moviemaker);
        mTv_project_moviemaker = (TextView) findViewById(R.id.tv_project_moviemaker);
        mLl_project_director = (LinearLayout) findViewById(R.id.ll_project_director);
        mTv_project_director = (TextView) findViewById(R.id.tv_project_director);
        mLl_project_playwright = (LinearLayout) findViewById(R.id.ll_project_playwright);
        mTv_project_playwright = (TextView) findViewById(R.id.tv_project_playwright);
        mLl_project_manager = (LinearLayout) findViewById(R.id.ll_project_manager);
        view_ll_project_manager = findViewById(R.id.view_ll_project_manager);
        mTv_project_manager = (TextView) findViewById(R.id.tv_project_manager);
        mLl_project_photo_director = (LinearLayout) findViewById(R.id.ll_project_photo_director);
        view_ll_project_photo_director = findViewById(R.id.view_ll_project_photo_director);
        mTv_project_photo_director = (TextView) findViewById(R.id.tv_project_photo_director);
        mLl_project_light_director = (LinearLayout) findViewById(R.id.ll_project_light_director);
        view_ll_project_light_director = findViewById(R.id.view_ll_project_light_director);
        mTv_project_light_director = (TextView) findViewById(R.id.tv_project_light_director);
        mLl_project_determine_actor = (LinearLayout) findViewById(R.id.ll_project_determine_actor);
        mTv_project_determine_actor = (TextView) findViewById(R.id.tv_project_determine_actor);
        mLl_project_film_theme = (LinearLayout) findViewById(R.id.ll_project_film_theme);
        mTv_project_film_theme = (TextView) findViewById(R.id.tv_project_film_theme);
        mLl_project_description = (LinearLayout) findViewById(R.id.ll_project_description);
        mTv_project_description = (TextView) findViewById(R.id.tv_project_description);
        mLl_project_advantage = (LinearLayout) findViewById(R.id.ll_project_advantage);
        view_ll_project_advantage = findViewById(R.id.view_ll_project_advantage);
        mTv_project_advantage = (TextView) findViewById(R.id.tv_project_advantage);
        mLl_project_manager_name = (LinearLayout) findViewById(R.id.ll_project_manager_name);
        view_ll_project_manager_name = findViewById(R.id.view_ll_project_manager_name);
        mTv_project_manager_name = (TextView) findViewById(R.id.tv_project_manager_name);
        mLl_project_manager_phone = (LinearLayout) findViewById(R.id.ll_project_manager_phone);
        view_ll_project_manager_phone = findViewById(R.id.view_ll_project_manager_phone);
        mTv_project_manager_phone = (TextView) findViewById(R.id.tv_project_manager_phone);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mTv_reject = (TextView) findViewById(R.id.tv_reject);
        mTv_pass = (TextView) findViewById(R.id.tv_pass);

        // Registers clicks for the four views whose ids onClick handles. Other rows are not
        // clickable here.
        initListeners(mLl_project_description, mLl_project_advantage, mTv_reject, mTv_pass);

        // "01" is compared first as a constant, so a missing extra (null) does not throw and
        // simply falls to the resale branch. Each branch sets every optional row explicitly, both
        // the hidden rows and the shown rows, so the result never depends on the layout's default
        // visibility.
        if ("01".equals(projectProductType)) {//招募项目
            mTv_projectProductType.setText("招募项目");
            //招募项目  没有的一些内容
            mLl_project_progress.setVisibility(View.GONE);
            view_ll_project_progress.setVisibility(View.GONE);
            mLl_project_transfer_price.setVisibility(View.GONE);
            view_ll_project_transfer_price.setVisibility(View.GONE);
            mLl_project_shoot.setVisibility(View.GONE);
            view_ll_project_shoot.setVisibility(View.GONE);
            mLl_project_shooted_time.setVisibility(View.GONE);
            view_ll_project_shooted_time.setVisibility(View.GONE);
            mLl_project_investors.setVisibility(View.GONE);
            view_ll_project_investors.setVisibility(View.GONE);
            mLl_project_advantage.setVisibility(View.GONE);
            view_ll_project_advantage.setVisibility(View.GONE);
            mLl_project_manager_name.setVisibility(View.GONE);
            view_ll_project_manager_name.setVisibility(View.GONE);
            mLl_project_manager_phone.setVisibility(View.GONE);
            view_ll_project_manager_phone.setVisibility(View.GONE);
            //招募项目  有的一些内容
            mLl_project_recruitment_time.setVisibility(View.VISIBLE);
            view_ll_project_recruitment_time.setVisibility(View.VISIBLE);
            mLl_project_shooting_time.setVisibility(View.VISIBLE);
            view_ll_project_shooting_time.setVisibility(View.VISIBLE);
            mLl_project_manager.setVisibility(View.VISIBLE);
            view_ll_project_manager.setVisibility(View.VISIBLE);
            mLl_project_photo_director.setVisibility(View.VISIBLE);
            view_ll_project_photo_director.setVisibility(View.VISIBLE);
            mLl_project_light_director.setVisibility(View.VISIBLE);
            view_ll_project_light_director.setVisibility(View.VISIBLE);
        } else {//转售项目
            mTv_projectProductType.setText("转售项目");
            mLl_project_recruitment_time.setVisibility(View.GONE);
            view_ll_project_recruitment_time.setVisibility(View.GONE);
            mLl_project_shooting_time.setVisibility(View.GONE);
            view_ll_project_shooting_time.setVisibility(View.GONE);
            mLl_project_manager.setVisibility(View.GONE);
            view_ll_project_manager.setVisibility(View.GONE);
            mLl_project_photo_director.setVisibility(View.GONE);
            view_ll_project_photo_director.setVisibility(View.GONE);
            mLl_project_light_director.setVisibility(View.GONE);
            view_ll_project_light_director.setVisibility(View.GONE);

            mLl_project_progress.setVisibility(View.VISIBLE);
            view_ll_project_progress.setVisibility(View.VISIBLE);
            mLl_project_transfer_price.setVisibility(View.VISIBLE);
            view_ll_project_transfer_price.setVisibility(View.VISIBLE);
            mLl_project_shoot.setVisibility(View.VISIBLE);
            view_ll_project_shoot.setVisibility(View.VISIBLE);
            mLl_project_shooted_time.setVisibility(View.VISIBLE);
            view_ll_project_shooted_time.setVisibility(View.VISIBLE);
            mLl_project_investors.setVisibility(View.VISIBLE);
            view_ll_project_investors.setVisibility(View.VISIBLE);
            mLl_project_advantage.setVisibility(View.VISIBLE);
            view_ll_project_advantage.setVisibility(View.VISIBLE);
            mLl_project_manager_name.setVisibility(View.VISIBLE);
            view_ll_project_manager_name.setVisibility(View.VISIBLE);
            mLl_project_manager_phone.setVisibility(View.VISIBLE);
            view_ll_project_manager_phone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Dispatches by the clicked view's id. An id not listed here falls through the switch and is
     * ignored.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_pass:
                // Pass sends state "03" with an empty reason. Because pass is true, no rejectReason
                // is sent at all.
                rejectOrPass("", "03", true);
                break;
            case R.id.ll_project_description:
                if (data == null) {
                    break;
                }
                // Opens the full synopsis under the title 项目简介 on a separate display screen,
                // passing the text as the "content" extra.
                intent = new Intent(ProjectDetailsReviewActivity.this, InformationDisplayActivity.class);
                intent.putExtra("title", "项目简介");
                intent.putExtra("content", data.getSynopsis());
                startActivity(intent);
                break;
            case R.id.ll_project_advantage:
                if (data == null) {
                    break;
                }
                // This row is hidden for "01" projects in initView, so in practice only resale
                // projects reach this case. It sends the transfer advantage text under the title
                // 项目优势.
                intent = new Intent(ProjectDetailsReviewActivity.this, InformationDisplayActivity.class);
                intent.putExtra("title", "项目优势");
                intent.putExtra("content", data.getTransferAdvantage());
                startActivity(intent);
                break;
            case R.id.tv_reject:
                // The raw text is kept. The trim below is used only for the emptiness test, so a
                // reason with surrounding spaces is sent as typed.
                String reason = mReason_editText.getText().toString();
                // Reject needs a non-empty reason. The reason is trimmed before the check, so a
                // whitespace-only reason is treated as empty.
                if (TextUtils.isEmpty(reason.trim())) {
                    showToast("请输入驳回原因");
                } else {
                    // Reject sends state "02" and, because pass is false, includes rejectReason.
                    rejectOrPass(reason, "02", false);//审核结果 02:未通过
                }
                break;
        }
    }

    /**
     * Posts the audit result for this project. state is "03" for pass and "02" for reject. reson
     * is sent as rejectReason only when pass is false. projectProductType is sent along with the
     * projectId extra.
     */
    private void rejectOrPass(String reson, String state, boolean pass) {
        // The progress indicator shown here is hidden in onAfter, which runs for both success and
        // failure.
        showProgress();
        // Request body with projectId, state and projectProductType. On reject it also holds
        // rejectReason, for example {projectId, state "02", projectProductType "01", rejectReason
        // "…"}.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("state", state);
        map.put("projectProductType", projectProductType);
        if (!pass) {
            map.put("rejectReason", reson);
        }
        OkGo.post(UrlCollect.HOST + "artist_product/audit/auditProjectState.do")//项目审核结果
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    // Left empty on purpose. All result handling is in onAfter, which receives the
                    // response string whether or not the request succeeded.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // onAfter runs after both success and error, so the progress dialog is
                        // hidden either way. The screen closes only when ParseJson.dataStatus
                        // accepts the response. Otherwise the user is told the audit failed, the
                        // server message is logged, and the user stays on the page.
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            showToast("审核失败");
                            // s can be null when the request failed without a body, and then only
                            // the toast appears. A body that is not JSON, or that has no "message"
                            // key, makes the JSONObject code throw JSONException, which is caught
                            // and printed, so the screen stays open in every failure case.
                            if (s != null) try {
                                JSONObject object = new JSONObject(s);
                                Log.e("审核结果", "onAfter: " + object.get("message"));
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Loads the project details once the view is set up. The "personnelId" extra is sent under the
     * key projectId, and the result drives setData.
     */
    @Override
    protected void initData() {
        // Shown before the request and hidden in onAfter, so the indicator clears on both success
        // and error.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", personnelId);
        OkGo.post(UrlCollect.HOST + "artist_product/project/getProjectById.do")//查询项目明细
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // All handling happens here instead of in onSuccess, so a failed request also
                    // reaches the status check and shows the load-failure toast.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        Log.e("项目审核", "onSuccess: " + s);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            // Gson parses the whole response body, and the data part is stored in
                            // the field. This unlocks the description and advantage taps in
                            // onClick. On failure, data stays null and those taps stay inert.
                            projectDetailsReviewBean = new Gson().fromJson(s, ProjectDetailsReviewBean.class);
                            data = projectDetailsReviewBean.getData();
                            setData(data);
                        } else {
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    /**
     * Fills every row from one parsed record, and it is called only after initData has accepted
     * the response. It sets text for rows that initView hid as well, so the content does not
     * depend on the product type. Many values go through Constant.isTextEmpty before display.
     */
    private void setData(ProjectDetailsReviewBean.DataBean data) {
        // Collects up to five picture URLs in order, and empty slots are skipped, so the list has
        // no gaps. For example, with picture1 and picture3 set and the others empty, the list is
        // [picture1, picture3], of size 2.
        List<String> photoLists = new ArrayList<>();

        if (!TextUtils.isEmpty(data.getPicture1())) {
            photoLists.add(data.getPicture1());
        }
        if (!TextUtils.isEmpty(data.getPicture2())) {
            photoLists.add(data.getPicture2());
        }
        if (!TextUtils.isEmpty(data.getPicture3())) {
            photoLists.add(data.getPicture3());
        }
        if (!TextUtils.isEmpty(data.getPicture4())) {
            photoLists.add(data.getPicture4());
        }
        if (!TextUtils.isEmpty(data.getPicture5())) {
            photoLists.add(data.getPicture5());
        }
        // A new adapter is built on each call and given the collected list. The list uses a
        // horizontal, non-reversed LinearLayoutManager, so the photos scroll sideways.
        projectReviewPhotosHorizontalAdapter = new ProjectReviewPhotosHorizontalAdapter(ProjectDetailsReviewActivity.this, photoLists);
        mRv_photo.setAdapter(projectReviewPhotosHorizontalAdapter);
        mRv_photo.setLayoutManager(new LinearLayoutManager(ProjectDetailsReviewActivity.this, LinearLayoutManager.HORIZONTAL, false));

        mTv_project_name.setText(Constant.isTextEmpty(data.getProjectName()));//项目名称
        mTv_project_progress.setText(Constant.isTextEmpty(data.getProjectProgressName()));//项目进度
        mTv_project_type.setText(Constant.isTextEmpty(data.getProjectType().getParaName()));//项目类型
        // The budget text is followed directly by the currency type with no separator, for example
        // "500" and a currency name give "500" plus that name.
        mTv_project_cost.setText(Constant.isTextEmpty(data.getBudgetedCost()) + data.getCurrencyType());//项目预算
        // Built by plain concatenation without Constant.isTextEmpty. For example, a minimum of
        // 100, a maximum of 200 and a unit name give "100-200" followed by the unit name.
        mTv_project_transfer_price.setText(data.getTransferPriceMin() + "-" + data.getTransferPriceMax() + data.getTransferPriceUnitName());//转让价格
        // An empty or null flag shows "否", "0" shows "否" and "1" shows "是". Any other value leaves
        // the row's existing text unchanged, and the shot-time check further down reads that text.
        if (TextUtils.isEmpty(data.getTransferHasShoot())) {
            mTv_project_shoot.setText("否");//是否已开机  0:否  1：是
        } else {
            if (data.getTransferHasShoot().equals("0")) {
                mTv_project_shoot.setText("否");//是否已开机  0:否  1：是
            } else if (data.getTransferHasShoot().equals("1")) {
                mTv_project_shoot.setText("是");//是否已开机  0:否  1：是
            }
        }
        if (!TextUtils.isEmpty(data.getBootTime())) {
            // Keeps at most the first 10 characters, the date part of a "yyyy-MM-dd HH:mm:ss" style
            // value. A shorter value is shown whole.
            mTv_project_boot_time.setText(data.getBootTime().substring(0, Math.min(10, data.getBootTime().length())));//开机时间
        } else {
            // A dash marks a missing boot time, so the row never shows an empty value.
            mTv_project_boot_time.setText("-");//开机时间
        }
        if (!TextUtils.isEmpty(data.getRecruitStart()) && !TextUtils.isEmpty(data.getRecruitEnd())) {
            // Both ends must be non-empty, otherwise the row shows "-". Each end is cut to at most
            // its first 10 characters. For example, "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd HH:mm:ss"
            // become "yyyy-MM-dd-yyyy-MM-dd", so the same length rule as 开机时间 applies.
            mTv_project_recruitment_time.setText(data.getRecruitStart().substring(0, Math.min(10, data.getRecruitStart().length())) + "-" + data.getRecruitEnd().substring(0, Math.min(10, data.getRecruitEnd().length())));// 招募时间
        } else {
            mTv_project_recruitment_time.setText("-");// 招募时间
        }
        mTv_project_filming_locations.setText(Constant.isTextEmpty(data.getShootingPlace()));// 拍摄地点
        //拍摄周期单位  01,小时02,天03,周04,月05,年
        String unit = "";
        if (!TextUtils.isEmpty(data.getShootingCycleUnit())) {
            if ("01".equals(data.getShootingCycleUnit())) {
                unit = "小时";
            } else if ("02".equals(data.getShootingCycleUnit())) {
                unit = "天";
            } else if ("03".equals(data.getShootingCycleUnit())) {
                unit = "周";
            } else if ("04".equals(data.getShootingCycleUnit())) {
                unit = "月";
            } else if ("05".equals(data.getShootingCycleUnit())) {
                unit = "年";
            }
        }
        // The number goes through Constant.isTextEmpty before the unit suffix is appended.
        mTv_project_shooting_time.setText(Constant.isTextEmpty(data.getShootingCycle()) + unit);// 拍摄时间
        //拍摄周期
        String timeUnit = "";
        // Same unit mapping again, used for the shot-time row. Comparing against constants keeps a
        // null code safe, and a null or unmatched code leaves the suffix empty.
        if ("01".equals(data.getShootingCycleUnit())) {
            timeUnit = "小时";
        } else if ("02".equals(data.getShootingCycleUnit())) {
            timeUnit = "天";
        }
        if ("03".equals(data.getShootingCycleUnit())) {
            timeUnit = "周";
        }
        if ("04".equals(data.getShootingCycleUnit())) {
            timeUnit = "月";
        }
        if ("05".equals(data.getShootingCycleUnit())) {
            timeUnit = "年";
        }
        // The shot time depends on the text set above for the shoot row, not on the raw flag. When
        // the row reads "否" it shows "-". Otherwise it shows the raw cycle plus the unit, for
        // example flag "1", cycle "2" and code "04" give "2月".
        if (mTv_project_shoot.getText().equals("否")) {
            mTv_project_shooted_time.setText("-");
        } else {
            mTv_project_shooted_time.setText(data.getShootingCycle() + timeUnit);// 已拍摄时间
        }
        // The rows from here on show single text fields, each passed through Constant.isTextEmpty.
        mTv_project_production_company.setText(Constant.isTextEmpty(data.getPresentsCompany()));// 出品机构
        mTv_project_producer.setText(Constant.isTextEmpty(data.getPresentsPerson()));// 项目监制
        mTv_project_investors.setText(Constant.isTextEmpty(data.getInvestor()));// 投资方
        mTv_project_moviemaker.setText(Constant.isTextEmpty(data.getProducer()));// 制片方
        mTv_project_director.setText(Constant.isTextEmpty(data.getDirector()));// 导演
        mTv_project_playwright.setText(Constant.isTextEmpty(data.getPlaywright()));// 编剧
        // The executive producer fills the row stored as mTv_project_manager, which is visible
        // only for "01" projects. The coordinator rows further down are the resale counterpart.
        mTv_project_manager.setText(Constant.isTextEmpty(data.getExecutiveProducer()));// 制片主任
        mTv_project_photo_director.setText(Constant.isTextEmpty(data.getPhotographyGuidance()));// 摄影指导
        mTv_project_light_director.setText(Constant.isTextEmpty(data.getLightingGuidance()));// 灯光指导

        mTv_project_determine_actor.setText(Constant.isTextEmpty(data.getExplicitStardom()));// 是否确定明星
        //影片题材
        List<ProjectDetailsReviewBean.DataBean.VideoSubjectBean> videoSubject = data.getVideoSubject();
        // Joins each subject's paraName with commas and no trailing comma, for example three
        // subjects A, B and C become "A,B,C". A null or empty list leaves the builder empty, and
        // that empty string is what reaches Constant.isTextEmpty.
        StringBuilder builder = new StringBuilder();
        if (null != videoSubject) {
            if (videoSubject.size() > 0 && videoSubject != null) {
                for (int i = 0; i < videoSubject.size(); i++) {
                    builder.append(videoSubject.get(i).getParaName());
                    if (i < videoSubject.size() - 1) {
                        builder.append(",");
                    }
                }
            }
        }
        mTv_project_film_theme.setText(Constant.isTextEmpty(builder.toString()));// 影片题材
        // The synopsis is shown in the row, and the same value is passed whole to
        // InformationDisplayActivity when the row is tapped.
        mTv_project_description.setText(Constant.isTextEmpty(data.getSynopsis()));// 项目简介
        // The same transfer advantage text is what the advantage row's tap hands to
        // InformationDisplayActivity.
        mTv_project_advantage.setText(Constant.isTextEmpty(data.getTransferAdvantage()));// 项目优势

        // The coordinator name and phone fill rows that are visible only for resale projects.
        mTv_project_manager_name.setText(Constant.isTextEmpty(data.getCoordinator()));// 协调人姓名
        mTv_project_manager_phone.setText(Constant.isTextEmpty(data.getCoordinatorCell()));// 协调人电话
    }
}
