/*
 * Lists shops awaiting store-opening review, split into two tabs for shop type "01" and "02".
 * Tapping a tab restyles both tabs, stores the new type in the shopType field and calls
 * getListData. getListData posts a fixed filter for that type, and its callback refills mList in
 * place before notifying the adapter. The callback drops any reply whose type no longer matches
 * the field, so only the tab now shown is filled. The list is also reloaded on every onResume.
 */
package com.melremex.mvm.activity.server.storeaudit;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerStoreAuditing;
import com.melremex.mvm.bean.BeanStoreAudit;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 列表展示当前所有待审核用户
 *
 * 开店审核
 */
public class ServerStoreAuditingActivity extends BaseActivity {

    private TextView personal_store, unit_store;
    private View person_view, unit_view;
    private ListView all_ListView;
    /**
     * Cleared and refilled in place rather than replaced, so the list handed to the adapter
     * constructor is the one that changes.
     */
    private List<BeanStoreAudit.DataBean.ResDataBean> mList = new ArrayList<>();
    private AdapterServerStoreAuditing adapterServerStoreAuditing;
    /**
     * Selected tab type: "01" is the default first tab, "02" the second.
     */
    private String shopType = "01";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_store_auditing, true, "开店审核", this);
        personal_store = (TextView) findViewById(R.id.personal_store);
        unit_store = (TextView) findViewById(R.id.unit_store);
        person_view = findViewById(R.id.person_view);
        unit_view = findViewById(R.id.unit_view);
        all_ListView = (ListView) findViewById(R.id.all_ListView);

        //获取值
        String shopType = getIntent().getStringExtra("shopType");
        // Only an extra of exactly "02" selects the second tab; a null or any other value keeps
        // "01".
        if (shopType != null && "02".equals(shopType)) {
            personal_store.setTextColor(getResources().getColor(R.color.text_black));
            unit_store.setTextColor(getResources().getColor(R.color.red_font));
            person_view.setVisibility(View.INVISIBLE);
            unit_view.setVisibility(View.VISIBLE);
            // The local shopType read from the intent shadows the field, so the field must be set
            // through this.
            this.shopType = "02";
            getListData(shopType);
        }

        initClick();
    }

    @Override
    protected void initData() {
        // The adapter receives the shopType the field holds at this moment; later tab switches
        // change only the field and each row's shop_type.
        adapterServerStoreAuditing = new AdapterServerStoreAuditing(this, mList, shopType);
        all_ListView.setAdapter(adapterServerStoreAuditing);
        getListData(shopType);
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void initClick() {
        personal_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personal_store.setTextColor(getResources().getColor(R.color.red_font));
                unit_store.setTextColor(getResources().getColor(R.color.text_black));
                person_view.setVisibility(View.VISIBLE);
                unit_view.setVisibility(View.INVISIBLE);
                shopType = "01";
                getListData(shopType);
            }
        });
        unit_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personal_store.setTextColor(getResources().getColor(R.color.text_black));
                unit_store.setTextColor(getResources().getColor(R.color.red_font));
                person_view.setVisibility(View.INVISIBLE);
                unit_view.setVisibility(View.VISIBLE);
                shopType = "02";
                getListData(shopType);
            }
        });
    }

    //页面数据请求
    private void getListData(final String shopType) {
        //获取页面列表数据
        Map map = new HashMap();
        // Fixed query: shopState "01", no name or date filter, page 1 with up to 100 rows, so any
        // pending shops past the first 100 are not shown.
        map.put("shopType", shopType);
        map.put("shopState", "01");
        map.put("userName", "");
        map.put("startDate", "");
        map.put("endDate", "");
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "100");
        Log.d("店铺审核数据回显", shopType);

        OkGo.<String>post(UrlCollect.HOST + "mvm_store/CMS_shopInfo")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Guards against stale replies: if the user taps "01" and then "02" before
                        // the first reply arrives, that reply carries "01" while the field is
                        // "02", and it is dropped.
                        if (ParseJson.dataStatus(s) && shopType.equals(ServerStoreAuditingActivity.this.shopType)) {
                            Log.d("店铺审核数据回显", s.toString());
                            BeanStoreAudit beanStoreAudit = new Gson().fromJson(s, BeanStoreAudit.class);
                            mList.clear(); //清空集合
                            // Stamps each row with the type the request was sent for.
                            for (int i = 0; i < beanStoreAudit.getData().getResData().size(); i++) {
                                beanStoreAudit.getData().getResData().get(i).setShop_type(shopType);
                            }
                            mList.addAll(beanStoreAudit.getData().getResData());
                            adapterServerStoreAuditing.notifyDataSetChanged();

                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab each time the screen returns to the foreground.
        getListData(shopType);
    }
}
