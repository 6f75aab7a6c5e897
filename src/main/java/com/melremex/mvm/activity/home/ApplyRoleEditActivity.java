/*
 * Edits one application entry: a recruit role, a recommended person, the expected salary, the
 * payment method and the currency. The entry is either a new bean or the element at the passed
 * index of the list the caller sends in. initView reads the recruit type to pick the title and the
 * role grid's column count. initData copies the intent extras, builds the salary and payment grids
 * from the entry, and posts a request whose reply parseNetData uses to fill the role grid and the
 * person and currency pickers. The beanData object is changed by the grid listeners, the sheet
 * dialogs and checkData; checkData validates it on save, and the bean goes back as the activity
 * result.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.BeanApplyListBean;
import com.melremex.mvm.bean.BeanApplyRole;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 重新编辑申请角色
 */
public class ApplyRoleEditActivity extends BaseActivity {
    /**
     * Intent extra keys. EXTRA_KEY_DATA carries the whole entry list coming in and the single
     * edited bean going out, and EXTRA_KEY_RECRUIT_REEDIT carries the edited index in both
     * directions.
     */
    public static final String EXTRA_KEY_PROJECT_ID = "projectId";
    public static final String EXTRA_KEY_RECRUIT_ID = "recruitId";
    public static final String EXTRA_KEY_RECRUIT_TYPE = "recruitType";
    public static final String EXTRA_KEY_PROJECT_NAME = "projectName";
    public static final String EXTRA_KEY_PROJECT_TYPE = "projectType";
    public static final String EXTRA_KEY_PROJECT_PRICE = "projectPrice";
    public static final String EXTRA_KEY_RECRUIT_REEDIT = "reEdit";
    public static final String EXTRA_KEY_DATA = "data";

    private TextView rightBtn;
    /**
     * Last parsed server reply, set in the request's onAfter callback.
     */
    private BeanApplyRole bean;
    private TextView projectName;
    private TextView projectPrice;
    private TextView timeType;
    private TextView currency;
    private TextView personName;
    private TextView roleContent;
    private TextView productionName;
    private View personSelected;
    private View salaryLayout;
    private View productionNameLayout;
    private View timeLayout;
    private View currencyLayout;
    private TextView mApplyType;
    private RecyclerView recyclerRole;
    private RecyclerView recyclerSalary;
    private RecyclerView recyclerPay;
    private GridItemAdapter adapterRole;
    private GridItemAdapter adapterSalary;
    private GridItemAdapter adapterPay;
    /**
     * Backing lists for the three grids. Selection lives in each DataBean's selected flag, and the
     * click listeners keep at most one item selected per list.
     */
    private List<GridItemAdapter.DataBean> listRole = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listSalary = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listPay = new ArrayList<>();
    private ActionSheetDialog dialogRole;
    private ActionSheetDialog dialogCurrency;
    private ActionSheetDialog dialogTime;
    private String projectIdString;
    private String recruitIdString;
    private String projectNameString;
    private String projectTypeString;
    private String projectPriceString;
    private EditText edit;
    private EditText editTwo;
    /**
     * Column counts for the salary and payment grids; SPAN_COUNT_TYPE is for the role grid and
     * drops to 2 for recruit types 03 and 04.
     */
    private int SPAN_COUNT = 4;
    private int SPAN_COUNT_TYPE = 4;
    /**
     * Overwritten in initView by the intent extra, so it is null if the caller sent none; null
     * then falls into the default title and shows the production name row.
     */
    private String recruitType = "01";
    /**
     * Every entry the caller already holds, used by checkData to reject a duplicate recruit and
     * person pair.
     */
    private List<BeanApplyListBean> mList;
    /**
     * -1 means a new entry; any other value is the position of the entry being edited in mList.
     */
    private int reEditIndex = -1;
    /**
     * When editing, this is the very object taken from mList, so checkData can skip it by
     * reference identity in the duplicate scan.
     */
    private BeanApplyListBean beanData = new BeanApplyListBean();

