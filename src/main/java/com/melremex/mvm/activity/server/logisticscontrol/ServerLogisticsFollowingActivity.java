/*
 * Searches logistics tracking records by order id and date range and shows them in a paged
 * XListView; tapping a record opens its detail screen. The search button, refresh and load-more
 * all call loadData, which posts the filters and the next page number, and requestSerial lets only
 * the newest reply change the list. A single calendar dialog serves both date fields, and
 * pickingLeft tells its one listener which field to fill. The stored shop id chooses between a
 * platform endpoint and a seller endpoint.
 */
package com.melremex.mvm.activity.server.logisticscontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterLogisticsFollowing;
import com.melremex.mvm.bean.BeanLogistisFollowing;
import com.melremex.mvm.dialog.DialogCalendarPicker;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商家物流后台-物流追踪
 */
public class ServerLogisticsFollowingActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private TextView search_tv;
    private EditText codeeditText, rukushijianLeft_ed, rukushijianRight_ed;
    private ImageView rukushijianLeft_pic, rukushijianRight_pic;
    private XListView logistics_ListView;
    private AdapterLogisticsFollowing adapterLogisticsFollowing;
    /**
     * Backing list shared with the adapter; it is cleared and appended to in place.
     */
    private List<BeanLogistisFollowing.DataBean.ListBean> mList = new ArrayList<>();
    private int currentPage;
    private boolean isLoadingMore;
    private DialogCalendarPicker calendarPickerDialog;
    /**
     * Set on every open so the shared listener writes into the field that opened the dialog.
     */
    private boolean pickingLeft;
    /**
     * Compared against each reply's row count; with 1, load-more is turned off only when a reply
     * is empty.
     */
    private int pageSize = 1;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_logistics_following, true, getString(R.string.activity_title_server_mgr_logistics_tracking), this);
        search_tv = (TextView) findViewById(R.id.search_tv);
        codeeditText = (EditText) findViewById(R.id.codeeditText);
        rukushijianLeft_ed = (EditText) findViewById(R.id.rukushijianLeft_ed);
        rukushijianRight_ed = (EditText) findViewById(R.id.rukushijianRight_ed);
        rukushijianLeft_pic = (ImageView) findViewById(R.id.rukushijianLeft_pic);
        rukushijianRight_pic = (ImageView) findViewById(R.id.rukushijianRight_pic);
        logistics_ListView = (XListView) findViewById(R.id.logistics_ListView);
    }

    @Override
    protected void initData() {
        search_tv.setOnClickListener(this);
        rukushijianLeft_ed.setOnClickListener(this);
        rukushijianLeft_pic.setOnClickListener(this);
        rukushijianRight_ed.setOnClickListener(this);
        rukushijianRight_pic.setOnClickListener(this);
        // The surrounding layouts, the text fields and the icons all lead to the same calendar
        // handling in onClick.
        findViewById(R.id.rukeshijianLeftLayout).setOnClickListener(this);
        findViewById(R.id.rukeshijianRightLayout).setOnClickListener(this);
        logistics_ListView.setOnItemClickListener(this);
        adapterLogisticsFollowing = new AdapterLogisticsFollowing(this, mList);
        logistics_ListView.setAdapter(adapterLogisticsFollowing);
        logistics_ListView.setOnItemClickListener(this);
        logistics_ListView.setXListViewListener(this);
        logistics_ListView.setPullRefreshEnable(true);
        // Load-more starts off and is switched on by the first successful page.
        logistics_ListView.setPullLoadEnable(false);
        loadData(true);
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void loadData(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        String url = UrlCollect.HOST;
        SharedPreferences spf = getSharedPreferences("user", MODE_PRIVATE);
        String shopId = spf.getString("shop_id", "");
        // A missing or empty shop id selects the platform endpoint and sends "1" as shopId; a
        // stored id selects the seller endpoint and sends that id.
        if (TextUtils.isEmpty(shopId)) {
            shopId = "1";
            url = url + "mvm_logistics/platformLogistics/sellerLogisticsInfoList";
        } else {
            url = url + "mvm_logistics/sellerLogistics/sellerLogisticsInfoList";
        }
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        // Filters are sent as typed, and empty fields go out as empty strings.
        map.put("orderId", "" + codeeditText.getText().toString());
        map.put("logState", "");
        // Pages are 1-based: currentPage 0 requests page 1.
        map.put("page", "" + (currentPage + 1));
        map.put("startTime", "" + rukushijianLeft_ed.getText().toString());
        map.put("endTime", "" + rukushijianRight_ed.getText().toString());
        // Each call takes a new serial, and the callback compares its copy against the latest one.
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
                        // Replies older than the latest request are discarded, for example a
                        // load-more reply that returns after a search has already sent a newer
                        // request.
                        if (serial != requestSerial) {
                            return;
                        }
                        if (showProgress) {
                            hideProgress();
                        }
                        logistics_ListView.stopRefresh();
                        logistics_ListView.stopLoadMore();
                        // Clearing the flag lets onLoadMore start the next page.
                        isLoadingMore = false;
                        if (ParseJson.dataStatus(s)) {
                            // A successful first page replaces the rows and re-enables load-more;
                            // later pages are appended.
                            if (currentPage == 0) {
                                logistics_ListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            currentPage++;
                            BeanLogistisFollowing bean = new Gson().fromJson(s, BeanLogistisFollowing.class);
                            List<BeanLogistisFollowing.DataBean.ListBean> list = bean.getData().getList();
                            if (list.size() < pageSize) {
                                logistics_ListView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapterLogisticsFollowing.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The dialog is built once; later calls only update pickingLeft and show it again. A chosen
     * day dismisses it and fills the matching field.
     */
    private void showCalendarPickerDialog(final boolean isLeft) {
        pickingLeft = isLeft;
        if (calendarPickerDialog == null) {
            calendarPickerDialog = new DialogCalendarPicker(this, false);
            calendarPickerDialog.setOnMonthItemClickListener(new OnSingleChooseListener() {
                @Override
                public void onSingleChoose(View view, DateBean date) {
                    calendarPickerDialog.dismiss();
                    if (pickingLeft){
                        rukushijianLeft_ed.setText(parseDate(date));
                    }else {
                        rukushijianRight_ed.setText(parseDate(date));
                    }
                }
            });
        }
        calendarPickerDialog.show();
    }

    /**
     * Formats the solar date as year-month-day and pads a single-digit month or day with a leading
     * zero: month 3 becomes "03", and day 12 stays "12".
     */
    private String parseDate(DateBean date){
        String month = (String.valueOf(date.getSolar()[1]).length() == 1) ? "0"+date.getSolar()[1] : ""+date.getSolar()[1];
        String day = (String.valueOf(date.getSolar()[2]).length() == 1) ? "0"+date.getSolar()[2] : ""+date.getSolar()[2];
        return date.getSolar()[0]+"-"+month+"-"+day;
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to page 0 makes the next successful reply replace the list.
        currentPage = 0;
        loadData(false);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are one ahead of mList indices; position 0 and positions beyond the data do
        // nothing.
        if (position >= 1 && position <= mList.size()) {
            int realPosition = position - 1;
            Intent intent = new Intent(this, ServerLogisticsFollowingDetailsActivity.class);
            // The whole tapped record is passed under the extra key "logisticsNum".
            intent.putExtra("logisticsNum", mList.get(realPosition));
            startActivity(intent);
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.search_tv:
                UtilTool.hideKeyboard(this, codeeditText);
                // A search starts again from page 1 with the current filters and shows the
                // progress spinner.
                currentPage = 0;
                loadData(true);
                break;
            case R.id.rukeshijianLeftLayout:
            case R.id.rukushijianLeft_ed:
            case R.id.rukushijianLeft_pic:
                showCalendarPickerDialog(true);
                break;
            case R.id.rukeshijianRightLayout:
            case R.id.rukushijianRight_ed:
            case R.id.rukushijianRight_pic:
                showCalendarPickerDialog(false);
                break;
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity leaves the foreground.
        UtilTool.hideKeyboard(this, codeeditText);
        super.onPause();
    }
}
