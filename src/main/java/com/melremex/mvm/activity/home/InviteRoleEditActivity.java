/*
 * Lets the user fill in or re-edit one invitation entry (project type, project, recruit role,
 * dates, salary, payment method and currency) and returns it to the caller as the activity result.
 * initData reads the intent extras, wires four single-choice grids and starts two requests. The
 * project-type response triggers loadProjectListByType, the chosen project triggers
 * loadProjectOtherData, and the chosen role feeds resetDefaultRoleData and resetRoleData, which
 * fill the form. Every step writes into the shared beanData; reviewData marks a re-edit whose
 * saved choices are still being restored along that chain and is cleared once they are. A project
 * picked from the server list locks the form to its recruit data, a typed project name unlocks it,
 * and saving runs checkData to copy, validate and de-duplicate the entry.
 */
package com.melremex.mvm.activity.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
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
import com.melremex.mvm.bean.BeanArtistProjectCurrency;
import com.melremex.mvm.bean.BeanArtistProjectNameList;
import com.melremex.mvm.bean.BeanArtistProjectOther;
import com.melremex.mvm.bean.BeanArtistProjectType;
import com.melremex.mvm.bean.BeanInviteListBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogMediumCategorySingleInput;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * initData uses the views looked up in initView, so the base class must call initView before
 * initData; clicks on views passed to initListeners arrive in onClick(int).
 */
public class InviteRoleEditActivity extends BaseActivity {
    public static final String EXTRA_KEY_PROJECT_NAME = "projectName";
    public static final String EXTRA_KEY_PERSONNEL_ID = "personnelId";
    /**
     * Key used both for the incoming list of existing entries and for the edited entry in the
     * result intent.
     */
    public static final String EXTRA_KEY_DATA = "data";
    /**
     * Index of the entry being re-edited in that list; when it is absent the entry is new, and it
     * is put back into the result only when re-editing.
     */
    public static final String EXTRA_KEY_RECRUIT_REEDIT = "reedit";
    /**
     * Today's date, captured in initData with the month zero-based as Calendar returns it; both
     * date pickers open on it.
     */
    int mYear;
    int mMonth;
    int mDay;
    private RecyclerView recyclerType;
    private RecyclerView recyclerRole;
    private RecyclerView recyclerSalary;
    private RecyclerView recyclerPay;
    /**
     * The adapters keep references to these lists, so they are changed in place and followed by
     * notifyDataSetChanged, never reassigned. Each item's T holds a code (type id, salary or
     * payment code) or, for roles, that category's recruit sub-list.
     */
    private List<GridItemAdapter.DataBean> listType = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listRole = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listSalary = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listPay = new ArrayList<>();

    private GridItemAdapter adapterType;
    private GridItemAdapter adapterRole;
    private GridItemAdapter adapterSalary;
    private GridItemAdapter adapterPay;
    /**
     * Number of columns in each of the four option grids.
     */
    private int SPAN_COUNT = 4;
    private TextView personName;
    private TextView timeStart;
    private TextView timeEnd;
    private EditText editTwo;
    private EditText edit;
    private EditText editContent;
    private TextView timeType;
    private TextView currency;
    private String personnelId;
    private String projectNameString;
    private View timeEndLayout;
    private View timeStartLayout;
    /**
     * Entries the caller already holds; the re-edit source and the set checked for duplicates in
     * checkData.
     */
    private List<BeanInviteListBean> mList;
    /**
     * -1 for a new entry, otherwise the position in mList of the entry being edited.
     */
    private int reEditIndex = -1;
    private TextView rightBtn;
    private TextView projectName;
    private TextView personNameTip;
    private TextView workContentTip;
    private TextView projectPrice;
    private TextView projectSelectedName;
    private View projectSelected;
    private View personSelected;
    private View timeLayout;
    private View currencyLayout;
    private View roleLayout;
    private View salaryLayout;

