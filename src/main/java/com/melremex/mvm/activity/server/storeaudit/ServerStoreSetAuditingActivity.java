/*
 * Lists shops with pending settings changes in two tabs for shop type "01" and "02", and opens the
 * review page for a tapped row. Tab taps reach onClick(int) through the listeners registered in
 * initData. onClick updates the shopType field and the tab styling, then calls getListData.
 * getListData shows progress and posts a fixed filter; its onAfter refills mList in place for the
 * adapter. Tapping a row passes that row's type, shop id and owner id to
 * ServerStoreSetAuditPersonalAndUnitSecondActivity, and onResume reloads the list afterwards.
 */
package com.melremex.mvm.activity.server.storeaudit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerStoreSetAuditing;
import com.melremex.mvm.bean.BeanStoreAudit;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 列表展示当前所有待审核用户
 * <p>
 * 店铺设置审核
 */
public class ServerStoreSetAuditingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView personal_store, unit_store;
    private View person_view, unit_view;
    private ListView all_ListView;
    private AdapterServerStoreSetAuditing adapterServerStoreSetAuditing;
    /**
     * Shared with the adapter and the item-click handler; positions in the ListView index directly
     * into this list.
     */
    private List<BeanStoreAudit.DataBean.ResDataBean> mList = new ArrayList<>();
    /**
     * Selected tab type; "01" is the default first tab.
     */
    private String shopType = "01";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_store_set_auditing, true, "店铺设置审核", this);
        personal_store = (TextView) findViewById(R.id.personal_store);
        unit_store = (TextView) findViewById(R.id.unit_store);
        person_view = findViewById(R.id.person_view);
        unit_view = findViewById(R.id.unit_view);
        all_ListView = (ListView) findViewById(R.id.all_ListView);
    }

    @Override
    protected void initData() {
        personal_store.setOnClickListener(this);
        unit_store.setOnClickListener(this);
        // The adapter is built while shopType still holds "01", since the intent extra is read
        // only further down.
        adapterServerStoreSetAuditing = new AdapterServerStoreSetAuditing(this, mList, shopType);
        all_ListView.setAdapter(adapterServerStoreSetAuditing);
        all_ListView.setOnItemClickListener(this);
        //获取值
        String sT = getIntent().getStringExtra("shopType");
        // An extra of exactly "02" selects the second tab. getListData is also called
        // unconditionally below, so the same request goes out twice and the later reply overwrites
        // the list.
        if (sT != null && "02".equals(sT)) {
            personal_store.setTextColor(getResources().getColor(R.color.text_black));
            unit_store.setTextColor(getResources().getColor(R.color.red_font));
            person_view.setVisibility(View.INVISIBLE);
            unit_view.setVisibility(View.VISIBLE);
            shopType = "02";
            getListData(shopType);
        }
        getListData(shopType);
    }

    @Override
    protected void connectNetLoadData() {
        getListData(shopType);
    }

    private void getListData(final String shopType) {
        showProgress();
        HashMap m = new HashMap();
        m.put("shopType", shopType);
        // Fixed filter: shopAuditState "1", shop_info_state "01", no name or date limits, page 1
        // of up to 100 rows.
        m.put("shopAuditState", "1");
        m.put("shop_info_state", "01");
        m.put("userName", "");
        m.put("startDate", "");
        m.put("endDate", "");
        m.put("isPage", "Y");
        m.put("page", "1");
        m.put("count", "100");
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/CMS_shopInfo").params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // onAfter runs after success and after failure, so the progress is always
                    // hidden; the list is replaced only when the status check succeeds and the
                    // reply is for the tab now shown.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s) && shopType.equals(ServerStoreSetAuditingActivity.this.shopType)) {
                            BeanStoreAudit beanStoreAudit = new Gson().fromJson(s, BeanStoreAudit.class);
                            mList.clear();
                            // Each row gets the shopType captured when the request was sent.
                            for (int i = 0, size = beanStoreAudit.getData().getResData().size(); i < size; i++) {
                                beanStoreAudit.getData().getResData().get(i).setShop_type(shopType);
                            }
                            mList.addAll(beanStoreAudit.getData().getResData());
                            adapterServerStoreSetAuditing.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list when returning from the review page, which finishes after a
        // successful pass or reject, so handled shops disappear.
        getListData(shopType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the ListView, which mirrors mList, so the row tapped is
        // mList.get(position).
        String shopId = mList.get(position).getShop_id();
        String shop_userId = mList.get(position).getUser_id();//店铺user——id

        Intent m = new Intent(this, ServerStoreSetAuditPersonalAndUnitSecondActivity.class);
        // shop_type holds the tab type stamped onto the row when the list was loaded.
        m.putExtra("shopType", mList.get(position).getShop_type());//店铺类型
        m.putExtra("shopId", shopId);//店铺id
        m.putExtra("shop_userId", shop_userId);//店铺user——id

        startActivity(m);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.personal_store:
                personal_store.setTextColor(getResources().getColor(R.color.red_font));
                unit_store.setTextColor(getResources().getColor(R.color.text_black));
                person_view.setVisibility(View.VISIBLE);
                unit_view.setVisibility(View.INVISIBLE);
                shopType = "01";
                getListData(shopType);
                break;
            case R.id.unit_store:
                personal_store.setTextColor(getResources().getColor(R.color.text_black));
                unit_store.setTextColor(getResources().getColor(R.color.red_font));
                person_view.setVisibility(View.INVISIBLE);
                unit_view.setVisibility(View.VISIBLE);
                shopType = "02";
                getListData(shopType);
                break;
        }
    }
}
