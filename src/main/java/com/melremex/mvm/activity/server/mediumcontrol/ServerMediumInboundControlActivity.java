/*
 * Shows one paged list screen in one of three modes, chosen by an intent extra: inbound, outbound
 * or inventory. Each query sends the code field and two date fields as filters, posts them, and
 * appends the returned page to a list that backs the adapter. Load-more raises the page number,
 * and a request counter makes replies from older queries be ignored. Tapping a row opens a detail
 * dialog that deletes the item or toggles its state, and the list in memory is updated on success.
 * Search and closing the add dialog both reset to page 1 and clear the list before querying again.
 */
package com.melremex.mvm.activity.server.mediumcontrol;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.melremex.mvm.adapter.AdapterMediumInbound;
import com.melremex.mvm.bean.BeanMediumInbound;
import com.melremex.mvm.dialog.DialogCalendarPicker;
import com.melremex.mvm.dialog.DialogMediumDetail;
import com.melremex.mvm.dialog.DialogMediumInboundAdd;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
* 入库管理
* */
public class ServerMediumInboundControlActivity extends BaseActivity implements XListView.IXListViewListener,AdapterView.OnItemClickListener{

    /**
     * Screen modes are read from the intent extra named by ENUM_TYPE_KEY. They decide the title,
     * the state filter sent to the server and whether the add button shows.
     */
    public static final int ENUM_TYPE_INBOUND = 0;// 入库管理
    public static final int ENUM_TYPE_OUTBOUND = 1;// 出库跟踪
    public static final int ENUM_TYPE_INVENTORY = 2;// 库存管理
    public static final String ENUM_TYPE_KEY = "ENUM_TYPE";

    /**
     * Set in initView and falls back to ENUM_TYPE_INBOUND when the extra is absent.
     */
    private int ENUM_TYPE;// 界面类型
    /**
     * This list is shared with the adapter and every page is appended to it, so any reset to page
     * 1 must clear it first.
     */
    private List<BeanMediumInbound.DataBean.PageListBean> mList = new ArrayList<>();

    /**
     * The page number starts at 1. onLoadMore raises it, and onAfter lowers it again when a later
     * page fails.
     */
    private int currentPage = 1;
    /**
     * Also the threshold for more data: a reply with fewer rows than this turns load-more off.
     */
    private int pageSize = 15;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    private AdapterMediumInbound adapterMediaInbound;
    private TextView search_tv, inbound_add_tv;
    private XListView medium_inbound_ListView;

    // 筛选参数
    private EditText codeEditText,inbound_left_ed,inbound_right_ed;
    private ImageView inbound_left_pic,inbound_right_pic;

    private DialogMediumDetail detailDialog;
    private DialogMediumInboundAdd addInboundDialog;
    private DialogCalendarPicker calendarPickerDialog;
    private int timeSetFlag = 0;// 时间选择 0 左，1 右


    @Override
    protected void initView() {
        // Must run before setContentBaseView, because initTitle reads ENUM_TYPE while the title is
        // built.
        ENUM_TYPE = getIntent().getIntExtra(ENUM_TYPE_KEY , ENUM_TYPE_INBOUND);
        setContentBaseView(R.layout.activity_server_medium_inbound_control, true,initTitle(), this);

        search_tv = (TextView) findViewById(R.id.search_tv);
        inbound_add_tv = (TextView) findViewById(R.id.medium_inbound_add_btn);
        codeEditText = (EditText) findViewById(R.id.codeEditText);
        inbound_left_ed = (EditText) findViewById(R.id.inbound_time_left_ed);
        inbound_right_ed = (EditText) findViewById(R.id.inbound_time_right_ed);

        inbound_left_pic = (ImageView) findViewById(R.id.inbound_time_left_pic);
        inbound_right_pic = (ImageView) findViewById(R.id.inbound_time_right_pic);

        medium_inbound_ListView = (XListView) findViewById(R.id.inbound_ListView);
    }


    @Override
    protected void initData() {
        adapterMediaInbound = new AdapterMediumInbound(this, mList);
        medium_inbound_ListView.setOnItemClickListener(this);
        // Only pull-to-load-more is on, and onRefresh has no body, so pull-refresh stays disabled.
        medium_inbound_ListView.setPullLoadEnable(true);
        medium_inbound_ListView.setPullRefreshEnable(false);
        medium_inbound_ListView.setXListViewListener(this);
        medium_inbound_ListView.setAdapter(adapterMediaInbound);

        inbound_add_tv.setOnClickListener(this);
        search_tv.setOnClickListener(this);
        inbound_left_ed.setOnClickListener(this);
        inbound_right_ed.setOnClickListener(this);
        inbound_left_pic.setOnClickListener(this);
        inbound_right_pic.setOnClickListener(this);
        if (ENUM_TYPE != ENUM_TYPE_INBOUND){// 出库或库存时隐藏入库按钮
            inbound_add_tv.setVisibility(View.GONE);
        }
        // Loads the first page, which shows the progress indicator because currentPage is 1.
        queryMediumList();
    }


    @Override
    protected void connectNetLoadData() {
    }