    /**
     * dialogTime is built once in initData; the other three are rebuilt whenever their data loads
     * and stay null until then, which is why onClick null-checks them.
     */
    private ActionSheetDialog dialogTime;
    private ActionSheetDialog dialogRole;
    private ActionSheetDialog dialogProject;
    private ActionSheetDialog dialogCurrency;
    private List<BeanArtistProjectCurrency.DataBean> currencyList;
    /**
     * The entry being built and returned on save. For a re-edit it is the same object as the mList
     * element, not a copy, so the form's changes land in that element.
     */
    private BeanInviteListBean beanData = new BeanInviteListBean();
    /**
     * Non-null only while a re-edited entry's saved project and role are still being restored
     * through the asynchronous load chain; it is set to null when the restore ends, so later loads
     * fall back to default choices.
     */
    private BeanInviteListBean reviewData = null;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view, true, "编辑", InviteRoleEditActivity.this);
        XScrollView xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // The form is inflated into an XScrollView with pull-to-refresh and pull-to-load turned
        // off, so it only scrolls.
        View viewInScroll = LayoutInflater.from(InviteRoleEditActivity.this).inflate(R.layout.activity_invite_role_edit, null);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setView(viewInScroll);

        rightBtn = (TextView) findViewById(R.id.title_right_btn);
        projectName = (TextView) viewInScroll.findViewById(R.id.project_name);
        projectPrice = (TextView) viewInScroll.findViewById(R.id.project_price);
        timeType = (TextView) viewInScroll.findViewById(R.id.time_type);
        currency = (TextView) viewInScroll.findViewById(R.id.currency);
        projectSelectedName = (TextView) viewInScroll.findViewById(R.id.project_name_selected);
        personName = (TextView) viewInScroll.findViewById(R.id.person_name);
        timeStart = (TextView) viewInScroll.findViewById(R.id.time_start);
        timeEnd = (TextView) viewInScroll.findViewById(R.id.time_end);
        personNameTip = (TextView) viewInScroll.findViewById(R.id.person_name_tip);
        workContentTip = (TextView) viewInScroll.findViewById(R.id.work_content_tip);
        projectSelected = viewInScroll.findViewById(R.id.project_selected_layout);
        personSelected = viewInScroll.findViewById(R.id.personnel_selected_layout);
        timeStartLayout = viewInScroll.findViewById(R.id.time_start_layout);
        timeEndLayout = viewInScroll.findViewById(R.id.time_end_layout);
        salaryLayout = viewInScroll.findViewById(R.id.salary_layout);
        timeLayout = viewInScroll.findViewById(R.id.time_layout);
        currencyLayout = viewInScroll.findViewById(R.id.currency_layout);
        roleLayout = viewInScroll.findViewById(R.id.role_layout);


        recyclerType = (RecyclerView) viewInScroll.findViewById(R.id.recycler_type);
        recyclerRole = (RecyclerView) viewInScroll.findViewById(R.id.recycler_role);
        recyclerSalary = (RecyclerView) viewInScroll.findViewById(R.id.recycler_salary);
        recyclerPay = (RecyclerView) viewInScroll.findViewById(R.id.recycler_payment);
        edit = (EditText) viewInScroll.findViewById(R.id.edit);
        editTwo = (EditText) viewInScroll.findViewById(R.id.edit_two);
        editContent = (EditText) viewInScroll.findViewById(R.id.work_content);

        // The title bar's right button acts as save; its click reaches onClick as
        // R.id.title_right_btn.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("保存");
        // Both salary bounds take price-style input through InputFilterUtils; checkData later
        // parses them as doubles.
        InputFilterUtils.addPriceInputFilter(edit);
        InputFilterUtils.addPriceInputFilter(editTwo);

        // Only these views route clicks to onClick(int); the grids use their adapters' item
        // listeners instead.
        initListeners(rightBtn,timeStartLayout, timeEndLayout,projectSelected,personSelected,timeLayout,currencyLayout);
    }

    /**
     * Loading starts at the end of initData rather than here.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        // personnelId is attached to beanData only when saving; the project name is shown but not
        // stored.
        personnelId = getIntent().getStringExtra(EXTRA_KEY_PERSONNEL_ID);
        projectNameString = getIntent().getStringExtra(EXTRA_KEY_PROJECT_NAME);
        // The list arrives as a Serializable extra; checkData iterates it, so callers pass it for
        // new entries as well.
        mList = (ArrayList<BeanInviteListBean>) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        reEditIndex = getIntent().getIntExtra(EXTRA_KEY_RECRUIT_REEDIT, -1);
        // On re-edit, beanData and reviewData both point at the stored entry; reviewData drives
        // restoring its choices once the asynchronous data arrives.
        if (reEditIndex > -1) {
            beanData = mList.get(reEditIndex);
            reviewData = beanData;
        }
        adapterType = new GridItemAdapter(listType);
        adapterRole = new GridItemAdapter(listRole);
        adapterSalary = new GridItemAdapter(listSalary);
        adapterPay = new GridItemAdapter(listPay);

        recyclerType.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recyclerType.setAdapter(adapterType);
        recyclerRole.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recyclerRole.setAdapter(adapterRole);
        recyclerSalary.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recyclerSalary.setAdapter(adapterSalary);
        recyclerPay.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recyclerPay.setAdapter(adapterPay);
        // Choosing a project type wipes the chosen project and the role fields, since they belong
        // to the previous type, then reloads the projects of the new type.
        adapterType.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-choice grid: exactly the tapped item ends up selected and every other one
                // unselected.
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setSelected(i == position);
                }
                adapterType.notifyDataSetChanged();
                clearText();
                GridItemAdapter.DataBean bean = listType.get(position);
                beanData.setProjectType(bean.getT().toString());
                beanData.setProjectTypeName(bean.getText());
                loadProjectListByType(bean.getT().toString());
            }
        });
        // Choosing a role category stores its name as recruitType and rebuilds the recruit picker
        // from the item's T, the recruit sub-list set in loadProjectOtherData.
        // loadProjectOtherData also invokes this listener directly for item 0.
        adapterRole.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listRole.size(); i++) {
                    listRole.get(i).setSelected(i == position);
                }
                adapterRole.notifyDataSetChanged();

                beanData.setRecruitType(listRole.get(position).getText());
                resetDefaultRoleData(listRole.get(position));
            }
        });
        // Switching salary type only toggles which input rows are visible; the selected code is
        // copied into beanData later, in checkData.
        adapterSalary.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listSalary.size(); i++) {
                    listSalary.get(i).setSelected(i == position);
                }
                GridItemAdapter.DataBean bean = listSalary.get(position);
                changeLayout(bean.getText());
                adapterSalary.notifyDataSetChanged();
            }
        });
        // The payment choice is only read back in checkData.
        adapterPay.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listPay.size(); i++) {
                    listPay.get(i).setSelected(i == position);
                }
                adapterPay.notifyDataSetChanged();
            }
        });


        // 对工资选项和支付选项进行赋值处理
        projectName.setText(projectNameString);
        // Codes 01 to 04 are preselected from the stored expectSalaryType; an empty or missing
        // code selects 按项目 as the default.
        String salary = beanData.getExpectSalaryType();
        listSalary.add(new GridItemAdapter.DataBean<String>("按项目", TextUtils.isEmpty(salary) || "01".equals(salary), "01"));
        listSalary.add(new GridItemAdapter.DataBean<String>("按时间", "02".equals(salary), "02"));
        listSalary.add(new GridItemAdapter.DataBean<String>("按剧集", "03".equals(salary), "03"));
        listSalary.add(new GridItemAdapter.DataBean<String>("面议", "04".equals(salary), "04"));
        // changeLayout accepts either the label or the code; with no stored label the layout
        // starts in the 按项目 state, matching the default grid selection.
        String expectSalaryTypeName = beanData.getExpectSalaryTypeName();
        if (expectSalaryTypeName == null) {
            expectSalaryTypeName = "按项目";
        }
        changeLayout(expectSalaryTypeName);

        String paymentMethod = beanData.getPaymentMethod();
        // Payment codes are 01, 02 and 99; an empty stored code preselects 一次性付款.
        listPay.add(new GridItemAdapter.DataBean<String>("一次性付款", TextUtils.isEmpty(paymentMethod) || "01".equals(paymentMethod), "01"));
        listPay.add(new GridItemAdapter.DataBean<String>("分阶段付款", "02".equals(paymentMethod), "02"));
        listPay.add(new GridItemAdapter.DataBean<String>("无要求", "99".equals(paymentMethod), "99"));


        // 时间类型
        dialogTime = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        // Each time unit writes its label to the screen and its code, from 01 for 小时 to 05 for 年,
        // into beanData, so checkData needs no lookup for a unit picked here.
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

        // Only the pickers' initial date comes from here; the end-date check takes a fresh
        // Calendar.
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Shows the entry's stored values; on re-edit of a listed project, resetRoleData later
        // overwrites content, unit, currency and salary bounds from the restored recruit, while
        // the dates stay as stored.
        timeType.setText(beanData.getPayMethodUnitName());
        edit.setText(beanData.getExpectSalaryMin());
        editTwo.setText(beanData.getExpectSalaryMax());
        editContent.setText(beanData.getWorkContent());
        timeStart.setText(beanData.getStartDate());
        timeEnd.setText(beanData.getEndDate());


        personName.setText(beanData.getRecruitName());
        // The project-type request shows the progress indicator and starts the project chain; the
        // currency request runs alongside it without its own indicator.
        loadNetData(true);
        loadCurrencyData(false);
    }

    /**
     * Clears the visible project and role fields and the project id and name in beanData; recruit
     * id, currency and unit values in beanData are left as they are.
     */
    private void clearText() {
        projectSelectedName.setText(null);
        beanData.setProjectId(null);
        beanData.setProjectName(null);
        clearRoleText();
    }

    /**
     * Only the on-screen fields are blanked. checkData reads work content, dates and salary bounds
     * from these views, so blanking them requires re-entry before saving.
     */
    private void clearRoleText() {
        personName.setText(null);
        timeStart.setText(null);
        timeEnd.setText(null);
        editContent.setText(null);
        edit.setText(null);
        editTwo.setText(null);
        currency.setText(null);
        timeType.setText(null);
    }

    /**
     * Rebuilds the recruit picker for one role category and fills the form from one recruit: the
     * saved one when restoring a re-edit, otherwise the first in the category.
     */
    private void resetDefaultRoleData(GridItemAdapter.DataBean bean) {
        personNameTip.setText("推荐" + bean.getText());
        String clickText = bean.getText();
        String workContentTipShow = "描述";
        // The work-content label depends on the category, e.g. 职位 gives 职位描述, and checkData reuses
        // it in its missing-content message.
        if ("角色".equals(clickText)) {
            workContentTipShow = "工作内容";
        } else if ("职位" .equals(clickText)) {
            workContentTipShow = "职位描述";
        } else if ("内容" .equals(clickText)) {
            workContentTipShow = "故事梗概";
        }
        workContentTip.setText(workContentTipShow);
        // A fresh dialog on each call, so items from a previously chosen category do not
        // accumulate.
        dialogRole = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        String recruitId = "";
        BeanArtistProjectOther.DataBean.RecruitListBean.RecruitTypeListBean selectBean = null;
        // Only during a restore is there a saved recruit id to look for among this category's
        // recruits.
        if (reviewData != null) {
            recruitId = reviewData.getRecruitId();
        }
        final String role = bean.getText();
        final List<BeanArtistProjectOther.DataBean.RecruitListBean.RecruitTypeListBean> list = (List<BeanArtistProjectOther.DataBean.RecruitListBean.RecruitTypeListBean>) bean.getT();
        // Each recruit becomes one picker item labelled by getShowName; picking it stores the
        // recruit id and label and refills the fields from it. If ids repeat, the last matching
        // recruit becomes selectBean.
        for (final BeanArtistProjectOther.DataBean.RecruitListBean.RecruitTypeListBean recruitTypeListBean : list) {
            if (recruitTypeListBean.getRecruitId().equals(recruitId)) {
                selectBean = recruitTypeListBean;
            }
            final String showFinal = getShowName(role, recruitTypeListBean);
            dialogRole.addSheetItem(showFinal, null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    personName.setText(showFinal);
                    beanData.setRecruitId(recruitTypeListBean.getRecruitId());
                    beanData.setRecruitName(showFinal);
                    resetRoleData(recruitTypeListBean);
                }
            });
        }
        // 文本数据
        if (reviewData != null) {
            // A restore keeps the saved recruit name and refills the fields only when the saved
            // recruit still exists in this category; either way reviewData is cleared here, ending
            // the restore.
            personName.setText(reviewData.getRecruitName());
            if (selectBean != null) {
                resetRoleData(selectBean);
            }
            reviewData = null;
        } else if (list.size() > 0) {
            // A new selection defaults to the first recruit; an empty category leaves the previous
            // name and fields in place.
            BeanArtistProjectOther.DataBean.RecruitListBean.RecruitTypeListBean recruitTypeListBean = list.get(0);
            personName.setText(getShowName(role, recruitTypeListBean));
            beanData.setRecruitId(recruitTypeListBean.getRecruitId());
            beanData.setRecruitName(getShowName(role, recruitTypeListBean));
            resetRoleData(recruitTypeListBean);
        }
    }

    /**
     * Builds the picker label from the role category: 角色 joins character name and category id with
     * " ---- ", 职位 uses the category id alone, and 内容 joins a 小说 or 剧本 label (recruitType 03 or
     * 04, otherwise empty) with the main type string. Any other category gives an empty string.
     */
    private String getShowName(String role, BeanArtistProjectOther.DataBean.RecruitListBean.RecruitTypeListBean recruitTypeListBean) {
        String showText = "";
        if ("角色".equals(role)) {
            showText = recruitTypeListBean.getCharacterName() + " ---- " + recruitTypeListBean.getCategoryId();
        } else if ("职位" .equals(role)) {
            showText = recruitTypeListBean.getCategoryId();
        } else if ("内容" .equals(role)) {
            String type = "";
            if ("03".equals(recruitTypeListBean.getRecruitType())) {
                type = "小说";
            } else if ("04".equals(recruitTypeListBean.getRecruitType())) {
                type = "剧本";
            }
            showText = type + " ---- " + recruitTypeListBean.getMainTypeString();
        }
        return showText;
    }

    /**
     * true is the free-entry mode used for a typed project or a type with no projects: text fields
     * take focus, date, unit and currency rows respond to taps, the salary type can change and the
     * role row is hidden. false is the mode for a listed project: all of that is disabled and the
     * role row is shown, since the values come from the chosen recruit.
     */
    private void resetEditOnClick(boolean isCanEdit) {
        // 打开或关闭下面的编辑
        edit.setFocusable(isCanEdit);
        edit.setFocusableInTouchMode(isCanEdit);
        editTwo.setFocusable(isCanEdit);
        editTwo.setFocusableInTouchMode(isCanEdit);
        editContent.setFocusable(isCanEdit);
        editContent.setFocusableInTouchMode(isCanEdit);
        timeStartLayout.setClickable(isCanEdit);
        timeEndLayout.setClickable(isCanEdit);
        timeLayout.setClickable(isCanEdit);
        currencyLayout.setClickable(isCanEdit);
        roleLayout.setVisibility(isCanEdit ? View.GONE : View.VISIBLE);
        // Passing null removes the salary listener, so the grid keeps the recruit's salary type
        // until editing is turned on again; the restored listener behaves the same as the one set
        // in initData.
        adapterSalary.setOnItemClickListener(isCanEdit ? new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listSalary.size(); i++) {
                    listSalary.get(i).setSelected(i == position);
                }
                GridItemAdapter.DataBean bean = listSalary.get(position);
                changeLayout(bean.getText());
                adapterSalary.notifyDataSetChanged();
            }
        } : null);
    }

    /**
     * Copies one recruit's content, currency, unit and salary bounds into the form fields. The
     * currency and unit codes in beanData are cleared, so checkData derives them again from the
     * labels shown here instead of keeping codes from an earlier choice.
     */
    private void resetRoleData(BeanArtistProjectOther.DataBean.RecruitListBean.RecruitTypeListBean data) {
        editContent.setText(data.getWorkContent());
        currency.setText(data.getCurrencyName());
        timeType.setText(FormatStr.getTimeType(data.getPayentMethodUnit()));
        beanData.setCurrencyType(null);
        beanData.setPayMethodUnit(null);
        // String concatenation turns the bounds into text whatever their declared type.
        edit.setText(data.getSalaryMin() + "");
        editTwo.setText(data.getSalaryMax() + "");
        // 赋值工资类型
        String salary = data.getPaymentMethod();
        // The salary grid is rebuilt from the recruit's paymentMethod code, with an empty code
        // defaulting to 按项目; changeLayout then receives the code rather than a label.
        listSalary.clear();
        listSalary.add(new GridItemAdapter.DataBean<String>("按项目", TextUtils.isEmpty(salary) || "01".equals(salary), "01"));
        listSalary.add(new GridItemAdapter.DataBean<String>("按时间", "02".equals(salary), "02"));
        listSalary.add(new GridItemAdapter.DataBean<String>("按剧集", "03".equals(salary), "03"));
        listSalary.add(new GridItemAdapter.DataBean<String>("面议", "04".equals(salary), "04"));
        adapterSalary.notifyDataSetChanged();
        changeLayout(salary);
    }

    /**
     * Shows the salary rows for every type except 面议 and the time-unit row only for 按时间. Label and
     * code forms are both accepted, e.g. "02" and 按时间 both show both rows.
     */
    private void changeLayout(String textName) {
        if ("按项目".equals(textName) || "01".equals(textName)) {
            salaryLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else if ("按时间".equals(textName) || "02".equals(textName)) {
            salaryLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        } else if ("按剧集".equals(textName) || "03".equals(textName)) {
            salaryLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else if ("面议".equals(textName) || "04".equals(textName)) {
            // 面议 hides only the salary rows and leaves the time-unit row as it was; an
            // unrecognised value changes nothing.
            salaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the project-type grid, picks the stored or first type and hands it on to
     * loadProjectListByType.
     */
    private void loadNetData(final boolean isShowProgress) {
        if (isShowProgress) {
            showProgress();
        }
        Map<String, String> map = new HashMap<>();
        // The type list is requested with an empty parameter map.
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/listProjectType.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // All handling is in onAfter; a response that fails ParseJson.dataStatus shows
                    // the error toast and loads nothing further, so the chain stops there.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (isShowProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            // The stored project type marks its grid item as selected, which
                            // restores a re-edit's type.
                            String proType = beanData.getProjectType();
                            BeanArtistProjectType bean = new Gson().fromJson(s, BeanArtistProjectType.class);
                            List<BeanArtistProjectType.DataBean> list = bean.getData();
                            GridItemAdapter.DataBean data;
                            for (BeanArtistProjectType.DataBean listBean : list) {
                                data = new GridItemAdapter.DataBean<>();
                                data.setText(listBean.getParaName());
                                data.setSelected(listBean.getParaId().equals(proType));
                                data.setT(listBean.getParaId());
                                listType.add(data);
                            }

                            // Without a stored type, the first type is selected and saved to
                            // beanData.
                            if (TextUtils.isEmpty(proType) && listType.size() > 0) {
                                listType.get(0).setSelected(true);
                                BeanArtistProjectType.DataBean listBean = list.get(0);
                                beanData.setProjectType(listBean.getParaId());
                                beanData.setProjectTypeName(listBean.getParaName());
                            }

                            adapterType.notifyDataSetChanged();
                            // Then the projects of the selected type are loaded, using the stored
                            // type when there is one.
                            loadProjectListByType(TextUtils.isEmpty(proType) ? ("" + list.get(0).getParaId()) : proType);
                        }
                    }
                });
    }

    /**
     * Builds the currency picker from the server list and keeps that list for getCurrencyType.
     */
    private void loadCurrencyData(final boolean isShowProgress) {
        if (isShowProgress) {
            showProgress();
        }
        Map<String, String> map = new HashMap<>();
        OkGo.<String>post(UrlCollect.HOST + "artist_product/projectSystemParam/getCurrencyType.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (isShowProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            BeanArtistProjectCurrency bean = new Gson().fromJson(s, BeanArtistProjectCurrency.class);
                            // Each currency item writes both its id and name into beanData and
                            // shows the name.
                            dialogCurrency = new ActionSheetDialog(InviteRoleEditActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true);

                            currencyList = bean.getData();
                            for (final BeanArtistProjectCurrency.DataBean dataBean : currencyList) {
                                dialogCurrency.addSheetItem(dataBean.getName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        currency.setText(dataBean.getName());
                                        beanData.setCurrencyType(dataBean.getId());
                                        beanData.setCurrencyTypeName(dataBean.getName());
                                    }
                                });
                            }
                            // Shows the currency name held in beanData at the moment this response
                            // arrives.
                            currency.setText(beanData.getCurrencyTypeName());
                        }
                    }
                });
    }

    // 通过名称获取id，或通过id获取名称
    private String getCurrencyType(String currencyType) {
        // Looks up in both directions: a name returns its id and an id returns its name, whichever
        // entry matches first in list order. Returns an empty string before the currency list has
        // loaded or when nothing matches, and checkData then stores that empty string as the code.
        if (currencyList == null || currencyList.size() < 1) {
            return "";
        }
        for (BeanArtistProjectCurrency.DataBean dataBean : currencyList) {
            if (dataBean.getName().equals(currencyType)) {
                return dataBean.getId();
            } else if (dataBean.getId().equals(currencyType)) {
                return dataBean.getName();
            }
        }
        return "";
    }

    /**
     * Locks the form before the request; it is unlocked again only for a typed project or a type
     * with no projects.
     */
    private void loadProjectListByType(String projectType) {
        resetEditOnClick(false);
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The current user id and the project type are the request parameters.
        map.put("userId", Constant.getUserInfo("id"));
        map.put("projectType", projectType);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/listProjectName.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            BeanArtistProjectNameList bean = new Gson().fromJson(s, BeanArtistProjectNameList.class);
                            // The picker is rebuilt per type: its first item opens the free-text
                            // input, the rest are the projects returned for this type.
                            dialogProject = new ActionSheetDialog(InviteRoleEditActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
                            dialogProject.addSheetItem("请输入推荐项目", null, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    showInputDialog();
                                }
                            });
                            List<BeanArtistProjectNameList.DataBean> list = bean.getData();
                            for (final BeanArtistProjectNameList.DataBean listBean : list) {
                                // Picking a listed project marks the entry as invitation type 01,
                                // loads its recruit roles and takes the project's recruit start
                                // and end as the entry's dates.
                                dialogProject.addSheetItem(listBean.getProjectName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        projectSelectedName.setText(listBean.getProjectName());
                                        beanData.setProjectId(listBean.getProjectId());
                                        beanData.setProjectName(listBean.getProjectName());
                                        beanData.setInvitationType("01");
                                        loadProjectOtherData(listBean.getProjectId());
                                        timeStart.setText(listBean.getRecruitStart());
                                        timeEnd.setText(listBean.getRecruitEnd());
                                    }
                                });
                            }

                            if (reviewData != null) {
                                // 通过重新编辑进入该界面的初步赋值
                                String proName = reviewData.getProjectName();
                                // Restore path: the saved project name is shown. A saved typed
                                // project (02) has no roles to fetch, so editing is unlocked and
                                // the restore ends here; a listed one continues in
                                // loadProjectOtherData with the saved id.
                                projectSelectedName.setText(proName);
                                if ("02".equals(reviewData.getInvitationType())) {
                                    resetEditOnClick(true);
                                    reviewData = null;
                                } else {
                                    loadProjectOtherData(reviewData.getProjectId());
                                }
                            } else {
                                // A new selection defaults to the first project and its dates;
                                // with no projects the form is unlocked for a typed project.
                                if (list.size() > 0) {
                                    BeanArtistProjectNameList.DataBean listBean = list.get(0);
                                    projectSelectedName.setText(listBean.getProjectName());
                                    beanData.setProjectId(listBean.getProjectId());
                                    beanData.setProjectName(listBean.getProjectName());
                                    beanData.setInvitationType("01");
                                    timeStart.setText(listBean.getRecruitStart());
                                    timeEnd.setText(listBean.getRecruitEnd());
                                    loadProjectOtherData(listBean.getProjectId());
                                } else {
                                    resetEditOnClick(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Empty input shows a toast and leaves the dialog open. A name switches the entry to
     * invitation type 02 with an empty project id, unlocks the form, blanks the role fields and
     * appends the name to the project picker so it can be picked again; that item disappears when
     * the picker is rebuilt for another type.
     */
    private void showInputDialog() {
        final DialogMediumCategorySingleInput singleInputDialog = new DialogMediumCategorySingleInput(InviteRoleEditActivity.this);
        singleInputDialog.setTitleText("请输入推荐项目");
        singleInputDialog.setCallback(new CallBackT<String>() {
            @Override
            public void callback(final String callback) {
                if (TextUtils.isEmpty(callback)) {
                    showToast("请输入项目名称");
                } else {
                    singleInputDialog.dismiss();
                    resetEditOnClick(true);
                    clearRoleText();
                    projectSelectedName.setText(callback);
                    beanData.setProjectId("");
                    beanData.setProjectName(callback);
                    beanData.setInvitationType("02");
                    // The appended item repeats the same assignments without reopening the input.
                    dialogProject.addSheetItem(callback, null, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            clearRoleText();
                            resetEditOnClick(true);
                            projectSelectedName.setText(callback);
                            beanData.setProjectId("");
                            beanData.setProjectName(callback);
                            beanData.setInvitationType("02");
                        }
                    });
                }
            }
        });
        singleInputDialog.show();
    }

    // 根据项目id获取角色信息
    private void loadProjectOtherData(String projectId) {
        // Fetches the project's recruit list, fills the role grid and selects a role, which
        // cascades into the recruit picker and form.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("projectId", projectId);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/getProject.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            BeanArtistProjectOther bean = new Gson().fromJson(s, BeanArtistProjectOther.class);
                            // During a restore, the saved recruitType decides which role category
                            // starts selected.
                            String recruitType = null;
                            GridItemAdapter.DataBean dataSelected = null;
                            if (reviewData != null)
                                recruitType = reviewData.getRecruitType();
                            // listRole is cleared in place because adapterRole holds this list.
                            listRole.clear();
                            List<BeanArtistProjectOther.DataBean.RecruitListBean> list = bean.getData().getRecruitList();
                            GridItemAdapter.DataBean data;
                            for (BeanArtistProjectOther.DataBean.RecruitListBean listBean : list) {
                                data = new GridItemAdapter.DataBean<>();
                                // Each category shows its recruitType text and carries its recruit
                                // list in T for resetDefaultRoleData.
                                data.setText(listBean.getRecruitType());
                                if (listBean.getRecruitType().equals(recruitType)) {
                                    data.setSelected(true);
                                    dataSelected = data;
                                }
                                data.setT(listBean.getRecruitTypeList());
                                listRole.add(data);
                            }
                            adapterRole.notifyDataSetChanged();
                            // 重新进入时角色默认选中
                            if (reviewData != null && dataSelected != null) {
                                // A restore whose category is found goes straight to
                                // resetDefaultRoleData, leaving the recruitType already stored in
                                // beanData unchanged.
                                resetDefaultRoleData(dataSelected);
                            } else {
                                // Otherwise item 0 is selected by invoking adapterRole's own click
                                // listener with a null view, which selects it, stores its
                                // recruitType and builds the recruit picker. If reviewData is
                                // still set, resetDefaultRoleData continues the restore with the
                                // saved recruit id.
                                if (listRole.size() > 0) {
                                    adapterRole.getOnItemClickListener().onItemClick(null, 0);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Copies the grid choices into beanData, then validates in order: project, work content,
     * dates, and for any salary type other than 面议 the unit, bounds and currency; last it rejects
     * duplicates. The first failure shows a toast and returns false, leaving the assignments
     * already made in beanData.
     */
    private boolean checkData() {
        // The selected salary code and label go into beanData; the label drives the salary
        // branches below.
        for (GridItemAdapter.DataBean dataBean : listSalary) {
            if (dataBean.isSelected()) {
                beanData.setExpectSalaryType(dataBean.getT().toString());
                beanData.setExpectSalaryTypeName(dataBean.getText());
                break;
            }
        }
        // 赋值支付方式
        for (GridItemAdapter.DataBean dataBean : listPay) {
            if (dataBean.isSelected()) {
                beanData.setPaymentMethod(dataBean.getT().toString());
                beanData.setPaymentMethodName(dataBean.getText());
                break;
            }
        }
        // 判断项目是否存在
        if (TextUtils.isEmpty(beanData.getProjectId()) && TextUtils.isEmpty(beanData.getProjectName())) {
            // A listed project has an id and a typed one only a name; either one is enough.
            showToast("请选择想推荐的项目");
            return false;
        }
        // 工作描述
        String workContent = editContent.getText().toString();
        // The prompt reuses the field label, e.g. 请输入工作内容 for the 角色 category.
        if (TextUtils.isEmpty(workContent)) {
            showToast("请输入" + workContentTip.getText());
            return false;
        }
        beanData.setWorkContent(workContent);
        // Dates are compared as strings, which orders correctly for the zero-padded year-month-day
        // text the pickers write: "-09-" sorts before "-10-", whereas an unpadded "9" would sort
        // after "1". Equal start and end dates are accepted.
        if (TextUtils.isEmpty(timeStart.getText()) || TextUtils.isEmpty(timeEnd.getText())) {
            showToast("请选择时间");
            return false;
        } else if (timeStart.getText().toString().compareTo(timeEnd.getText().toString()) <= 0) {
            beanData.setStartDate(timeStart.getText().toString());
            beanData.setEndDate(timeEnd.getText().toString());
        } else {
            showToast("请选择正确的时间区间");
            return false;
        }

        // 面议 skips unit, salary bounds and currency entirely.
        if (!"面议".equals(beanData.getExpectSalaryTypeName())) {
            if ("按时间".equals(beanData.getExpectSalaryTypeName())) {
                // 按时间计薪且未选择时间单位时，从界面上的时间类型取值
                if (TextUtils.isEmpty(beanData.getPayMethodUnit())) {
                    // Reached when resetRoleData cleared the code after filling in the label; the
                    // code is derived back from the label through FormatStr.getTimeType.
                    String payMethodUnitName = timeType.getText().toString();
                    if (TextUtils.isEmpty(payMethodUnitName)) {
                        showToast("请选择时间类型");
                        return false;
                    } else {
                        beanData.setPayMethodUnit(FormatStr.getTimeType(payMethodUnitName));
                        beanData.setPayMethodUnitName(payMethodUnitName);
                    }
                }
            }

            // The bounds are always read from the views, not from beanData.
            String salaryMin = edit.getText().toString();
            String salaryMax = editTwo.getText().toString();
            if (TextUtils.isEmpty(salaryMin) || TextUtils.isEmpty(salaryMax)) {
                showToast("请填写价格设置");
                return false;
            } else {
                try {
                    // Example: a minimum of 500 with a maximum of 300 is rejected, while equal
                    // bounds pass. Text that does not parse only has its exception logged, and
                    // both texts are still saved below.
                    double startPriceNum = Double.parseDouble(salaryMin);
                    double endPriceNum = Double.parseDouble(salaryMax);
                    if (startPriceNum > endPriceNum) {
                        showToast("请设置正确的价格范围");
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            beanData.setExpectSalaryMin(salaryMin);
            beanData.setExpectSalaryMax(salaryMax);

            // 货币单位
            if (TextUtils.isEmpty(beanData.getCurrencyType())) {
                // As with the unit, a missing currency code is derived from the shown label
                // through getCurrencyType.
                String currencyName = currency.getText().toString();
                if (TextUtils.isEmpty(currencyName)) {
                    showToast("请选择支付币种");
                    return false;
                } else {
                    beanData.setCurrencyType(getCurrencyType(currencyName));
                    beanData.setCurrencyTypeName(currencyName);
                }
            }
        }

        // 判断存在性
        for (BeanInviteListBean beanApplyListBean : mList) {
            // Identity check, not equals: when re-editing, beanData is the very object held in
            // mList, so that entry is skipped and every other entry is compared; a new bean
            // is not in mList and is compared against every entry.
            if (beanApplyListBean == beanData) {
                continue;
            }
            // Only entries of the same project type are compared. The existing entry's invitation
            // type decides the test: 02 compares project names, 01 compares project id and recruit
            // id together, so the same listed project with a different recruit is allowed.
            if (beanApplyListBean.getProjectType().equals(beanData.getProjectType())) {
                if ("02".equals(beanApplyListBean.getInvitationType())) {
                    if (beanApplyListBean.getProjectName().equals(beanData.getProjectName())) {
                        showToast("该信息已存在，请不要重复添加");
                        return false;
                    }
                } else if ("01".equals(beanApplyListBean.getInvitationType())) {
                    if (beanApplyListBean.getProjectId().equals(beanData.getProjectId())
                            && beanApplyListBean.getRecruitId().equals(beanData.getRecruitId())) {
                        showToast("该信息已存在，请不要重复添加");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Handles the clicks of the views registered in initView, identified by view id.
     */
    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.time_layout:
                // dialogTime always exists; the other pickers appear only after their request has
                // succeeded.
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
                // On passing checkData the entry, with personnelId attached, is returned as
                // RESULT_OK, plus the index when re-editing; on failure the screen stays open
                // showing checkData's toast.
                if (checkData()) {
                    Intent i = new Intent();
                    beanData.setPersonnelId(personnelId);
                    i.putExtra(EXTRA_KEY_DATA, beanData);
                    if (reEditIndex > -1) {
                        i.putExtra(EXTRA_KEY_RECRUIT_REEDIT, reEditIndex);
                    }
                    setResult(Activity.RESULT_OK, i);
                    finish();
                }
                break;
            case R.id.project_selected_layout:
                if (dialogProject != null) {
                    dialogProject.show();
                }
                break;
            case R.id.time_start_layout:
                // Start date: any day may be chosen. The picker's month is zero-based, so 1 is
                // added, and month and day are padded to two digits, e.g. monthOfYear 2 and day 5
                // give "-03-05".
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String month = ((monthOfYear + 1) + "").length() < 2 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                        String day = (dayOfMonth + "").length() < 2 ? "0" + dayOfMonth : "" + dayOfMonth;
                        timeStart.setText(year + "-" + month + "-" + day);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.time_end_layout:
                // End date: formatted the same way but refused if it is before today, judged
                // against a fresh Calendar rather than mYear. A later year passes at once; the
                // same year needs a month not earlier than today's, and the same month a day not
                // earlier than today's; anything else falls through to the toast.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String month = ((monthOfYear + 1) + "").length() < 2 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                        String day = (dayOfMonth + "").length() < 2 ? "0" + dayOfMonth : "" + dayOfMonth;
                        Calendar calendar = Calendar.getInstance();
                        if (calendar.get(Calendar.YEAR) <= year) {
                            if (calendar.get(Calendar.YEAR) != year || calendar.get(Calendar.MONTH) + 1 <= (monthOfYear + 1)) {
                                if (calendar.get(Calendar.YEAR) != year || calendar.get(Calendar.MONTH) + 1 != (monthOfYear + 1) || calendar.get(Calendar.DAY_OF_MONTH) <= dayOfMonth) {
                                    timeEnd.setText(year + "-" + month + "-" + day);
                                    return;
                                }
                            }
                        }
                        showToast("不可选择当日之前的日期");
                    }
                }, mYear, mMonth, mDay).show();
                break;
        }
    }

    @Override
    protected void onPause() {
        // The soft keyboard is hidden whenever the screen pauses, passing editContent to
        // UtilTool.hideKeyboard.
        super.onPause();
        UtilTool.hideKeyboard(this, editContent);
    }
}
