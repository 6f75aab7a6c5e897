/*
 * Lists users waiting for audit in two tabs, personal ("0") and enterprise ("1"). The tabs share
 * one XListView and one adapter, but each keeps its own list and page state. mList always aliases
 * the visible tab's list. Each request is tagged with a per-tab serial, and only the newest reply
 * for that tab is applied. Tapping a row opens the matching audit screen for a result, and a
 * successful audit removes that row locally without reloading.
 */
package com.melremex.mvm.activity.server.usercontrol;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerUserAuditing;
import com.melremex.mvm.bean.BeanServerUserAuditing;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类说明：服务端-账户管理 tab
 */
public class UserControlActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {


    private XListView xListView;
    private TextView personal_store;
    private TextView unit_store;
    private View person_view;
    private View unit_view;
    /**
     * After initData it never owns its own contents; it is repointed to mListPerson or mListUnit
     * whenever the tab changes or a reply arrives.
     */
    private List<BeanServerUserAuditing.DataBean.ResDataBean> mList = new ArrayList<>();
    private List<BeanServerUserAuditing.DataBean.ResDataBean> mListPerson = new ArrayList<>();
    private List<BeanServerUserAuditing.DataBean.ResDataBean> mListUnit = new ArrayList<>();
    private AdapterServerUserAuditing adapterServerUserAuditing;
    /**
     * The visible tab, "0" or "1"; it is compared with a request's tab to decide whether a reply
     * may change the shared list view.
     */
    private String type = "0";//        0-个人，1-单位
    /**
     * Each tab's page object tracks how many pages have loaded, where 0 means a reload, plus a
     * loading-more flag.
     */
    private BeanXListViewPage personPage;
    private BeanXListViewPage unitPage;
    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 15;
    /**
     * Counts each tab's list requests. Only the reply to that tab's most recent request is applied.
     */
    private int requestSerialPerson;
    private int requestSerialUnit;

