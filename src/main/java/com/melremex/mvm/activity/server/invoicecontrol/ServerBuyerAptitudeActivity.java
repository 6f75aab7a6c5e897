/*
 * Lists buyer invoice-qualification records for review and opens the detail screen for a tapped
 * row. initData, which runs again on every onResume, rebuilds the adapter over the shared mList,
 * posts one query and refills mList from the reply. The row-click handler reads the same mList, so
 * row positions always match what the adapter last displayed. Because the list reloads on each
 * resume, a record decided on the detail screen is refreshed once the user comes back here.
 */
package com.melremex.mvm.activity.server.invoicecontrol;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerBuyerAptitudeAuditing;
import com.melremex.mvm.bean.BeanServerInvoceAptitude;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 买家资质审核列表界面
 */

public class ServerBuyerAptitudeActivity extends BaseActivity {


    /**
     * Set in initView, so initData needs initView to have run first.
     */
    private ListView buyer_aptitude_listview;
    private AdapterServerBuyerAptitudeAuditing adapterServerBuyerAptitudeAuditing;
    private BeanServerInvoceAptitude beanServerInvoceAptitude;
    /**
     * Backs the adapter and is also read by the row-click handler, so both see the same rows.
     */
    private List<BeanServerInvoceAptitude.DataBean.PageListBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_buyer_aptitude, true, "买家资质审核", this);
        buyer_aptitude_listview = (ListView) findViewById(R.id.buyer_aptitude_listview);

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so the list reflects any pass or reject made on
        // the detail screen.
        initData();
    }

    @Override
    protected void initData() {
        adapterServerBuyerAptitudeAuditing = new AdapterServerBuyerAptitudeAuditing(ServerBuyerAptitudeActivity.this, mList);
        buyer_aptitude_listview.setAdapter(adapterServerBuyerAptitudeAuditing);
        Map<String, String> map = new HashMap<>();
        map.put("userName", "");
        // The query filters on state "0" with empty name and date filters. It asks for page 1 with
        // pageSize and count both set to 100.
        map.put("state", "0");
        map.put("startDate", "");
        map.put("endDate", "");
        map.put("isPage", "N");
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("page", "1");
        map.put("count", "100");
        OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findAllInvoiceAptitudeByPage.do").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    Gson gson = new Gson();
                    beanServerInvoceAptitude = gson.fromJson(s, BeanServerInvoceAptitude.class);
                    // The list is cleared before the new rows are added, so running initData again
                    // on resume does not duplicate rows.
                    mList.clear();
                    mList.addAll(beanServerInvoceAptitude.getData().getPageList());
                    adapterServerBuyerAptitudeAuditing.notifyDataSetChanged();
                }

            }
        });

        buyer_aptitude_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ServerBuyerAptitudeActivity.this, ServerBuyerAptitudeDetailsActivity.class);
                // The id is turned into a String with + "" because the detail screen reads it with
                // getStringExtra.
                intent.putExtra("aptitudeId", mList.get(i).getAptitudeId() + "");
                startActivity(intent);
            }
        });

    }
}
