/*
 * Shows theater associations fetched from the allNocTheater endpoint in a ListView, and opens
 * TheaterConnectAddActivity in add mode from the add button. The list field is created once and
 * shared with AdapterTheaterConnect. Each load clears it, refills it from the parsed
 * BeanTheaterConnect and calls notifyDataSetChanged. onResume calls initData, so the list is
 * fetched again each time the page returns to the front, which picks up an association saved on
 * the add page.
 */
package com.melremex.mvm.activity.server.cinemacontrol;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterTheaterConnect;
import com.melremex.mvm.bean.BeanTheaterConnect;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  影院关联
 * */
public class TheaterConnectActivity extends BaseActivity {


    private ListView listView;
    private AdapterTheaterConnect adapter;
    /**
     * Owned here and read by the adapter; only its contents change, the reference does not.
     */
    private List<BeanTheaterConnect.ListBean> list = new ArrayList<BeanTheaterConnect.ListBean>();
    private TextView add;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_theater_connect, true, "影院关联", this);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new AdapterTheaterConnect(this, list);
        listView.setAdapter(adapter);
        add = (TextView) findViewById(R.id.add);
        initListeners(add);

    }

    @Override
    protected void initData() {
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/theater/allNocTheater")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A failed status shows a toast and keeps the old rows.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(TheaterConnectActivity.this, "暂无数据");
                        } else {
                            // Cleared before adding, so repeated loads from onResume replace the
                            // rows instead of appending a copy.
                            list.clear();
                            BeanTheaterConnect beanCinemaManager = new Gson().fromJson(s, BeanTheaterConnect.class);
                            list.addAll(beanCinemaManager.getList());
                            adapter.notifyDataSetChanged();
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
            case R.id.add:
                // Add mode: the NOC names are typed on the add page, so no row values are passed.
                Intent intent = new Intent(this, TheaterConnectAddActivity.class);
                // The add page calls equals on type, so this extra must always be sent.
                intent.putExtra("type", "add");
                intent.putExtra("nocId", "");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
