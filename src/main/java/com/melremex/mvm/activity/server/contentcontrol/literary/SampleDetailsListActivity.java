/*
 * Shows the review checklist for one literary work and submits the whole work as approved once no
 * item is pending. loadData fills mList with the checklist rows, and getDetails fetches the work's
 * details separately. Tapping a pending row opens the matching review screen, which gets those
 * details. A failed row shows its failure note instead. When a review screen returns,
 * onActivityResult updates that row in place, or reloads the list after the chapter screen. The
 * audit button posts the approval only when every row has left the pending "01" state.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.merchandise.content.literary.SampleAdapter;
import com.melremex.mvm.bean.server.merchandise.content.literary.SampleDetailsBean;
import com.melremex.mvm.bean.server.merchandise.content.literary.SampleDetailsInfoBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SampleDetailsListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_KEY_CHECK = "checkId";
    public static final String EXTRA_KEY_CHECK_STATE = "state";
    public static final String EXTRA_KEY_DETAIL = "info";
    public static final String EXTRA_KEY_ID = "contentId";
    public static final String EXTRA_KEY_POSITION = "position";
    public static final String EXTRA_KEY_REASON = "reason";
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_TYPE = "checkType";

    private ListView mListView;

    private SampleAdapter adapter;
    /**
     * Shared with the adapter: loadData clears and refills this same list rather than replacing
     * it, so the adapter keeps a valid reference.
     */
    private List<SampleDetailsBean.DataBean.ListBean> mList = new ArrayList<>();

    private String contentId;
    private String checkType;
    /**
     * One request code per review screen; onActivityResult singles out REQUEST_CODE_PRODUCT for a
     * full reload and patches one row for any other code.
     */
    private static final int REQUEST_CODE_BASE_INFO = 11;
    private static final int REQUEST_CODE_COPYRIGHT = 12;
    private static final int REQUEST_CODE_MORE_INFO = 13;
    private static final int REQUEST_CODE_PRODUCT_OTHER = 14;
    private static final int REQUEST_CODE_OTHER_DATA = 15;
    private static final int REQUEST_CODE_ROLE_DATA = 16;
    private static final int REQUEST_CODE_STORY_DATA = 17;
    private static final int REQUEST_CODE_PRODUCT_ORI = 18;
    private static final int REQUEST_CODE_PRODUCT = 19;

    /**
     * Stays null until getDetails succeeds; while it is null, taps on pending rows do nothing.
     */
    private SampleDetailsInfoBean sampleDetailsInfoBean;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_smaple_details, true, "审核", this);
        mListView = (ListView) findViewById(R.id.list_view);
        View audit = findViewById(R.id.audit);

        mListView.setOnItemClickListener(this);
        initListeners(audit);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        contentId = intent.getStringExtra(EXTRA_KEY_ID);
        checkType = intent.getStringExtra(EXTRA_KEY_TYPE);

        adapter = new SampleAdapter(mList);
        mListView.setAdapter(adapter);


        // The two requests run in parallel with no ordering, so the list can appear before the
        // details have arrived.
        loadData(true);
        getDetails();
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Posts contentId and checkType and replaces the checklist with the returned rows;
     * showProgress controls the loading indicator for both showing and hiding.
     */
    private void loadData(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }

        Map<String, String> map = new HashMap<>();
        map.put("contentId", contentId);
        map.put("checkType", checkType);

        OkGo.<String>post(UrlCollect.HOST + "content/check/checkDetail")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String body, Exception e) {
                        super.onAfter(body, e);
                        if (showProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(body)) {
                            showToast("请求错误");
                        } else {
                            mList.clear();
                            SampleDetailsBean bean = new Gson().fromJson(body, SampleDetailsBean.class);
                            // A null list from the server leaves mList empty, and the audit button
                            // then refuses to submit.
                            List<SampleDetailsBean.DataBean.ListBean> list = bean.getData().getList();
                            if (list != null) {
                                mList.addAll(list);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Fetches the work's details by worksId; the result is only kept in sampleDetailsInfoBean and
     * later handed to the review screens.
     */
    private void getDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("worksId", contentId);

        OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/contentDetails")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String body, Exception e) {
                        super.onAfter(body, e);
                        if (!ParseJson.dataStatus(body)) {
                            showToast("请求错误");
                        } else {
                            sampleDetailsInfoBean = new Gson().fromJson(body, SampleDetailsInfoBean.class);
                        }
                    }
                });
    }

    /**
     * Submits the approval for the work together with the current user's id; on success it returns
     * RESULT_OK to the caller and closes this screen.
     */
    private void audit() {
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("worksId", contentId);
        map.put("userId", Constant.getUserInfo("id"));

        OkGo.<String>post(UrlCollect.HOST + "content/check/checkWorks")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String body, Exception e) {
                        super.onAfter(body, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(body)) {
                            showToast("提交错误");
                        } else {
                            showToast("审核成功");
                            // The result code has to be set before finish() so the calling screen
                            // receives it.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.audit:
                // Any pending "01" item blocks submission. An empty mList, for example after a
                // failed first load, also blocks it.
                if (mList.isEmpty()) {
                    showToast("请求错误");
                    return;
                }
                for (SampleDetailsBean.DataBean.ListBean bean : mList) {
                    String checkState = bean.getCheckState();
                    if ("01".equals(checkState)) {
                        showToast("有待审核项，无法点击通过操作");
                        return;
                    }
                }

                audit();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only two states react to a tap: "03" shows the stored failure note and "01" opens a
        // review screen, while any other state, such as "02", does nothing.
        SampleDetailsBean.DataBean.ListBean bean = mList.get(position);
        String checkState = bean.getCheckState();

        if ("03".equals(checkState)) {
            DialogOnebutton audioTip = new DialogOnebutton(this);
            audioTip.setTitleText("失败原因");
            audioTip.setContentText(bean.getCheckNote());
            audioTip.show();
        } else if ("01".equals(checkState)) {
            if (sampleDetailsInfoBean != null) {
                Intent intent = new Intent();
                // Each review screen receives the details, the row's checkId, its list position
                // and its checkName as the title; the position comes back in the result so the
                // right row can be patched.
                intent.putExtra(EXTRA_KEY_DETAIL, sampleDetailsInfoBean.getData());
                intent.putExtra(EXTRA_KEY_CHECK, bean.getCheckId());
                intent.putExtra(EXTRA_KEY_POSITION, position);
                intent.putExtra(EXTRA_KEY_TITLE, bean.getCheckName());

                // This local variable hides the field of the same name, so the row's own type code
                // selects the screen, not the list-level type; a code outside 53001–53009 opens
                // nothing.
                String checkType = bean.getCheckType();

                if ("53001".equals(checkType)) {
                    intent.setClass(this, SampleBaseInfoActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_BASE_INFO);
                } else if ("53002".equals(checkType)) {
                    intent.setClass(this, SampleCopyrightInfoActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_COPYRIGHT);
                } else if ("53003".equals(checkType)) { //作者信息
                    intent.setClass(this, SampleAuthorInfoActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_MORE_INFO);
                } else if ("53004".equals(checkType)) { //相关产品
                    intent.setClass(this, SampleRelevantProductActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_PRODUCT_OTHER);
                } else if ("53005".equals(checkType)) { //其他信息
                    intent.setClass(this, SampleIndexActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_OTHER_DATA);
                } else if ("53006".equals(checkType)) { //人设介绍
                    intent.setClass(this, SampleFigureProfileActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_ROLE_DATA);
                } else if ("53007".equals(checkType)) { //故事介绍
                    intent.setClass(this, SampleStoryOutLineActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_STORY_DATA);
                } else if ("53008".equals(checkType)) { //原文
                    intent.setClass(this, SampleOriginalTextAudit.class);
                    startActivityForResult(intent, REQUEST_CODE_PRODUCT_ORI);
                } else if ("53009".equals(checkType)) { //章节
                    intent.setClass(this, SampleSectionListActivity.class);
                    // Only the chapter screen also gets contentId.
                    intent.putExtra(EXTRA_KEY_ID, contentId);
                    startActivityForResult(intent, REQUEST_CODE_PRODUCT);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the chapter screen the whole list is fetched again whatever the result code,
        // instead of one row being patched.
        if (REQUEST_CODE_PRODUCT == requestCode) {
            loadData(true);
        } else {
            if (resultCode == RESULT_OK) {
                // A missing position gives -1 and leaves the list untouched. For example,
                // rejecting the row at position 2 returns state "03" and the typed reason. Row 2
                // then shows as failed, and tapping it opens the dialog with that reason.
                int position = data.getIntExtra(EXTRA_KEY_POSITION, -1);
                if (position != -1) {
                    String state = data.getStringExtra(EXTRA_KEY_CHECK_STATE);
                    String reason = data.getStringExtra(EXTRA_KEY_REASON);

                    SampleDetailsBean.DataBean.ListBean bean = mList.get(position);
                    bean.setCheckState(state);
                    bean.setCheckNote(reason);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
