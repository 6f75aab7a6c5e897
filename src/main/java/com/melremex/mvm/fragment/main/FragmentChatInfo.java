/*
 * Shows the message page: three header rows, plus a pull-to-refresh list of history messages
 * fetched page by page. The user's role comes from the "background_control" value in the "user"
 * preferences. A value of "1" selects adapter type customer, message channel "3" and types "03";
 * any other value selects buyer, channel "1" and types "01". onResume calls onRefresh, which
 * resets the page counter and calls loadData. When the request finishes, onAfter applies the
 * result to the shared list and pageBean. Only the newest request's result is applied, checked
 * through requestSerial. onClick uses list and types to route the header rows to a web view or
 * ServiceInfoActivity.
 */
package com.melremex.mvm.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.info.ServiceInfoActivity;
import com.melremex.mvm.adapter.AdapterFragmentChatInstantInfo;
import com.melremex.mvm.bean.BeanServiceInfo;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.fragment.BaseFragment;
import com.melremex.mvm.manager.ChatDataManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class FragmentChatInfo extends BaseFragment implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener {

    public static final String EXTRA_KEY_STATE = "isShowOralView";
    public static final int REQUEST_CODE = 4;

    /**
     * Shared with the adapter and changed in place, so a notifyDataSetChanged call is enough to
     * show new items.
     */
    private List<BeanServiceInfo.DataBeanX.DataBean> list = new ArrayList<>();
    private AdapterFragmentChatInstantInfo mAdapter;
    private BeanXListViewPage pageBean;
    /**
     * Sent as the page "count"; a reply with fewer items than this marks the last page.
     */
    private int pageSize = 9;
    /**
     * Increases by one on every loadData call; a response is applied only if its captured serial
     * still equals this value.
     */
    private int requestSerial;
    private XListView xListView;
    private View oralView;
    /**
     * Defaults to buyer ("01") and is overwritten by setChatUrl from the stored role.
     */
    private String types="01";

    @Override
    protected void createView() {
        View view = setContentBaseView(R.layout.fragment_chat_info, true, "消息", getActivity());
        //立即咨询
        View immediatelyLayout = view.findViewById(R.id.immediately_layout);
        //交易信息
        View serviceLayout = view.findViewById(R.id.service_layout);
        //系统消息
        View systemLayout = view.findViewById(R.id.system_layout);
        //消息提示
        oralView = view.findViewById(R.id.oral_view);

        xListView = (XListView) view.findViewById(R.id.xList_view);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first successful page turns it on in onAfter.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);

        mAdapter = new AdapterFragmentChatInstantInfo(list);
        // A missing value falls back to "", so anything other than "1", including no stored role,
        // gives the buyer type.
        String state = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("background_control", "");
        String chatType = "1".equals(state) ? "customer" : "buyer";
        mAdapter.setType(chatType);
        xListView.setAdapter(mAdapter);

        //用户身份判断条件：background_control
        setChatUrl();

        //监听
        initListeners(immediatelyLayout, serviceLayout, systemLayout);
    }

    /**
     * 事务提示
     *
     * @param isShow true 显示
     */
    public void setOralView(boolean isShow) {
        // Relies on oralView being set in createView; calling this before createView throws a
        // NullPointerException.
        if (isShow) {
            oralView.setVisibility(View.VISIBLE);
        } else {
            oralView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载数据
     *
     * @param showProgress 是否显示加载进度对话框
     */
    private void loadData(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }

        String state = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("background_control", "");
        // Role "1" requests message channel "3"; every other role requests channel "1".
        String type = "1".equals(state) ? "3" : "1";
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("messageChannel", type);
        map.put("contentType", "30");
        map.put("isPage", "Y");
        // The server page number is one-based: currentPage 0 sends page "1", and after that page
        // succeeds currentPage becomes 1, so the next load-more asks for page "2".
        map.put("page", "" + (pageBean.getCurrentPage() + 1));
        map.put("count", "" + pageBean.getPageSize());
        // The serial is captured per request so the callback can tell whether a newer request has
        // started since.
        final int serial = ++requestSerial;

        OkGo.post(UrlCollect.HOST + "mvm_message/getHisMessage")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    // All handling lives in onAfter, which runs once the request has finished, so
                    // the spinner reset and the stale check also happen when the request fails.
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Example: a load-more takes serial 1, then a pull-refresh takes serial 2;
                        // when reply 1 arrives, 1 != 2, so it is dropped without touching the list
                        // or the progress dialog.
                        if (serial != requestSerial) {
                            return;
                        }
                        if (showProgress) {
                            hideProgress();
                        }
                        // Both indicators are stopped whichever gesture started the request, and
                        // clearing the loading flag lets onLoadMore run again.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);

                        // On a failed status the list and currentPage stay unchanged, so the next
                        // load-more asks for the same page again.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(getActivity(), "暂无数据");
                        } else {
                            // A currentPage of 0 means a refresh, so the old items are cleared
                            // before the first page is added.
                            if (pageBean.getCurrentPage() == 0) {
                                //首次网络访问
                                xListView.setPullLoadEnable(true);
                                list.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);

                            Gson gson = new Gson();
                            BeanServiceInfo serviceInfo = gson.fromJson(s, BeanServiceInfo.class);
                            List<BeanServiceInfo.DataBeanX.DataBean> tempList = serviceInfo.getData().getData();
                            // With pageSize 9, a reply of 9 items keeps load-more on, while 5
                            // items turns it off; if the last page holds exactly 9, one more
                            // request is needed to find the end.
                            if (tempList.size() < pageBean.getPageSize()) {
                                //当前页面数据已经加载完成
                                xListView.setPullLoadEnable(false);
                            }
                            list.addAll(tempList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Only types is updated here; the adapter's chat type keeps the value set in createView.
     */
    private void setChatUrl() {
        String state = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("background_control", "");
        if (state.equals("1")) {
            types = "03";
        } else {
            types = "01";
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.immediately_layout://立即咨询
                // The consult link needs a partner id taken from the list, so nothing is opened
                // while the list is empty.
                if (list.size() < 1) {
                    //没有任何信息消息
                    Constant.showToast(getActivity(), "暂无消息");
                } else {
                    String type="buyer";
                    if ("01".equals(types)){
                        type="buyer";
                    }else if ("02".equals(types)){
                        type="seller";
                    }else if ("03".equals(types)){
                        type="customer";
                    }
                    String toUserId = "";
                    if (list.size() > 0) {
                        // The partner id is the "id" field of the JSON in the first item's data;
                        // if parsing fails it stays "", and the link carries empty toUserId and to
                        // values.
                        String data = list.get(0).getData();
                        try {
                            JSONObject json = new JSONObject(data);
                            toUserId = json.optString("id");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //跳转到立即咨询
                    String url = "instant_messaging/customer_list.html?type=" +
                            type +
                            "&userId=" +
                            Constant.getUserInfo("id") +
                            "&productId=&productType=&toUserId=" +
                            toUserId+
                            "&to="+toUserId;
                    Log.d("聊天链接",url);
                    Intent intent = new Intent(getActivity(), WebViewLoadActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title_state", false);
                    // Started through the host activity, so the result for REQUEST_CODE reaches
                    // the activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(intent, FragmentChatInfo.REQUEST_CODE);
                }
                break;
            case R.id.service_layout://交易信息

                Intent serviceIntent = new Intent(getActivity(), ServiceInfoActivity.class);
                // Transaction messages are requested with type "10" and system messages with "00";
                // both pass the current role code as "user".
                serviceIntent.putExtra("type", "10");
                serviceIntent.putExtra("user",types);
                startActivity(serviceIntent);

                break;
            case R.id.system_layout://系统消息

                Intent systemIntent = new Intent(getActivity(), ServiceInfoActivity.class);
                systemIntent.putExtra("type", "00");
                systemIntent.putExtra("user",types);
                startActivity(systemIntent);

                break;

        }
    }


    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The role is read again each time the fragment becomes visible, so a role changed while
        // it was hidden is applied to the header-row links.
        if (!hidden) {
            setChatUrl();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page and updates the unread dot from ChatDataManager's
        // buyer unread state.
        onRefresh();
        //状态刷新
        boolean isShow = ChatDataManager.getInstance(getActivity()).getBuyerUnreadState();
        setOralView(isShow);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes onAfter clear the list; the new serial also cancels the effect of
        // any load-more still in flight.
        pageBean.setCurrentPage(0);
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // This guard stops a second load-more while one is running; the flag is cleared in onAfter
        // by whichever request is newest.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (list.size() >= 1) {

            if (position <= list.size()) {

                //列表头占第一个位置
                int index = position - 1;

            }

        }

    }


}
