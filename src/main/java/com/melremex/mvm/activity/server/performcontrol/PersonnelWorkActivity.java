/*
 * Lets a reviewer look at one person's submitted works and then approve or reject them. Ids read
 * from the launching intent in initView are shared by both server calls. getList posts personnelId
 * to fetch the works and fills the list. onClick sends the two buttons to check, which posts the
 * review decision and closes the screen once the server reports success. Both requests show a
 * progress indicator and hide it when the response arrives.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.PersonneWorkReviewAdapter;
import com.melremex.mvm.bean.PersonnelReviewWorkBean;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PersonnelWorkActivity extends BaseActivity {

    private ListView mLv_person_works_list;
    private EditText mReason_editText;
    private LinearLayout mLl_select_edit;
    private TextView mTv_cancle;
    private TextView mTv_confirm;
    /**
     * Person under review, read from the intent and sent with both the list request and the
     * decision request.
     */
    private String personnelId;
    /**
     * Holds the parsed works after a successful load and stays null until then.
     */
    private List<PersonnelReviewWorkBean.DataBean> data;
    /**
     * Reviewer id from the intent, or 0 when that extra is absent.
     */
    private int userId;

    @Override
    protected void initView() {
        personnelId = getIntent().getStringExtra("personnelId");
        userId = getIntent().getIntExtra("userId", 0);
        // A review note passed in by the caller, if present, pre-fills the reason box.
        String checkdescribe = getIntent().getStringExtra("checkdescribe");
        setContentBaseView(R.layout.activity_personnel_work, true, "个人作品审核", this);
        mLv_person_works_list = (ListView) findViewById(R.id.lv_person_works_list);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mLl_select_edit = (LinearLayout) findViewById(R.id.ll_select_edit);
        mTv_cancle = (TextView) findViewById(R.id.tv_cancle);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);
        // Registers this screen for both buttons, so their clicks arrive in onClick by view id.
        initListeners(mTv_cancle, mTv_confirm);
        if (!TextUtils.isEmpty(checkdescribe))
            mReason_editText.setText(checkdescribe);
    }

    /**
     * Fetches the works for personnelId and sets a new adapter built from the response on every
     * successful load.
     */
    private void getList() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("personnelId", personnelId);
        OkGo.post(UrlCollect.HOST + "artist_product/personnelCheck/getProductionInfo.do")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The response is handled here rather than in onSuccess, so the progress
                    // indicator is hidden after failed requests as well as successful ones.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // Only a response that ParseJson accepts is parsed. Anything else shows a
                        // load-failure toast and leaves the list as it was.
                        if (ParseJson.dataStatus(s)) {
                            PersonnelReviewWorkBean personnelReviewWorkBean = new Gson().fromJson(s, PersonnelReviewWorkBean.class);
                            data = personnelReviewWorkBean.getData();
                            mLv_person_works_list.setAdapter(new PersonneWorkReviewAdapter(PersonnelWorkActivity.this, data));
                        }else{
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_cancle:
                // Rejecting requires a reason
                String s = mReason_editText.getText().toString();
                // The reason is trimmed before the check, so a reason made only of spaces is
                // treated as empty.
                if (TextUtils.isEmpty(s.trim())) {
                    showToast("请输入驳回原因");
                    return;
                }
                // The untrimmed text is sent, so a reason typed as " late " goes out with its
                // spaces.
                check("2", "02", s);
                break;
            // Approval sends state "03" with an empty description, so it needs no reason.
            case R.id.tv_confirm:
                check("2", "03", "");
                break;
        }
    }

    /**
     * Posts the decision for personnelId, with userId turned into text, so 42 becomes "42".
     */
    private void check(String identity, String checkState, String describe) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("personnelId", personnelId);
        params.put("userId", userId+"");
        params.put("identity", identity);
        params.put("checkState", checkState);
        params.put("describe", describe);
        OkGo.post(UrlCollect.HOST + "artist_product/personnelCheck/doCheck.do")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // The screen closes only on an accepted response. On failure it stays open
                        // and shows a submit-failure toast.
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        }else{
                            showToast("提交失败");
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The works list starts loading here.
        getList();

        }
}