    /*
    * 设置标题名字
    * */
    private String initTitle(){
        String titleName;
        // Any unknown type falls back to the inbound title, the same default initView uses.
        switch (ENUM_TYPE){
            case ENUM_TYPE_INBOUND:
                titleName = "入库管理";
                break;
            case ENUM_TYPE_OUTBOUND:
                titleName = "出库跟踪";
                break;
            case ENUM_TYPE_INVENTORY:
                titleName = "库存管理";
                break;
            default:
                titleName = "入库管理";
                break;
        }
        return titleName;
    }

    /*
    * 显示添加入库弹框
    * */
    private void showAddInboundDialog() {
        // The dialog is built once and reused. Its dismiss listener clears the list and reloads
        // page 1 after every close, whether or not an item was added.
        if (addInboundDialog == null){
            addInboundDialog = new DialogMediumInboundAdd(this);
            addInboundDialog.setCancelable(false);
            addInboundDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    currentPage = 1;
                    mList.clear();
                    queryMediumList();
                }
            });
        }
        addInboundDialog.show();
    }

    /*
    * 显示时间选择器
    * */
    private void showCalendarPickerDialog(){
        if (calendarPickerDialog == null){
            // Built once, so the listener reads timeSetFlag when a day is picked. onClick sets the
            // flag just before show, and that decides whether the left or right box is filled.
            calendarPickerDialog = new DialogCalendarPicker(this, false);

            calendarPickerDialog.setOnMonthItemClickListener(new OnSingleChooseListener() {
                @Override
                public void onSingleChoose(View view, DateBean date) {
                    calendarPickerDialog.dismiss();
                    if (timeSetFlag == 0){
                        inbound_left_ed.setText(parseDate(date));
                    } else{
                        inbound_right_ed.setText(parseDate(date));
                    }
                }
            });
        }
        calendarPickerDialog.show();
    }


    /*
    * 显示详情弹框
    * */
    private void showDetailDialog(int position) {
        // The listener is attached only once. Each action works on the bean the dialog holds, set
        // by setBean below.
        if (detailDialog == null){
            detailDialog = new DialogMediumDetail(this);
            detailDialog.setOnBottomClickListener(new DialogMediumDetail.OnBottomClickListener() {
                @Override
                public void onDelete(Dialog dialog, BeanMediumInbound.DataBean.PageListBean bean) {
                    deleteMedium(bean);
                }

                @Override
                public void onSure(Dialog dialog, BeanMediumInbound.DataBean.PageListBean bean) {
                    updateMediumState(bean);
                }
            });
        }
        // The position arrives already shifted by onItemClick to index mList.
        detailDialog.setBean(mList.get(position));
        // Passes true in inbound and outbound modes and false only in inventory mode.
        detailDialog.setHideBottom(ENUM_TYPE != ENUM_TYPE_INVENTORY);
        detailDialog.show();
    }



    /*
    *  查询物品列表
    * */
    private void queryMediumList() {
        // The blocking progress indicator is used only for page 1. Later pages end with
        // stopLoadMore on the list footer instead.
        if (currentPage == 1){
            showProgress();
        }
        HashMap<String , String> map = new HashMap<>();
        // The shop id comes from the "user" preferences, with "1" used when none is stored.
        map.put("shopId", getSharedPreferences("user" , MODE_PRIVATE).getString("shop_id" , "1"));
        map.put("pageNum", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        // Inbound sends state 0, outbound sends state 1, and inventory sends no state. All three
        // send the same dates and code, as empty strings when the fields are blank.
        switch (ENUM_TYPE){
            case ENUM_TYPE_INBOUND:
                map.put("state", "0");
                map.put("startDate", "" + inbound_left_ed.getText().toString());
                map.put("endDate", "" + inbound_right_ed.getText().toString());
                map.put("identificationCode", codeEditText.getText().toString());
                break;
            case ENUM_TYPE_OUTBOUND:
                map.put("state", "1");
                map.put("startDate", "" + inbound_left_ed.getText().toString());
                map.put("endDate", "" + inbound_right_ed.getText().toString());
                map.put("identificationCode", codeEditText.getText().toString());
                break;
            case ENUM_TYPE_INVENTORY:
                map.put("startDate", "" + inbound_left_ed.getText().toString());
                map.put("endDate", "" + inbound_right_ed.getText().toString());
                map.put("identificationCode", codeEditText.getText().toString());
                break;
        }
        // Each query takes a new serial. If a search starts while a load-more is in flight, the
        // older reply fails the serial check in both callbacks, so it neither appends rows nor
        // touches currentPage.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "mvm_logistics/medium/findMediumListWithPage.do")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (serial != requestSerial) {
                            return;
                        }
                        if (ParseJson.dataStatus(s)){
                            BeanMediumInbound bean = new Gson().fromJson(s , BeanMediumInbound.class);
                            List<BeanMediumInbound.DataBean.PageListBean> pageListBean = bean.getData().getPageList();

                            // With pageSize 15, a reply of 15 rows keeps load-more on, while a
                            // reply of 9 rows turns it off.
                            medium_inbound_ListView.setPullLoadEnable(pageListBean.size() >= pageSize);
                            // Rows are appended, never replaced, which is why callers clear mList
                            // before asking for page 1.
                            mList.addAll(pageListBean);
                            adapterMediaInbound.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (serial != requestSerial) {
                            return;
                        }
                        medium_inbound_ListView.stopLoadMore();
                        // Pairs with the showProgress call made for page 1.
                        if (currentPage == 1){
                            hideProgress();
                        }
                        // Example: onLoadMore raises the page from 2 to 3, and page 3 fails, so
                        // the page goes back to 2 and the next pull asks for page 3 again. Page 1
                        // is never decremented.
                        if (currentPage > 1 && (e != null || !ParseJson.dataStatus(s))){
                            currentPage--;
                        }
                    }
                });
    }


    /*
    * 修改物品状态
    * */
    private void updateMediumState(final BeanMediumInbound.DataBean.PageListBean bean){
        String url = UrlCollect.HOST;
        // State "-1" picks the reuse endpoint, and any other state picks the abandon endpoint.
        if (TextUtils.equals("-1" , bean.getState())){
            url = url + "mvm_logistics/medium/reuseMediumByMediumId.do";
        } else {
            url = url + "mvm_logistics/medium/abandonMediumByMediumId.do";
        }

        HashMap<String , String> map = new HashMap<>();
        map.put("shopId", getSharedPreferences("user" , MODE_PRIVATE).getString("shop_id" , "1"));
        map.put("mediumId", bean.getMediumId());

        OkGo.post(url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The result is judged in onAfter, so one branch covers both success and failure.
                // On success the local state flips the same way the endpoint was chosen: "-1"
                // becomes "0", and anything else becomes "-1".
                if (ParseJson.dataStatus(s)){
                    detailDialog.dismiss();
                    if (TextUtils.equals("-1", bean.getState())){
                        bean.setState("0");
                    }else{
                        bean.setState("-1");
                    }
                    showToast("操作成功");
                } else {
                    showToast("操作失败");
                }
            }
        });

    }



    /*
    * 删除已经入库的物品
    * */
    private void deleteMedium(final BeanMediumInbound.DataBean.PageListBean bean){

        HashMap<String , String> map = new HashMap<>();
        map.put("shopId", getSharedPreferences("user" , MODE_PRIVATE).getString("shop_id" , "1"));
        map.put("mediumId", bean.getMediumId());

        OkGo.post(UrlCollect.HOST + "mvm_logistics/medium/deleteMediumByMediumId.do").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // On success the dialog closes and the bean is removed from mList by equals, then
                // the adapter is told to redraw.
                if (ParseJson.dataStatus(s)){
                    detailDialog.dismiss();
                    mList.remove(bean);
                    showToast("删除成功");
                    adapterMediaInbound.notifyDataSetChanged();
                } else {
                    showToast("删除失败");
                }
            }
        });

    }





    /*
    * 转换出日期字符串
    * */
    private String parseDate(DateBean date) {
        String month, day;
        // getSolar holds year, month and day at indices 0, 1 and 2. A month of 3 becomes "03",
        // while 11 stays "11", and the same applies to the day, giving year-MM-dd.
        if (String.valueOf(date.getSolar()[1]).length() == 1) {
            month = "0" + date.getSolar()[1];
        } else {
            month = "" + date.getSolar()[1];
        }
        if (String.valueOf(date.getSolar()[2]).length() == 1) {
            day = "0" + date.getSolar()[2];
        } else {
            day = "" + date.getSolar()[2];
        }
        return date.getSolar()[0] + "-" + month + "-" + day;
    }



    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.search_tv:
                // The keyboard is hidden, then the page resets to 1 and the list is cleared before
                // the query. The new serial makes any in-flight reply be ignored.
                UtilTool.hideKeyboard(this , codeEditText);
                currentPage = 1;
                mList.clear();
                queryMediumList();
                break;
            case R.id.medium_inbound_add_btn:
                showAddInboundDialog();
                break;
            // The text box and its icon act the same way. The flag must be set before the picker
            // opens.
            case R.id.inbound_time_left_ed:
            case R.id.inbound_time_left_pic:
                timeSetFlag = 0;
                showCalendarPickerDialog();
                break;
            case R.id.inbound_time_right_ed:
            case R.id.inbound_time_right_pic:
                timeSetFlag = 1;
                showCalendarPickerDialog();
                break;
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page is raised before querying, and onAfter undoes it if the request fails.
        currentPage++;
        queryMediumList();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips taps when the list is empty or the position is past the adapter's count. Positions
        // here run one ahead of mList indices, hence position - 1.
        if (mList.size() < 1 || position >= parent.getCount()){
            return;
        }
        showDetailDialog(position - 1);
    }


    @Override
    protected void onPause() {
        // Hides the soft keyboard from the code field before the screen leaves the foreground.
        UtilTool.hideKeyboard(this , codeEditText);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Empties the shared list before the activity is destroyed.
        mList.clear();
        super.onDestroy();
    }
}
