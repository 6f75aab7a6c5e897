/*
 * Collects one or more invitation entries for a person and sends them together with the sender's
 * contact details. On start it opens InviteRoleEditActivity to add the first entry. Each entry
 * returned through onActivityResult is added to mList or replaces an entry in it, and the recycler
 * shows that list. The send button checks the list and contact fields, then posts everything in
 * one request and, on success, offers a dialog leading to the invitations screen. Backing out of
 * the first edit before any entry is saved closes this screen too.
 */
package com.melremex.mvm.activity.home;

import android.app.Activity;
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
import com.melremex.mvm.activity.my.MyInvitingActivity;
import com.melremex.mvm.adapter.recycler.InviteRoleAdapter;
import com.melremex.mvm.bean.BeanInviteListBean;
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

public class InviteRoleActivity extends BaseActivity {

    //人员id
    public static final String EXTRA_KEY_PERSONNEL_ID = "personnelId";
    //人员名字
    public static final String EXTRA_KEY_PERSONNEL_NAME = "personnelName";
    //人员类型
    public static final String EXTRA_KEY_PERSONNEL_TYPE = "personnelType";
    /**
     * Two request codes let onActivityResult tell a new entry from an edit of an existing one.
     */
    private static final int REQUEST_CODE_ADD = 9808;
    private static final int REQUEST_CODE_EDIT = 4343;

    private TextView noData;

    private TextView mBottom_btn;
    private TextView rightBtn;
    private TextView projectTitle;

    private RecyclerView recycler;

    private EditText mPerson_name;
    private EditText mPhone_num;
    private EditText mMail;
    private EditText mWe_chat;

    private List<BeanInviteListBean> mList = new ArrayList<>();

    private View noDataLayout;

    private InviteRoleAdapter adapter;
    /**
     * Set after the first entry is saved; until then a cancelled edit finishes this screen.
     */
    private boolean isEditBefore;
    private String personnelId;
    private String personnelType;
    private String personnelName;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_apply_role, true, "邀TA合作", this);
        noDataLayout = findViewById(R.id.no_data_layout);
        mBottom_btn = (TextView) findViewById(R.id.bottom_btn);
        rightBtn = (TextView) findViewById(R.id.title_right_btn);
        projectTitle = (TextView) findViewById(R.id.project_title);
        noData = (TextView) findViewById(R.id.no_data_message);
        recycler = ((RecyclerView) findViewById(R.id.recycler));
        mPerson_name = (EditText) findViewById(R.id.person_name);
        mPhone_num = (EditText) findViewById(R.id.phone_num);
        mMail = (EditText) findViewById(R.id.mail);
        mWe_chat = (EditText) findViewById(R.id.we_chat);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("添加项目");
        mBottom_btn.setText("发送邀请");
        // Shrinks the title row to one pixel high, so the name set on it in initData takes no
        // visible space.
        projectTitle.getLayoutParams().height = 1;
        projectTitle.invalidate();
        initListeners(mBottom_btn, rightBtn, noData, noDataLayout);
    }

    @Override
    protected void initData() {
        personnelId = getIntent().getStringExtra(EXTRA_KEY_PERSONNEL_ID);
        personnelName = getIntent().getStringExtra(EXTRA_KEY_PERSONNEL_NAME);
        projectTitle.setText(personnelName);
        adapter = new InviteRoleAdapter(mList);
        // Edit reopens the editor on that row; delete only checks whether the list is now empty,
        // to show the empty-state layout.
        adapter.setOnClickItemEdit(new InviteRoleAdapter.OnClickItemEdit() {
            @Override
            public void edit(int position) {
                startEdit(position);
            }

            @Override
            public void delete(int position) {
                if(mList.size()<1){
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Opens the editor in add mode at once, so the user starts by creating an entry.
        startEdit(-1);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * A position of -1 means a new entry and picks REQUEST_CODE_ADD; a row index picks
     * REQUEST_CODE_EDIT. The editor gets the whole current list and the index under "reedit", and
     * onActivityResult reads the index back from the result to find the row to replace.
     */
    private void startEdit(int position) {
        Intent i = new Intent(this, InviteRoleEditActivity.class);
        i.putExtra(EXTRA_KEY_PERSONNEL_ID, personnelId);
        i.putExtra("projectName",personnelName);
        // mList is only ever the ArrayList created with the field, so this cast holds.
        i.putExtra("data", (ArrayList<BeanInviteListBean>) mList);
        i.putExtra("reedit", position);
        startActivityForResult(i, position>-1? REQUEST_CODE_EDIT: REQUEST_CODE_ADD);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: at least one
     * entry, a contact name, a phone number, then a phone number that Constant.isPhoneNumber
     * accepts. Email and WeChat are not checked.
     */
    private boolean checkData() {
        if (mList.size()<1){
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
     * All entries go as one JSON array in invitationList, with the user id read from the stored
     * user info and the contact fields sent as typed.
     */
    private void apply() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("linkman", mPerson_name.getText().toString());
        map.put("cell", mPhone_num.getText().toString());
        map.put("email", mMail.getText().toString());
        map.put("wechat", mWe_chat.getText().toString());
        map.put("invitationList", new Gson().toJson(mList));
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/insertRecruitInvitation.do")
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
                        // onAfter runs for failed requests as well, so the progress is hidden
                        // first and a reply that ParseJson.dataStatus rejects gets a failure
                        // toast.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("发送失败");
                            return;
                        }
                        DialogTip dialogTip = new DialogTip<>(InviteRoleActivity.this);
                        // Not cancellable, so the user must pick one of the two buttons.
                        dialogTip.setCancelable(false);
                        dialogTip.setTipTitle("邀请反馈");
                        dialogTip.setContentText("您提交的邀请已发送至对方，您可以到“我的-我的邀请”查看结果。若对方同意您的邀请，则双方可进一步合作，请注意查收。");
                        dialogTip.setCancelBtnText("我的邀请");
                        dialogTip.setSureBtnText("继续发送");
                        dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                            // The cancel button opens MyInvitingActivity; the confirm button only
                            // closes the dialog so the user can keep sending.
                            @Override
                            public void onCancel(DialogTip dialog) {
                                dialog.dismiss();
                                Intent i = new Intent();
                                i.setClass(InviteRoleActivity.this, MyInvitingActivity.class);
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
            // Tapping the empty-state message does the same as the add button in the title bar.
            case R.id.no_data_message:
            case R.id.title_right_btn:
                startEdit(-1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved entry hides the empty state and is stamped with this screen's personnel id
        // before it is stored.
        if (resultCode == Activity.RESULT_OK) {
            isEditBefore = true;
            noDataLayout.setVisibility(View.GONE);
            BeanInviteListBean bean = (BeanInviteListBean) data.getSerializableExtra("data");
            bean.setPersonnelId(personnelId);
            switch (requestCode) {
                case REQUEST_CODE_EDIT:
                    // An index of -1 from the editor leaves the list unchanged.
                    int index = data.getIntExtra("reedit",-1);
                    if(index>-1){
                        mList.set(index,bean);
                    }
                    break;
                case REQUEST_CODE_ADD:
                    mList.add(bean);
                    break;
            }
            adapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling after any entry was saved keeps the screen; cancelling the opening add
            // with nothing saved closes it.
            if (!isEditBefore) {
                finish();
            }
        }
    }
}