    @Override
    protected void initView() {
        // Read before the views are built, because the span set here is used later when initData
        // creates the role grid's layout manager.
        recruitType = getIntent().getStringExtra(EXTRA_KEY_RECRUIT_TYPE);
        String title = "申请角色";
        if ("01".equals(recruitType)) {
            title = "申请角色";
        } else if ("02".equals(recruitType)) {
            title = "申请职位";
        } else if ("03".equals(recruitType)) {
            SPAN_COUNT_TYPE = 2;
            title = "申请内容";
        } else if ("04".equals(recruitType)) {
            SPAN_COUNT_TYPE = 2;
            title = "申请内容";
        }

        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentBaseView(R.layout.activity_apply_role_edit, true, "编辑", this);

        rightBtn = findViewById(R.id.title_right_btn);
        projectName = findViewById(R.id.project_name);
        projectPrice = findViewById(R.id.project_price);
        timeType = findViewById(R.id.time_type);
        currency = findViewById(R.id.currency);
        personName = findViewById(R.id.person_name);
        roleContent = findViewById(R.id.role_content);
        productionName = findViewById(R.id.production_name);
        mApplyType = findViewById(R.id.apply_type);
        mApplyType.setText(title);
        personSelected = findViewById(R.id.personnel_selected_layout);
        salaryLayout = findViewById(R.id.salary_layout);
        productionNameLayout = findViewById(R.id.production_name_layout);
        timeLayout = findViewById(R.id.time_layout);
        currencyLayout = findViewById(R.id.currency_layout);
        recyclerRole = findViewById(R.id.recycler_role);
        recyclerSalary = findViewById(R.id.recycler_salary);
        recyclerPay = findViewById(R.id.recycler_payment);
        edit = findViewById(R.id.edit);
        editTwo = findViewById(R.id.edit_two);

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("保存");

        // Both the minimum and maximum price fields get the same price input filter.
        InputFilterUtils.addPriceInputFilter(edit);
        InputFilterUtils.addPriceInputFilter(editTwo);
        // Clicks on these four views are routed to onClick(int) by their ids.
        initListeners(rightBtn, personSelected, timeLayout, currencyLayout);
    }

