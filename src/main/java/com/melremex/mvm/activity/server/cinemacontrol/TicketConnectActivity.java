/*
 * Lists the theater links to the ticketing (POS) side that the server returns, and opens a form
 * for adding a new one. initView binds the list view to an adapter over the shared list field.
 * initData posts to selectTheater and, when ParseJson reports a good status, appends the parsed
 * entries to that same list and notifies the adapter. The add button starts
 * AddTicketConnectActivity in "add" mode with every other field blank.
 */
package com.melremex.mvm.activity.server.cinemacontrol;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterTicketConnect;
import com.melremex.mvm.bean.BeanTicketConnect;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TicketConnectActivity extends BaseActivity {
    private ListView listView;
    private AdapterTicketConnect adapter;
    /**
     * The adapter holds this same list instance, so it must be filled in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<BeanTicketConnect.ListBean> list = new ArrayList<>();
    private TextView add;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_ticket_connect, true, "售票关联", this);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new AdapterTicketConnect(this,list);
        listView.setAdapter(adapter);
        add = (TextView)findViewById(R.id.add);
        initListeners(add);
    }

    @Override
    protected void initData() {
        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_order/pos/selectTheater").tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // On a bad status only a "no data" toast is shown and the list stays as it was.
                if (!ParseJson.dataStatus(s)){
                    Constant.showToast(TicketConnectActivity.this,"暂无数据");
                }else {
                    BeanTicketConnect beanCinemaManager = new Gson().fromJson(s, BeanTicketConnect.class);
                    // addAll appends, so each successful response adds to whatever entries the
                    // list already holds instead of replacing them.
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
        switch (id){
            case R.id.add:
                Intent intent = new Intent(this, AddTicketConnectActivity.class);
                // "add" selects the new-entry mode; every other extra the form reads is sent as an
                // empty string.
                intent.putExtra("type","add");
                intent.putExtra("posBrandName","");
                intent.putExtra("cinemaName","");
                intent.putExtra("theaterName","");
                intent.putExtra("theaterNum","");
                intent.putExtra("theaterId","");
                intent.putExtra("flag","");
                intent.putExtra("posTheaterId","");
                startActivity(intent);
                break;
        }
    }
}