    /**
     * Request codes that let onActivityResult tell which tab's list to remove from.
     */
    private static final int REQUEST_CODE_PERSON = 10110;
    private static final int REQUEST_CODE_UNIT = 10111;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_user_control, true, getString(R.string.activity_title_server_account_mgr), this);
        personal_store = (TextView) findViewById(R.id.personal_store);
        unit_store = (TextView) findViewById(R.id.unit_store);
        person_view = findViewById(R.id.person_view);
        unit_view = findViewById(R.id.unit_view);
        xListView = (XListView) findViewById(R.id.xListView);
    }

    @Override
    protected void initData() {
        personal_store.setOnClickListener(this);
        unit_store.setOnClickListener(this);

        mList = mListPerson;
        // The adapter is handed the same object as mListPerson, so filling that list in place and
        // notifying is enough to show the rows.
        adapterServerUserAuditing = new AdapterServerUserAuditing(this, mList);

        xListView.setAdapter(adapterServerUserAuditing);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);

        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives.
        xListView.setPullLoadEnable(false);

        personPage = new BeanXListViewPage(pageSize);
        unitPage = new BeanXListViewPage(pageSize);

        // The first personal load shows a blocking progress dialog; later refreshes rely on the
        // list's own indicator.
        initControlData("0", true);
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    /**
     * Resetting the visible tab's page to 0 makes the request ask for page 1, and makes its reply
     * clear that list before adding rows.
     */
    @Override
    public void onRefresh() {
        if ("0".equals(type)) {
            personPage.setCurrentPage(0);
        } else {
            unitPage.setCurrentPage(0);
        }
        initControlData(type, false);
    }

    @Override
    public void onLoadMore() {

        BeanXListViewPage currentPage;
        if ("0".equals(type)) {
            currentPage = personPage;
        } else {
            currentPage = unitPage;
        }

        // The flag blocks a second request for the same page while one is pending; onAfter clears
        // it when the newest reply for that tab arrives.
        if (!currentPage.isLoadingMore()) {
            currentPage.setLoadingMore(true);
            initControlData(type, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Only positions 1 to mList.size() are real rows, so position 1 maps to index 0 and
        // anything else is ignored.
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }

        // the list has a header row, so item positions start at 1
        int indexPosition = position - 1;
        Intent intent = new Intent();

        if (type.equals("0")) {
            intent.setClass(this, ServerUserAuditPersonalActivity.class);
            // The personal audit screen is given the same extra keys as literals; data_position
            // comes back in its result to say which row to remove.
            intent.putExtra("userId", "" + mList.get(indexPosition).getUser_id());
            intent.putExtra("data_position", indexPosition);
            startActivityForResult(intent, REQUEST_CODE_PERSON);
        } else {
            intent.setClass(this, ServerUserAuditUnitActivity.class);
            intent.putExtra(ServerUserAuditUnitActivity.EXTRA_KEY_USER_ID, "" + mList.get(indexPosition).getUser_id());
            intent.putExtra(ServerUserAuditUnitActivity.EXTRA_KEY_DATA_POSITION, indexPosition);
            startActivityForResult(intent, REQUEST_CODE_UNIT);
        }
    }

    /**
     * Switching tabs does not cancel the other tab's pending request. Its reply still fills that
     * tab's own list, and it changes load-more only if its tab is visible by then.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.personal_store:

                personal_store.setTextColor(getResources().getColor(R.color.red_font));
                unit_store.setTextColor(getResources().getColor(R.color.text_black));
                person_view.setVisibility(View.VISIBLE);
                unit_view.setVisibility(View.INVISIBLE);
                type = "0";

                mList = mListPerson;
                adapterServerUserAuditing.setList(mList);
                adapterServerUserAuditing.notifyDataSetChanged();

                // An empty tab loads on first view; a filled tab just shows its cached rows and
                // allows load-more.
                if (mList.size() < 1) {
                    xListView.setPullLoadEnable(false);
                    xListView.autoRefresh();
                } else {
                    xListView.setPullLoadEnable(true);
                }

                break;
            case R.id.unit_store:

                personal_store.setTextColor(getResources().getColor(R.color.text_black));
                unit_store.setTextColor(getResources().getColor(R.color.red_font));
                person_view.setVisibility(View.INVISIBLE);
                unit_view.setVisibility(View.VISIBLE);
                type = "1";

                mList = mListUnit;
                adapterServerUserAuditing.setList(mList);
                adapterServerUserAuditing.notifyDataSetChanged();

                if (mList.size() < 1) {
                    xListView.autoRefresh();
                } else {
                    xListView.setPullLoadEnable(true);
                }

                break;
        }
    }


    /**
     * Asks for pending entries (auditState "01") of the given tab. The page sent is one-based:
     * after two pages have loaded, getCurrentPage() is 2 and "page" is "3".
     */
    private void initControlData(String typeRequest, boolean showProgress) {

        if (showProgress) showProgress();

        HashMap<String, String> map = new HashMap<>();
        map.put("userType", typeRequest);//        0-个人，1-单位
        map.put("userName", "");
        map.put("auditState", "01");// 状态 '01'-待审核，'02'-审核通过，'03'-审核不通过
        map.put("startDate", "");
        map.put("endDate", "");
        map.put("isPage", "Y");//   是否分页
        if ("0".equals(typeRequest)) {
            map.put("page", "" + (personPage.getCurrentPage() + 1));//   当前页数
            map.put("count", "" + personPage.getPageSize());//   每页个数
        } else {
            map.put("page", "" + (unitPage.getCurrentPage() + 1));//   当前页数
            map.put("count", "" + unitPage.getPageSize());//   每页个数
        }
        // Taking a new serial makes any earlier reply for this tab fail the check in onAfter, so a
        // slow stale page cannot overwrite newer data.
        final int serial = "0".equals(typeRequest) ? ++requestSerialPerson : ++requestSerialUnit;
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/CMS_certificateInfo")
                .params(map)
                .execute(new StringCallback() {
                    // Left empty: all handling is in onAfter, which runs for both success and
                    // failure.
                    @Override
                    public void onSuccess(String json, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String json, Exception e) {
                        super.onAfter(json, e);
                        // Stale replies are dropped before touching any state, including the
                        // loading-more flag and the list.
                        if (serial != ("0".equals(typeRequest) ? requestSerialPerson : requestSerialUnit)) {
                            return;
                        }

                        if (showProgress) {
                            hideProgress();
                        }

                        // Both indicators are stopped because the reply may answer either a
                        // refresh or a load-more.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();

                        BeanXListViewPage pageChange;
                        List<BeanServerUserAuditing.DataBean.ResDataBean> requestList;

                        if ("0".equals(typeRequest)) {
                            pageChange = personPage;
                            requestList = mListPerson;
                        } else {
                            pageChange = unitPage;
                            requestList = mListUnit;
                        }

                        pageChange.setLoadingMore(false);

                        if (ParseJson.dataStatus(json)) {

                            // Page 0 means a refresh or a first load, so the old rows are cleared
                            // before the new ones are appended.
                            if (pageChange.getCurrentPage() == 0) {
                                if (typeRequest.equals(type)) xListView.setPullLoadEnable(true);
                                requestList.clear();
                            }
                            // The counter moves only on success, so a failed request is retried
                            // with the same page number.
                            pageChange.setCurrentPage(pageChange.getCurrentPage() + 1);

                            BeanServerUserAuditing beanServerUserAuditing = new Gson().fromJson(json, BeanServerUserAuditing.class);
                            List<BeanServerUserAuditing.DataBean.ResDataBean> newList = beanServerUserAuditing.getData().getResData();

                            // A short page ends paging: with a page size of 15, a reply of 9 rows
                            // turns load-more off, but only if this tab is still the one showing.
                            if (newList.size() < pageChange.getPageSize() && typeRequest.equals(type)) {
                                xListView.setPullLoadEnable(false);
                            }
                            requestList.addAll(newList);

                            // mList follows the visible tab rather than the reply's tab, so a
                            // hidden tab's reply updates its own list without showing it.
                            if ("0".equals(type)) {
                                mList = mListPerson;
                            } else {
                                mList = mListUnit;
                            }
                            adapterServerUserAuditing.setList(mList);
                            adapterServerUserAuditing.notifyDataSetChanged();

                        } else {
                            showToast("加载失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERSON) {
            if (resultCode == ServerUserAuditPersonalActivity.RESULT_CODE) {
                //移除 个人 数据
                int removePosition = data.getIntExtra("data_position", -1);
                if (removePosition < 0 || removePosition >= mListPerson.size()) {
                    return;
                }
                mListPerson.remove(removePosition);
            }
        } else if (requestCode == REQUEST_CODE_UNIT) {
            if (resultCode == ServerUserAuditUnitActivity.RESULT_CODE) {
                int removePosition = data.getIntExtra(ServerUserAuditUnitActivity.EXTRA_KEY_DATA_POSITION, -1);
                if (removePosition < 0 || removePosition >= mListUnit.size()) {
                    return;
                }
                mListUnit.remove(removePosition);
            }
        }
        // Reached for any result code, including a cancelled audit; the adapter shares the list
        // objects, so a removal shows once it is notified.
        adapterServerUserAuditing.notifyDataSetChanged();
    }
}