    @Override
    protected void initData() {
        // The production name row is shown only for recruit types other than 01 and 02, which
        // includes a null type.
        if ("01".equals(recruitType) || "02".equals(recruitType)) {
            productionNameLayout.setVisibility(View.GONE);
        } else {
            productionNameLayout.setVisibility(View.VISIBLE);
        }

        projectIdString = getIntent().getStringExtra(EXTRA_KEY_PROJECT_ID);
        recruitIdString = getIntent().getStringExtra(EXTRA_KEY_RECRUIT_ID);
        projectNameString = getIntent().getStringExtra(EXTRA_KEY_PROJECT_NAME);
        projectTypeString = getIntent().getStringExtra(EXTRA_KEY_PROJECT_TYPE);
        projectPriceString = getIntent().getStringExtra(EXTRA_KEY_PROJECT_PRICE);
        // When an index is passed, beanData becomes that list element, so changes made on this
        // screen act on the caller's deserialized copy until it is sent back.
        mList = (ArrayList<BeanApplyListBean>) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        reEditIndex = getIntent().getIntExtra(EXTRA_KEY_RECRUIT_REEDIT, -1);
        if (reEditIndex > -1) {
            beanData = mList.get(reEditIndex);
        }
        adapterRole = new GridItemAdapter(listRole);
        adapterSalary = new GridItemAdapter(listSalary);
        adapterPay = new GridItemAdapter(listPay);
        recyclerRole.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT_TYPE));
        recyclerRole.setAdapter(adapterRole);
        recyclerSalary.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recyclerSalary.setAdapter(adapterSalary);
        recyclerPay.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recyclerPay.setAdapter(adapterPay);


        // Single selection: the tapped role is marked and every other role is cleared, then the
        // whole grid is redrawn.
        adapterRole.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listRole.size(); i++) {
                    if (i == position) {
                        listRole.get(i).setSelected(true);
                    } else {
                        listRole.get(i).setSelected(false);
                    }
                }
                adapterRole.notifyDataSetChanged();
            }
        });
        adapterSalary.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listSalary.size(); i++) {
                    if (i == position) {
                        listSalary.get(i).setSelected(true);
                    } else {
                        listSalary.get(i).setSelected(false);
                    }
                }
                GridItemAdapter.DataBean item = listSalary.get(position);

                // The display text is passed to changeLayout, so tapping 面议 hides the salary row
                // and tapping 按时间 also shows the time unit row.
                changeLayout(item.getText());
                adapterSalary.notifyDataSetChanged();
            }
        });
        adapterPay.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listPay.size(); i++) {
                    if (i == position) {
                        listPay.get(i).setSelected(true);
                    } else {
                        listPay.get(i).setSelected(false);
                    }
                }
                adapterPay.notifyDataSetChanged();
            }
        });


        projectName.setText(projectNameString + " （" + projectTypeString + "）");
        projectPrice.setText(projectPriceString + "");
        // The salary type grid starts on the entry's stored code; a null code selects 按项目. Types
        // 03 and 04 get no 按时间 item, so their grid has three items instead of four.
        String salary = beanData.getExpectSalaryType();
        listSalary.add(new GridItemAdapter.DataBean("按项目", salary == null || "01".equals(salary), "01"));
        if ("01".equals(recruitType) || "02".equals(recruitType)) {
            listSalary.add(new GridItemAdapter.DataBean("按时间", "02".equals(salary), "02"));
        }
        listSalary.add(new GridItemAdapter.DataBean("按剧集", "03".equals(salary), "03"));
        listSalary.add(new GridItemAdapter.DataBean("面议", "04".equals(salary), "04"));
        // The salary and time rows follow the stored type name, falling back to 按项目 so a new entry
        // shows the salary row without the time row.
        String expectSalaryTypeName = beanData.getExpectSalaryTypeName();
        if (expectSalaryTypeName == null) {
            expectSalaryTypeName = "按项目";
        }
        changeLayout(expectSalaryTypeName);

        String paymentMethod = beanData.getPaymentMethod();
        // The payment method works the same way: a null code preselects 一次性付款 (code 01).
        listPay.add(new GridItemAdapter.DataBean("一次性付款", paymentMethod == null || "01".equals(paymentMethod), "01"));
        listPay.add(new GridItemAdapter.DataBean("分阶段付款", "02".equals(paymentMethod), "02"));
        listPay.add(new GridItemAdapter.DataBean("无要求", "99".equals(paymentMethod), "99"));

        // The time unit sheet writes both a code from 01 to 05 and its display name into beanData,
        // and checkData later requires the code when the type is 按时间.
        dialogTime = new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true);
        dialogTime.addSheetItem("小时", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                timeType.setText("小时");
                beanData.setPayMethodUnit("01");
                beanData.setPayMethodUnitName("小时");
            }
        });
        dialogTime.addSheetItem("天", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                timeType.setText("天");
                beanData.setPayMethodUnit("02");
                beanData.setPayMethodUnitName("天");
            }
        });
        dialogTime.addSheetItem("周", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                timeType.setText("周");
                beanData.setPayMethodUnit("03");
                beanData.setPayMethodUnitName("周");
            }
        });
        dialogTime.addSheetItem("月", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                timeType.setText("月");
                beanData.setPayMethodUnit("04");
                beanData.setPayMethodUnitName("月");
            }
        });
        dialogTime.addSheetItem("年", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                timeType.setText("年");
                beanData.setPayMethodUnit("05");
                beanData.setPayMethodUnitName("年");
            }
        });
        // Prefills the time unit and the price fields from the entry; a user who leaves them
        // unchanged keeps these values on save.
        timeType.setText(beanData.getPayMethodUnitName());
        edit.setText(beanData.getExpectSalaryMin());
        editTwo.setText(beanData.getExpectSalaryMax());
        // The role grid and the person and currency pickers stay empty until this request's reply
        // is parsed.
        loadNetData(true);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Accepts either a display name or its code, so 按时间 and 02 behave the same. 面议 or 04 hides the
     * salary row but leaves the time row as it was, and any other text changes nothing.
     */
    private void changeLayout(String text) {
        if ("按项目".equals(text) || "01".equals(text)) {
            salaryLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else if ("按时间".equals(text) || "02".equals(text)) {
            salaryLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        } else if ("按剧集".equals(text) || "03".equals(text)) {
            salaryLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else if ("面议".equals(text) || "04".equals(text)) {
            salaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the user id, recruit id and recruit type. The request is tagged with this activity so
     * OkGo can find it by tag.
     */
    private void loadNetData(boolean isShowProgress) {
        if (isShowProgress) {
            showProgress();
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("recruitId", recruitIdString);
        map.put("recruitType", recruitType);

        PostRequest request = OkGo.post(UrlCollect.HOST + "artist_product/projectIndex/getApplicationInfoRewrite.do").tag(this);
        request.params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            // The reply is handled in onAfter rather than onSuccess, so this code also runs when
            // the request fails. ParseJson.dataStatus decides whether the body is usable; if not,
            // a toast is shown, the pickers stay null and onClick's null checks keep the person
            // and currency rows inert.
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (isShowProgress) {
                    hideProgress();
                }
                if (!ParseJson.dataStatus(s)) {
                    showToast("请求错误");
                    return;
                }
                bean = new Gson().fromJson(s, BeanApplyRole.class);
                parseNetData(bean);
            }
        });
    }

    /**
     * Rebuilds from the reply. The role grid is replaced by one preselected item holding the
     * server's category name, with the recruit id as its tag, so checkData always copies that id
     * into beanData.
     */
    private void parseNetData(BeanApplyRole bean) {
        BeanApplyRole.DataBean data = bean.getData();
        projectNameString = data.getProjectName();
        projectTypeString = data.getProjectType();
        projectName.setText(projectNameString + " （" + projectTypeString + "）");
        mApplyType.setText(data.getRecruitType());
        listRole.clear();
        GridItemAdapter.DataBean roleItem = new GridItemAdapter.DataBean();
        roleItem.setText(data.getCategoryName());
        roleItem.setSelected(true);
        roleItem.setT(data.getRecruitId());
        listRole.add(roleItem);
        adapterRole.notifyDataSetChanged();
        dialogRole = new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true);
        // The entry's stored person, if any, is matched against the server list only to show their
        // production names. Each sheet item's listener keeps its own person and writes the id and
        // name into beanData when picked.
        String personnelId = beanData.getPersonnelId();
        String nameList = "";
        List<BeanApplyRole.DataBean.PersonnelListBean> personnelList = bean.getData().getPersonnelList();
        for (final BeanApplyRole.DataBean.PersonnelListBean personnelListBean : personnelList) {
            if (!TextUtils.isEmpty(personnelId) && personnelId.equals(personnelListBean.getPersonnelId())) {
                nameList = getNameList(personnelListBean.getProductionNameList());
            }
            dialogRole.addSheetItem(personnelListBean.getName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    personName.setText(personnelListBean.getName());
                    beanData.setPersonnelId(personnelListBean.getPersonnelId());
                    beanData.setPersonnelName(personnelListBean.getName());
                    productionName.setText(getNameList(personnelListBean.getProductionNameList()));
                }
            });
        }
        personName.setText(beanData.getPersonnelName());
        productionName.setText(nameList);

        dialogCurrency = new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true);
        // The server's default currency is applied only when the entry has no currency yet, so an
        // edited entry keeps its earlier choice; the match is made by currency name, and the id is
        // stored.
        String defaultCurrencyTypeName = data.getCurrencyType();
        for (final BeanApplyRole.DataBean.CurrencyTypeListBean currencyTypeListBean : bean.getData().getCurrencyTypeList()) {
            if (!TextUtils.isEmpty(defaultCurrencyTypeName) && defaultCurrencyTypeName.equals(currencyTypeListBean.getName()) && TextUtils.isEmpty(beanData.getCurrencyType())) {
                beanData.setCurrencyTypeName(currencyTypeListBean.getName());
                beanData.setCurrencyType(currencyTypeListBean.getId());
            }
            dialogCurrency.addSheetItem(currencyTypeListBean.getName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    currency.setText(currencyTypeListBean.getName());
                    beanData.setCurrencyType(currencyTypeListBean.getId());
                    beanData.setCurrencyTypeName(currencyTypeListBean.getName());
                }
            });
        }
        currency.setText(beanData.getCurrencyTypeName());

        // Builds the summary line. The entry's salary type name is used first, falling back to the
        // name FormatStr maps from the server code.
        String expectSalaryTypeName = beanData.getExpectSalaryTypeName();
        String expectSalaryTypeNameServer = data.getPaymentMethod();
        if (TextUtils.isEmpty(expectSalaryTypeName)) {
            expectSalaryTypeName = FormatStr.getExpectSalaryType(expectSalaryTypeNameServer);
        }
        // For example, with character A and code 04 the text is "(A " plus the type name plus ")".
        // Code 02 adds the range, the currency and the server time unit. Any other code adds the
        // range, the currency and the type name without its first character, so 按项目 becomes 项目.
        String text = "(" + data.getCharacterName() + " ";
        String defail = FormatStr.getMoney(data.getSalaryMin()) + "-" + FormatStr.getMoney(data.getSalaryMax()) + " " + beanData.getCurrencyTypeName();
        if ("04".equals(expectSalaryTypeNameServer)) {
            text += expectSalaryTypeName;
        } else if ("02".equals(expectSalaryTypeNameServer)) {
            text += defail + " / " + FormatStr.getTimeType(data.getPayentMethodUnit());
        } else {
            text += defail + " / " + expectSalaryTypeName.substring(1);
        }
        text += ")";
        roleContent.setText(text);
    }


    /**
     * Joins names with 、, so ["X", "Y"] gives "X、Y"; an empty list gives the default empty string
     * resource instead.
     */
    private String getNameList(List<String> productionNameList) {
        String nameList = "";
        for (String s : productionNameList) {
            if (!TextUtils.isEmpty(nameList)) {
                nameList += "、";
            }
            nameList += s;
        }
        if (TextUtils.isEmpty(nameList)) {
            nameList = getResources().getString(R.string.empty_string_default);
        }
        return nameList;
    }


    /**
     * Copies the current grid selections into beanData before validating, so those fields are
     * already written even when a check below fails and the screen stays open.
     */
    private boolean checkData() {
        for (GridItemAdapter.DataBean item : listRole) {
            if (item.isSelected()) {
                beanData.setRecruitId(item.getT().toString());
                beanData.setRecruitName(item.getText());
                break;
            }
        }
        for (GridItemAdapter.DataBean item : listSalary) {
            if (item.isSelected()) {
                beanData.setExpectSalaryType(item.getT().toString());
                beanData.setExpectSalaryTypeName(item.getText());
                break;
            }
        }
        for (GridItemAdapter.DataBean item : listPay) {
            if (item.isSelected()) {
                beanData.setPaymentMethod(item.getT().toString());
                beanData.setPaymentMethodName(item.getText());
                break;
            }
        }
        // Checks in order: a person is chosen; then, unless the type is 面议, a time unit when the
        // type is 按时间, both prices filled, the minimum not above the maximum, and a currency.
        if (TextUtils.isEmpty(beanData.getPersonnelId())) {
            showToast("请选择想推荐的人");
            return false;
        }
        if (!"面议".equals(beanData.getExpectSalaryTypeName())) {
            if ("按时间".equals(beanData.getExpectSalaryTypeName())) {
                if (TextUtils.isEmpty(beanData.getPayMethodUnit())) {
                    showToast("请选择时间类型");
                    return false;
                }
            }
            String salaryMin = edit.getText().toString();
            if (TextUtils.isEmpty(salaryMin)) {
                showToast("请填写价格设置");
                return false;
            }
            String salaryMax = editTwo.getText().toString();
            if (TextUtils.isEmpty(salaryMax)) {
                showToast("请填写价格设置");
                return false;
            }
            // The range is compared as doubles, so min "500" with max "300" is rejected, while
            // equal values pass; the prices are stored only after this check.
            double start = Double.parseDouble(salaryMin);
            double end = Double.parseDouble(salaryMax);
            if (start > end) {
                showToast("请设置正确的价格范围");
                return false;
            }
            beanData.setExpectSalaryMin(salaryMin);
            beanData.setExpectSalaryMax(salaryMax);
            if (TextUtils.isEmpty(beanData.getCurrencyType())) {
                showToast("请选择支付币种");
                return false;
            }
        }

        // Rejects the entry when another list element has the same recruit id and person id. The
        // edited element itself is skipped by reference, so saving it unchanged is allowed.
        for (BeanApplyListBean item : mList) {
            if (item == beanData) {
                continue;
            }
            if (item.getRecruitId().equals(beanData.getRecruitId()) && item.getPersonnelId().equals(beanData.getPersonnelId())) {
                showToast("该信息已存在，请不要重复添加");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // The time sheet is built in initData and is never null here, unlike the role and
            // currency sheets, which exist only after the reply is parsed.
            case R.id.time_layout:
                dialogTime.show();
                break;
            case R.id.personnel_selected_layout:
                if (dialogRole != null) {
                    dialogRole.show();
                }
                break;
            case R.id.currency_layout:
                if (dialogCurrency != null) {
                    dialogCurrency.show();
                }
                break;
            case R.id.title_right_btn:
                // On a valid save the edited bean is returned; the index is added only when
                // editing, so the caller can tell a replacement from a new entry.
                if (checkData()) {
                    Intent i = new Intent();
                    i.putExtra(EXTRA_KEY_DATA, beanData);
                    if (reEditIndex > -1) {
                        i.putExtra(EXTRA_KEY_RECRUIT_REEDIT, reEditIndex);
                    }
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;
        }
    }

    /**
     * Hides the keyboard opened for the price field when the screen loses focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UtilTool.hideKeyboard(this, edit);
    }
}
