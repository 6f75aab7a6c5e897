/*
 * Collects one or more application entries through ApplyRoleEditActivity, plus contact details,
 * and submits them together in one POST. initData reads the project extras, binds the adapter over
 * mList, and opens the editor in add mode straight away. Each editor result comes back in
 * onActivityResult, which appends or replaces an entry according to the request code. Cancelling
 * the editor before any entry has been saved closes this screen. The bottom button runs checkData
 * and, if it passes, apply, which sends mList as JSON and shows a feedback dialog.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.StoreListApplyByMineActivity;
import com.melremex.mvm.adapter.recycler.ApplyRoleAdapter;
import com.melremex.mvm.bean.BeanApplyListBean;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/*
合作申请提交
 */
public class ApplyRoleActivity extends BaseActivity {
    public static final String EXTRA_KEY_PROJECT_NAME = "projectName";
    public static final String EXTRA_KEY_PROJECT_TYPE = "projectType";
    public static final String EXTRA_KEY_PROJECT_PRICE = "projectPrice";
    public static final String EXTRA_KEY_PROJECT_ID = "projectId";
    public static final String EXTRA_KEY_RECRUIT_ID = "recruitId";
    /**
     * The value read under this key is stored in recruitType and forwarded to the editor under the
     * key "recruitType".
     */
    public static final String EXTRA_KEY_PROJECT_RECRUIT_ID = "recruit_id";

