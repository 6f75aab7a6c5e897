/*
 * Lists the shop's logistics companies page by page and lets the user add, edit or delete them
 * through one reused dialog. initData wires the XListView to this activity and loads the first
 * page. Pull-to-refresh resets the page counter, load-more asks for the next page, and
 * requestSerial lets only the newest reply touch the list. The title's add button opens the dialog
 * in add mode and a row click opens it in edit mode; the dialog's callback routes to addCompany
 * for add or update and to delete for removal. Successful edits and deletes change mList in place,
 * while an add reloads from the server.
 */
package com.melremex.mvm.activity.server.logisticscontrol;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterLogisticsCompanyManager;
import com.melremex.mvm.adapter.DialogServerLogisticsCompanyMgr;
import com.melremex.mvm.bean.BeanLogisticsCompany;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ServerLogisticsCompanyManagerActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter always sees the same instance.
     */
    private List<BeanLogisticsCompany.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Number of pages already loaded. The next request asks for page currentPage + 1, and a value
     * of 0 makes the next successful reply replace mList.
     */
    private int currentPage;
    /**
     * Set while a load-more request is pending so repeated load-more triggers do not stack;
     * cleared in onAfter of the current request.
     */
    private boolean isLoadingMore;
    private XListView xListView;
    private AdapterLogisticsCompanyManager adapter;
    /**
     * Sent as count; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 15;
    /**
     * Created on first use and reused afterwards, so its callback is registered only once.
     */
    private DialogServerLogisticsCompanyMgr dialog;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_logisstics_company_mgr, true, "物流公司管理及维护", this);
        // Must run after setContentBaseView, because it looks up the title layout that this
        // content provides.
        initTitleAdd();
        xListView = (XListView) findViewById(R.id.x_list_view);
    }

    @Override
    protected void initData() {
        adapter = new AdapterLogisticsCompanyManager(this, mList);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setAdapter(adapter);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives; onAfter turns it on when page one
        // succeeds.
        xListView.setPullLoadEnable(false);
        loadData(true);
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    private void loadData(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        String url = UrlCollect.HOST + "mvm_logistics/platformLogistics/getLogisticsCompany";
        HashMap<String, String> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // Falls back to "1" when no shop id is stored.
        map.put("shopId", sharedPreferences.getString("shop_id", "1"));
        map.put("IsPage", "Y");
        // Pages are 1-based in the request: with currentPage 0 this sends page 1, and after two
        // loaded pages it sends page 3.
        map.put("page", "" + (currentPage + 1));
        map.put("count", "" + pageSize);
        // Each call takes a new serial, and the callback keeps its own copy to compare against the
        // latest one.
        final int serial = ++requestSerial;
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The spinner is hidden before the staleness check, so a superseded
                        // request that showed it still clears it.
                        if (showProgress) {
                            hideProgress();
                        }
                        // Drops any reply that is not from the latest request, for example a slow
                        // page-2 reply carrying serial 4 after a refresh has sent serial 5.
                        if (serial != requestSerial) {
                            return;
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // Clearing the flag here re-enables onLoadMore, even when the reply came
                        // from a refresh.
                        isLoadingMore = false;
                        if (ParseJson.dataStatus(s)) {
                            // On the first page the old rows are discarded and load-more is
                            // re-enabled before the new rows are appended.
                            if (currentPage == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            currentPage++;
                            BeanLogisticsCompany bean = new Gson().fromJson(s, BeanLogisticsCompany.class);
                            List<BeanLogisticsCompany.DataBean.ListBean> list = bean.getData().getList();
                            // With pageSize 15, a reply of 9 rows turns load-more off, while a
                            // full reply of 15 leaves it on.
                            if (list.size() < pageSize) {
                                xListView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast("加载失败");
                        }
                    }
                });
    }


    /**
     * type 0 creates a company; any other value updates the company with bean's companyId. The
     * same form fields are sent in both cases.
     */
    private void addCompany(final int type, final BeanLogisticsCompany.DataBean.ListBean bean) {
        String url = UrlCollect.HOST;
        HashMap<String, String> map = new HashMap<>();
        if (type == 0) {
            url = url + "mvm_logistics/platformLogistics/addLogisticsCompany";
        } else {
            url = url + "mvm_logistics/platformLogistics/updateLogisticsCompany";
            map.put("companyId", "" + bean.getCompanyId());
        }
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        map.put("shopId",preferences.getString("shop_id","1"));
        map.put("companyName", bean.getCompanyName());
        map.put("linkName", bean.getLinkName());
        map.put("consumerHotline", bean.getConsumerHotline());
        map.put("location", bean.getLocation());
        map.put("preferentialAmount", bean.getPreferentialAmount());
        map.put("isPreferential", bean.getIsPreferential());
        map.put("level", bean.getLevel());
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            dialog.dismiss();
                            // A new company is not inserted locally; the list reloads through
                            // auto-refresh so the server's copy is shown.
                            if (type == 0) {
                                xListView.autoRefresh();
                            } else {
                                // For an update, the edited fields are copied onto the first row
                                // with the same companyId, which keeps that row's place in the
                                // list.
                                for (BeanLogisticsCompany.DataBean.ListBean listBean : mList) {
                                    if (listBean.getCompanyId() == bean.getCompanyId()) {
                                        listBean.setCompanyName(bean.getCompanyName());
                                        listBean.setLinkName(bean.getLinkName());
                                        listBean.setConsumerHotline(bean.getConsumerHotline());
                                        listBean.setLocation(bean.getLocation());
                                        listBean.setPreferentialAmount(bean.getPreferentialAmount());
                                        listBean.setIsPreferential(bean.getIsPreferential());
                                        listBean.setLevel(bean.getLevel());
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast("数据异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求异常");
                    }
                });
    }

    /**
     * Deletes bean's company on the server. On success it closes the dialog and removes that
     * object from mList.
     */
    private void delete(final BeanLogisticsCompany.DataBean.ListBean bean) {
        String url = UrlCollect.HOST + "mvm_logistics/platformLogistics/deleteLogisticsCompany";
        HashMap<String, String> map = new HashMap<>();
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        map.put("shopId",preferences.getString("shop_id","1"));
        map.put("companyId", "" + bean.getCompanyId());
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            dialog.dismiss();
                            mList.remove(bean);
                            adapter.notifyDataSetChanged();
                            showToast("操作成功");
                        } else {
                            showToast("数据异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求异常");
                    }
                });
    }


    private void initTitleAdd() {
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        // The add button is taken as the title layout's third child (index 2), so this depends on
        // that layout's child order.
        TextView add = (TextView) titleLayout.getChildAt(2);
        add.setText("添加");
        add.setTextColor(Color.WHITE);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1(0,null);
            }
        });
    }

    /**
     * type 0 opens the dialog for a new company with a null bean; type 1 opens it for the clicked
     * row, and only that mode is cancelable.
     */
    private void showDialog1(int type, BeanLogisticsCompany.DataBean.ListBean bean) {
        if (dialog == null) {
            dialog = new DialogServerLogisticsCompanyMgr(this);
            dialog.setCallback(new DialogServerLogisticsCompanyMgr.CallBack() {
                @Override
                public void callback(BeanLogisticsCompany.DataBean.ListBean bean, int type,  boolean isCancel) {
                    if (type == 0){
                        addCompany(type,bean);
                    }else {
                        if (isCancel) {
                            delete(bean);
                        }else {
                            addCompany(type, bean);
                        }
                    }
                }
            });
        }
        dialog.setCancelable(type == 1);
        dialog.setType(type);
        dialog.setBean(bean);
        dialog.show();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            loadData(false);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to page 0 makes the next successful reply replace mList. Load-more is
        // re-enabled so a list that had reached its end can page again.
        currentPage = 0;
        xListView.setPullLoadEnable(true);
        loadData(false);
    }

    /**
     * 单击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of mList indices, so position 1 maps to index 0; position 0
        // and positions past the data are ignored.
        if (mList.size() >= 1 && position >= 1 && position <= mList.size()) {
            int realPosition = position - 1;
            BeanLogisticsCompany.DataBean.ListBean bean = mList.get(realPosition);
            showDialog1(1, bean);
        }
    }
}