    private TextView projectTitle, noData, mBottom_btn, rightBtn;
    private View noDataLayout;
    private RecyclerView recycler;
    private ApplyRoleAdapter adapter;
    private List<BeanApplyListBean> mList = new ArrayList<>();
    private EditText mPerson_name, mPhone_num, mMail, mWe_chat;
    /**
     * The two request codes tell onActivityResult whether the result is a new entry or a
     * replacement; their values only need to differ from each other.
     */
    private static final int REQUEST_CODE_ADD = 9808;//添加
    private static final int REQUEST_CODE_EDIT = 8123;//编辑
    private String projectId,recruitId,projectName, projectType, projectPrice,recruitType;
    /**
     * Set by the first RESULT_OK and never reset here. It decides whether a later cancel closes
     * the screen.
     */
    private boolean isEditBefore;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_apply_role, true, "申请合作", this);
        noDataLayout = findViewById(R.id.no_data_layout);
        mBottom_btn = (TextView) findViewById(R.id.bottom_btn);
        rightBtn = (TextView) findViewById(R.id.title_right_btn);
        projectTitle = (TextView) findViewById(R.id.project_title);
        noData = (TextView) findViewById(R.id.no_data_message);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        mPerson_name = (EditText) findViewById(R.id.person_name);
        mPhone_num = (EditText) findViewById(R.id.phone_num);
        mMail = (EditText) findViewById(R.id.mail);
        mWe_chat = (EditText) findViewById(R.id.we_chat);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("添加影人");
        initListeners(mBottom_btn, rightBtn, noData, noDataLayout);
    }

    @Override
    protected void initData() {
        projectId = getIntent().getStringExtra(EXTRA_KEY_PROJECT_ID);
        recruitId = getIntent().getStringExtra(EXTRA_KEY_RECRUIT_ID);
        projectName = getIntent().getStringExtra(EXTRA_KEY_PROJECT_NAME);
        projectType = getIntent().getStringExtra(EXTRA_KEY_PROJECT_TYPE);
        projectPrice = getIntent().getStringExtra(EXTRA_KEY_PROJECT_PRICE);
        recruitType = getIntent().getStringExtra(EXTRA_KEY_PROJECT_RECRUIT_ID);

        // String concatenation turns a missing extra into the text "null" rather than failing.
        projectTitle.setText(projectName + "(" + projectType + ")");
        adapter = new ApplyRoleAdapter(mList);
        adapter.setOnClickItemEdit(new ApplyRoleAdapter.OnClickItemEdit() {
            @Override
            public void edit(int position) {
                //编辑
                startEdit(position);
            }

            // This callback only shows the empty view once mList has no entries; it does not
            // change mList itself.
            @Override
            public void delete(int position) {
                //删除
                if (mList.size() < 1) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Opens the editor in add mode as soon as the screen loads, so the list starts with the
        // first saved entry.
        startEdit(-1);
    }

    @Override
    protected void connectNetLoadData() {

    }

    //跳转编辑界面
    private void startEdit(int position) {
        // A position of -1 means add; any other value is the index of the entry being edited. For
        // example, position 2 sends "reEdit"=2 with REQUEST_CODE_EDIT, while -1 sends
        // REQUEST_CODE_ADD.
        Intent i = new Intent(this, ApplyRoleEditActivity.class);
        i.putExtra(EXTRA_KEY_PROJECT_ID, projectId);
        i.putExtra(EXTRA_KEY_RECRUIT_ID, recruitId);
        i.putExtra(EXTRA_KEY_PROJECT_NAME, projectName);
        i.putExtra(EXTRA_KEY_PROJECT_TYPE, projectType);
        i.putExtra(EXTRA_KEY_PROJECT_PRICE, projectPrice);
        i.putExtra("recruitType", recruitType);
        // The cast holds because mList was created as an ArrayList. This selects the Serializable
        // overload of putExtra, which requires every entry to be Serializable as well.
        i.putExtra("data", (ArrayList) mList);
        i.putExtra("reEdit", position);
        startActivityForResult(i, position > -1 ? REQUEST_CODE_EDIT : REQUEST_CODE_ADD);
    }

    //检测数据合法性
    private boolean checkData() {
        // Checks run in this order: at least one entry, then a contact name, then a non-empty
        // phone number, then a valid phone format. Only the first failure is shown, and email and
        // WeChat are optional.
        if (mList.size() < 1) {
            showToast("请点击右上角添加要申请的信息");
            return false;
        }
        CharSequence linkman = mPerson_name.getText();
        if (TextUtils.isEmpty(linkman)) {
            showToast("请输入联系人");
            return false;
        }

        CharSequence cell = mPhone_num.getText();
        if (TextUtils.isEmpty(cell)) {
            showToast("请输入手机号");
            return false;
        }
        if (!Constant.isPhoneNumber(cell.toString())) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 申请
     */
    private void apply() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("linkman", mPerson_name.getText().toString());
        map.put("cell", mPhone_num.getText().toString());
        map.put("email", mMail.getText().toString());
        map.put("wechat", mWe_chat.getText().toString());
        // The whole entry list is sent as a single JSON string field.
        map.put("applicationList", new Gson().toJson(mList));

        OkGo.<String>post(UrlCollect.HOST + "artist_product/projectIndex/saveApplicationToCheck.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // Success is judged here rather than in onSuccess. OkGo calls onAfter after
                    // both success and error, so the progress indicator is hidden in every case.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("发送失败");
                            return;
                        }
                        DialogTip dialogTip = new DialogTip(ApplyRoleActivity.this);
                        // Not cancelable, so the dialog can only be closed through one of its two
                        // buttons.
                        dialogTip.setCancelable(false);
                        dialogTip.setTipTitle("申请反馈");
                        dialogTip.setContentText("您提交的申请已发送至对方，可以到“我的店铺-商品管理-我申请的”查看结果。若对方同意您的申请，将会给您发送面试邀请，请注意查收。");
                        dialogTip.setCancelBtnText("我的申请");
                        dialogTip.setSureBtnText("继续发送");
                        dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                            @Override
                            public void onCancel(DialogTip dialog) {
                                dialog.dismiss();
                                Intent i=new Intent();
                                i.setClass(ApplyRoleActivity.this,StoreListApplyByMineActivity.class);
                                startActivity(i);
                            }

                            @Override
                            public void onSure(DialogTip dialog) {
                                dialog.dismiss();
                            }
                        });
                        dialogTip.show();
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.bottom_btn:
                if (checkData()) {
                    apply();
                }
                break;
            case R.id.no_data_message:
            // Both the empty-state message and the title button open the editor in add mode.
            case R.id.title_right_btn:
                //进入编辑界面
                startEdit(-1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first and the request code second. On RESULT_OK, the data
        // intent must be present, because its "data" extra is read directly.
        switch (resultCode) {
            case RESULT_OK:
                //返回了新的数据，刷新
                isEditBefore = true;
                noDataLayout.setVisibility(View.GONE);
                BeanApplyListBean bean = (BeanApplyListBean) data.getSerializableExtra("data");
                switch (requestCode) {
                    case REQUEST_CODE_ADD:
                        //新增一个数据
                        mList.add(bean);
                        break;
                    case REQUEST_CODE_EDIT:
                        //列表中单独替换
                        int index = data.getIntExtra("reEdit", -1);
                        if (index > -1) {
                            mList.set(index, bean);
                        }
                        break;
                }
                adapter.notifyDataSetChanged();
                break;
            case RESULT_CANCELED:
                //从未保存过数据时取消则关闭本页
                if (!isEditBefore) {
                    finish();
                    return;
                }
                break;
        }
    }
}
